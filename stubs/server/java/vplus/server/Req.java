/* Backend stand-in (vplus.server): one parsed request (form-encoded or multipart params, uploads, bearer token). */
package vplus.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {
    /** One uploaded file of a multipart request. */
    static final class Upload {
        final String filename;
        final String contentType;
        final byte[] data;

        Upload(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    final String token;
    /** The logged-in user of the bearer token, or null. */
    Store.User user;

    private Req(String path, String token) {
        this.path = path;
        this.token = token;
    }

    /** The trimmed param, "" when absent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The param as an int, def when absent or not a number. */
    int i(String name, int def) {
        try {
            return Integer.parseInt(p(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int uid() {
        return user == null ? 0 : user.uid;
    }

    static Req parse(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = null;
        if (auth != null && auth.startsWith("Bearer ")) {
            token = auth.substring(7).trim();
        }
        Req r = new Req(ex.getRequestURI().getPath(), token);
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            r.multipart(body, boundary(type));
        } else {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    private void form(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static String boundary(String type) {
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                String b = part.substring(9);
                return b.startsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        return null;
    }

    private void multipart(byte[] body, String boundary) {
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next boundary
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = null;
            String filename = null;
            String ctype = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    ctype = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Upload(filename, ctype, data));
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                String v = part.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
