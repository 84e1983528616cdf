/* Backend stand-in (vplus.server): the in-memory data (users, tokens, SMS codes, cards, articles, posters, brochures, shares, visits, circle posts), seeded from seed.json. */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
    static final class User {
        final int uid;
        final String phone;
        final String im_token;
        String nick_name;
        String avatar_url = "";
        /** The default business card. */
        int bc_id;

        User(int uid, String phone, String imToken) {
            this.uid = uid;
            this.phone = phone;
            this.im_token = imToken;
        }

        String imUserId() {
            return String.valueOf(uid);
        }
    }

    /** One visit (a look at a card, article or brochure) that shows on the owner's radar. */
    static final class Hit {
        final int id;
        final int owner;
        final int visitor;
        final String type;
        final int target;
        long time = System.currentTimeMillis();
        /** Seconds the visitor stayed on the page (a card's: /page-time, CardsApi). */
        long s_time;

        Hit(int id, int owner, int visitor, String type, int target) {
            this.id = id;
            this.owner = owner;
            this.visitor = visitor;
            this.type = type;
            this.target = target;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> usersByPhone = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    /** Codes sent and not yet used, by phone. */
    final Map<String, String> pendingCodes = new HashMap<>();
    /** The last code sent to each phone (kept after use, for tests). */
    final Map<String, String> lastCodes = new HashMap<>();
    final Map<Integer, JsonObject> cards = new LinkedHashMap<>();
    /** Platform articles (from the seed, no user_id) and users' own articles (with user_id). */
    final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    final Map<Integer, JsonObject> posters = new LinkedHashMap<>();
    final Map<Integer, JsonObject> galleries = new LinkedHashMap<>();
    final Map<Integer, JsonObject> dynamics = new LinkedHashMap<>();
    final List<JsonObject> shares = new ArrayList<>();
    final List<Hit> hits = new ArrayList<>();
    /** Companies and shops by id (see CompanyApi.corpOf); a card's com_id names its company, its auth_user its role there. */
    final Map<Integer, JsonObject> corps = new LinkedHashMap<>();
    /**
     * Card exchanges (ChatApi: send-change-bc, accept-bc): {id, send_code, send_user, send_bc_id,
     * receive_user, receive_bc_id, status 0 asked / 1 accepted / 2 ignored, del_send, del_receive
     * (true once that side deleted it from its card holder), create_time}. See ChatApi.changeBc.
     */
    final List<JsonObject> exchanges = new ArrayList<>();
    /** Topic-page form leads (save-customer-data): {id, user_id, name, sex, phone, address, created_time}. */
    final List<JsonObject> leads = new ArrayList<>();
    /** Uploaded videos (up-bc-video) by the path the upload answered. */
    final Map<String, Req.Upload> uploads = new LinkedHashMap<>();
    private int nextId = 100;

    Store() {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("vplus/server/seed.json is not on the class path");
        }
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("status", "1");
            articles.put(Json.num(a, "id"), a);
        }
    }

    int newId() {
        return nextId++;
    }

    User userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    User userByImId(String imUserId) {
        for (User u : users.values()) {
            if (u.imUserId().equals(imUserId)) {
                return u;
            }
        }
        return null;
    }

    /** The user of this phone; a new phone gets a user with a first business card. */
    User login(String phone) {
        User u = usersByPhone.get(phone);
        if (u == null) {
            int uid = newId();
            u = new User(uid, phone, "im-" + uid + "-" + Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE));
            u.nick_name = "用户" + phone.substring(phone.length() - 4);
            users.put(uid, u);
            usersByPhone.put(phone, u);
            u.bc_id = Json.num(newCard(u), "id");
        }
        return u;
    }

    String issueToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    JsonObject newCard(User u) {
        int id = newId();
        JsonObject c = Json.obj("id", id, "user_id", u.uid, "com_id", 0, "user_type", "", "auth_user", CompanyApi.MEMBER,
                "avatar_url", u.avatar_url, "name", u.nick_name, "position", "", "corp_name", "",
                "phone", u.phone, "email", "", "tel", "", "wx_code", "", "country", "", "province", "",
                "address", "", "content", "", "qr_code", "", "school", "", "hometown", "",
                "video_data", "", "video_image", "", "tag_data", new JsonArray(), "image_data", new JsonArray(),
                "create_time", Json.time(System.currentTimeMillis()));
        cards.put(id, c);
        return c;
    }

    /** The default card of a user, or null. */
    JsonObject cardOf(User u) {
        return u == null ? null : cards.get(u.bc_id);
    }

    /** The name and avatar a user shows to others: those of the default card, else the account's. */
    String nameOf(User u) {
        JsonObject c = cardOf(u);
        return c != null && !Json.str(c, "name").isEmpty() ? Json.str(c, "name") : u.nick_name;
    }

    String avatarOf(User u) {
        JsonObject c = cardOf(u);
        return c != null ? Json.str(c, "avatar_url") : u.avatar_url;
    }

    /** Why a share code cannot be recorded (it is empty, or taken), or null when it can. */
    JsonObject shareCodeRefused(String code) {
        if (code.isEmpty()) {
            return Json.err(1, "分享码不能为空");
        }
        for (JsonObject sh : shares) {
            if (Json.str(sh, "share_code").equals(code)) {
                return Json.err(1, "分享码已存在");
            }
        }
        return null;
    }

    void hit(int owner, int visitor, String type, int target) {
        hits.add(new Hit(newId(), owner, visitor, type, target));
    }
}
