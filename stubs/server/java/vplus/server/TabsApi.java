/* Backend stand-in (vplus.server): the paths of the five main tabs (Home, Workbench, Radar, Circle, Me). */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TabsApi {
    private TabsApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;

        // Home: operator blocks from the seed plus live article counters.
        s.open("/v1/app-index/home-page-information", r -> Json.ok(homePage(st)));

        // Home topic page: {special_id} -> the operator's special (its description and blocks).
        s.open("/v1/app-index/home-page-special", r -> {
            for (JsonElement e : st.seed.getAsJsonArray("specials")) {
                if (Json.str(e.getAsJsonObject(), "id").equals(r.p("special_id"))) {
                    return Json.ok(e.getAsJsonObject().deepCopy());
                }
            }
            return Json.err(1, "专题不存在");
        });

        // Region picker: {area_id} -> {"area_list":[{area_id, area_name}]} below that region;
        // without area_id (the app posts an empty param name), the provinces.
        s.open("/v1/app-join/area-list", r -> {
            String parent = r.p("area_id").isEmpty() ? "0" : r.p("area_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : st.seed.getAsJsonArray("areas")) {
                JsonObject a = e.getAsJsonObject();
                if (Json.str(a, "parent_id").equals(parent)) {
                    list.add(Json.obj("area_id", Json.str(a, "area_id"), "area_name", Json.str(a, "area_name")));
                }
            }
            return Json.ok(Json.obj("area_list", list));
        });

        // The lead form of a topic page: {name, sex (先生 | 女士), phone, address = "provinceId,cityId,areaId"} -> kept as a lead.
        s.auth("/v1/app-join/save-customer-data", r -> {
            if (r.p("name").isEmpty() || !r.p("phone").matches("1[3-9]\\d{9}")) {
                return Json.err(1, r.p("name").isEmpty() ? "称呼不能为空" : "手机号格式不正确");
            }
            String[] ids = r.p("address").split(",");
            if (ids.length != 3 || !areaUnder(st, ids[0], "0") || !areaUnder(st, ids[1], ids[0]) || !areaUnder(st, ids[2], ids[1])) {
                return Json.err(1, "地址不正确");
            }
            st.leads.add(Json.obj("id", st.newId(), "user_id", r.uid(), "name", r.p("name"), "sex", r.p("sex"), "phone", r.p("phone"),
                    "address", r.p("address"), "created_time", Json.time(System.currentTimeMillis())));
            return Json.ok(Json.el("提交成功，我们会尽快与您联系"));
        });

        // Home: whether the article library is switched on ("1") or off ("2").
        s.open("/v1/app-business-card/plate-form-status1", r ->
                Json.ok(Json.obj("status", Json.str(st.seed, "platform_status"))));

        // {m_bc_id} -> the card; a look at someone else's card is a visit on the owner's radar. The
        // screens of one opening each ask, so a repeat by the same visitor within a minute is no new look.
        s.auth("/v1/app-business-card/get-business-card", r -> {
            JsonObject card = st.cards.get(r.i("m_bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            int owner = Json.num(card, "user_id");
            List<Store.Hit> before = looks(st, owner, r.uid(), "bc", Json.num(card, "id"));
            if (owner != r.uid() && (before.isEmpty() || System.currentTimeMillis() - before.get(0).time >= 60000L)) {
                st.hit(owner, r.uid(), "bc", Json.num(card, "id"));
            }
            Store.User u = st.users.get(owner);
            JsonObject out = card.deepCopy();
            out.addProperty("im_token", u.im_token);
            out.addProperty("im_user_id", u.imUserId());
            out.addProperty("is_good", CardsApi.liked(card, r.uid()) ? 1 : 0);
            return Json.ok(out);
        });

        // {user_id, u_bc_id, u_com_id, af_id | poster_id, share_platform, share_type, share_code}
        s.auth("/v1/article-platform-public/share-platform", r -> {
            String code = r.p("share_code");
            JsonObject refused = st.shareCodeRefused(code);
            if (refused != null) {
                return refused;
            }
            // A web page (no article: af_id absent or "null") may be shared too.
            boolean webPage = r.p("af_id").isEmpty() || "null".equals(r.p("af_id"));
            if (!webPage && !st.articles.containsKey(r.i("af_id", 0))) {
                return Json.err(1, "文章不存在");
            }
            JsonObject sh = Json.obj("id", st.newId(), "user_id", r.uid(), "u_bc_id", r.i("u_bc_id", 0),
                    "u_com_id", r.p("u_com_id"), "af_id", r.i("af_id", 0), "poster_id", r.i("poster_id", 0),
                    "share_platform", r.p("share_platform"), "share_type", r.p("share_type"), "share_code", code,
                    "created_time", Json.time(System.currentTimeMillis()));
            st.shares.add(sh);
            return Json.ok(Json.obj("share_id", code));
        });

        // {af_id}: one more share of the article.
        s.auth("/v1/article-platform-public/get-article-share-click", r -> {
            JsonObject a = st.articles.get(r.i("af_id", 0));
            if (a == null) {
                return Json.err(1, "文章不存在");
            }
            Json.inc(a, "share_nums");
            return Json.ok(Json.obj("share_nums", Json.num(a, "share_nums")));
        });

        // {type=self|com, status, page, pageSize} -> my (or my company's) brochures.
        s.auth("/v1/business-card-corp-gallery/gallery-list", r -> {
            JsonObject myCard = st.cardOf(r.user);
            int comId = myCard == null ? 0 : Json.num(myCard, "com_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.galleries.values()) {
                boolean mine = "com".equals(r.p("type"))
                        ? comId != 0 && Json.num(g, "com_id") == comId
                        : Json.num(g, "user_id") == r.uid();
                if (mine && (r.p("status").isEmpty() || Json.str(g, "status").equals(r.p("status")))) {
                    out.add(g.deepCopy());
                }
            }
            Collections.reverse(out);
            return Json.ok(page(out, r));
        });

        // {bc_id, user_id, page, pageSize} -> my posters, newest first.
        s.auth("/v1/poster/my-poster", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.posters.values()) {
                if (Json.num(p, "user_id") == r.uid() && sameCard(r, p)) {
                    out.add(p.deepCopy());
                }
            }
            Collections.reverse(out);
            return Json.ok(page(out, r));
        });

        // {bc_id, type, page, pageSize} -> my own articles, newest first.
        s.auth("/v1/article-platform-public/my-platform", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.articles.values()) {
                if (Json.num(a, "user_id") == r.uid() && sameCard(r, a)
                        && (r.p("type").isEmpty() || Json.str(a, "type").equals(r.p("type")))) {
                    out.add(listArticle(a));
                }
            }
            Collections.reverse(out);
            return Json.ok(page(out, r));
        });

        // {bc_id} -> {auth_user}: 1 super admin, 2 admin, 10000 ordinary user.
        s.auth("/v1/app-business-card-corp/get-auth-type", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            CompanyApi.corpOf(st, card); // an enterprise or shop card gets its company (and super admin role) first
            return Json.ok(Json.obj("auth_user", Json.num(card, "auth_user")));
        });

        // {user_id = IM user id} -> {userName, userPortrait} for the IM user-info provider.
        s.auth("/v1/rong-cloud/get-user-info", r -> {
            Store.User u = st.userByImId(r.p("user_id"));
            if (u == null) {
                return Json.err(1, "用户不存在");
            }
            return Json.ok(Json.obj("user_id", u.imUserId(), "userName", st.nameOf(u), "userPortrait", st.avatarOf(u)));
        });

        // Radar: {type (""=all | MicroStation | article | gallery), page, pageSize} -> who looked at my things.
        s.auth("/v1/article-platform-public/article-statistics", r -> radar(st, r));

        // Radar detail of a card row: {f_user_id = the row's id, page, pageSize} -> each look of that
        // visitor at that card of mine, latest first.
        s.auth("/v1/article-platform-public/bc-visit-details", r -> {
            Store.Hit row = null;
            for (Store.Hit h : st.hits) {
                if (h.id == r.i("f_user_id", 0) && h.owner == r.uid() && "bc".equals(h.type)) {
                    row = h;
                }
            }
            if (row == null) {
                return Json.err(1, "记录不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (Store.Hit h : looks(st, r.uid(), row.visitor, "bc", row.target)) {
                JsonObject v = visitor(st, h);
                v.addProperty("avatar_url", Json.str(v, "f_user_avatar"));
                v.getAsJsonObject("company_info").addProperty("name", Json.str(v, "nick_name"));
                out.add(v);
            }
            return Json.ok(page(out, r));
        });

        // Radar detail of an article row: {share_id, unionid = "u" + visitor, af_id, page, pageSize}
        // -> each look of that visitor at that article of mine, latest first.
        s.auth("/v1/article-platform-public/article-visit-details", r -> visitDetails(st, r, "article", r.i("af_id", 0)));

        // Circle: {bc_id ("" = everyone), page, pageSize} -> {"list":[posts]}, newest first.
        s.auth("/v1/app-business-card/dynamic-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            int looks = 0;
            int comments = 0;
            int goods = 0;
            for (JsonObject d : st.dynamics.values()) {
                if (r.p("bc_id").isEmpty() || Json.num(d, "bc_id") == r.i("bc_id", 0)) {
                    JsonObject row = dynamic(st, d, r.uid());
                    looks += Json.num(row, "look_sum");
                    comments += Json.num(row, "comment_sum");
                    goods += Json.num(row, "good_sum");
                    out.add(row);
                }
            }
            Collections.reverse(out);
            // count and dySum: the totals the company profile shows over the posts asked for.
            JsonArray sums = new JsonArray();
            sums.add(Json.obj("comment_sum", comments, "good_sum", goods));
            return Json.ok(Json.obj("list", page(out, r), "count", looks, "dySum", sums));
        });
    }

    /** True when the seed's region id sits directly below parent ("0" = a province). */
    static boolean areaUnder(Store st, String id, String parent) {
        for (JsonElement e : st.seed.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            if (Json.str(a, "area_id").equals(id) && Json.str(a, "parent_id").equals(parent)) {
                return true;
            }
        }
        return false;
    }

    /** True when the request's bc_id is absent or 0, or names the record's card. */
    static boolean sameCard(Req r, JsonObject o) {
        int bc = r.i("bc_id", 0);
        return bc == 0 || Json.num(o, "bc_id") == bc;
    }

    /** The page of items that page (from 1) and pageSize (default 10) ask for. */
    static JsonArray page(List<JsonObject> items, Req r) {
        long size = Math.max(1, r.i("pageSize", 10));
        long from = (Math.max(1, r.i("page", 1)) - 1) * size;
        List<JsonObject> part = from >= items.size() ? Collections.<JsonObject>emptyList()
                : items.subList((int) from, (int) Math.min(items.size(), from + size));
        return Json.arr(part);
    }

    /** An article as lists show it (without its body). */
    static JsonObject listArticle(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("content");
        return o;
    }

    static JsonObject homePage(Store st) {
        JsonObject data = new JsonObject();
        data.add("homeChangeData", st.seed.getAsJsonArray("home_blocks").deepCopy());

        JsonObject newsArticle = st.articles.get(Json.num(st.seed, "news_id"));
        JsonObject news = newsArticle == null ? new JsonObject() : listArticle(newsArticle);
        Set<Integer> sharers = new LinkedHashSet<>();
        for (int i = st.shares.size() - 1; i >= 0; i--) {
            JsonObject sh = st.shares.get(i);
            if (newsArticle != null && Json.num(sh, "af_id") == Json.num(newsArticle, "id")) {
                sharers.add(Json.num(sh, "user_id"));
            }
        }
        JsonArray avatars = new JsonArray();
        for (int uid : sharers) {
            avatars.add(Json.obj("user_id", uid, "avatar_url", st.avatarOf(st.users.get(uid))));
        }
        news.add("article_avatar", avatars);
        data.add("news", news);

        JsonArray headlines = new JsonArray();
        for (JsonElement id : st.seed.getAsJsonArray("headline_ids")) {
            JsonObject a = st.articles.get(id.getAsInt());
            if (a != null) {
                headlines.add(Json.obj("id", Json.num(a, "id"), "title", Json.str(a, "title")));
            }
        }
        data.add("headlines", headlines);

        Map<Integer, JsonObject> categories = new LinkedHashMap<>();
        for (JsonElement c : st.seed.getAsJsonArray("poster_categories")) {
            categories.put(Json.num(c.getAsJsonObject(), "id"), c.getAsJsonObject());
        }
        JsonArray templates = new JsonArray();
        for (JsonElement e : st.seed.getAsJsonArray("poster_templates")) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            JsonObject c = categories.get(Json.num(t, "category_id"));
            t.add("category", c == null ? Json.obj("id", 0, "name", "") : c.deepCopy());
            templates.add(t);
        }
        data.add("templateArr", templates);

        JsonArray hot = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonObject a : st.articles.values()) {
            if (a.has("user_id") || !"1".equals(Json.str(a, "status"))) {
                continue;
            }
            if ("1".equals(Json.str(a, "is_hot"))) {
                hot.add(listArticle(a));
            }
            all.add(listArticle(a));
        }
        data.add("article_hot", hot);
        data.add("article", all);
        return data;
    }

    static JsonObject radar(Store st, Req r) {
        String want = r.p("type");
        if ("MicroStation".equals(want)) {
            want = "bc";
        }
        String yesterday = Json.day(System.currentTimeMillis() - 86400000L);
        int count = 0;
        int yesterdayCount = 0;
        Set<Integer> visitors = new LinkedHashSet<>();
        // One row per visitor and thing looked at, the latest look first.
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (int i = st.hits.size() - 1; i >= 0; i--) {
            Store.Hit h = st.hits.get(i);
            if (h.owner != r.uid() || (!want.isEmpty() && !want.equals(h.type))) {
                continue;
            }
            count++;
            if (Json.day(h.time).equals(yesterday)) {
                yesterdayCount++;
            }
            visitors.add(h.visitor);
            String key = h.visitor + "/" + h.type + "/" + h.target;
            JsonObject row = rows.get(key);
            if (row == null) {
                Store.User v = st.users.get(h.visitor);
                String title = "";
                if ("article".equals(h.type) && st.articles.containsKey(h.target)) {
                    title = Json.str(st.articles.get(h.target), "title");
                } else if ("gallery".equals(h.type) && st.galleries.containsKey(h.target)) {
                    title = Json.str(st.galleries.get(h.target), "name");
                }
                row = Json.obj("id", h.id, "f_user_id", h.visitor, "type", h.type, "shareId", "",
                        "unionid", "u" + h.visitor, "af_id", "article".equals(h.type) ? h.target : 0,
                        "gallery_id", "gallery".equals(h.type) ? h.target : 0, "bc_id", "bc".equals(h.type) ? h.target : 0,
                        "avatar_url", v == null ? "" : st.avatarOf(v), "nick_name", v == null ? "" : st.nameOf(v),
                        "title", title, "count", 0, "created_time", Json.time(h.time));
                rows.put(key, row);
            }
            Json.inc(row, "count");
        }
        JsonArray avatars = new JsonArray();
        for (int uid : visitors) {
            Store.User v = st.users.get(uid);
            avatars.add(Json.obj("user_id", uid, "avatar_url", v == null ? "" : st.avatarOf(v)));
        }
        return Json.ok(Json.obj("count", count, "yesterday_count", yesterdayCount, "avatar_info", avatars,
                "list_info", page(new ArrayList<>(rows.values()), r)));
    }

    /** The looks of one visitor at one thing of the owner, latest first. */
    static List<Store.Hit> looks(Store st, int owner, int visitor, String type, int target) {
        List<Store.Hit> out = new ArrayList<>();
        for (int i = st.hits.size() - 1; i >= 0; i--) {
            Store.Hit h = st.hits.get(i);
            if (h.owner == owner && h.visitor == visitor && h.type.equals(type) && h.target == target) {
                out.add(h);
            }
        }
        return out;
    }

    /** A radar row's details: each look of the visitor {unionid = "u" + visitor} at that target of mine, latest first, paged. */
    static JsonObject visitDetails(Store st, Req r, String type, int target) {
        String unionid = r.p("unionid");
        if (!unionid.matches("u\\d+")) {
            return Json.err(1, "访客不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (Store.Hit h : looks(st, r.uid(), Integer.parseInt(unionid.substring(1)), type, target)) {
            out.add(visitor(st, h));
        }
        return Json.ok(page(out, r));
    }

    /** One look as the radar details show it: who (with the card they show), when and how long (seconds, see /page-time). */
    static JsonObject visitor(Store st, Store.Hit h) {
        Store.User v = st.users.get(h.visitor);
        JsonObject card = v == null ? null : st.cardOf(v);
        String userType = card == null || Json.str(card, "user_type").isEmpty() ? "self" : Json.str(card, "user_type");
        return Json.obj("f_user_avatar", v == null ? "" : st.avatarOf(v), "nick_name", v == null ? "" : st.nameOf(v),
                "created_time", Json.time(h.time), "s_time", h.s_time,
                "company_info", Json.obj("user_type", userType, "position", card == null ? "" : Json.str(card, "position")));
    }

    /** A circle post as the list shows it: content is [{text},{image},{video},{videoimg}]. */
    static JsonObject dynamic(Store st, JsonObject d, int viewer) {
        JsonObject card = st.cards.get(Json.num(d, "bc_id"));
        JsonArray goods = d.has("good_users") ? d.getAsJsonArray("good_users") : new JsonArray();
        int goodStatus = 0;
        for (JsonElement g : goods) {
            if (g.getAsInt() == viewer) {
                goodStatus = 1;
            }
        }
        JsonArray content = new JsonArray();
        content.add(Json.obj("text", Json.str(d, "text")));
        content.add(Json.obj("image", list(d, "image")));
        content.add(Json.obj("video", list(d, "video")));
        content.add(Json.obj("videoimg", list(d, "videoimg")));
        long created = d.get("created").getAsLong();
        return Json.obj("id", Json.num(d, "id"), "bc_id", Json.num(d, "bc_id"), "user_id", Json.num(d, "user_id"),
                "avatar_url", card == null ? "" : Json.str(card, "avatar_url"),
                "nick_name", card == null ? "" : Json.str(card, "name"),
                "position", card == null ? "" : Json.str(card, "position"),
                "long_time", Json.ago(created), "create_time", Json.time(created), "address", Json.str(d, "address"),
                "content", content, "look_sum", Json.num(d, "look_sum"), "comment_sum", Json.num(d, "comment_sum"),
                "good_sum", goods.size(), "good_status", goodStatus);
    }

    private static JsonArray list(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k).deepCopy() : new JsonArray();
    }
}
