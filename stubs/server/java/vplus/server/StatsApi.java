/* Backend stand-in (vplus.server): the paths of statistics (data board, visitor and member details, team statistics, member filter, CRM workbench). */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every figure is counted from the stored visits (Store.hits, type "bc" = a look at a card), the
 * likes of a card (its "good_users") and the shares (Store.shares: "article" when it names an
 * af_id, "bc" when it names a card and no article or poster). A company's members are the owners
 * of its member cards (CompanyApi); without a company a user is alone.
 * Days run from local midnight; ranges are [start, end) in milliseconds.
 */
final class StatsApi {
    private static final long DAY = 86400000L;

    private StatsApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;

        // Data board chart: {bc_id} -> {"code":0,"data":[{date,count}] x 7}, the card's visits on
        // each of the last seven days (today last). This path answers "code" where others answer "error".
        s.auth("/v1/app-business-card/my-bcseven", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.obj("code", 1, "error", 1, "error_msg", "名片不存在");
            }
            if (Json.num(card, "user_id") != r.uid()) {
                return Json.obj("code", 1, "error", 1, "error_msg", "只能查看自己名片的数据");
            }
            long from = today() - 6 * DAY;
            JsonArray days = new JsonArray();
            for (long day = from; day <= today(); day += DAY) {
                int count = 0;
                for (Store.Hit h : st.hits) {
                    if (isCardVisit(h, card) && h.time >= day && h.time < day + DAY) {
                        count++;
                    }
                }
                days.add(Json.obj("date", label(day), "count", count));
            }
            return Json.obj("code", 0, "error", 0, "error_msg", "", "data", days);
        });

        // {bc_id, type=look (default) | good, page, pageSize} -> {count, list}: the people who
        // looked at (or liked) the card, the latest first, with how often each looked.
        // count is the number of people. Anyone logged in may ask (the card page shows it).
        s.auth("/v1/app-business-card/my-look-list", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            Map<Integer, List<Store.Hit>> byVisitor = visitsByVisitor(st, card);
            List<JsonObject> rows = new ArrayList<>();
            if ("good".equals(r.p("type"))) {
                JsonArray goods = card.has("good_users") && card.get("good_users").isJsonArray()
                        ? card.getAsJsonArray("good_users") : new JsonArray();
                for (int i = goods.size() - 1; i >= 0; i--) {
                    int uid = goods.get(i).getAsInt();
                    List<Store.Hit> visits = byVisitor.get(uid);
                    rows.add(person(st, uid, visits == null ? 0 : visits.size(),
                            visits == null ? "" : Json.ago(visits.get(0).time)));
                }
            } else {
                for (Map.Entry<Integer, List<Store.Hit>> e : byVisitor.entrySet()) {
                    rows.add(person(st, e.getKey(), e.getValue().size(), Json.ago(e.getValue().get(0).time)));
                }
            }
            return Json.ok(Json.obj("count", String.valueOf(rows.size()), "list", TabsApi.page(rows, r)));
        });

        // {bc_id, user_id, page, pageSize} -> {list}: each look of that visitor at my card, newest first.
        s.auth("/v1/app-business-card/one-my-look-list", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            if (Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "只能查看自己名片的访客");
            }
            return Json.ok(Json.obj("list", TabsApi.page(visitRows(st, Collections.singleton(Json.num(card, "id")), r.i("user_id", 0)), r)));
        });

        // {c_bc_id, user_id = visitor, page, pageSize} -> {list}: the visitor's looks, newest first.
        // c_bc_id is either the visitor's own card (as the rows of corp-member-list give it: then
        // the looks at every card of my company count) or one member card (colleagues only).
        s.auth("/v1/app-business-card-corp/one-member-look-list", r -> {
            JsonObject card = st.cards.get(r.i("c_bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            int owner = Json.num(card, "user_id");
            int visitor = r.i("user_id", 0);
            if (owner == visitor) {
                Set<Integer> ours = new LinkedHashSet<>();
                JsonObject corp = CompanyApi.corpOf(st, st.cardOf(r.user));
                for (JsonObject c : st.cards.values()) {
                    if (corp == null ? Json.num(c, "user_id") == r.uid() : Json.num(c, "com_id") == Json.num(corp, "id")) {
                        ours.add(Json.num(c, "id"));
                    }
                }
                return Json.ok(Json.obj("list", TabsApi.page(visitRows(st, ours, visitor), r)));
            }
            int comId = Json.num(card, "com_id");
            if (owner != r.uid() && (comId == 0 || CompanyApi.roleIn(st, r.uid(), comId) == 0)) {
                return Json.err(1, "不是本企业成员，无权查看");
            }
            return Json.ok(Json.obj("list", TabsApi.page(visitRows(st, Collections.singleton(Json.num(card, "id")), visitor), r)));
        });

        // Member filter: {} -> [{user_id, name, avatar_url}] of my company (just me without one).
        s.auth("/v1/statistics/get-com-user", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : members(st, r.user)) {
                out.add(Json.obj("user_id", String.valueOf(u.uid), "name", st.nameOf(u), "avatar_url", st.avatarOf(u)));
            }
            return Json.ok(Json.arr(out));
        });

        // Team statistics: {type=bc|article, user_arr (comma-joined ids, "" = all members),
        // date_type=1 yesterday | 2 last 7 days | 3 start_time..end_time (Unix seconds of the first
        // and last day)} -> {top: members by shares (at most 10, none without shares),
        // seven_share: shares on each day of the range}.
        s.auth("/v1/statistics/index-statistics", r -> {
            long[] range = range(r, r.p("date_type"));
            if (range == null) {
                return Json.err(1, "请选择正确的开始和结束日期");
            }
            String type = "article".equals(r.p("type")) ? "article" : "bc";
            List<Store.User> scope = scope(st, r);
            List<JsonObject> top = new ArrayList<>();
            for (Store.User u : scope) {
                int n = shares(st, u.uid, type, range[0], range[1]);
                if (n > 0) {
                    top.add(Json.obj("user_id", String.valueOf(u.uid), "name", st.nameOf(u), "count", String.valueOf(n)));
                }
            }
            Collections.sort(top, (a, b) -> Integer.compare(Json.num(b, "count"), Json.num(a, "count")));
            JsonArray days = new JsonArray();
            for (long day = range[0]; day < range[1]; day += DAY) {
                int n = 0;
                for (Store.User u : scope) {
                    n += shares(st, u.uid, type, day, day + DAY);
                }
                days.add(Json.obj("date", label(day), "count", n));
            }
            return Json.ok(Json.obj("top", Json.arr(top.subList(0, Math.min(10, top.size()))), "seven_share", days));
        });

        // Per-member shares: {user_arr, start_time, end_time (Unix seconds; both absent = the last
        // seven days), page, pageSize} -> [{user_id, name, bc_share_count, article_share_count}].
        s.auth("/v1/statistics/com-user-statistics", r -> {
            boolean custom = !r.p("start_time").isEmpty() || !r.p("end_time").isEmpty();
            long[] range = range(r, custom ? "3" : "2");
            if (range == null) {
                return Json.err(1, "请选择正确的开始和结束日期");
            }
            List<JsonObject> out = new ArrayList<>();
            for (Store.User u : scope(st, r)) {
                out.add(Json.obj("user_id", String.valueOf(u.uid), "name", st.nameOf(u),
                        "bc_share_count", String.valueOf(shares(st, u.uid, "bc", range[0], range[1])),
                        "article_share_count", String.valueOf(shares(st, u.uid, "article", range[0], range[1]))));
            }
            return Json.ok(TabsApi.page(out, r));
        });
    }

    /** The members of the company of the user's default card (CompanyApi), or the user alone. */
    static List<Store.User> members(Store st, Store.User me) {
        Set<Store.User> out = new LinkedHashSet<>();
        JsonObject corp = CompanyApi.corpOf(st, st.cardOf(me));
        if (corp == null) {
            out.add(me);
        } else {
            for (JsonObject c : CompanyApi.members(st, Json.num(corp, "id"))) {
                Store.User u = st.users.get(Json.num(c, "user_id"));
                if (u != null) {
                    out.add(u);
                }
            }
        }
        return new ArrayList<>(out);
    }

    /** The members the request's user_arr picks (only ids of my company count), or all of them. */
    private static List<Store.User> scope(Store st, Req r) {
        List<Store.User> all = members(st, r.user);
        if (r.p("user_arr").isEmpty()) {
            return all;
        }
        Set<String> picked = new LinkedHashSet<>();
        for (String id : r.p("user_arr").split(",")) {
            picked.add(id.trim());
        }
        List<Store.User> out = new ArrayList<>();
        for (Store.User u : all) {
            if (picked.contains(String.valueOf(u.uid))) {
                out.add(u);
            }
        }
        return out;
    }

    /** [from, to) in ms for date_type 1 (yesterday), 2 (last 7 days) or 3 (start..end day); null if 3 is not a valid range. */
    private static long[] range(Req r, String dateType) {
        long today = today();
        if ("1".equals(dateType)) {
            return new long[]{today - DAY, today};
        }
        if (!"3".equals(dateType)) {
            return new long[]{today - 6 * DAY, today + DAY};
        }
        long start;
        long end;
        try {
            start = dayOf(Long.parseLong(r.p("start_time")) * 1000);
            end = dayOf(Long.parseLong(r.p("end_time")) * 1000);
        } catch (NumberFormatException e) {
            return null;
        }
        if (end < start || end - start > 366 * DAY) {
            return null;
        }
        return new long[]{start, end + DAY};
    }

    /** How many shares of this kind the user made in [from, to). */
    private static int shares(Store st, int uid, String type, long from, long to) {
        int n = 0;
        for (JsonObject sh : st.shares) {
            long t = timeOf(sh);
            if (Json.num(sh, "user_id") == uid && type.equals(kindOf(sh)) && t >= from && t < to) {
                n++;
            }
        }
        return n;
    }

    /** "article", "poster", "bc" or "" for a stored share. */
    private static String kindOf(JsonObject sh) {
        if (Json.num(sh, "af_id") > 0) {
            return "article";
        }
        if (Json.num(sh, "poster_id") > 0) {
            return "poster";
        }
        if (Json.num(sh, "bc_id") > 0 || "bc".equals(Json.str(sh, "share_type"))) {
            return "bc";
        }
        return "";
    }

    private static long timeOf(JsonObject o) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Json.str(o, "created_time")).getTime();
        } catch (ParseException e) {
            return o.has("created") ? o.get("created").getAsLong() : 0;
        }
    }

    private static boolean isCardVisit(Store.Hit h, JsonObject card) {
        return "bc".equals(h.type) && h.target == Json.num(card, "id");
    }

    /** The card's visits grouped by visitor, the latest visitor first, each list newest first. */
    private static Map<Integer, List<Store.Hit>> visitsByVisitor(Store st, JsonObject card) {
        Map<Integer, List<Store.Hit>> out = new LinkedHashMap<>();
        for (int i = st.hits.size() - 1; i >= 0; i--) {
            Store.Hit h = st.hits.get(i);
            if (isCardVisit(h, card)) {
                out.computeIfAbsent(h.visitor, k -> new ArrayList<>()).add(h);
            }
        }
        return out;
    }

    /** One row per look of the visitor at these cards, newest first. */
    private static List<JsonObject> visitRows(Store st, Set<Integer> cards, int visitor) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = st.hits.size() - 1; i >= 0; i--) {
            Store.Hit h = st.hits.get(i);
            if ("bc".equals(h.type) && cards.contains(h.target) && h.visitor == visitor) {
                JsonObject row = person(st, h.visitor, 0, Json.ago(h.time));
                row.addProperty("update_time", Json.time(h.time));
                row.addProperty("s_time", String.valueOf(h.s_time));
                rows.add(row);
            }
        }
        return rows;
    }

    /** A visitor as the visitor lists show one. */
    private static JsonObject person(Store st, int uid, int lookSum, String longTime) {
        Store.User u = st.users.get(uid);
        JsonObject card = st.cardOf(u);
        String type = card == null ? "" : Json.str(card, "user_type");
        String userType = "com".equals(type) || "com_user".equals(type) ? "企业" : "shop".equals(type) ? "店铺" : "游客";
        return Json.obj("user_id", String.valueOf(uid), "avatar_url", u == null ? "" : st.avatarOf(u),
                "nick_name", u == null ? "" : st.nameOf(u), "user_type", userType,
                "position", card == null ? "" : Json.str(card, "position"),
                "corp_name", card == null ? "" : Json.str(card, "corp_name"),
                "look_sum", String.valueOf(lookSum), "long_time", longTime);
    }

    private static long today() {
        return dayOf(System.currentTimeMillis());
    }

    /** Local midnight of the day of ms. */
    private static long dayOf(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** "MM-dd", the x label of the charts. */
    private static String label(long day) {
        return new SimpleDateFormat("MM-dd").format(day);
    }
}
