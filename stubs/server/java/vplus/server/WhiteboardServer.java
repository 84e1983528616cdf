/* Stand-in for the RongCloud whiteboard services (navigation nav.cn.ronghub.com and the whiteboard room server), on this machine: what the vendor whiteboard SDK (cn.rongcloud.whiteboard.sdk) calls. */
package vplus.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Tokens are issued per app key and user by {@link #issueToken}; a token carries this server's
 * address after its "@" (as RongCloud tokens may carry their navigation address).
 *
 * Paths:
 * - POST /whiteboard/config.json (form token = the token up to its "@", header appId = app key):
 *   {"code":200, "iwbLeaseUri": base/lease, "iwbConferenceUri": base/conf}; an unknown token
 *   answers HTTP 401 with {"code":403}.
 * - POST /lease/api/v1/iwb/join/{roomId} (headers RC-Token, RC-AppKey; JSON body with user.userId):
 *   the user joins the room (made on first join); {"code":0,"key":roomId}.
 * - DELETE /lease/iwb/hubs/{roomId}/users/{userId}: the user leaves; {"code":0}, or
 *   {"code":100001} when the user is not in the room.
 * - GET /conf/conference/index.html?key=roomId: the room page (lists the members).
 * A request with an unknown token answers {"code":100010} (token illegal).
 */
public final class WhiteboardServer {
    /** token (without "@...") -> app key + "/" + user id */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> rooms = new ConcurrentHashMap<>();
    private HttpServer http;

    public synchronized WhiteboardServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** A token for the user of the app, carrying this server as its navigation address. */
    public String issueToken(String appKey, String userId) {
        String token = "wb" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, appKey + "/" + userId);
        return token + "@" + baseUrl();
    }

    /** The users now in the room. */
    public Set<String> members(String roomId) {
        Set<String> m = rooms.get(roomId);
        return m == null ? Collections.<String>emptySet() : new LinkedHashSet<>(m);
    }

    private boolean valid(String token, String appKey) {
        if (token == null || appKey == null) {
            return false;
        }
        int at = token.indexOf('@');
        String owner = tokens.get(at < 0 ? token : token.substring(0, at));
        return owner != null && owner.startsWith(appKey + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            String body = read(ex.getRequestBody());
            if ("POST".equals(method) && path.equals("/whiteboard/config.json")) {
                Map<String, String> form = form(body);
                if (!valid(form.get("token"), ex.getRequestHeaders().getFirst("appId"))) {
                    send(ex, 401, Json.obj("code", 403, "msg", "token illegal"));
                    return;
                }
                send(ex, 200, Json.obj("code", 200, "iwbLeaseUri", baseUrl() + "/lease",
                        "iwbConferenceUri", baseUrl() + "/conf"));
                return;
            }
            if (path.startsWith("/conf/conference/index.html") && "GET".equals(method)) {
                String key = form(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery()).get("key");
                byte[] page = ("<html><body>room " + key + ": " + members(key) + "</body></html>").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
                ex.sendResponseHeaders(200, page.length);
                ex.getResponseBody().write(page);
                ex.close();
                return;
            }
            if (!valid(ex.getRequestHeaders().getFirst("RC-Token"), ex.getRequestHeaders().getFirst("RC-AppKey"))) {
                send(ex, 200, Json.obj("code", 100010, "msg", "token illegal"));
                return;
            }
            String[] part = path.split("/");
            if ("POST".equals(method) && path.startsWith("/lease/api/v1/iwb/join/") && part.length == 7) {
                JsonObject user = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("user");
                String roomId = part[6];
                rooms.computeIfAbsent(roomId, k -> Collections.synchronizedSet(new LinkedHashSet<String>()))
                        .add(user.get("userId").getAsString());
                send(ex, 200, Json.obj("code", 0, "key", roomId));
                return;
            }
            // /lease/iwb/hubs/{room}/users/{user}
            if ("DELETE".equals(method) && part.length == 7 && "hubs".equals(part[3]) && "users".equals(part[5])) {
                Set<String> m = rooms.get(part[4]);
                boolean left = m != null && m.remove(part[6]);
                send(ex, 200, left ? Json.obj("code", 0) : Json.obj("code", 100001, "msg", "not in the room"));
                return;
            }
            send(ex, 404, Json.obj("code", 404));
        } catch (RuntimeException e) {
            send(ex, 400, Json.obj("code", 100001, "msg", String.valueOf(e.getMessage())));
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] data = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    // skipped
                }
            }
        }
        return params;
    }
}
