/*
 * Stand-in for the program WebService's sign, delivery, exception and transfer rules (part of
 * ProgramWebService): what the server adds to a request it stores (who did it and where, from the
 * posted fields or else from what login answered for that company; the sign date; numbers posted
 * as "" kept as 0) and the answers whose shape differs from a plain list (sign records with their
 * waybill's columns, a site's sign stock, waybills found by keyword, a delivery entry with its
 * waybill, transfer records of the session's user and site).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProgramSigns {

    /** What login answered last for a company: its UserName and LogSite stand for the session. */
    private static final Map<String, JsonObject> SESSION = new HashMap<>();

    /** Sign kinds: record kind, its type in 签收记录, then its signer, card, remark and date fields. */
    private static final String[] SIGNS = {
            "ZTInfo 自提签收 ZTMan ZTCardNo ZTRemark ZTDate",
            "SHQSInfo 送货签收 QSMan QSCardNo QSRemark QSDate",
            "ZSQS 直送签收 qsman idcard remark QSDate"};

    private ProgramSigns() {
    }

    /** Fills what the server itself adds to the records an operation stores. */
    static void request(String op, String company, JsonObject q, List<JsonObject> rows) {
        JsonObject session = SESSION.getOrDefault(company, new JsonObject());
        String now = ProgramStore.now();
        for (JsonObject row : rows) {
            switch (op) {
                case "ZTInfoAdd":
                    row.addProperty("ZTDate", now);
                    row.addProperty("ZTAddTime", now);
                    break;
                case "SHQSAdd":
                    row.addProperty("QSDate", now);
                    row.add("QSAddMan", ProgramStore.get(row, "ZTAddMan"));
                    break;
                case "ZSQS":
                case "ZSQS_ZaiTu":
                    row.addProperty("QSDate", now);
                    break;
                case "FTTransfer":   // 中转时间, as 中转记录 and 综合管理's 中转 read it; 落地费, which the form does not send, 0
                    row.addProperty("TranDate", now);
                    if (ProgramStore.str(row, "FTLand").isEmpty()) {
                        row.addProperty("FTLand", "0");
                    }
                    break;
                case "HDQS":   // 回单签收: the receipt signed (RStatus 1, as 综合管理's 回单 reads it), its signer, date and type
                    row.addProperty("RStatus", "1");
                    row.add("SMan", ProgramStore.get(row, "qsman"));
                    row.addProperty("SDate", now);
                    row.add("SType", ProgramStore.get(row, "qstype"));
                    break;
                case "FTErrorAdd":   // a new exception waits to be handled
                    row.addProperty("DStatus", "未处理");
                    break;
                case "SubmitSHInfo":
                case "SubmitSHInfo_Car_App":
                    if (ProgramStore.str(row, "SHMoney").isEmpty()) {
                        row.addProperty("SHMoney", 0);
                    }
                    if (ProgramStore.str(row, "SHSite").isEmpty()) {   // the delivery's site: the one it was arranged at
                        row.addProperty("SHSite", ProgramStore.str(q, "Site").isEmpty() ? ProgramStore.str(session, "LogSite") : ProgramStore.str(q, "Site"));
                    }
                    break;
                default:
                    break;
            }
        }
        if (op.matches("ZTInfoAdd|SHQSAdd|ZSQS|ZSQS_ZaiTu|HDQS|FTTransfer|TranSign|FTErrorAdd|FTErrorDeal|SubmitSHInfo.*|SubmitVStartEntry|VStartFaChe|VStartArriveConfim_Car")) {
            String man = first(rows.get(0), "ZTAddMan", "addman", "AddMan", "user");
            String site = first(rows.get(0), "ZTAddSite", "SHSite");
            if (ProgramStore.str(q, "UserName").isEmpty()) {
                q.addProperty("UserName", man.isEmpty() ? ProgramStore.str(session, "UserName") : man);
            }
            if (ProgramStore.str(q, "Site").isEmpty()) {
                q.addProperty("Site", site.isEmpty() ? ProgramStore.str(session, "LogSite") : site);
            }
        }
    }

    /** The answer of an operation as the app reads it, from the stand-in's plain answer res. */
    static JsonObject[] answer(String op, String company, JsonObject q, JsonObject[] res) {
        if (res[0] == null) {
            return res;
        }
        ProgramStore store = ProgramStore.INSTANCE;
        switch (op) {
            case "UserLogin2":
                SESSION.put(company, res[0]);
                return res;
            case "GetQSList":
            case "GetQSList_Union":
            case "GetQSList_OnlinePay":
                return list(signs(store, company, q));
            case "SubmitSHInfo_CarEntry_App": {   // the waybill added to the delivery trip, as 配送明细 lists it
                JsonObject added = new JsonObject();
                added.addProperty("addstatus", 1);
                added.add("ft", store.find("FT", company, ids(q)).get(0));
                return new JsonObject[]{added, null, null};
            }
            case "GetSHInfoEntryList":
            case "GetSHSM_FTList": {   // a delivery trip's waybills with their columns and, as text, whether they are signed
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : res[0].getAsJsonArray("v")) {
                    for (JsonObject row : withWaybill(store, company, e.getAsJsonObject(), false)) {
                        row.addProperty("Status", "已送货");
                        for (String sign : SIGNS) {
                            if (!store.find(sign.split(" ")[0], company, ids(row)).isEmpty()) {
                                row.addProperty("Status", sign.split(" ")[1]);
                            }
                        }
                        rows.add(row);
                    }
                }
                return list(rows);
            }
            case "GetFTError": {   // exceptions with their waybill's columns, as ExceptionEntity's strings ("3", not 3.0 once the app has read it)
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : res[0].getAsJsonArray("v")) {
                    rows.addAll(withWaybill(store, company, e.getAsJsonObject(), true));
                }
                return list(rows);
            }
            case "GetTranList": {   // 中转记录: the transfers the clerk (user) made at the site, of the type asked for
                List<JsonObject> rows = new ArrayList<>();
                JsonObject dates = new JsonObject();
                dates.add("date1", ProgramStore.get(q, "date1"));
                dates.add("date2", ProgramStore.get(q, "date2"));
                String type = ProgramStore.str(q, "type");
                for (JsonObject t : store.find("Transfer", company, dates)) {
                    if (ProgramStore.str(t, "AddMan").equals(ProgramStore.str(q, "user")) && ProgramStore.str(t, "AddSite").equals(ProgramStore.str(q, "site"))
                            && (type.isEmpty() || type.equals("全部") || type.equals(ProgramStore.str(t, "TranType")))) {
                        for (JsonObject row : withWaybill(store, company, t, true)) {
                            row.addProperty("Status", "1".equals(ProgramStore.str(t, "TranSign")) ? "已签收" : "已中转");
                            rows.add(row);
                        }
                    }
                }
                return list(rows);
            }
            case "TranSign":   // 中转外发 signed: its signer, phone, type, card and date on the transfer (综合管理's 中转 and 运单 read them), a step of the waybill
                for (JsonObject t : store.find("Transfer", company, ids(q))) {
                    for (String f : "SMan sman,SPhone stel,SType stype,SIDNo sidcard,SRemark remark".split(",")) {
                        t.addProperty(f.split(" ")[0], ProgramStore.str(q, f.split(" ")[1]));
                    }
                    t.addProperty("SDate", ProgramStore.now());
                }
                ProgramTrips.step(store, "TranSign", company, q, ProgramStore.str(q, "FTID"));
                return res;
            case "GetFTDetail": {   // a direct sign reads as SHQSInfo of that status
                for (JsonObject x : store.find("ZSQS", company, ids(res[0].getAsJsonObject("FT")))) {
                    JsonObject info = new JsonObject();
                    for (String f : "QSMan qsman,QSCardNo idcard,QSTel tel,QSRemark remark,QSAddMan addman,QSDate QSDate".split(",")) {
                        info.addProperty(f.split(" ")[0], ProgramStore.str(x, f.split(" ")[1]));
                    }
                    res[0].add("SHQSInfo", info);
                }
                return res;
            }
            case "GetZTQSStock":
            case "GetZTQSStockByDateType":
            case "GetSHQSStock":
            case "GetZSQSStock":
            case "GetHDQSStock": {   // a site's sign stock: the waybills that end there, of the delivery type the sign takes (自提 / 送货)
                String site = ProgramStore.str(q, "site"), type = op.startsWith("GetZT") ? "自提" : op.startsWith("GetSH") ? "送货" : "";
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : res[0].getAsJsonArray("v")) {
                    JsonObject ft = e.getAsJsonObject();
                    if ((site.isEmpty() || site.equals(ProgramStore.str(ft, "LEndSite"))) && (type.isEmpty() || type.equals(ProgramStore.str(ft, "DeliveType")))) {
                        rows.add(ft);
                    }
                }
                return list(rows);
            }
            case "GetFTIDByKeyword": {   // ComprehensiveBillEntity's upper-case names
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement e : res[0].getAsJsonArray("v")) {
                    JsonObject ft = e.getAsJsonObject(), row = new JsonObject();
                    for (String f : "FTID FTID,BST Bst,EST Est,LENDSITE LEndSite,FTDATE FTDate,FNAME FName,QTY Qty,AddMan AddMan".split(",")) {
                        row.addProperty(f.split(" ")[0], ProgramStore.str(ft, f.split(" ")[1]));
                    }
                    found.add(row);
                }
                return list(found);
            }
            default:
                return res;
        }
    }

    /** 签收记录: the signs of the dates, sites, type and clerk asked for, each with its waybill's columns. */
    private static List<JsonObject> signs(ProgramStore store, String company, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        String type = ProgramStore.str(q, "SType"), user = ProgramStore.str(q, "UserName"), sites = " " + ProgramStore.str(q, "Site") + " ";
        for (String s : SIGNS) {
            String[] f = s.split(" ");
            if (!type.isEmpty() && !type.equals("全部") && !type.equals(f[1])) {
                continue;
            }
            JsonObject dates = new JsonObject();
            dates.add("BeginDate", ProgramStore.get(q, "BeginDate"));
            dates.add("EndDate", ProgramStore.get(q, "EndDate"));
            for (JsonObject sign : store.find(f[0], company, dates)) {
                if (!user.isEmpty() && !user.equals(ProgramStore.str(sign, "AddMan"))
                        || !sites.trim().isEmpty() && !sites.contains(" " + ProgramStore.str(sign, "AddSite") + " ")) {
                    continue;
                }
                for (JsonObject ft : store.find("FT", company, ids(sign))) {
                    JsonObject row = ft.deepCopy();
                    row.addProperty("QSType", f[1]);
                    row.addProperty("ZTMan", ProgramStore.str(sign, f[2]));
                    row.addProperty("ZTCardNo", ProgramStore.str(sign, f[3]));
                    row.addProperty("ZTRemark", ProgramStore.str(sign, f[4]));
                    row.addProperty("ZTAddMan", ProgramStore.str(sign, "AddMan"));
                    row.addProperty("ZTDate", ProgramStore.str(sign, f[5]).replace('T', ' '));
                    boolean changed = "1".equals(ProgramStore.str(sign, "IsChangeFCarry"));
                    row.addProperty("FCarrySS", changed ? ProgramWebService.num(sign, "ChangeFCarry") : ProgramWebService.num(ft, "FCarry"));
                    row.addProperty("ZFFCarryStatus", (int) ProgramWebService.num(sign, "IsSK"));
                    row.addProperty("ZFFCodStatus", (int) ProgramWebService.num(sign, "IsHKHS"));
                    out.add(row);
                }
            }
        }
        return out;
    }

    /** The record (an exception, a trip's line, a transfer) over its waybill's columns; as strings where its entity holds them so. */
    private static List<JsonObject> withWaybill(ProgramStore store, String company, JsonObject record, boolean strings) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : store.find("FT", company, ids(record))) {
            JsonObject row = strings ? new JsonObject() : ft.deepCopy();
            if (strings) {
                ft.entrySet().stream().filter(f -> f.getValue().isJsonPrimitive()).forEach(f -> row.addProperty(f.getKey(), f.getValue().getAsString()));
            }
            record.entrySet().forEach(f -> row.add(f.getKey(), f.getValue()));
            out.add(row);
        }
        return out;
    }

    private static JsonObject ids(JsonObject row) {
        JsonObject o = new JsonObject();
        o.addProperty("FTID", ProgramStore.str(row, "FTID"));
        return o;
    }

    private static String first(JsonObject row, String... fields) {
        for (String f : fields) {
            JsonElement e = ProgramStore.get(row, f);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
                return e.getAsString();
            }
        }
        return "";
    }

    private static JsonObject[] list(List<JsonObject> rows) {
        JsonObject v = new JsonObject();
        v.add("v", ProgramStore.array(rows));
        return new JsonObject[]{v, null, null};
    }
}
