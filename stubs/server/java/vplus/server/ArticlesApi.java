/* Backend stand-in (vplus.server): the paths of articles (library by category, detail, sharing, writing and publishing, reprint). */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ArticlesApi {
    /** The category a written article gets when the writer picks none. */
    static final int NO_CATEGORY = 9999;

    private ArticlesApi() {
    }

    static void install(VplusServer s) {
        final Store st = s.store;
        // Who has looked at each article (af_id -> uids), for visitors_nums.
        final Map<Integer, Set<Integer>> visitors = new HashMap<>();

        // {} -> the operator's categories; the library and the category sheet read "code".
        s.open("/v1/article-platform-public/get-category-list", r ->
                withCode(Json.ok(st.seed.getAsJsonArray("article_categories").deepCopy())));

        // {category, page, pageSize} -> {"list":[...]}: the published articles of one category, newest first.
        s.open("/v1/article-platform-public/get-article-list", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : st.articles.values()) {
                if ("1".equals(Json.str(a, "status")) && Json.num(a, "category_id") == r.i("category", -1)) {
                    JsonObject o = TabsApi.listArticle(a);
                    o.add("article_avatar", sharers(st, Json.num(a, "id")));
                    out.add(o);
                }
            }
            Collections.reverse(out);
            return withCode(Json.ok(Json.obj("list", TabsApi.page(out, r))));
        });

        // {id} -> any stored article with its body (the detail screen asks without a token).
        s.open("/v1/article-platform-public/get-article-detail", r -> {
            JsonObject a = st.articles.get(r.i("id", 0));
            if (a == null) {
                return withCode(Json.err(1, "文章不存在"));
            }
            JsonObject o = a.deepCopy();
            o.addProperty("look_time", Json.str(a, "create_time"));
            if (!o.has("document")) {
                o.add("document", Json.obj("doc_title", "", "doc_content", ""));
            }
            o.add("article_avatar", sharers(st, Json.num(a, "id")));
            return withCode(Json.ok(o));
        });

        // {af_id}: one more look; a look at someone else's article shows on the writer's radar.
        s.auth("/v1/article-platform-public/get-article-look-click", r -> {
            JsonObject a = st.articles.get(r.i("af_id", 0));
            if (a == null) {
                return Json.err(1, "文章不存在");
            }
            Json.inc(a, "look_nums");
            Json.inc(a, "set_look_nums");
            int owner = Json.num(a, "user_id");
            if (owner != 0 && owner != r.uid()) {
                st.hit(owner, r.uid(), "article", Json.num(a, "id"));
            }
            return Json.ok(Json.obj("look_nums", Json.num(a, "look_nums")));
        });

        // {af_id}: counts the reader once as a visitor of the article.
        s.auth("/v1/article-platform-public/get-article-look-click1", r -> {
            JsonObject a = st.articles.get(r.i("af_id", 0));
            if (a == null) {
                return Json.err(1, "文章不存在");
            }
            Set<Integer> seen = visitors.get(Json.num(a, "id"));
            if (seen == null) {
                seen = new HashSet<>();
                visitors.put(Json.num(a, "id"), seen);
            }
            if (seen.add(r.uid())) {
                Json.inc(a, "visitors_nums");
            }
            return Json.ok(Json.obj("visitors_nums", Json.num(a, "visitors_nums")));
        });

        // {af_id} -> [{avatar_url}] of the people who shared the article, the latest first.
        s.auth("/v1/article-platform-public/share-user-avatar", r -> Json.ok(sharers(st, r.i("af_id", 0))));

        // {bc_id, platform_name, category_name, content, upload_path, platform, source}: a new article of mine,
        // waiting for review (status 0).
        s.auth("/v1/article-platform-public/add-platform", r -> {
            String missing = missing(r.p("platform_name"), r.p("content"), r.p("source"), r.p("upload_path"));
            if (missing != null) {
                return Json.err(1, missing);
            }
            int category = r.i("category_name", NO_CATEGORY);
            if (category != NO_CATEGORY && !knownCategory(st, category)) {
                return Json.err(1, "分类不存在");
            }
            JsonObject card = st.cards.get(r.i("bc_id", 0));
            int bcId = card != null && Json.num(card, "user_id") == r.uid() ? Json.num(card, "id") : r.user.bc_id;
            int id = st.newId();
            JsonObject a = Json.obj("id", id, "user_id", r.uid(), "bc_id", bcId, "category_id", category,
                    "type", "1", "platform", r.p("platform"), "title", r.p("platform_name"), "source", r.p("source"),
                    "thumb", r.p("upload_path"), "path_pic", r.p("upload_path"), "content", r.p("content"),
                    "status", "0", "reasion", "", "is_hot", "0", "look_time_handle", "", "coins_nums", 0,
                    "visitors_nums", 0, "set_look_nums", 0, "look_nums", 0, "share_nums", 0,
                    "create_time", Json.time(System.currentTimeMillis()));
            st.articles.put(id, a);
            return Json.ok(Json.obj("id", id));
        });

        // {af_id, content, title, source, image}: my article changed in place (same id, same category),
        // back to review.
        s.auth("/v1/article-platform-public/edit-platform", r -> {
            JsonObject a = st.articles.get(r.i("af_id", 0));
            if (a == null || Json.num(a, "user_id") != r.uid()) {
                return Json.err(1, "文章不存在");
            }
            String missing = missing(r.p("title"), r.p("content"), r.p("source"), r.p("image"));
            if (missing != null) {
                return Json.err(1, missing);
            }
            a.addProperty("title", r.p("title"));
            a.addProperty("content", r.p("content"));
            a.addProperty("source", r.p("source"));
            a.addProperty("thumb", r.p("image"));
            a.addProperty("path_pic", r.p("image"));
            a.addProperty("status", "0");
            a.addProperty("reasion", "");
            return Json.ok(Json.el("修改成功"));
        });

        // {af_id}: deletes one of my articles.
        s.auth("/v1/article-platform-public/del-platform", r -> {
            JsonObject a = st.articles.get(r.i("af_id", 0));
            if (a == null || Json.num(a, "user_id") != r.uid()) {
                return Json.err(1, "文章不存在");
            }
            st.articles.remove(Json.num(a, "id"));
            return Json.ok(Json.obj("id", Json.num(a, "id")));
        });
    }

    /** The library screens read "code" where the other paths read "error". */
    private static JsonObject withCode(JsonObject answer) {
        answer.addProperty("code", Json.num(answer, "error"));
        return answer;
    }

    private static String missing(String title, String content, String source, String image) {
        if (title.isEmpty()) {
            return "标题不能为空";
        } else if (content.isEmpty()) {
            return "内容不能为空";
        } else if (source.isEmpty()) {
            return "采编不能为空";
        } else if (image.isEmpty()) {
            return "封面不能为空";
        }
        return null;
    }

    private static boolean knownCategory(Store st, int id) {
        for (JsonElement c : st.seed.getAsJsonArray("article_categories")) {
            if (Json.num(c.getAsJsonObject(), "id") == id) {
                return true;
            }
        }
        return false;
    }

    /** [{user_id, avatar_url}] of the users who shared the article, the latest sharer first. */
    static JsonArray sharers(Store st, int afId) {
        Set<Integer> uids = new LinkedHashSet<>();
        for (int i = st.shares.size() - 1; i >= 0; i--) {
            JsonObject sh = st.shares.get(i);
            if (Json.num(sh, "af_id") == afId && afId != 0) {
                uids.add(Json.num(sh, "user_id"));
            }
        }
        JsonArray out = new JsonArray();
        for (int uid : uids) {
            Store.User u = st.users.get(uid);
            out.add(Json.obj("user_id", uid, "avatar_url", u == null ? "" : st.avatarOf(u)));
        }
        return out;
    }
}
