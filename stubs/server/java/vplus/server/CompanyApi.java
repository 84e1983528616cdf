/* Backend stand-in (vplus.server): the paths of the company micro-site (profile, photos, video, introduction, members and rights, colleagues). */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A company (or shop) belongs to the enterprise ("com") or shop card site it was made for: the
 * first time that card's company is asked for, it is made with the card as its super admin. Other
 * cards join through an invite the mini-program accepts. A member card carries the company's id in
 * com_id and its role in auth_user: 1 super admin, 2 admin, 10000 ordinary member. Admins (1, 2)
 * edit the company and remove members; only the super admin grants or takes the admin right and
 * hands the company over.
 */
final class CompanyApi {
    static final int SUPER_ADMIN = 1;
    static final int ADMIN = 2;
    static final int MEMBER = 10000;

    private CompanyApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;

        // {id = bc_id} -> {com:{...}, bcComVideo: "" | {video, image}, bcComImage: [{path}]}
        s.auth("/v1/app-business-card-corp/get-corp-info", r -> {
            JsonObject card = st.cards.get(r.i("id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            JsonObject corp = corpOf(st, card);
            if (corp == null) {
                return Json.err(1, "该名片未加入企业");
            }
            JsonObject com = Json.obj("id", Json.num(corp, "id"), "corp_class", Json.str(corp, "corp_class"),
                    "corp_name", Json.str(corp, "corp_name"), "corp_logo", Json.str(corp, "corp_logo"),
                    "corp_image", Json.str(corp, "corp_image"), "corp_phone", Json.str(corp, "corp_phone"),
                    "corp_address_name", Json.str(corp, "corp_address_name"), "corp_address", Json.str(corp, "corp_address"),
                    "latitude", Json.str(corp, "latitude"), "longitude", Json.str(corp, "longitude"),
                    "corp_content", corp.getAsJsonArray("corp_content").deepCopy());
            JsonArray images = new JsonArray();
            for (JsonElement e : corp.getAsJsonArray("images")) {
                images.add(Json.obj("path", e.getAsString()));
            }
            JsonElement video = Json.str(corp, "video").isEmpty() ? Json.el("")
                    : Json.obj("video", Json.str(corp, "video"), "image", Json.str(corp, "video_image"));
            return Json.ok(Json.obj("com", com, "bcComVideo", video, "bcComImage", images));
        });

        // {com_id} -> {list:[{corp_name, corp_address, distance}]}: empty while the company has no
        // address; the distance in metres is from the viewer's own company when both have a place.
        s.auth("/v1/app-business-card-corp/get-corp-distance", r -> {
            JsonObject corp = st.corps.get(r.i("com_id", 0));
            if (corp == null) {
                return Json.err(1, "企业不存在");
            }
            JsonArray list = new JsonArray();
            if (!Json.str(corp, "corp_address").isEmpty()) {
                JsonObject mine = corpOf(st, st.cardOf(r.user));
                long metres = 0;
                if (mine != null && hasPlace(mine) && hasPlace(corp)) {
                    metres = Math.round(distance(mine, corp));
                }
                list.add(Json.obj("corp_name", Json.str(corp, "corp_address_name"),
                        "corp_address", Json.str(corp, "corp_address"), "distance", String.valueOf(metres)));
            }
            return Json.ok(Json.obj("list", list));
        });

        // {id = bc_id, path}: the company's cover picture (admins only).
        s.auth("/v1/app-business-card-corp/add-corp-image", r -> {
            JsonObject corp = editable(st, r, r.i("id", 0));
            if (corp.has("error")) {
                return corp;
            }
            if (r.p("path").isEmpty()) {
                return Json.err(1, "请上传图片");
            }
            corp.addProperty("corp_image", r.p("path"));
            return Json.ok(Json.obj("corp_image", r.p("path")));
        });

        // {bc_id, corp_name | corp_phone | corp_address+latitude+longitude | corp_logo | corp_content
        // [+corp_image]}: only the fields sent change (admins only).
        s.auth("/v1/app-business-card-corp/update-corp", r -> {
            JsonObject corp = editable(st, r, r.i("bc_id", 0));
            if (corp.has("error")) {
                return corp;
            }
            if (r.params.containsKey("corp_name") && r.p("corp_name").isEmpty()) {
                return Json.err(1, "企业名称不能为空");
            }
            if (r.params.containsKey("corp_phone") && r.p("corp_phone").isEmpty()) {
                return Json.err(1, "企业电话不能为空");
            }
            if (r.params.containsKey("corp_address") && r.p("corp_address").isEmpty()) {
                return Json.err(1, "企业地址不能为空");
            }
            JsonArray content = null;
            if (r.params.containsKey("corp_content")) {
                content = content(r.p("corp_content"));
                if (content.size() == 0 || Json.str(content.get(0).getAsJsonObject(), "text").trim().isEmpty()) {
                    return Json.err(1, "企业简介不能为空");
                }
            }
            if (r.params.containsKey("corp_name")) {
                corp.addProperty("corp_name", r.p("corp_name"));
                corp.addProperty("corp_address_name", r.p("corp_name"));
                for (JsonObject c : members(st, Json.num(corp, "id"))) {
                    c.addProperty("corp_name", r.p("corp_name"));
                }
            }
            if (r.params.containsKey("corp_phone")) {
                corp.addProperty("corp_phone", r.p("corp_phone"));
            }
            if (r.params.containsKey("corp_address")) {
                corp.addProperty("corp_address", r.p("corp_address"));
                corp.addProperty("latitude", r.p("latitude"));
                corp.addProperty("longitude", r.p("longitude"));
            }
            if (!r.p("corp_logo").isEmpty() && !"null".equals(r.p("corp_logo"))) {
                corp.addProperty("corp_logo", r.p("corp_logo"));
            }
            if (content != null) {
                corp.add("corp_content", content);
            }
            if (!r.p("corp_image").isEmpty() && !"null".equals(r.p("corp_image"))) {
                corp.addProperty("corp_image", r.p("corp_image"));
            }
            return Json.ok(Json.obj("id", Json.num(corp, "id")));
        });

        // {id = bc_id, com_id, images="p1,p2," | video_data, video_image}: the photo set is replaced
        // by the list sent; the video with its cover (admins only).
        s.auth("/v1/app-business-card-corp/update-image-video", r -> {
            JsonObject corp = editable(st, r, r.i("id", 0));
            if (corp.has("error")) {
                return corp;
            }
            int comId = r.i("com_id", 0);
            if (comId != 0 && comId != Json.num(corp, "id")) {
                return Json.err(1, "名片不属于该企业");
            }
            if (r.params.containsKey("images")) {
                JsonArray images = new JsonArray();
                for (String p : r.p("images").split(",")) {
                    if (!p.trim().isEmpty()) {
                        images.add(p.trim());
                    }
                }
                if (images.size() > 9) {
                    return Json.err(1, "最多上传9张照片");
                }
                corp.add("images", images);
            }
            if (r.params.containsKey("video_data")) {
                if (r.p("video_data").isEmpty()) {
                    return Json.err(1, "视频不能为空");
                }
                corp.addProperty("video", r.p("video_data"));
                corp.addProperty("video_image", r.p("video_image"));
            }
            return Json.ok(Json.obj("id", Json.num(corp, "id")));
        });

        // {id = my bc_id, page, pageSize} -> {count, list:[member cards]}: the super admin first,
        // then admins, then members in the order they joined. Members only.
        s.auth("/v1/app-business-card-corp/corp-user-list", r -> {
            JsonObject card = st.cards.get(r.i("id", 0));
            if (card == null || Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            JsonObject corp = corpOf(st, card);
            if (corp == null) {
                return Json.err(1, "该名片未加入企业");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : sortedMembers(st, Json.num(corp, "id"))) {
                list.add(Json.obj("id", String.valueOf(Json.num(c, "id")), "com_id", String.valueOf(Json.num(c, "com_id")),
                        "user_id", Json.num(c, "user_id"), "avatar_url", Json.str(c, "avatar_url"),
                        "name", Json.str(c, "name"), "position", Json.str(c, "position"), "phone", Json.str(c, "phone"),
                        "auth_user", Json.num(c, "auth_user"), "long_time", joined(c)));
            }
            return Json.ok(Json.obj("count", String.valueOf(list.size()), "list", TabsApi.page(list, r)));
        });

        // {bc_id, page, pageSize} -> {count, list}: who looked at this member's card, one row a
        // visitor with the number of looks, the latest first. The card's owner and colleagues only.
        s.auth("/v1/app-business-card-corp/corp-member-list", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            int comId = Json.num(card, "com_id");
            if (Json.num(card, "user_id") != r.uid() && (comId == 0 || roleIn(st, r.uid(), comId) == 0)) {
                return Json.err(1, "无权查看");
            }
            Map<Integer, JsonObject> rows = new LinkedHashMap<>();
            for (int i = st.hits.size() - 1; i >= 0; i--) {
                Store.Hit h = st.hits.get(i);
                if (!"bc".equals(h.type) || h.target != Json.num(card, "id")) {
                    continue;
                }
                JsonObject row = rows.get(h.visitor);
                if (row == null) {
                    Store.User v = st.users.get(h.visitor);
                    JsonObject vc = st.cardOf(v);
                    String type = vc == null ? "" : Json.str(vc, "user_type");
                    row = Json.obj("bc_id", vc == null ? "0" : String.valueOf(Json.num(vc, "id")),
                            "user_id", String.valueOf(h.visitor), "avatar_url", v == null ? "" : st.avatarOf(v),
                            "nick_name", v == null ? "" : st.nameOf(v),
                            "user_type", "com".equals(type) || "com_user".equals(type) ? "企业" : "shop".equals(type) ? "店铺" : "游客",
                            "position", vc == null ? "" : Json.str(vc, "position"),
                            "corp_name", vc == null ? "" : Json.str(vc, "corp_name"),
                            "long_time", Json.ago(h.time), "look_sum", 0);
                    rows.put(h.visitor, row);
                }
                row.addProperty("look_sum", String.valueOf(Integer.parseInt(Json.str(row, "look_sum")) + 1));
            }
            List<JsonObject> list = new ArrayList<>(rows.values());
            return Json.ok(Json.obj("count", String.valueOf(list.size()), "list", TabsApi.page(list, r)));
        });

        // {id = my bc_id, i_code}: stores an invite code to my company; the app then shares
        // i_code + "i" + bc_id to the mini-program, which accepts it (accept-invite below).
        s.auth("/v1/app-business-card-corp/invite-user", r -> {
            JsonObject card = st.cards.get(r.i("id", 0));
            if (card == null || Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            JsonObject corp = corpOf(st, card);
            if (corp == null) {
                return Json.err(1, "该名片未加入企业");
            }
            String code = r.p("i_code");
            if (code.isEmpty()) {
                return Json.err(1, "邀请码不能为空");
            }
            for (JsonObject c : st.corps.values()) {
                if (c.getAsJsonObject("invites").has(code)) {
                    return Json.err(1, "邀请码已存在");
                }
            }
            corp.getAsJsonObject("invites").addProperty(code, Json.num(card, "id"));
            return Json.ok(Json.obj("i_code", code));
        });

        // The mini-program's side of an invite (the app never calls it): {share_id = i_code + "i" +
        // inviter bc_id}; my default card joins the company as an ordinary member.
        s.auth("/v1/app-business-card-corp/accept-invite", r -> {
            String share = r.p("share_id");
            int cut = share.lastIndexOf('i');
            String code = cut < 0 ? share : share.substring(0, cut);
            JsonObject corp = null;
            for (JsonObject c : st.corps.values()) {
                if (c.getAsJsonObject("invites").has(code)) {
                    corp = c;
                }
            }
            if (corp == null) {
                return Json.err(1, "邀请已失效");
            }
            JsonObject card = st.cardOf(r.user);
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            if (corpOf(st, card) != null) {
                return Json.err(1, "该名片已加入企业");
            }
            join(card, corp, MEMBER);
            card.addProperty("user_type", "com_user");
            return Json.ok(Json.obj("com_id", Json.num(corp, "id"), "bc_id", Json.num(card, "id")));
        });

        // {bc_id = member card, com_id, auth = "goods,user,com"}: makes the member an admin.
        s.auth("/v1/app-business-card-corp/set-user-auth", r -> {
            JsonObject target = st.cards.get(r.i("bc_id", 0));
            int comId = r.i("com_id", 0);
            if (target == null || comId == 0 || Json.num(target, "com_id") != comId) {
                return Json.err(1, "成员不存在");
            }
            if (roleIn(st, r.uid(), comId) != SUPER_ADMIN) {
                return Json.err(1, "只有超级管理员可以设置管理员");
            }
            if (Json.num(target, "auth_user") == SUPER_ADMIN) {
                return Json.err(1, "不能修改超级管理员的权限");
            }
            target.addProperty("auth_user", ADMIN);
            target.addProperty("auth", r.p("auth"));
            return Json.ok(Json.obj("bc_id", Json.num(target, "id"), "auth_user", ADMIN));
        });

        // {bc_id = member card}: takes the admin right back.
        s.auth("/v1/app-business-card-corp/del-user-auth", r -> {
            JsonObject target = st.cards.get(r.i("bc_id", 0));
            int comId = target == null ? 0 : Json.num(target, "com_id");
            if (comId == 0) {
                return Json.err(1, "成员不存在");
            }
            if (roleIn(st, r.uid(), comId) != SUPER_ADMIN) {
                return Json.err(1, "只有超级管理员可以取消管理员");
            }
            if (Json.num(target, "auth_user") == SUPER_ADMIN) {
                return Json.err(1, "不能取消超级管理员");
            }
            target.addProperty("auth_user", MEMBER);
            target.addProperty("auth", "");
            return Json.ok(Json.obj("bc_id", Json.num(target, "id"), "auth_user", MEMBER));
        });

        // {id = member card, c_id = com_id}: the super admin hands the company over and stays an
        // admin.
        s.auth("/v1/app-business-card-corp/move-user-auth", r -> {
            JsonObject target = st.cards.get(r.i("id", 0));
            int comId = r.i("c_id", 0);
            if (target == null || comId == 0 || Json.num(target, "com_id") != comId) {
                return Json.err(1, "成员不存在");
            }
            JsonObject owner = null;
            for (JsonObject c : members(st, comId)) {
                if (Json.num(c, "auth_user") == SUPER_ADMIN) {
                    owner = c;
                }
            }
            if (owner == null || Json.num(owner, "user_id") != r.uid()) {
                return Json.err(1, "只有超级管理员可以移交企业");
            }
            if (owner == target) {
                return Json.err(1, "不能移交给自己");
            }
            owner.addProperty("auth_user", ADMIN);
            target.addProperty("auth_user", SUPER_ADMIN);
            return Json.ok(Json.obj("bc_id", Json.num(target, "id"), "auth_user", SUPER_ADMIN));
        });

        // {d_id, id = my bc_id, user_type = com_user}: an admin removes a member; {d_id = my bc_id}
        // alone: my card leaves its company (a super admin must hand the company over first).
        s.auth("/v1/app-business-card-corp/cancel-corp-user", r -> {
            JsonObject target = st.cards.get(r.i("d_id", 0));
            if (target == null) {
                return Json.err(1, "名片不存在");
            }
            JsonObject corp = corpOf(st, target);
            if (corp == null) {
                return Json.err(1, "该名片未加入企业");
            }
            int comId = Json.num(corp, "id");
            int role = Json.num(target, "auth_user");
            if (r.params.containsKey("id")) {
                JsonObject mine = st.cards.get(r.i("id", 0));
                int myRole = mine == null || Json.num(mine, "user_id") != r.uid() || Json.num(mine, "com_id") != comId
                        ? 0 : Json.num(mine, "auth_user");
                if (myRole != SUPER_ADMIN && myRole != ADMIN) {
                    return Json.err(1, "没有删除成员的权限");
                }
                if (role == SUPER_ADMIN) {
                    return Json.err(1, "不能删除超级管理员");
                }
                if (role == ADMIN && myRole != SUPER_ADMIN) {
                    return Json.err(1, "只有超级管理员可以删除管理员");
                }
            } else {
                if (Json.num(target, "user_id") != r.uid()) {
                    return Json.err(1, "名片不存在");
                }
                if (role == SUPER_ADMIN && members(st, comId).size() > 1) {
                    return Json.err(1, "请先移交企业");
                }
            }
            target.addProperty("com_id", 0);
            target.addProperty("auth_user", MEMBER);
            target.addProperty("auth", "");
            target.addProperty("user_type", "");
            if (members(st, comId).isEmpty()) {
                st.corps.remove(comId);
            }
            return Json.ok(Json.obj("d_id", Json.num(target, "id")));
        });
    }

    /**
     * The company of a card, or null for a personal card. An enterprise ("com") or shop card
     * without one gets its company now, named after the card's corp_name, with the card as super
     * admin.
     */
    static JsonObject corpOf(Store st, JsonObject card) {
        if (card == null) {
            return null;
        }
        JsonObject corp = st.corps.get(Json.num(card, "com_id"));
        if (corp != null) {
            return corp;
        }
        String type = Json.str(card, "user_type");
        if (!"com".equals(type) && !"shop".equals(type)) {
            return null;
        }
        int id = st.newId();
        String phone = Json.str(card, "tel").isEmpty() ? Json.str(card, "phone") : Json.str(card, "tel");
        corp = Json.obj("id", id, "corp_class", type, "corp_name", Json.str(card, "corp_name"), "corp_logo", "",
                "corp_image", "", "corp_phone", phone, "corp_address_name", Json.str(card, "corp_name"),
                "corp_address", Json.str(card, "address"), "latitude", "", "longitude", "",
                "corp_content", content("[{\"text\":\"\"}]"), "images", new JsonArray(), "video", "", "video_image", "",
                "invites", new JsonObject(), "create_time", Json.time(System.currentTimeMillis()));
        st.corps.put(id, corp);
        join(card, corp, SUPER_ADMIN);
        return corp;
    }

    private static void join(JsonObject card, JsonObject corp, int role) {
        card.addProperty("com_id", Json.num(corp, "id"));
        card.addProperty("auth_user", role);
        card.addProperty("corp_name", Json.str(corp, "corp_name"));
        card.addProperty("join_time", System.currentTimeMillis());
    }

    /** The cards in the company, in the order they were made. */
    static List<JsonObject> members(Store st, int comId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.cards.values()) {
            if (comId != 0 && Json.num(c, "com_id") == comId) {
                out.add(c);
            }
        }
        return out;
    }

    private static List<JsonObject> sortedMembers(Store st, int comId) {
        List<JsonObject> out = members(st, comId);
        Collections.sort(out, (a, b) -> {
            int byRole = Integer.compare(Json.num(a, "auth_user"), Json.num(b, "auth_user"));
            return byRole != 0 ? byRole : Long.compare(joinTime(a), joinTime(b));
        });
        return out;
    }

    /** The best role (1, 2, 10000) a user has in the company through any card, 0 when none. */
    static int roleIn(Store st, int uid, int comId) {
        int best = 0;
        for (JsonObject c : members(st, comId)) {
            int role = Json.num(c, "auth_user");
            if (Json.num(c, "user_id") == uid && (best == 0 || role < best)) {
                best = role;
            }
        }
        return best;
    }

    /** The company of the card bc_id when the caller is one of its admins, else an error answer. */
    private static JsonObject editable(Store st, Req r, int bcId) {
        JsonObject card = st.cards.get(bcId);
        if (card == null) {
            return Json.err(1, "名片不存在");
        }
        JsonObject corp = corpOf(st, card);
        if (corp == null) {
            return Json.err(1, "该名片未加入企业");
        }
        int role = roleIn(st, r.uid(), Json.num(corp, "id"));
        if (role != SUPER_ADMIN && role != ADMIN) {
            return Json.err(1, "没有编辑企业的权限");
        }
        return corp;
    }

    /**
     * The introduction as the pages read it, [{text, image}]: from a JSON array, a single
     * {"text"} object (what the app sends) or plain text.
     */
    private static JsonArray content(String raw) {
        JsonArray out = new JsonArray();
        JsonElement e;
        try {
            e = JsonParser.parseString(raw);
        } catch (RuntimeException ex) {
            e = null;
        }
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    out.add(item.getAsJsonObject());
                }
            }
        } else if (e != null && e.isJsonObject()) {
            out.add(e.getAsJsonObject());
        } else {
            out.add(Json.obj("text", raw));
        }
        return out;
    }

    private static long joinTime(JsonObject card) {
        return card.has("join_time") ? card.get("join_time").getAsLong() : 0;
    }

    private static String joined(JsonObject card) {
        return card.has("join_time") ? Json.ago(joinTime(card)) : "";
    }

    private static boolean hasPlace(JsonObject corp) {
        try {
            return Double.parseDouble(Json.str(corp, "latitude")) != 0 || Double.parseDouble(Json.str(corp, "longitude")) != 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Great-circle distance in metres. */
    private static double distance(JsonObject a, JsonObject b) {
        double lat1 = Math.toRadians(Double.parseDouble(Json.str(a, "latitude")));
        double lat2 = Math.toRadians(Double.parseDouble(Json.str(b, "latitude")));
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(Double.parseDouble(Json.str(b, "longitude")) - Double.parseDouble(Json.str(a, "longitude")));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
