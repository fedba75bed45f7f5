/*
 * Part of the stand-in program WebService (see ProgramWebService): the answers that are worked out
 * from several kinds of held data rather than read from one (operations of action "data" in its
 * OPS table): a fund voucher with its lines, the waybills that arrived at a site, and the
 * incremental downloads of the basic data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class ProgramData {

    private ProgramData() {
    }

    static JsonObject[] answer(ProgramWebService ws, ProgramStore store, String op, String company, JsonObject q) {
        switch (op) {
            case "ZFundVoucherInfo":
                return voucher(store, company, q);
            case "GetFTList_Arrived_Json": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject ft : arrived(store, company, q)) {
                    l.add(ws.shown(company, ft, ""));
                }
                return ProgramWebService.ok(ProgramWebService.v(ProgramStore.array(l)));
            }
            case "GetShipperCountByTimestamp":
            case "GetCsigeCountByTimestamp":
                return ProgramWebService.ok(ProgramWebService.v(new JsonPrimitive(since(store, company, q, op.contains("Shipper") ? "Shipper" : "Csige", Integer.MAX_VALUE).size())));
            case "GetShipperListByTimestamp":
            case "GetCsigeListByTimestamp":
                return ProgramWebService.ok(ProgramWebService.v(ProgramStore.array(since(store, company, q, op.contains("Shipper") ? "Shipper" : "Csige",
                        ProgramWebService.num(q, "pagesize") > 0 ? (int) ProgramWebService.num(q, "pagesize") : Integer.MAX_VALUE))));
            default: {   // GetUsersGNoSettingList: the goods-number settings of the user asked for
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject s : store.find("GNoSerial", company, new JsonObject())) {
                    if (ProgramStore.str(s, "UserId").equals(ProgramStore.str(q, "userid"))) {
                        l.add(s);
                    }
                }
                return ProgramWebService.ok(ProgramWebService.v(ProgramStore.array(l)));
            }
        }
    }

    /** A voucher with its lines (sent as Entry) as the ledger keeps them: FundVoucherEntry, income or expense by its direction. */
    static JsonObject[] voucher(ProgramStore store, String company, JsonObject q) {
        JsonObject key = new JsonObject();
        key.addProperty("ZFVPID", ProgramStore.str(q, "ZFVPID"));
        List<JsonObject> l = store.find("Voucher", company, key);
        if (l.isEmpty() || ProgramStore.str(q, "ZFVPID").isEmpty()) {
            return ProgramWebService.error("记录不存在");
        }
        JsonObject v = l.get(0).deepCopy();
        JsonElement sent = v.remove("Entry");
        JsonArray lines = new JsonArray();
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject in = e.getAsJsonObject(), line = new JsonObject();
            boolean out = "支出".equals(ProgramStore.str(v, "ZFDirection"));
            line.add("fvpid", v.get("ZFVPID"));
            line.addProperty("FVDate", ProgramStore.str(v, "ZFVDate"));
            line.addProperty("FType", ProgramStore.str(v, "ZFType"));
            line.addProperty("FDirection", ProgramStore.str(v, "ZFDirection"));
            line.addProperty("KID", ProgramStore.str(in, "FVKid"));
            line.addProperty("KType", ProgramStore.str(in, "FVKname"));
            line.addProperty("FVRemark", ProgramStore.str(in, "FVRemark"));
            line.addProperty("Income", out ? 0 : ProgramWebService.num(in, "FVMoney"));
            line.addProperty("Expenses", out ? ProgramWebService.num(in, "FVMoney") : 0);
            line.addProperty("FVSite", ProgramStore.str(v, "AddSite"));
            line.addProperty("FAddMan", ProgramStore.str(v, "AddMan"));
            lines.add(line);
        }
        v.add("FundVoucherEntry", lines);
        return ProgramWebService.ok(v);
    }

    /**
     * Waybills on trunk trips that have arrived at the site asked for (its end or a pass site), or
     * unloaded at that pass site on the way, of the dates asked for; FTStatus 0 not yet unloaded,
     * 1 unloaded, 2 signed for, else all.
     */
    static List<JsonObject> arrived(ProgramStore store, String company, JsonObject q) {
        String site = ProgramStore.str(q, "Site"), status = ProgramStore.str(q, "FTStatus");
        JsonObject dates = new JsonObject();
        dates.add("StartDate", ProgramStore.get(q, "StartDate"));
        dates.add("EndDate", ProgramStore.get(q, "EndDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject trip : store.find("Vstart", company, new JsonObject())) {
            boolean in = "1".equals(ProgramStore.str(trip, "ArriveStatus")) || ProgramWebService.num(trip, "VStatus") == 2;
            if (!site.isEmpty() && !site.equals(ProgramStore.str(trip, "VEst"))
                    && !java.util.Arrays.asList(ProgramStore.str(trip, "PassSite").split("\\s*->\\s*")).contains(site)) {
                continue;
            }
            JsonObject vid = new JsonObject();
            vid.add("VID", trip.get("VID"));
            for (JsonObject e : store.find("VstartEntry", company, vid)) {
                JsonObject ftid = new JsonObject();
                ftid.add("FTID", e.get("FTID"));
                boolean signed = false;
                for (String k : new String[]{"ZTInfo", "SHQSInfo", "ZSQS"}) {
                    signed |= !store.find(k, company, ftid).isEmpty();
                }
                boolean unloaded = "1".equals(ProgramStore.str(e, "XHStatus"));
                if (!in && !unloaded || status.equals("0") && unloaded || status.equals("1") && !unloaded || status.equals("2") && !signed) {
                    continue;
                }
                for (JsonObject ft : store.find("FT", company, ftid)) {   // on the way: unloaded at its end, the pass site asked for
                    boolean there = in || site.isEmpty() || site.equals(ProgramStore.str(ft, "LEndSite"));
                    if (there && ProgramStore.matches(ft, dates) && !out.contains(ft)) {
                        out.add(ft);
                    }
                }
            }
        }
        return out;
    }

    /**
     * Shippers (Shipper) or consignees (Csige) changed after the timestamp asked for (STimestamp /
     * CTimestamp; all when none is given), oldest first, at most size of them.
     */
    static List<JsonObject> since(ProgramStore store, String company, JsonObject q, String kind, int size) {
        String field = kind.charAt(0) + "Timestamp", after = ProgramStore.str(q, "timestamp");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject row : store.find(kind, company, new JsonObject())) {
            if (after.isEmpty() || ProgramStore.str(row, field).compareTo(after) > 0) {
                l.add(row);
            }
        }
        l.sort((a, b) -> ProgramStore.str(a, field).compareTo(ProgramStore.str(b, field)));
        return l.subList(0, Math.min(size, l.size()));
    }
}
