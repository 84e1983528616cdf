/* Backend stand-in (vplus.server): the paths of business cards (card micro-site, create card, switch and delete cards, footprints, card holder, account). */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CardsApi {
    /** The fields the create-card forms send. */
    private static final String[] CREATE_FIELDS = {"name", "corp_name", "position", "phone", "email", "tel", "address"};

    private CardsApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;

        // {user_type = self | com | shop, name, corp_name, position, phone, email, tel, address}
        // -> [{bc_id}]: a new card site of mine (an enterprise or shop one gets its company the
        // first time it is asked for, see CompanyApi.corpOf). My default card stays as it is.
        s.auth("/v1/app-business-card/create-business-card", r -> {
            String type = r.p("user_type");
            if (!"self".equals(type) && !"com".equals(type) && !"shop".equals(type)) {
                return Json.err(1, "微站类型不正确");
            }
            if (r.p("name").isEmpty()) {
                return Json.err(1, "姓名不能为空");
            }
            if (!"self".equals(type) && r.p("corp_name").isEmpty()) {
                return Json.err(1, "com".equals(type) ? "公司名称不能为空" : "店铺名称不能为空");
            }
            if (!r.p("phone").isEmpty() && !r.p("phone").matches("1[3-9]\\d{9}")) {
                return Json.err(1, "手机号格式不正确");
            }
            if (!r.p("email").isEmpty() && !r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Json.err(1, "邮箱格式不正确");
            }
            JsonObject card = st.newCard(r.user);
            for (String f : CREATE_FIELDS) {
                if (!r.p(f).isEmpty()) {
                    card.addProperty(f, r.p(f));
                }
            }
            card.addProperty("user_type", type);
            JsonArray out = new JsonArray();
            out.add(Json.obj("bc_id", Json.num(card, "id")));
            return Json.ok(out);
        });

        // {bc_id} -> {bc_good_sum}: how many people like the card.
        s.auth("/v1/app-business-card/good-sum", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            return Json.ok(Json.obj("bc_good_sum", String.valueOf(goods(card).size())));
        });

        // {bc_id}: I like the card (once); my user id goes into its good_users.
        s.auth("/v1/app-business-card/add-business-card-good", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            if (liked(card, r.uid())) {
                return Json.err(1, "您已经点过赞了");
            }
            JsonArray goods = goods(card);
            goods.add(r.uid());
            card.add("good_users", goods);
            return Json.ok(Json.obj("bc_good_sum", String.valueOf(goods.size())));
        });

        // {bc_id}: I take my like back.
        s.auth("/v1/app-business-card/cancel-bc-good", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            if (!liked(card, r.uid())) {
                return Json.err(1, "您还没有点赞");
            }
            JsonArray goods = new JsonArray();
            for (JsonElement e : goods(card)) {
                if (e.getAsInt() != r.uid()) {
                    goods.add(e);
                }
            }
            card.add("good_users", goods);
            return Json.ok(Json.obj("bc_good_sum", String.valueOf(goods.size())));
        });

        // {bc_id = the card (m_bc_id when bc_id is absent or 0), s_time = seconds since the page
        // opened, type_page = hide | close}: the time of my latest look at someone else's card.
        s.auth("/v1/app-business-card/page-time", r -> {
            int bcId = r.i("bc_id", 0) > 0 ? r.i("bc_id", 0) : r.i("m_bc_id", 0);
            JsonObject card = st.cards.get(bcId);
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            long seconds = Math.max(0, r.i("s_time", 0));
            for (int i = st.hits.size() - 1; i >= 0; i--) {
                Store.Hit h = st.hits.get(i);
                if ("bc".equals(h.type) && h.target == bcId && h.visitor == r.uid()) {
                    // "hide" and then "close" both count from the same opening: keep the longest.
                    h.s_time = Math.max(h.s_time, seconds);
                    return Json.ok(Json.obj("s_time", String.valueOf(h.s_time)));
                }
            }
            return Json.ok(Json.obj("s_time", "0"));
        });

        // {bc_id, share_id = the share code, type = app}: a share of the card, counted by StatsApi.
        s.auth("/v1/app-business-card/set-share-id", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            String code = r.p("share_id");
            JsonObject refused = st.shareCodeRefused(code);
            if (refused != null) {
                return refused;
            }
            st.shares.add(Json.obj("id", st.newId(), "user_id", r.uid(), "bc_id", Json.num(card, "id"),
                    "share_platform", r.p("type"), "share_type", "bc", "share_code", code,
                    "created_time", Json.time(System.currentTimeMillis())));
            return Json.ok(Json.obj("share_id", code));
        });

        // Personal-IP card: {sub_id (0 = my default card)} -> {url, qrcode:{path}} of its page.
        s.auth("/api/business-card/share-url", r -> {
            int sub = r.i("sub_id", 0);
            JsonObject card = sub == 0 ? st.cardOf(r.user) : st.cards.get(sub);
            if (card == null || Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            int id = Json.num(card, "id");
            return Json.ok(Json.obj("url", "https://wap.vcard.example/pages/index/index?bc_id=" + id,
                    "qrcode", Json.obj("path", "/qrcode/bc_" + id + ".png")));
        });

        // {} -> [my cards], the default one first.
        s.auth("/v1/app-business-card/my-bc-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.cards.values()) {
                if (Json.num(c, "user_id") == r.uid()) {
                    JsonObject row = Json.obj("id", Json.str(c, "id"), "avatar_url", Json.str(c, "avatar_url"),
                            "name", Json.str(c, "name"), "position", Json.str(c, "position"),
                            "corp_name", Json.str(c, "corp_name"), "user_type", Json.str(c, "user_type"),
                            "create_time", Json.str(c, "create_time"));
                    if (Json.num(c, "id") == r.user.bc_id) {
                        out.add(0, row);
                    } else {
                        out.add(row);
                    }
                }
            }
            return Json.ok(Json.arr(out));
        });

        // {bc_id}: that card of mine becomes my default card -> the card.
        s.auth("/v1/app-business-card/is-default-bc", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null || Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            r.user.bc_id = Json.num(card, "id");
            JsonObject out = Json.obj("is_default", "1", "com_id", Json.str(card, "com_id"));
            for (String f : new String[]{"id", "name", "avatar_url", "position", "corp_name", "user_type", "phone",
                    "email", "tel", "wx_code", "address", "create_time"}) {
                out.addProperty(f, Json.str(card, f));
            }
            return Json.ok(out);
        });

        // {bc_id}: deletes a card of mine; not the default one, nor the super admin's card of a
        // company that has other members.
        s.auth("/v1/app-business-card/del-my-bc", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null || Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            int id = Json.num(card, "id");
            if (id == r.user.bc_id) {
                return Json.err(1, "默认微站不能删除，请先切换到其他微站");
            }
            int comId = Json.num(card, "com_id");
            if (comId != 0 && Json.num(card, "auth_user") == CompanyApi.SUPER_ADMIN
                    && CompanyApi.members(st, comId).size() > 1) {
                return Json.err(1, "请先移交企业");
            }
            st.cards.remove(id);
            if (comId != 0 && CompanyApi.members(st, comId).isEmpty()) {
                st.corps.remove(comId);
            }
            return Json.ok(Json.obj("bc_id", id));
        });

        // Footprints: {page, pageSize} -> {list: [{id, bc_id, nick_name, phone, avatar_url}]}, the
        // other people's cards I looked at, one row a card, the latest look first.
        final Set<Integer> hidden = new HashSet<>();
        s.auth("/v1/app-business-card/myfolder-list", r -> {
            Map<Integer, JsonObject> byCard = new LinkedHashMap<>();
            for (int i = st.hits.size() - 1; i >= 0; i--) {
                Store.Hit h = st.hits.get(i);
                JsonObject card = st.cards.get(h.target);
                if (!"bc".equals(h.type) || h.visitor != r.uid() || hidden.contains(h.id) || card == null
                        || byCard.containsKey(h.target)) {
                    continue;
                }
                byCard.put(h.target, Json.obj("id", String.valueOf(h.id), "bc_id", Json.str(card, "id"),
                        "nick_name", Json.str(card, "name"), "phone", Json.str(card, "phone"),
                        "avatar_url", Json.str(card, "avatar_url"), "create_time", Json.time(h.time)));
            }
            return Json.ok(Json.obj("list", TabsApi.page(new ArrayList<>(byCard.values()), r)));
        });

        // {id = "5,9" footprint row ids}: those cards leave my footprints (until I look again).
        s.auth("/v1/app-business-card/del-myfolder", r -> {
            List<Store.Hit> rows = new ArrayList<>();
            for (String part : r.p("id").split(",")) {
                Store.Hit row = null;
                for (Store.Hit h : st.hits) {
                    if (String.valueOf(h.id).equals(part.trim()) && h.visitor == r.uid() && "bc".equals(h.type)) {
                        row = h;
                    }
                }
                if (row == null) {
                    return Json.err(1, "请选择要删除的足迹");
                }
                rows.add(row);
            }
            for (Store.Hit row : rows) {
                for (Store.Hit h : st.hits) {
                    if ("bc".equals(h.type) && h.visitor == r.uid() && h.target == row.target && h.id <= row.id) {
                        hidden.add(h.id);
                    }
                }
            }
            return Json.ok(Json.obj("count", rows.size()));
        });

        // Card holder: {im_exchange_id = "12,15," exchange ids}: those exchanged cards leave my holder.
        s.auth("/v1/rong-cloud/del-change-bc", r -> {
            List<JsonObject> picked = new ArrayList<>();
            for (String part : r.p("im_exchange_id").split(",")) {
                if (part.trim().isEmpty()) {
                    continue;
                }
                JsonObject found = null;
                for (JsonObject ex : st.exchanges) {
                    if (Json.str(ex, "id").equals(part.trim())
                            && (Json.num(ex, "send_user") == r.uid() || Json.num(ex, "receive_user") == r.uid())) {
                        found = ex;
                    }
                }
                if (found == null) {
                    return Json.err(1, "微站不存在");
                }
                picked.add(found);
            }
            if (picked.isEmpty()) {
                return Json.err(1, "请选择要删除的微站");
            }
            for (JsonObject ex : picked) {
                ex.addProperty(Json.num(ex, "send_user") == r.uid() ? "del_send" : "del_receive", true);
            }
            return Json.ok(Json.obj("count", picked.size()));
        });
    }

    /** The user ids that like the card (its good_users, read by StatsApi too). */
    static JsonArray goods(JsonObject card) {
        return card.has("good_users") && card.get("good_users").isJsonArray()
                ? card.getAsJsonArray("good_users") : new JsonArray();
    }

    static boolean liked(JsonObject card, int uid) {
        for (JsonElement e : goods(card)) {
            if (e.getAsInt() == uid) {
                return true;
            }
        }
        return false;
    }
}
