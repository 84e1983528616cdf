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

        // Home: whether the article library is switched on ("1") or off ("2").
        s.open("/v1/app-business-card/plate-form-status1", r ->
                Json.ok(Json.obj("status", Json.str(st.seed, "platform_status"))));

        // {m_bc_id} -> the card; a look at someone else's card is a visit on the owner's radar.
        s.auth("/v1/app-business-card/get-business-card", r -> {
            JsonObject card = st.cards.get(r.i("m_bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            int owner = Json.num(card, "user_id");
            if (owner != r.uid()) {
                st.hit(owner, r.uid(), "bc", Json.num(card, "id"));
            }
            Store.User u = st.users.get(owner);
            JsonObject out = card.deepCopy();
            out.addProperty("im_token", u.im_token);
            out.addProperty("im_user_id", u.imUserId());
            out.addProperty("is_good", 0);
            return Json.ok(out);
        });

        // {user_id, u_bc_id, u_com_id, af_id | poster_id, share_platform, share_type, share_code}
        s.auth("/v1/article-platform-public/share-platform", r -> {
            String code = r.p("share_code");
            if (code.isEmpty()) {
                return Json.err(1, "分享码不能为空");
            }
            for (JsonObject sh : st.shares) {
                if (Json.str(sh, "share_code").equals(code)) {
                    return Json.err(1, "分享码已存在");
                }
            }
            if (!r.p("af_id").isEmpty() && !st.articles.containsKey(r.i("af_id", 0))) {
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

        // Circle: {bc_id ("" = everyone), page, pageSize} -> {"list":[posts]}, newest first.
        s.auth("/v1/app-business-card/dynamic-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : st.dynamics.values()) {
                if (r.p("bc_id").isEmpty() || Json.num(d, "bc_id") == r.i("bc_id", 0)) {
                    out.add(dynamic(st, d, r.uid()));
                }
            }
            Collections.reverse(out);
            return Json.ok(Json.obj("list", page(out, r)));
        });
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
