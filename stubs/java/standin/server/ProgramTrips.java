/*
 * Part of the stand-in program WebService (see ProgramWebService): the rules of vehicle trips —
 * trunk-line trips (Vstart, with their loaded waybills VstartEntry), short-haul trips (Short /
 * ShortEntry) and driver orders — around the generic action that OPS gives each operation: a new
 * trip starts waiting (VStatus 0, not insured, its route and the unload state of its pass sites),
 * departs (VStatus 1), unloads at its pass sites (ZTLoadStetus) and arrives (VStatus 2), each a step
 * of its waybills' track (in a company that confirms arrival per waybill, each waybill arrives as it
 * is unloaded at the end, 到站卸货); its lists carry the totals of the waybills it holds, and its load
 * lists the waybills' own columns.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class ProgramTrips {

    private final ProgramStore store;
    private final ProgramWebService web;

    ProgramTrips(ProgramStore store, ProgramWebService web) {
        this.store = store;
        this.web = web;
    }

    /** The answer of op: generic is the OPS action; trip operations get their rules around it. */
    JsonObject[] answer(String op, String company, JsonObject q, List<JsonObject> rows, Callable<JsonObject[]> generic) throws Exception {
        if (op.equals("SubmitVStartEntry") || op.equals("DelVStartEntry")) {   // sent as form fields ftid / vid
            for (JsonObject row : rows) {
                named(row, "FTID", "VID");
            }
            named(q, "FTID", "VID");
        }
        if (op.equals("VStartArriveXH")) {   // unloaded at a pass site: the trip's unload state as sent, that site's waybills off and arrived there
            List<JsonObject> trips = store.find("Vstart", company, key(q, "VID"));
            if (trips.isEmpty() || ProgramStore.str(q, "VID").isEmpty()) {
                return new JsonObject[]{null, message("车次不存在")};
            }
            trips.get(0).addProperty("ZTLoadStetus", ProgramStore.str(q, "loadstatus"));
            for (JsonObject e : store.find("VstartEntry", company, key(q, "VID"))) {
                JsonObject ft = waybill(company, e);
                if (ProgramStore.str(ft, "LEndSite").equals(ProgramStore.str(q, "site"))) {
                    e.addProperty("XHStatus", "1");
                    ft.addProperty("ArriveStatus", "1");
                    step(store, "Arrive", company, q, ProgramStore.str(e, "FTID"));
                }
            }
            return ok(new com.google.gson.JsonPrimitive("ok"));
        }
        JsonObject[] res = generic.call();
        if (res[0] == null && res.length == 2) {
            return res;
        }
        switch (op) {
            case "SubmitVStart_APP":
                for (JsonObject e : store.find("VstartEntry", company, key(res[1], "VID"))) {   // loaded at the trip's site by its clerk
                    e.add("AddSite", res[1].get("AddSite"));
                    e.add("AddMan", res[1].get("AddMan"));
                }
                return remark(start(res[1], company), "VID");
            case "VStartFaChe":
                for (JsonObject e : store.find("VstartEntry", company, key(q, "VID"))) {
                    step(store, "Depart", company, q, ProgramStore.str(e, "FTID"));
                }
                return res;
            case "FTArriveConfim":   // 单件到达
                step(store, "Arrive", company, q, ProgramStore.str(q, "FTID"));
                return res;
            case "CarMoneySelectCarList": {   // DrivingExpensesCarEntity's VechileNo
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : list(res)) {
                    JsonObject trip = e.getAsJsonObject().deepCopy();
                    trip.add("VechileNo", trip.get("Vechileno"));
                    l.add(trip);
                }
                return ok(ProgramStore.array(l));
            }
            case "SubmitShortArrive":
                res[1].addProperty("ChkStatus", "在途");
                res[1].addProperty("SendTime", ProgramStore.now());
                res[1].addProperty("SBst", ProgramStore.str(q, "Site"));
                return remark(res[1], "SID");
            case "OnlineTBVstart":
                for (JsonObject trip : store.find("Vstart", company, key(q, "VID"))) {
                    trip.addProperty("TBStatus", "1");
                    trip.addProperty("TBValue", ProgramStore.str(q, "Amount"));
                }
                return res;
            case "VStartArriveConfim":
            case "VStartArriveConfim_Car":
            case "VStartArriveConfim_Cancel": {
                boolean back = op.endsWith("Cancel");
                for (JsonObject trip : store.find("Vstart", company, key(q, "VID"))) {
                    trip.addProperty("VStatus", back ? 1 : 2);
                    trip.addProperty("AArriveDate", back ? "" : ProgramStore.now());
                }
                for (JsonObject e : back || web.unloadsEach(company) ? new ArrayList<JsonObject>() : store.find("VstartEntry", company, key(q, "VID"))) {   // per waybill: each on its unload
                    if (!"1".equals(ProgramStore.str(e, "XHStatus"))) {   // those unloaded at a pass site arrived there
                        step(store, "Arrive", company, q, ProgramStore.str(e, "FTID"));
                    }
                }
                return res;
            }
            case "VStartArriveXHSM":   // 到站卸货: where arrival is confirmed per waybill, the waybill arrives as it is unloaded
                for (JsonObject row : web.unloadsEach(company) ? rows : new ArrayList<JsonObject>()) {
                    step(store, "Arrive", company, q, ProgramStore.str(row, "FTID"));
                }
                return res;
            case "GetFTDetail":   // the waybill's trip as 综合管理 reads it
                if (res[0].has("Vstart")) {
                    JsonObject trip = totals(res[0].getAsJsonObject("Vstart").deepCopy(), company);
                    trip.add("VechileNo", trip.get("Vechileno"));
                    res[0].add("Vstart", trip);
                }
                return res;
            case "ShortArriveConfim":
                for (JsonObject trip : store.find("Short", company, key(q, "SID"))) {
                    trip.addProperty("ChkStatus", "已到达");
                }
                return res;
            case "GetVStartList":
            case "GetVStartListByDriver":
            case "GetVStartArriveList":
            case "GetVStartArriveList_Pass":
            case "GetVStartArriveList_Arrived": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : list(res)) {
                    JsonObject trip = e.getAsJsonObject();
                    boolean arrived = ProgramWebService.num(trip, "VStatus") == 2;
                    String stop = ProgramStore.str(q, "site") + "[" + ProgramStore.str(q, "type") + "]";
                    if (op.equals("GetVStartArriveList") && arrived     // arrived trips leave the on-the-way lists; a pass site
                            || op.equals("GetVStartArriveList_Pass") && (arrived || !ProgramStore.str(trip, "ZTLoadStetus").contains(stop))) {
                        continue;   // lists the trips passing it in that unload state (site[未卸货])
                    }
                    JsonObject row = totals(trip.deepCopy(), company);
                    if (op.equals("GetVStartListByDriver")) {   // the fields the order list's search reads, "" where the trip has none; VSite the site it goes to
                        row.addProperty("VSite", ProgramStore.str(trip, "VEst"));
                        for (String f : new String[]{"Driver", "Vechileno", "CID", "VGName"}) {
                            row.addProperty(f, ProgramStore.str(trip, f));
                        }
                    }
                    l.add(row);
                }
                return ok(ProgramStore.array(l));
            }
            case "GetShortArriveList_Bst":
            case "GetShortArriveList_Est": {
                List<JsonObject> l = new ArrayList<>();
                String type = ProgramStore.str(q, "type");
                for (JsonElement e : list(res)) {
                    String status = ProgramStore.str(e.getAsJsonObject(), "ChkStatus");
                    if (type.isEmpty() || type.equals("全部") || status.equals(type) || type.equals("未到达") && !status.equals("已到达")) {
                        l.add(e.getAsJsonObject());
                    }
                }
                return ok(ProgramStore.array(l));
            }
            case "GetVStartEntryList":
            case "GetShortArriveEntryList": {   // the loaded waybills with their own columns
                List<JsonObject> l = new ArrayList<>();
                for (JsonElement e : list(res)) {
                    JsonObject ft = waybill(company, e.getAsJsonObject());
                    JsonObject row = ft.size() == 0 ? new JsonObject() : web.shown(company, ft, "");
                    e.getAsJsonObject().entrySet().forEach(f -> row.add(f.getKey(), f.getValue()));
                    String status = "1".equals(ProgramStore.str(row, "XHStatus")) ? "2" : ProgramStore.str(row, "Status");
                    String[] shown = {"在库存", "在途中", "已到达"};   // load lists show the state as text (unloaded: arrived)
                    row.addProperty("Status", status.matches("[012]") ? shown[Integer.parseInt(status)] : status);
                    if (ProgramStore.str(row, "CheckStatus").isEmpty()) {
                        row.addProperty("CheckStatus", "0");
                    }
                    if (ProgramStore.str(row, "RQty").isEmpty()) {   // loaded whole: the waybill's pieces
                        row.addProperty("RQty", String.valueOf((int) ProgramWebService.num(row, "Qty")));
                    }
                    l.add(row);
                }
                return ok(ProgramStore.array(l));
            }
            default:
                return res;
        }
    }

    /** A new trip waits for departure, uninsured, with its route and each pass site not yet unloaded. */
    private JsonObject start(JsonObject trip, String company) {
        trip.addProperty("VStatus", 0);
        trip.addProperty("TBStatus", "0");
        trip.addProperty("VDate", ProgramStore.now());
        trip.add("CID", trip.get("VID"));
        trip.addProperty("Voper", ProgramStore.str(trip, "AddMan"));
        String pass = ProgramStore.str(trip, "PassSite");
        StringBuilder route = new StringBuilder(ProgramStore.str(trip, "VBst")), unload = new StringBuilder();
        for (String site : pass.isEmpty() ? new String[0] : pass.split("->")) {
            if (site.trim().equals(ProgramStore.str(trip, "VEst"))) {   // a line's pass sites end with its end, added after them
                continue;
            }
            route.append(" -&gt; ").append(site.trim());
            unload.append(unload.length() == 0 ? "" : " ").append(site.trim()).append("[未卸货]");
        }
        trip.addProperty("VestSite", route.append(" -&gt; ").append(ProgramStore.str(trip, "VEst")).toString());
        trip.addProperty("ZTLoadStetus", unload.toString());
        return totals(trip, company);
    }

    /** The trip's pieces, weight and volume from its waybills, and its freight from what it pays. */
    private JsonObject totals(JsonObject trip, String company) {
        double qty = 0, weight = 0, volume = 0, total = 0;
        for (JsonObject e : store.find("VstartEntry", company, key(trip, "VID"))) {
            JsonObject ft = waybill(company, e);
            qty += ProgramWebService.num(ft, "Qty");
            weight += ProgramWebService.num(ft, "Weight");
            volume += ProgramWebService.num(ft, "Volume");
        }
        for (String f : new String[]{"FVCash", "FVCarry", "FVYBack", "FVBack", "FVCard"}) {
            total += ProgramWebService.num(trip, f);
        }
        trip.addProperty("VQty", qty);
        trip.addProperty("RealWt", ProgramReports.round(weight));
        trip.addProperty("Volume", ProgramReports.round(volume));
        trip.addProperty("FVTotal", ProgramReports.round(total));
        return trip;
    }

    /** A step of a waybill (Depart, Arrive, TranSign) as 跟踪 lists it: the site and user that posted it, and when. */
    static void step(ProgramStore store, String kind, String company, JsonObject q, String ftid) {
        JsonObject s = new JsonObject();
        s.addProperty("CompanyId", company);
        s.addProperty("FTID", ftid);
        s.addProperty("AddSite", ProgramStore.str(q, "Site"));
        s.addProperty("AddMan", ProgramStore.str(q, "UserName"));
        s.addProperty("AddTime", ProgramStore.now());
        store.rows(kind).add(s);
    }

    /** The waybill a trip's entry names (empty when it is gone). */
    private JsonObject waybill(String company, JsonObject entry) {
        List<JsonObject> l = store.find("FT", company, key(entry, "FTID"));
        return l.isEmpty() || ProgramStore.str(entry, "FTID").isEmpty() ? new JsonObject() : l.get(0);
    }

    /** The key fields of a record sent under other cases (ftid, vid) under the names the records use. */
    private static void named(JsonObject o, String... fields) {
        for (String f : fields) {
            JsonElement v = ProgramStore.get(o, f);
            if (v != null && !o.has(f)) {
                o.remove(f.toLowerCase());
                o.add(f, v);
            }
        }
    }

    private static JsonObject key(JsonObject from, String field) {
        JsonObject o = new JsonObject();
        o.addProperty(field, ProgramStore.str(from, field));
        return o;
    }

    private static JsonObject message(String msg) {
        JsonObject m = new JsonObject();
        m.addProperty("msg", msg);
        return m;
    }

    private static JsonArray list(JsonObject[] res) {
        JsonElement v = res[0].get("v");
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    private static JsonObject[] ok(JsonElement results) {
        JsonObject o = new JsonObject();
        o.add("v", results);
        return new JsonObject[]{o, null, null};
    }

    /** A saved trip answers [{Remark: its id}], as the dispatch screens read it. */
    private static JsonObject[] remark(JsonObject row, String id) {
        JsonObject r = new JsonObject();
        r.add("Remark", row.get(id));
        JsonArray a = new JsonArray();
        a.add(r);
        return ok(a);
    }
}
