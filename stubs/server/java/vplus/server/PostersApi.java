/* Backend stand-in (vplus.server): the paths of posters and brochures (templates, making, saving, sharing, editing, deleting). */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class PostersApi {
    private PostersApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
        // {bc_id, upFile} -> {"error":0,"data":["/uploads/N-name.ext"]}; a bad file answers
        // {"error":1,"data":[{"data":msg}]} (the shape ImageErrorBean reads).
        s.auth("/api/wx-business-card/up-bc-image", r -> {
            Req.Upload f = r.files.get("upFile");
            String ext = f == null ? null : imageType(f.data);
            if (ext == null) {
                JsonArray msg = new JsonArray();
                msg.add(Json.obj("data", f == null ? "请选择图片" : "文件格式错误"));
                return Json.obj("error", 1, "error_msg", "上传失败", "data", msg);
            }
            String base = f.filename.substring(f.filename.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "");
            base = base.contains(".") ? base.substring(0, base.lastIndexOf('.')) : base;
            String path = "/uploads/" + st.newId() + (base.isEmpty() ? "" : "-" + base) + "." + ext;
            JsonArray data = new JsonArray();
            data.add(path);
            return Json.ok(data);
        });

        // Posters: the operator's categories and last the page of my own posters, id "99999"
        // (adapter.MyFragment); answers "code" (PosterCategoryBean) instead of "error".
        s.open("/v1/poster/get-category-list", r -> {
            JsonArray categories = st.seed.getAsJsonArray("poster_categories").deepCopy();
            categories.add(Json.obj("id", "99999", "name", "我的海报"));
            JsonObject out = Json.ok(categories);
            out.addProperty("code", 0);
            return out;
        });

        // {category, page, pageSize} -> the templates of a category; template_numbers counts the
        // operator's figure plus the posters made from the template.
        s.open("/v1/poster/template-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("poster_templates")) {
                JsonObject t = e.getAsJsonObject();
                if (!r.p("category").isEmpty() && !r.p("category").equals(Json.str(t, "category_id"))) {
                    continue;
                }
                JsonObject o = t.deepCopy();
                int used = Json.num(t, "template_numbers");
                for (JsonObject p : st.posters.values()) {
                    if (Json.str(p, "template_publishing_id").equals(Json.str(t, "template_publishing_id"))) {
                        used++;
                    }
                }
                o.addProperty("template_numbers", used);
                o.add("category", Json.obj("id", Json.num(t, "category_id"), "name", categoryName(st, Json.num(t, "category_id"))));
                out.add(o);
            }
            return Json.ok(TabsApi.page(out, r));
        });

        // {bc_id, image, qr_image, user_id, category, name, platform, template_publishing_id}
        s.auth("/v1/poster/poster-add", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null || Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            if (r.p("image").isEmpty() || "null".equals(r.p("image"))) {
                return Json.err(1, "海报图片不能为空");
            }
            int id = st.newId();
            JsonObject p = Json.obj("id", id, "user_id", r.uid(), "bc_id", Json.num(card, "id"),
                    "image", r.p("image"), "qr_image", r.p("qr_image"), "category", r.p("category"),
                    "name", r.p("name"), "platform", r.p("platform"),
                    "template_publishing_id", r.p("template_publishing_id"),
                    "create_time", Json.time(System.currentTimeMillis()));
            st.posters.put(id, p);
            return Json.ok(Json.obj("id", id));
        });

        // {poster_id, image, qr_image}: only the maker may change a poster.
        s.auth("/v1/poster/poster-edit", r -> {
            JsonObject p = st.posters.get(r.i("poster_id", 0));
            if (p == null || Json.num(p, "user_id") != r.uid()) {
                return Json.err(1, "海报不存在");
            }
            if (r.p("image").isEmpty() || "null".equals(r.p("image"))) {
                return Json.err(1, "海报图片不能为空");
            }
            p.addProperty("image", r.p("image"));
            p.addProperty("qr_image", r.p("qr_image"));
            return Json.ok(Json.obj("id", Json.num(p, "id")));
        });

        // {poster_id}: only the maker may delete a poster.
        s.auth("/v1/poster/poster-del", r -> {
            JsonObject p = st.posters.get(r.i("poster_id", 0));
            if (p == null || Json.num(p, "user_id") != r.uid()) {
                return Json.err(1, "海报不存在");
            }
            st.posters.remove(Json.num(p, "id"));
            return Json.ok(null);
        });

        // Brochures. {image (comma list), name, describe, platform}: a brochure needs a title and
        // at least one image. An ordinary member's brochure waits for review (status "0"); one by
        // a company admin or by a user without a company is published at once (status "1").
        s.auth("/v1/business-card-corp-gallery/add-gallery", r -> {
            String error = checkGallery(r);
            if (error != null) {
                return Json.err(1, error);
            }
            JsonObject card = st.cardOf(r.user);
            int id = st.newId();
            JsonObject g = Json.obj("id", id, "user_id", r.uid(), "bc_id", r.user.bc_id,
                    "com_id", card == null ? 0 : Json.num(card, "com_id"),
                    "name", r.p("name"), "describe", r.p("describe"), "image", images(r.p("image")),
                    "status", reviewStatus(card), "reasion", "", "share_num", 0, "look_num", 0,
                    "corp", Json.obj("corp_name", card == null ? "" : Json.str(card, "corp_name")),
                    "avatar_url", st.avatarOf(r.user).isEmpty() ? null : st.avatarOf(r.user), "bc_name", st.nameOf(r.user),
                    "create_time", Json.time(System.currentTimeMillis()));
            st.galleries.put(id, g);
            return Json.ok(Json.obj("id", id));
        });

        // {gallery_id, name, describe, image, platform}: only the maker may edit; the edit goes
        // through review again like a new brochure.
        s.auth("/v1/business-card-corp-gallery/edit-gallery", r -> {
            JsonObject g = st.galleries.get(r.i("gallery_id", 0));
            if (g == null || Json.num(g, "user_id") != r.uid()) {
                return Json.err(1, "宣传册不存在");
            }
            String error = checkGallery(r);
            if (error != null) {
                return Json.err(1, error);
            }
            g.addProperty("name", r.p("name"));
            g.addProperty("describe", r.p("describe"));
            g.add("image", images(r.p("image")));
            g.addProperty("status", reviewStatus(st.cardOf(r.user)));
            g.addProperty("reasion", "");
            return Json.ok(Json.el("编辑成功"));
        });

        // {gallery_id}: only the maker may delete.
        s.auth("/v1/business-card-corp-gallery/del-gallery", r -> {
            JsonObject g = st.galleries.get(r.i("gallery_id", 0));
            if (g == null || Json.num(g, "user_id") != r.uid()) {
                return Json.err(1, "宣传册不存在");
            }
            st.galleries.remove(Json.num(g, "id"));
            return Json.ok(null);
        });

        // {share_code, gallery_id, share_platform}: a published brochure, a new share code.
        s.auth("/v1/business-card-corp-gallery/share-gallery", r -> {
            JsonObject g = st.galleries.get(r.i("gallery_id", 0));
            if (g == null || !"1".equals(Json.str(g, "status"))) {
                return Json.err(1, "宣传册不存在");
            }
            String code = r.p("share_code");
            JsonObject refused = st.shareCodeRefused(code);
            if (refused != null) {
                return refused;
            }
            st.shares.add(Json.obj("id", st.newId(), "user_id", r.uid(), "u_bc_id", r.user.bc_id,
                    "gallery_id", Json.num(g, "id"), "share_platform", r.p("share_platform"), "share_type", "gallery",
                    "share_code", code, "created_time", Json.time(System.currentTimeMillis())));
            Json.inc(g, "share_num");
            return Json.ok(Json.obj("share_id", code));
        });

        // {gallery_id} without a token -> a published brochure, images as one comma list; every
        // look counts, and a logged-in look at someone else's brochure shows on the owner's radar.
        s.open("/v1/business-card-corp-gallery/get-gallery-info", r -> {
            JsonObject g = st.galleries.get(r.i("gallery_id", 0));
            if (g == null || !"1".equals(Json.str(g, "status"))) {
                return Json.err(1, "宣传册不存在");
            }
            Json.inc(g, "look_num");
            if (r.user != null && r.uid() != Json.num(g, "user_id")) {
                st.hit(Json.num(g, "user_id"), r.uid(), "gallery", Json.num(g, "id"));
            }
            List<String> paths = new ArrayList<>();
            for (JsonElement e : g.getAsJsonArray("image")) {
                paths.add(e.getAsString());
            }
            return Json.ok(Json.obj("id", Json.num(g, "id"), "name", Json.str(g, "name"),
                    "describe", Json.str(g, "describe"), "image", String.join(",", paths),
                    "share_num", Json.num(g, "share_num"), "look_num", Json.num(g, "look_num")));
        });

        // {f_user_id = gallery id, share_id} -> [{avatar_url}] of the people who looked at it, latest first;
        // the radar's details send {unionid = "u" + visitor, ga_id, page, pageSize} -> each look of that
        // visitor at that brochure of mine, latest first (as article-visit-details).
        s.auth("/v1/article-platform-public/gallery-visit-details", r -> {
            if (!r.p("ga_id").isEmpty()) {
                return TabsApi.visitDetails(st, r, "gallery", r.i("ga_id", 0));
            }
            Set<Integer> visitors = new LinkedHashSet<>();
            for (int i = st.hits.size() - 1; i >= 0; i--) {
                Store.Hit h = st.hits.get(i);
                if ("gallery".equals(h.type) && h.target == r.i("f_user_id", 0) && h.owner == r.uid()) {
                    visitors.add(h.visitor);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (int uid : visitors) {
                Store.User v = st.users.get(uid);
                out.add(Json.obj("user_id", uid, "avatar_url", v == null ? "" : st.avatarOf(v)));
            }
            return Json.ok(Json.arr(out));
        });
    }

    /** "png", "jpg", "gif" or "webp" from the file's first bytes, or null. */
    static String imageType(byte[] d) {
        if (d.length > 8 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return "png";
        } else if (d.length > 3 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
            return "jpg";
        } else if (d.length > 6 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') {
            return "gif";
        } else if (d.length > 12 && d[0] == 'R' && d[1] == 'I' && d[2] == 'F' && d[8] == 'W' && d[9] == 'E') {
            return "webp";
        }
        return null;
    }

    static String categoryName(Store st, int id) {
        for (JsonElement c : st.seed.getAsJsonArray("poster_categories")) {
            if (Json.num(c.getAsJsonObject(), "id") == id) {
                return Json.str(c.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    /** Why the brochure of this request cannot be saved, or null. */
    static String checkGallery(Req r) {
        if (r.p("name").isEmpty() || "null".equals(r.p("name"))) {
            return "宣传册标题不能为空";
        }
        if (images(r.p("image")).size() == 0) {
            return "请至少上传一张图片";
        }
        return null;
    }

    /** The comma list of image paths as an array, in the order given, without empty entries. */
    static JsonArray images(String list) {
        JsonArray a = new JsonArray();
        for (String p : list.split(",")) {
            if (!p.trim().isEmpty() && !"null".equals(p.trim())) {
                a.add(p.trim());
            }
        }
        return a;
    }

    /** "1" (published) for a user without a company or a company admin, else "0" (under review). */
    static String reviewStatus(JsonObject card) {
        if (card == null || Json.num(card, "com_id") == 0) {
            return "1";
        }
        int auth = Json.num(card, "auth_user");
        return auth == CompanyApi.SUPER_ADMIN || auth == CompanyApi.ADMIN ? "1" : "0";
    }
}
