/* Backend stand-in for the app's server (the hosts hard-coded in the app): JDK HttpServer + Gson, in-memory, one handler per path. */
package vplus.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Usage in tests: {@code VplusServer server = new VplusServer().start(0);} then point the app at
 * {@link #baseUrl()} and read SMS codes with {@link #lastCode(String)}; {@link #stop()} at the end.
 *
 * Every request is a POST with form-encoded or multipart params and an optional
 * {@code Authorization: Bearer <token>} header. Answers are {@code {"error":0,"data":...}} or
 * {@code {"error":N,"error_msg":"..."}}; a path that needs login answers error 10001 without a
 * valid token. Paths are registered by the *Api classes of this package.
 */
public final class VplusServer {
    /** Handles one request of a path and returns the whole JSON answer. */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    private static final class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    public VplusServer() {
        LoginApi.install(this);
        TabsApi.install(this);
        CardsApi.install(this);
        EditCardApi.install(this);
        CompanyApi.install(this);
        StatsApi.install(this);
        ArticlesApi.install(this);
        PostersApi.install(this);
        CircleApi.install(this);
        ChatApi.install(this);
    }

    /** A path anyone may call. */
    void open(String path, Handler h) {
        routes.put(path, new Route(false, h));
    }

    /** A path that needs a valid bearer token (else error 10001); the handler finds r.user set. */
    void auth(String path, Handler h) {
        routes.put(path, new Route(true, h));
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public synchronized VplusServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "vplus-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    /** The last SMS code sent to this phone, or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    /** Ages the stored visits by millis, as if that much time had passed (a card's look after a minute is a new one). */
    public void passTime(long millis) {
        synchronized (store) {
            for (Store.Hit h : store.hits) {
                h.time -= millis;
            }
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject out;
        try {
            String path = ex.getRequestURI().getPath();
            Route route = routes.get(path);
            if (route == null) {
                System.out.println("[vplus-server] no handler for " + path);
                status = 404;
                out = Json.err(404, "no such path: " + path);
            } else {
                Req r = Req.parse(ex);
                synchronized (store) {
                    r.user = store.userByToken(r.token);
                    if (route.auth && r.user == null) {
                        out = Json.err(10001, "请先登录");
                    } else {
                        out = route.handler.handle(r);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.err(500, String.valueOf(e));
        }
        byte[] body = Json.GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs the server on the port of args[0] (default 8089) until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        VplusServer server = new VplusServer().start(port);
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
