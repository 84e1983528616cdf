/* Stand-in for the AMap web service (restsdk.amap.com and the other *.amap.com hosts the AMap search SDK 9.7.1 calls): POI keyword search and reverse geocoding from seed.json's "amap_pois". */
package vplus.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * The SDK has no setting for its service host; it always calls https://*.amap.com. This stand-in
 * is reached through the JVM's own settings instead: {@link #start()} listens on 127.0.0.1 as the
 * HTTPS proxy ({@code https.proxyHost/https.proxyPort}) and answers each CONNECT to an amap.com
 * host itself, over TLS with a certificate for {@code *.amap.com} made at start (by the JDK's
 * keytool) and trusted through {@code javax.net.ssl.trustStore}. Other hosts are refused.
 * {@link #stop()} clears those settings.
 *
 * Paths: {@code /v3/place/text} {keywords, offset, page} searches the POIs by name, address or
 * area; {@code /v3/geocode/regeo} {location "lng,lat"} gives the address of the nearest of those places;
 * every other path (privacy compliance, device id, the location SDK's reports) answers a plain OK.
 */
public final class AmapServer {
    private static final String PASSWORD = "vplus-amap";
    private static final String[] PROPERTIES = {"https.proxyHost", "https.proxyPort", "javax.net.ssl.trustStore",
            "javax.net.ssl.trustStorePassword", "javax.net.ssl.trustStoreType"};
    private static File keyStore;

    private final List<JsonObject> pois = new ArrayList<>();
    private final Map<String, String> saved = new HashMap<>();
    private ServerSocket socket;
    private ExecutorService executor;
    private SSLContext tls;

    public AmapServer() {
        InputStream in = AmapServer.class.getResourceAsStream("seed.json");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("amap_pois")) {
            pois.add(e.getAsJsonObject());
        }
    }

    /** Starts listening and points the JVM's HTTPS traffic to *.amap.com at this stand-in. */
    public synchronized AmapServer start() {
        try {
            File ks = keyStore();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks)) {
                store.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, PASSWORD.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "amap-stand-in");
                t.setDaemon(true);
                return t;
            });
            executor.execute(this::acceptLoop);
            for (String p : PROPERTIES) {
                saved.put(p, System.getProperty(p));
            }
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
            System.setProperty("javax.net.ssl.trustStore", ks.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return this;
        } catch (Exception e) {
            throw new IllegalStateException("AMap stand-in did not start", e);
        }
    }

    /** Stops listening and puts the JVM settings back. */
    public synchronized void stop() {
        for (String p : PROPERTIES) {
            if (saved.get(p) == null) {
                System.clearProperty(p);
            } else {
                System.setProperty(p, saved.get(p));
            }
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    /** A key and certificate for *.amap.com (once per JVM), made with the JDK's keytool. */
    private static synchronized File keyStore() throws IOException, InterruptedException {
        if (keyStore == null) {
            File dir = Files.createTempDirectory("amap-tls").toFile();
            File ks = new File(dir, "amap.p12");
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "amap", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=*.amap.com", "-ext", "SAN=dns:*.amap.com,dns:amap.com", "-validity", "3650",
                    "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD, "-keystore", ks.getPath())
                    .redirectErrorStream(true).start();
            readAll(p.getInputStream());
            if (p.waitFor() != 0 || !ks.isFile()) {
                throw new IOException("keytool failed");
            }
            keyStore = ks;
        }
        return keyStore;
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                final Socket s = socket.accept();
                executor.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One proxied connection: CONNECT to an amap.com host, then one HTTP request over TLS. */
    private void serve(Socket raw) {
        try (Socket s = raw) {
            BufferedInputStream in = new BufferedInputStream(s.getInputStream());
            String[] connect = head(in).get("").split(" ");
            String host = connect.length > 1 ? connect[1].replaceAll(":\\d+$", "").toLowerCase(Locale.ROOT) : "";
            OutputStream out = s.getOutputStream();
            if (!"CONNECT".equals(connect[0]) || !(host.equals("amap.com") || host.endsWith(".amap.com"))) {
                out.write("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            try (SSLSocket t = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true)) {
                t.setUseClientMode(false);
                answer(new BufferedInputStream(t.getInputStream()), t.getOutputStream());
            }
        } catch (IOException e) {
            // The client went away.
        }
    }

    private void answer(BufferedInputStream in, OutputStream out) throws IOException {
        Map<String, String> head = head(in);
        String[] line = head.get("").split(" ");
        String target = line.length > 1 ? line[1] : "/";
        int len = head.containsKey("content-length") ? Integer.parseInt(head.get("content-length")) : 0;
        byte[] body = new byte[len];
        for (int off = 0; off < len; ) {
            int n = in.read(body, off, len - off);
            if (n < 0) {
                break;
            }
            off += n;
        }
        int q = target.indexOf('?');
        String path = q < 0 ? target : target.substring(0, q);
        Map<String, String> params = new HashMap<>();
        form(params, q < 0 ? "" : target.substring(q + 1));
        form(params, new String(body, StandardCharsets.UTF_8));
        // Any path other than these two, with any key parameter or none, gets status 1 here,
        // whereas the AMap web service rejects a request whose key is missing or not valid.
        JsonObject json = "/v3/place/text".equals(path) ? search(params)
                : "/v3/geocode/regeo".equals(path) ? regeo(params)
                : Json.obj("status", "1", "info", "OK", "infocode", "10000");
        byte[] data = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: " + data.length
                + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.flush();
    }

    /** {keywords, offset (page size, default 20), page (from 1)} -> the POIs whose name, address or area hold the keywords. */
    private JsonObject search(Map<String, String> p) {
        String keywords = p.containsKey("keywords") ? p.get("keywords").trim() : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject poi : pois) {
            String text = Json.str(poi, "name") + Json.str(poi, "address") + Json.str(poi, "pname")
                    + Json.str(poi, "cityname") + Json.str(poi, "adname");
            if (!keywords.isEmpty() && text.contains(keywords)) {
                found.add(poi);
            }
        }
        int size = Math.max(1, number(p.get("offset"), 20));
        int from = (Math.max(1, number(p.get("page"), 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i).deepCopy());
        }
        // The suggestion lists are always empty here, even when nothing is found; the AMap service
        // can fill its keywords and cities lists with hints for a search that finds little.
        JsonObject suggestion = Json.obj("keywords", new JsonArray(), "cities", new JsonArray());
        return Json.obj("status", "1", "count", String.valueOf(found.size()), "info", "OK", "infocode", "10000",
                "suggestion", suggestion, "pois", page);
    }

    /** {location "lng,lat"} -> the address of the seeded place nearest to that point. */
    private JsonObject regeo(Map<String, String> p) {
        String[] at = String.valueOf(p.get("location")).split(",");
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject poi : pois) {
            String[] ll = Json.str(poi, "location").split(",");
            // Nearness is the squared difference in degrees between the point and each seeded
            // place. Any point, however far from them, gets the address of one of those places;
            // the AMap service instead looks up the address at the point itself.
            double dx = Double.parseDouble(ll[0]) - Double.parseDouble(at[0]);
            double dy = Double.parseDouble(ll[1]) - Double.parseDouble(at[1]);
            if (dx * dx + dy * dy < best) {
                best = dx * dx + dy * dy;
                nearest = poi;
            }
        }
        // Only these address parts are given, with the country always the same fixed text. The
        // AMap service gives the real country and also gives parts such as township, street and
        // number, neighborhood and business areas.
        JsonObject area = Json.obj("country", "中国", "province", Json.str(nearest, "pname"),
                "city", Json.str(nearest, "cityname"), "citycode", Json.str(nearest, "citycode"),
                "district", Json.str(nearest, "adname"), "adcode", Json.str(nearest, "adcode"));
        String city = Json.str(nearest, "cityname").equals(Json.str(nearest, "pname")) ? "" : Json.str(nearest, "cityname");
        String address = Json.str(nearest, "pname") + city + Json.str(nearest, "adname") + Json.str(nearest, "address");
        return Json.obj("status", "1", "info", "OK", "infocode", "10000",
                "regeocode", Json.obj("formatted_address", address, "addressComponent", area));
    }

    private static int number(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** The request (or CONNECT) line under "" and the headers by lower-case name. */
    private static Map<String, String> head(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            buf.write(c);
            byte[] b = buf.toByteArray();
            int n = b.length;
            if (n >= 4 && b[n - 4] == '\r' && b[n - 3] == '\n' && b[n - 2] == '\r' && b[n - 1] == '\n') {
                break;
            }
        }
        Map<String, String> head = new HashMap<>();
        String[] lines = new String(buf.toByteArray(), StandardCharsets.ISO_8859_1).split("\r\n");
        head.put("", lines.length > 0 ? lines[0] : "");
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                head.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
            }
        }
        return head;
    }

    private static void form(Map<String, String> params, String raw) {
        if (raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                // A pair that is not form-encoded is skipped.
            }
        }
    }

    private static void readAll(InputStream in) throws IOException {
        byte[] b = new byte[4096];
        while (in.read(b) >= 0) {
            // Drains keytool's output.
        }
    }
}
