/* Backend stand-in (vplus.server): the paths of editing my card (field editors, photos, video, labels, hometown, school, uploads). */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class EditCardApi {
    /** The card fields the v1 editors save by name (bc_id picks the card). */
    private static final String[] V1_FIELDS = {"name", "corp_name", "position", "phone", "email", "tel", "address",
            "avatar_url", "qr_code", "wx_code", "school", "content", "hometown", "video_data", "video_image"};
    /** The card fields the older /api/ editors save (sub_id picks the card, 0 = my default card). */
    private static final String[] API_FIELDS = {"name", "corp_name", "position", "phone", "email", "tel", "address",
            "avatar_url", "links", "wx_code", "country", "province", "school", "education", "major",
            "school_start_time", "school_start_end", "content", "hometown"};
    /** Fields of the older card info that a new card does not carry yet. */
    private static final String[] INFO_FIELDS = {"links", "country", "province", "education", "major",
            "school_start_time", "school_start_end"};

    private EditCardApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;

        // {bc_id, any of V1_FIELDS, tags="a,b,", images="/p1,/p2"}: saves the sent fields into my card.
        s.auth("/v1/app-business-card/add-business-card", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null || Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            return save(card, r, V1_FIELDS);
        });

        // {sub_id, any of API_FIELDS, tags}: the same save through the older path.
        s.auth("/api/business-card/add-business-card", r -> {
            JsonObject card = subCard(st, r);
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            return save(card, r, API_FIELDS);
        });

        // {sub_id} -> the card with the older editors' fields.
        s.auth("/api/business-card/get-business-card-info", r -> {
            JsonObject card = subCard(st, r);
            if (card == null) {
                return Json.err(1, "名片不存在");
            }
            JsonObject out = card.deepCopy();
            for (String f : INFO_FIELDS) {
                if (!out.has(f)) {
                    out.addProperty(f, "");
                }
            }
            return Json.ok(out);
        });

        // Images (/api/wx-business-card/up-bc-image) are stored by PostersApi's handler.

        // {bc_id, upFile=<video>} -> ["/uploads/..."].
        s.auth("/api/wx-business-card/up-bc-video", r -> {
            Req.Upload f = r.files.get("upFile");
            if (f == null || f.data.length == 0) {
                return Json.err(1, "请选择要上传的视频");
            }
            String ext = videoExt(f);
            if (ext == null) {
                return Json.err(1, "文件格式错误，请上传视频");
            }
            return Json.ok(stored(st, r, f, "video", ext));
        });

        // The tag groups the operator set up: [{type_tag, list:[{tag_name}]}].
        s.auth("/v1/app-business-card/get-tag-module", r -> Json.ok(st.seed.getAsJsonArray("tag_modules").deepCopy()));
    }

    /** The card of sub_id owned by the caller; sub_id 0 (or none) is the caller's default card. */
    private static JsonObject subCard(Store st, Req r) {
        int sub = r.i("sub_id", 0);
        JsonObject card = sub == 0 ? st.cardOf(r.user) : st.cards.get(sub);
        return card == null || Json.num(card, "user_id") != r.uid() ? null : card;
    }

    private static JsonObject save(JsonObject card, Req r, String[] fields) {
        if (r.params.containsKey("name") && r.p("name").isEmpty()) {
            return Json.err(1, "姓名不能为空");
        }
        for (String f : fields) {
            if (r.params.containsKey(f)) {
                card.addProperty(f, r.p(f));
            }
        }
        if (r.params.containsKey("tags")) {
            JsonArray tags = new JsonArray();
            for (String t : r.p("tags").split(",")) {
                if (!t.trim().isEmpty()) {
                    tags.add(Json.obj("tag_name", t.trim()));
                }
            }
            card.add("tag_data", tags);
        }
        if (r.params.containsKey("images")) {
            JsonArray images = new JsonArray();
            for (String p : r.p("images").split(",")) {
                if (!p.trim().isEmpty()) {
                    images.add(Json.obj("path", p.trim()));
                }
            }
            card.add("image_data", images);
        }
        return Json.ok(Json.obj("id", Json.num(card, "id")));
    }

    /** Keeps the upload and answers [its path]. */
    private static JsonArray stored(Store st, Req r, Req.Upload f, String kind, String ext) {
        String path = "/uploads/" + kind + "/" + r.uid() + "_" + st.newId() + "." + ext;
        st.uploads.put(path, f);
        JsonArray out = new JsonArray();
        out.add(path);
        return out;
    }

    /** mp4 (an ISO media "ftyp" box) or another video by content type or name, else null. */
    private static String videoExt(Req.Upload f) {
        if (f.data.length > 12 && new String(f.data, 4, 4, StandardCharsets.ISO_8859_1).equals("ftyp")) {
            return "mp4";
        }
        String name = f.filename == null ? "" : f.filename.toLowerCase(Locale.ROOT);
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        if (f.contentType.startsWith("video/") || ext.matches("3gp|avi|mkv|mov|webm")) {
            return ext.isEmpty() ? "mp4" : ext;
        }
        return null;
    }
}
