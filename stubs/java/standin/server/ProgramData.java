/*
 * Part of the stand-in program WebService (see ProgramWebService): the answers that are worked out
 * from several kinds of held data rather than read from one (operations of action "data" in its
 * OPS table): the receivable / payable totals of the waybills, a fund voucher with its lines, the
 * waybills that arrived at a site, and the incremental downloads of the basic data.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProgramData {

    /** Receivable money of a waybill by payment (field, name, the field saying it is paid), and what is owed out of it. */
    private static final String[][] MONEY = {
            {"应收", "FCash", "现付", "FCashStatus"}, {"应收", "FCarry", "提付", "FCarryStatus"},
            {"应收", "FBack", "回单付", "FBackStatus"}, {"应收", "FMonth", "月结", "FMonthStatus"},
            {"应付", "FCod", "代收货款", "FCodStatus"}, {"应付", "FRebate", "回扣", "FRbStatus"}};

    private ProgramData() {
    }

    static JsonObject[] answer(ProgramWebService ws, ProgramStore store, String op, String company, JsonObject q) {
        switch (op) {
            case "GetYSYFReportTotal":
                return ProgramWebService.ok(ProgramWebService.v(ProgramStore.array(receivablePayable(store, company, q))));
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

    /**
     * One row per Type (应收 / 应付) and money name over the waybills of the sites and dates asked
     * for (not voided): FMoney the sum, PMoney what is marked paid, NMoney the rest, with the count,
     * pieces and weight of the waybills that carry that money.
     */
    static List<JsonObject> receivablePayable(ProgramStore store, String company, JsonObject q) {
        JsonObject dates = new JsonObject();
        dates.add("date1", ProgramStore.get(q, "date1"));
        dates.add("date2", ProgramStore.get(q, "date2"));
        List<String> sites = java.util.Arrays.asList(ProgramStore.str(q, "site").split(","));
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject ft : store.find("FT", company, dates)) {
            String bst = ProgramStore.str(ft, "Bst").isEmpty() ? ProgramStore.str(ft, "AddSite") : ProgramStore.str(ft, "Bst");
            if ("1".equals(ProgramStore.str(ft, "ZFStatus")) || !ProgramStore.str(q, "site").isEmpty() && !sites.contains(bst)) {
                continue;
            }
            for (String[] m : MONEY) {
                double money = ProgramWebService.num(ft, m[1]);
                if (money == 0) {
                    continue;
                }
                JsonObject row = rows.computeIfAbsent(m[0] + m[2], k -> {
                    JsonObject r = new JsonObject();
                    r.addProperty("Type", m[0]);
                    r.addProperty("Payment", m[2]);
                    for (String f : new String[]{"FMoney", "PMoney", "NMoney", "FTCount", "Qty", "Weight"}) {
                        r.addProperty(f, 0);
                    }
                    return r;
                });
                boolean paid = "1".equals(ProgramStore.str(ft, m[3]));
                add(row, "FMoney", money);
                add(row, paid ? "PMoney" : "NMoney", money);
                add(row, "FTCount", 1);
                add(row, "Qty", ProgramWebService.num(ft, "Qty"));
                add(row, "Weight", ProgramWebService.num(ft, "Weight"));
            }
        }
        return new ArrayList<>(rows.values());
    }

    private static void add(JsonObject row, String field, double value) {
        row.addProperty(field, ProgramWebService.num(row, field) + value);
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
     * Waybills on trunk trips that have arrived at the site asked for (its end or a pass site), of
     * the dates asked for; FTStatus 0 not yet unloaded, 1 unloaded, 2 signed for, else all.
     */
    static List<JsonObject> arrived(ProgramStore store, String company, JsonObject q) {
        String site = ProgramStore.str(q, "Site"), status = ProgramStore.str(q, "FTStatus");
        JsonObject dates = new JsonObject();
        dates.add("StartDate", ProgramStore.get(q, "StartDate"));
        dates.add("EndDate", ProgramStore.get(q, "EndDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject trip : store.find("Vstart", company, new JsonObject())) {
            if (!"1".equals(ProgramStore.str(trip, "ArriveStatus")) || !site.isEmpty() && !site.equals(ProgramStore.str(trip, "VEst"))
                    && !java.util.Arrays.asList(ProgramStore.str(trip, "PassSite").split(",")).contains(site)) {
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
                if (status.equals("0") && unloaded || status.equals("1") && !unloaded || status.equals("2") && !signed) {
                    continue;
                }
                for (JsonObject ft : store.find("FT", company, ftid)) {
                    if (ProgramStore.matches(ft, dates) && !out.contains(ft)) {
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
