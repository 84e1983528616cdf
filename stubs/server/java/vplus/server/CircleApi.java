/* Backend stand-in (vplus.server): the paths of the private circle (posts, likes, comments, replies, notifications). */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class CircleApi {
    private CircleApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
        // Likes and comments, oldest first: {id, d_id, user_id, type (good | comment), mark, created}.
        final List<JsonObject> events = new ArrayList<>();

        // {bc_id, content_text={"text":..}, content_image={"image":[..]}, content_video={"video":[..]},
        //  content_videoimg={"videoimg":[..]}, address} -> a new post of my card; an empty post is refused.
        s.auth("/v1/app-business-card/add-dynamic", r -> {
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            if (card == null || Json.num(card, "user_id") != r.uid()) {
                return Json.err(1, "名片不存在");
            }
            String text = part(r, "content_text", "text").isJsonPrimitive()
                    ? part(r, "content_text", "text").getAsString() : "";
            JsonArray image = list(r, "content_image", "image");
            JsonArray video = list(r, "content_video", "video");
            JsonArray videoimg = list(r, "content_videoimg", "videoimg");
            if (text.trim().isEmpty() && image.size() == 0 && video.size() == 0) {
                return Json.err(1, "内容不能为空");
            }
            int id = st.newId();
            st.dynamics.put(id, Json.obj("id", id, "bc_id", Json.num(card, "id"), "user_id", r.uid(), "text", text,
                    "image", image, "video", video, "videoimg", videoimg, "address", r.p("address"),
                    "created", System.currentTimeMillis(), "look_sum", 0, "comment_sum", 0, "good_users", new JsonArray()));
            return Json.ok(Json.obj("id", id));
        });

        // {d_id} -> [the post as the list shows it]; a look by someone else counts.
        s.auth("/v1/app-business-card/dynamic-info", r -> {
            JsonObject d = st.dynamics.get(r.i("d_id", 0));
            if (d == null) {
                return Json.err(1, "动态不存在");
            }
            if (Json.num(d, "user_id") != r.uid()) {
                Json.inc(d, "look_sum");
            }
            JsonArray out = new JsonArray();
            out.add(TabsApi.dynamic(st, d, r.uid()));
            return Json.ok(out);
        });

        // {d_id}: like the post, or take the like back -> {good_sum, good_status}.
        s.auth("/v1/app-business-card/dynamic-good", r -> {
            JsonObject d = st.dynamics.get(r.i("d_id", 0));
            if (d == null) {
                return Json.err(1, "动态不存在");
            }
            JsonArray goods = d.getAsJsonArray("good_users");
            int status = 1;
            for (int i = 0; i < goods.size(); i++) {
                if (goods.get(i).getAsInt() == r.uid()) {
                    goods.remove(i);
                    status = 0;
                    break;
                }
            }
            if (status == 1) {
                goods.add(r.uid());
                events.add(event(st, Json.num(d, "id"), r.uid(), "good", "赞了这条动态"));
            } else {
                for (Iterator<JsonObject> it = events.iterator(); it.hasNext(); ) {
                    JsonObject e = it.next();
                    if (Json.num(e, "d_id") == Json.num(d, "id") && Json.num(e, "user_id") == r.uid()
                            && "good".equals(Json.str(e, "type"))) {
                        it.remove();
                    }
                }
            }
            return Json.ok(Json.obj("good_sum", goods.size(), "good_status", status));
        });

        // {d_id, content}: a comment on the post.
        s.auth("/v1/app-business-card/add-dy-comment", r -> {
            JsonObject d = st.dynamics.get(r.i("d_id", 0));
            if (d == null) {
                return Json.err(1, "动态不存在");
            }
            if (r.p("content").isEmpty()) {
                return Json.err(1, "评论内容不能为空");
            }
            JsonObject e = event(st, Json.num(d, "id"), r.uid(), "comment", r.p("content"));
            events.add(e);
            Json.inc(d, "comment_sum");
            return Json.ok(Json.obj("id", Json.num(e, "id")));
        });

        // {d_id, type ("" = both | good | comment), bc_id, d_status} -> {count, list}, newest first.
        // With d_id: the likes/comments of that post. Without: those others left on the posts of my card bc_id.
        // d_status (read state) is accepted but not kept: every like and comment is listed.
        s.auth("/v1/app-business-card/dynamic-good-list", r -> {
            int dId = r.i("d_id", 0);
            if (dId == 0) {
                JsonObject card = st.cards.get(r.i("bc_id", 0));
                if (card == null || Json.num(card, "user_id") != r.uid()) {
                    return Json.err(1, "名片不存在");
                }
            } else if (!st.dynamics.containsKey(dId)) {
                return Json.err(1, "动态不存在");
            }
            List<JsonObject> out = new ArrayList<>();
            for (int i = events.size() - 1; i >= 0; i--) {
                JsonObject e = events.get(i);
                JsonObject d = st.dynamics.get(Json.num(e, "d_id"));
                if (d == null || (!r.p("type").isEmpty() && !r.p("type").equals(Json.str(e, "type")))) {
                    continue;
                }
                boolean wanted = dId != 0 ? Json.num(d, "id") == dId
                        : Json.num(d, "bc_id") == r.i("bc_id", 0) && Json.num(e, "user_id") != r.uid();
                if (wanted) {
                    out.add(row(st, e, d, r.uid()));
                }
            }
            return Json.ok(Json.obj("count", out.size(), "list", TabsApi.page(out, r)));
        });

        // {d_id}: delete my post with its likes and comments.
        s.auth("/v1/app-business-card/del-dynamic", r -> {
            JsonObject d = st.dynamics.get(r.i("d_id", 0));
            if (d == null || Json.num(d, "user_id") != r.uid()) {
                return Json.err(1, "动态不存在");
            }
            st.dynamics.remove(Json.num(d, "id"));
            for (Iterator<JsonObject> it = events.iterator(); it.hasNext(); ) {
                if (Json.num(it.next(), "d_id") == Json.num(d, "id")) {
                    it.remove();
                }
            }
            return Json.ok(null);
        });
    }

    /** The value under key of the JSON object in param name ({"text":..}), or JSON null. */
    private static JsonElement part(Req r, String name, String key) {
        try {
            JsonElement e = JsonParser.parseString(r.p(name));
            if (e.isJsonObject() && e.getAsJsonObject().has(key)) {
                return e.getAsJsonObject().get(key);
            }
        } catch (RuntimeException e) {
            // not JSON: nothing
        }
        return JsonNull.INSTANCE;
    }

    /** The non-empty strings of the array under key of param name. */
    private static JsonArray list(Req r, String name, String key) {
        JsonElement e = part(r, name, key);
        JsonArray out = new JsonArray();
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && !x.getAsString().trim().isEmpty()) {
                    out.add(x.getAsString());
                }
            }
        }
        return out;
    }

    private static JsonObject event(Store st, int dId, int uid, String type, String mark) {
        return Json.obj("id", st.newId(), "d_id", dId, "user_id", uid, "type", type, "mark", mark,
                "created", System.currentTimeMillis());
    }

    /** A like or comment as the lists show it: who, when, what, and the post it is on. */
    private static JsonObject row(Store st, JsonObject e, JsonObject d, int viewer) {
        Store.User u = st.users.get(Json.num(e, "user_id"));
        JsonObject card = st.cardOf(u);
        long created = e.get("created").getAsLong();
        return Json.obj("id", Json.num(e, "id"), "d_id", Json.num(d, "id"), "type", Json.str(e, "type"),
                "user_id", u == null ? 0 : u.uid, "bc_id", card == null ? 0 : Json.num(card, "id"),
                "avatar_url", u == null ? "" : st.avatarOf(u), "nick_name", u == null ? "" : st.nameOf(u),
                "position", card == null ? "" : Json.str(card, "position"),
                "corp_name", card == null ? "" : Json.str(card, "corp_name"),
                "mark", Json.str(e, "mark"), "long_time", Json.ago(created), "create_time", Json.time(created),
                "dy_data", TabsApi.dynamic(st, d, viewer));
    }
}
