// Backend stand-in: JSON helpers of the stand-in server (building objects, reading fields, paging).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Json {
    private static final Gson GSON = new Gson();

    private Json() {
    }

    /** An object from key, value pairs; values may be JSON elements, Java values or lists of them. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** A field as text; null when the object or the field is missing, null or not a plain value. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static boolean has(JsonObject o, String key) {
        String v = s(o, key);
        return v != null && !v.isEmpty();
    }

    static double d(JsonObject o, String key) {
        String v = s(o, key);
        try {
            return v == null ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long n(JsonObject o, String key) {
        return (long) d(o, key);
    }

    static long parse(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static List<JsonObject> objs(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject()) {
                    out.add(x.getAsJsonObject());
                }
            }
        }
        return out;
    }

    static List<Long> longs(JsonElement e) {
        List<Long> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) {
                    out.add(parse(x.getAsString()));
                }
            }
        }
        return out;
    }

    /** One page of a list: "page" is where it starts (the count of rows the app already shows), "size" how many. */
    static JsonArray page(List<JsonObject> all, Api.Req r) {
        long from = Math.max(0, n(r.body, "page"));
        long size = r.body.has("size") ? n(r.body, "size") : 10;
        JsonArray out = new JsonArray();
        for (long i = from; i < all.size() && i < from + size; i++) {
            out.add(all.get((int) i));
        }
        return out;
    }
}
