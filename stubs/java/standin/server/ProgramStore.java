/*
 * Stand-in for the program system's database behind its servers (WebService, cloud, warehouse,
 * MongoDB search): collections of JSON objects keyed by kind, first filled from the seed file
 * (stubs/server/program-seed.json, or the file named by -Dstandin.program.seed) and then by what
 * the app posts. Lists are filtered by the fields a request carries. The seed's company "demo"
 * has the users admin (all permissions), clerk (bill entry) and wh (warehouse centre), password
 * 123456; the company "demo2", which confirms arrival per waybill, has admin, password 123456.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ProgramStore {

    static final Gson GSON = new Gson();
    static final ProgramStore INSTANCE = new ProgramStore();
    /** Request fields that steer paging or identify the caller, never filters. */
    private static final Set<String> META = new java.util.HashSet<>(java.util.Arrays.asList(
            "cid", "json", "pageindex", "pagesize", "linecount", "loginpwd", "userpwd", "phoneid", "ver",
            "queryfieds", "datetype", "haslinkway", "username", "userid", "islimit", "apiname", "deviceinfo", "opertime"));

    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();
    private long seq = System.currentTimeMillis() % 100000000L;

    private ProgramStore() {
        String file = System.getProperty("standin.program.seed", "stubs/server/program-seed.json");
        try {
            JsonObject seed = parse(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows(e.getKey()).add(row.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("program seed " + file, e);
        }
    }

    static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    synchronized List<JsonObject> rows(String kind) {
        return kinds.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static String str(JsonObject o, String field) {
        JsonElement e = get(o, field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Field by name, ignoring case. */
    static JsonElement get(JsonObject o, String field) {
        if (o.has(field)) {
            return o.get(field);
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(field)) {
                return e.getValue();
            }
        }
        return null;
    }

    /** Rows of kind in company whose fields agree with the request's (dates, keyword, equal values). */
    synchronized List<JsonObject> find(String kind, String company, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(kind)) {
            if (row.has("CompanyId") && !str(row, "CompanyId").equals(company)) {
                continue;
            }
            if (matches(row, q)) {
                out.add(row);
            }
        }
        return out;
    }

    static boolean matches(JsonObject row, JsonObject q) {
        String date = (str(row, "FTDate").isEmpty() ? str(row, "AddTime") : str(row, "FTDate")).replace('T', ' ');
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            if (!e.getValue().isJsonPrimitive()) {
                continue;
            }
            String k = e.getKey().toLowerCase(), v = e.getValue().getAsString().trim();
            if (v.isEmpty() || v.equals("全部") || META.contains(k)) {
                continue;
            }
            if (k.equals("begindate") || k.equals("startdate") || k.equals("bdate") || k.equals("datestart") || k.equals("date1")) {
                if (date.compareTo(v.replace('T', ' ')) < 0) return false;
            } else if (k.equals("enddate") || k.equals("edate") || k.equals("dateend") || k.equals("date2")) {
                if (date.compareTo(v.length() <= 10 ? v + " 23:59:59" : v.replace('T', ' ')) > 0) return false;
            } else if (k.equals("keyword") || k.equals("fasttext") || k.equals("key")) {
                if (!row.toString().contains(v)) return false;
            } else {
                String field = k.equals("user") ? "AddMan" : k.equals("id") ? "DictId" : e.getKey();
                // the end sites (卸货部) a waybill list asks for: its 到站 or its end site
                if (!any(get(row, field), v) && !(k.equals("est") && get(row, "LEndSite") != null && any(get(row, "LEndSite"), v))) {
                    return false;
                }
            }
        }
        return true;
    }

    /** True when the field is not a plain value, or equals one of the values sent comma-joined ("总部,上海分部"). */
    private static boolean any(JsonElement have, String v) {
        boolean any = have == null || !have.isJsonPrimitive();
        for (String one : any ? new String[0] : v.split(",")) {
            any |= have.getAsString().equalsIgnoreCase(one.trim()) || numEq(have.getAsString(), one.trim());
        }
        return any;
    }

    private static boolean numEq(String a, String b) {
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Sums of the numeric fields of rows, with their Count (TotalCount, as the query screens' totals read it). */
    static JsonObject total(List<JsonObject> rows) {
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            for (Map.Entry<String, JsonElement> e : row.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) {
                    sums.merge(e.getKey(), e.getValue().getAsDouble(), Double::sum);
                }
            }
        }
        JsonObject o = new JsonObject();
        sums.forEach((k, s) -> o.addProperty(k, ProgramReports.round(s)));   // as a money or measure column reads them
        o.addProperty("Count", rows.size());
        o.addProperty("FTCount", rows.size());
        o.addProperty("TotalCount", rows.size());
        return o;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }
}
