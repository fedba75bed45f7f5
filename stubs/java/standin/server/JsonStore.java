/*
 * Part of the stand-in server (see StandInServer): what a stand-in backend holds, as collections
 * of JSON objects by kind, and the generic operations its services answer with: add, find by the
 * fields a request carries, mark or delete the objects a request names.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonStore {

    public static final Gson GSON = new Gson();
    /** Request fields that page a list, not filter it. */
    static final String PAGING = ",page,limit,pageindex,pagesize,";

    final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    int seq;

    public synchronized List<JsonObject> of(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    /** Loads seed collections: {kind: [objects]}. */
    public synchronized void load(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement o : e.getValue().getAsJsonArray()) {
                    add(e.getKey(), o.getAsJsonObject().deepCopy());
                }
            }
        }
    }

    public synchronized JsonObject add(String kind, JsonObject o) {
        if (!o.has("id") || o.get("id").isJsonNull() || o.get("id").getAsString().isEmpty() || "0".equals(o.get("id").getAsString())) {
            o.addProperty("id", ++seq);
        }
        of(kind).add(o);
        return o;
    }

    /** The object of kind whose key field (or id) is value, or null. */
    public synchronized JsonObject get(String kind, String key, String value) {
        for (JsonObject o : of(kind)) {
            if (value != null && (value.equals(str(o, key)) || value.equals(str(o, "id")))) {
                return o;
            }
        }
        return null;
    }

    /** Objects of kind matching every field of query that they hold (and the date range / queryKey). */
    public synchronized List<JsonObject> find(String kind, JsonObject query) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : of(kind)) {
            if (matches(o, query)) {
                out.add(o);
            }
        }
        return out;
    }

    static boolean matches(JsonObject o, JsonObject query) {
        for (Map.Entry<String, JsonElement> q : query.entrySet()) {
            String k = q.getKey().replace("Newtwork", "Network");   // the app's spelling of its 到达网点 pick (destNewtworks)
            JsonElement v = q.getValue();
            if (PAGING.contains("," + k.toLowerCase() + ",") || v.isJsonNull() || v.isJsonObject()) {
                continue;
            }
            if (v.isJsonArray()) {
                JsonArray a = v.getAsJsonArray();
                String f = field(o, k) != null ? field(o, k) : field(o, k.replaceAll("e?s$", ""));
                if (a.size() == 0 || f == null) {
                    continue;
                }
                boolean in = false;
                for (JsonElement x : a) {
                    in |= x.isJsonPrimitive() && x.getAsString().equals(str(o, f));
                }
                if (!in) {
                    return false;
                }
                continue;
            }
            String s = v.getAsString();
            String lk = k.toLowerCase();
            if (s.isEmpty()) {
                continue;
            } else if (lk.equals("query") || lk.equals("querykey") || lk.equals("keyword")) {
                if (!o.toString().contains(s)) {
                    return false;
                }
            } else if (lk.startsWith("start") && (lk.endsWith("date") || lk.endsWith("time")) && field(o, k) == null && o.has("createTime")) {
                if (day(str(o, "createTime")).compareTo(day(s)) < 0) {
                    return false;
                }
            } else if (lk.startsWith("end") && (lk.endsWith("date") || lk.endsWith("time")) && field(o, k) == null && o.has("createTime")) {
                if (day(str(o, "createTime")).compareTo(day(s)) > 0) {
                    return false;
                }
            } else {
                String f = field(o, k);
                if (f != null) {
                    JsonElement ov = o.get(f);
                    boolean text = ov.isJsonPrimitive() && ov.getAsJsonPrimitive().isString() && v.getAsJsonPrimitive().isString();
                    String os = str(o, f);
                    boolean number = lk.endsWith("no") || lk.endsWith("id");   // a number is matched whole
                    if (text && !number ? !os.contains(s) : !os.equals(s)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** The yyyyMMdd of a date text in any separator form. */
    static String day(String date) {
        String d = date.replaceAll("\\D", "");
        return d.length() > 8 ? d.substring(0, 8) : d;
    }

    /** The object's field named like k (any case), or null. */
    static String field(JsonObject o, String k) {
        for (String f : o.keySet()) {
            if (f.equalsIgnoreCase(k) && !o.get(f).isJsonNull() && !o.get(f).isJsonObject() && !o.get(f).isJsonArray()) {
                return f;
            }
        }
        return null;
    }

    public static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** True for a set field that is not 0, false or empty. */
    public static boolean truthy(JsonObject o, String k) {
        String s = str(o, k);
        return !s.isEmpty() && !s.equals("0") && !s.equals("false");
    }

    /**
     * The ids a request value names: comma-separated text, JSON text, an array of ids, or an array
     * of objects (their key field or id; the objects are kept in rows for merging).
     */
    public static List<String> ids(JsonElement v, String key, List<JsonObject> rows) {
        List<String> out = new ArrayList<>();
        if (v == null || v.isJsonNull()) {
            return out;
        }
        if (v.isJsonPrimitive()) {
            String s = v.getAsString().trim();
            if (s.startsWith("[") || s.startsWith("{")) {
                return ids(new JsonParser().parse(s), key, rows);
            }
            for (String x : s.split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        } else if (v.isJsonArray()) {
            for (JsonElement x : v.getAsJsonArray()) {
                out.addAll(ids(x, key, rows));
            }
        } else {
            JsonObject o = v.getAsJsonObject();
            out.add(o.has(key) ? str(o, key) : str(o, "id"));
            rows.add(o);
        }
        return out;
    }

    public static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    /** One page of list: page (from 1) and limit from the request, when it gives them. */
    public static List<JsonObject> page(List<JsonObject> list, JsonObject query) {
        int limit = num(query, "limit", num(query, "pageSize", 0));
        if (limit <= 0) {
            return list;
        }
        int from = Math.max(0, num(query, "page", num(query, "pageIndex", 1)) - 1) * limit;
        return list.subList(Math.min(from, list.size()), Math.min(from + limit, list.size()));
    }

    static int num(JsonObject o, String k, int dflt) {
        try {
            String f = field(o, k);
            return f == null ? dflt : o.get(f).getAsInt();
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    /** value as a JSON value: numbers and true/false as such, the rest as text. */
    public static JsonPrimitive value(String value) {
        if (value.matches("-?\\d+")) {
            return new JsonPrimitive(Long.parseLong(value));
        }
        return value.equals("true") || value.equals("false") ? new JsonPrimitive(Boolean.parseBoolean(value)) : new JsonPrimitive(value);
    }
}
