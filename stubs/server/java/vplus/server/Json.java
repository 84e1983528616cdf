/* Backend stand-in (vplus.server): small JSON helpers shared by the handlers. */
package vplus.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

final class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {
    }

    /** {"error":0,"data":data} */
    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", 0);
        o.addProperty("error_msg", "");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    /** {"error":code,"error_msg":msg} */
    static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_msg", msg);
        return o;
    }

    /** An object from key/value pairs; values are Strings, Numbers, Booleans, JsonElements or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    /** The text of o[k], "" when missing or null. */
    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The number of o[k], 0 when missing, null or not a number. */
    static int num(JsonObject o, String k) {
        try {
            JsonElement e = o.get(k);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static void inc(JsonObject o, String k) {
        o.addProperty(k, num(o, k) + 1);
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前". */
    static String ago(long ms) {
        long s = Math.max(0, (System.currentTimeMillis() - ms) / 1000);
        if (s < 60) {
            return "刚刚";
        } else if (s < 3600) {
            return (s / 60) + "分钟前";
        } else if (s < 86400) {
            return (s / 3600) + "小时前";
        }
        return (s / 86400) + "天前";
    }
}
