/*
 * Part of the program WebService stand-in (ProgramWebService): the cashier's goods-payment steps
 * (回款 汇款 收款 货款), receipt returns (回单录入 接货回单 回厂回单), fund vouchers and their
 * settlement stocks, driving expenses, online-pay and arrival-print lists, answered from the held
 * waybills and what was posted, in the field names of the entities the screens parse into.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProgramCash {

    /** The cashier's steps in order: step, the step it follows, the waybill's HKStatus after it, the man / date fields it fills. */
    private static final String[][] HK = {{"回款", "", "1", "HS"}, {"汇款", "回款", "5", "HC"}, {"收款", "汇款", "6", "DZ"}, {"货款", "回款", "2", "FF"}};
    /** Receipt steps: step, the step it follows, the RStatus after it, the field prefix of its record and of its BackInfo (综合管理's 回单). */
    private static final String[][] HD = {{"回单录入", "", "2", "S", "P"}, {"接货回单", "回单录入", "3", "P", "R"}, {"回厂回单", "接货回单", "4", "R", "B"}};
    /** Settlement types and the waybill amount each settles (any other: 接货成本, LRecGoodsMoney). */
    private static final Map<String, String> FEES = new LinkedHashMap<>();

    static {
        String[] f = {"现付", "FCash", "提付", "FCarry", "回单付", "FBack", "月结", "FMonth", "返款", "FRebate", "垫付中转费", "FAdvance", "中转成本", "LFTTranMoney"};
        for (int i = 0; i < f.length; i += 2) {
            FEES.put(f[i], f[i + 1]);
        }
    }

    private final ProgramStore store = ProgramStore.INSTANCE;
    private final ProgramWebService service;

    ProgramCash(ProgramWebService service) {
        this.service = service;
    }

    JsonObject[] answer(String op, String company, JsonObject q, List<JsonObject> rows) {
        switch (op) {
            case "HKGetStock":
                return list(hkStock(company, q, str(q, "HKType")));
            case "HKAction":
                return hkAction(company, q);
            case "HKGetList":
                return list(hkList(company, q));
            case "GetHKTotalReport":
                return list(hkTotal(company, q));
            case "HDGetStock":
                return list(hdStock(company, q, str(q, "HDType")));
            case "HDAction":
                return hdAction(company, q);
            case "HDGetList":
                return list(hdList(company, q));
            case "ZFundVoucherList":
                return list(vouchers(company, q));
            case "GetFundListReport":
                return list(voucherEntries(company, q));
            case "FAEarnStockList_FT":
                return list(settleStock(company, q, "收入"));
            case "FAPayStockList_FT":
                return list(settleStock(company, q, "支出"));
            case "CarMoneyAdd":
            case "CarMoneyUpdate":
                return carMoney(company, q, op.equals("CarMoneyAdd"));
            case "CarMoneyList":
                return list(carMoneyList(company, q));
            case "GetFTListByUserV2Pay_Page":
                return payPage(company, q);
            case "Print_GetLEndSiteFtList":
                return list(arrivalPrint(company, q));
            default:   // Print_UpdateLEndSiteCount
                return printed(company, q);
        }
    }

    // ---- goods payment (收银管理, 货款汇总, 现金支出汇总) ----

    /** Waybills with goods money (代收 or 代垫) that are ready for step (its former step done, itself not). */
    private List<JsonObject> hkStock(String company, JsonObject q, String step) {
        String[] s = step(HK, step);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : waybills(company, q, "Site")) {
            JsonObject hk = latest("HKInfo", company, ft);
            if (money(ft) > 0 && s != null && !done(company, "HKInfo", "HKType", ft, step) && (s[1].isEmpty() || done(company, "HKInfo", "HKType", ft, s[1]))
                    && inDates(hkDate(company, hk, str(q, "DateType"), ft), q, "BeginDate", "EndDate")) {
                out.add(merge(service.shown(company, ft, ""), hk));
            }
        }
        return out;
    }

    /** Records step for each waybill of the posted Entry; all of them must be in its stock. */
    private JsonObject[] hkAction(String company, JsonObject q) {
        String step = str(q, "HKType");
        JsonElement entry = ProgramStore.get(q, "Entry");
        if (entry == null || !entry.isJsonArray() || entry.getAsJsonArray().size() == 0) {
            return error("运单号不能为空");
        }
        List<String> stock = new ArrayList<>();
        hkStock(company, new JsonObject(), step).forEach(ft -> stock.add(str(ft, "FTID")));
        for (JsonElement e : entry.getAsJsonArray()) {
            if (!stock.contains(str(e.getAsJsonObject(), "FTID"))) {
                return error("运单 " + str(e.getAsJsonObject(), "FTID") + " 不在" + step + "库存");
            }
        }
        String[] s = step(HK, step);
        for (JsonElement e : entry.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), ft = store.find("FT", company, ids(in, "FTID")).get(0);
            JsonObject prev = latest("HKInfo", company, ft), row = prev == null ? new JsonObject() : prev.deepCopy();
            q.entrySet().stream().filter(x -> x.getValue().isJsonPrimitive() && !x.getKey().matches("cid|UserName|Site|Ver")).forEach(x -> row.add(x.getKey(), x.getValue()));
            if (ProgramStore.get(q, "FFInfo") instanceof JsonObject) {
                ((JsonObject) ProgramStore.get(q, "FFInfo")).entrySet().forEach(x -> row.add(x.getKey(), x.getValue()));
            }
            List<String> own = step.equals("回款") ? Arrays.asList("EditMoney", "OrigEditMoney", "SSMoney", "EditRemark")
                    : step.equals("货款") ? Arrays.asList("SFMoney", "SxfMoney", "FCoddel") : new ArrayList<>();
            in.entrySet().stream().filter(x -> own.contains(x.getKey()) || ProgramStore.get(row, x.getKey()) == null).forEach(x -> row.add(x.getKey(), x.getValue()));
            if (step.equals("货款")) {
                row.add("SXFMoney", in.get("SxfMoney"));
            }
            if (step.equals("回款")) {
                row.addProperty("EditMan", str(q, "UserName"));
                row.addProperty("EditDate", ProgramStore.now());
            }
            row.addProperty("FTID", str(in, "FTID"));
            row.addProperty("HKType", step);
            row.addProperty("HKStatus", Integer.parseInt(s[2]));
            row.addProperty(s[3] + "Man", str(q, "UserName"));
            row.addProperty(s[3] + "Date", ProgramStore.now());
            keep("HKInfo", row, company, q);
        }
        return ok(v(new com.google.gson.JsonPrimitive("ok")));
    }

    /** The waybills a step was done for; 货款总表: every waybill with goods money, by HKStatus 未回款 / 已回款. */
    private List<JsonObject> hkList(String company, JsonObject q) {
        String step = str(q, "HKType"), status = str(q, "HKStatus");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : waybills(company, q, "Site")) {
            JsonObject hk = latest("HKInfo", company, ft);
            boolean in = step.equals("货款总表") ? money(ft) > 0 && (!status.startsWith("未") || hk == null) && (!status.startsWith("已") || hk != null)
                    : done(company, "HKInfo", "HKType", ft, step);
            if (in && inDates(hkDate(company, hk, str(q, "DateType"), ft), q, "BeginDate", "EndDate")) {
                out.add(merge(service.shown(company, ft, ""), hk));
            }
        }
        return out;
    }

    /** 现金支出汇总: one row a day (of the date type picks: FTDate, or the waybill's arrival) of the waybills with goods money from bst to est. */
    private List<JsonObject> hkTotal(String company, JsonObject q) {
        Map<String, JsonObject> days = new java.util.TreeMap<>();
        for (JsonObject ft : waybills(company, q, "bst")) {
            String date = !str(q, "type").equals("到货日期") ? str(ft, "FTDate") : arrival(company, ft);
            if (money(ft) <= 0 || !in(ft, str(q, "est"), "LEndSite") || !inDates(date, q, "date1", "date2")) {
                continue;
            }
            JsonObject hk = latest("HKInfo", company, ft), day = days.computeIfAbsent(day(date), d -> {
                JsonObject o = new JsonObject();
                o.addProperty("FTDate", d);
                return o;
            });
            boolean got = hk != null;
            add(day, "FCod", num(ft, "FCod"));
            add(day, "EditMoney", got ? num(hk, "EditMoney") : 0);
            add(day, "SSMoney", got ? num(hk, "SSMoney") : 0);
            add(day, "WeiShouMoney", got ? 0 : money(ft));
            add(day, "SFMoney", hk != null && done(company, "HKInfo", "HKType", ft, "货款") ? num(hk, "SFMoney") : 0);
        }
        return new ArrayList<>(days.values());
    }

    private static double money(JsonObject ft) {
        return num(ft, "FCod") + num(ft, "FDDHK");
    }

    /** The date DateType (开单日期, 到货日期, 回款日期 …) names: the waybill's, its arrival, or its cashier step's. */
    private String hkDate(String company, JsonObject hk, String dateType, JsonObject ft) {
        String[] s = step(HK, dateType.replace("日期", ""));
        return dateType.equals("到货日期") ? arrival(company, ft) : s == null ? str(ft, "FTDate") : hk == null ? "" : str(hk, s[3] + "Date");
    }

    /** When the waybill arrived (its latest Arrive record); "" while it has not. */
    private String arrival(String company, JsonObject ft) {
        JsonObject arrived = latest("Arrive", company, ft);
        return arrived == null ? "" : str(arrived, "AddTime");
    }

    // ---- receipts (回单管理, 回单汇总) ----

    private List<JsonObject> hdStock(String company, JsonObject q, String step) {
        String[] s = step(HD, step);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : waybills(company, q, "Site")) {
            if (s != null && !done(company, "HD", "HDType", ft, step) && (s[1].isEmpty() || done(company, "HD", "HDType", ft, s[1]))
                    && inDates(str(ft, "FTDate"), q, "BeginDate", "EndDate")) {
                out.add(service.shown(company, ft, ""));
            }
        }
        return out;
    }

    private JsonObject[] hdAction(String company, JsonObject q) {
        String step = str(q, "HDType"), ftid = str(q, "FTID");
        if (ftid.isEmpty()) {
            return error("运单号不能为空");
        }
        if (hdStock(company, new JsonObject(), step).stream().noneMatch(ft -> ftid.equals(str(ft, "FTID")))) {
            return error("运单 " + ftid + " 不在" + step + "库存");
        }
        JsonObject row = new JsonObject();
        for (String f : new String[]{"FTID", "HDType", "SignType", "Man", "Remark"}) {
            row.addProperty(f, str(q, f));
        }
        keep("HD", row, company, q);
        String[] s = step(HD, step);
        List<JsonObject> backs = store.find("BackInfo", company, ids(row, "FTID"));
        if (backs.isEmpty()) {   // a receipt not signed by 回单签收 gets its record here
            JsonObject back = new JsonObject();
            back.addProperty("FTID", ftid);
            keep("BackInfo", back, company, q);
            backs.add(back);
        }
        for (JsonObject back : backs) {   // the receipt moves on to the step's state, its man, date and remark
            back.addProperty("RStatus", s[2]);
            back.addProperty(s[4] + "Man", str(row, "Man"));
            back.addProperty(s[4] + "Date", str(row, "AddTime"));
            back.addProperty(s[4] + "Remark", str(row, "Remark"));
        }
        return ok(v(new com.google.gson.JsonPrimitive("ok")));
    }

    /** Keeps a new record of the company, added now by q's user at q's site. */
    private void keep(String table, JsonObject row, String company, JsonObject q) {
        row.addProperty("CompanyId", company);
        row.addProperty("AddMan", str(q, "UserName"));
        row.addProperty("AddSite", str(q, "Site"));
        row.addProperty("AddTime", ProgramStore.now());
        store.rows(table).add(row);
    }

    /**
     * The waybills of a receipt step with their receipt records (回单总表: all waybills), as
     * ReceiptRecordEntity, by the date DateType names (开单: the waybill's, 签收: its receipt's sign by
     * 回单签收, none when unsigned, else the step's, or for 回单总表 the last receipt's).
     */
    private List<JsonObject> hdList(String company, JsonObject q) {
        String step = str(q, "HDType"), dateType = str(q, "DateType");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : waybills(company, q, "Site")) {
            if (!step.equals("回单总表") && !done(company, "HD", "HDType", ft, step)) {
                continue;
            }
            JsonObject row = service.shown(company, ft, ""), back = latest("BackInfo", company, ft);
            String date = dateType.startsWith("开单") ? str(ft, "FTDate") : dateType.startsWith("签收") && back != null ? str(back, "SDate") : "";
            if (back != null) {
                row.addProperty("RStatus", str(back, "RStatus"));
            }
            for (String[] s : HD) {
                for (JsonObject r : store.find("HD", company, ids(ft, "FTID"))) {
                    if (s[0].equals(str(r, "HDType"))) {
                        row.addProperty(s[3] + "Man", str(r, "Man"));
                        row.addProperty(s[3] + "Type", str(r, "SignType"));
                        row.addProperty(s[3] + "Date", str(r, "AddTime"));
                        row.addProperty(s[3] + "Remark", str(r, "Remark"));
                        row.addProperty(s[3] + "AddMan", str(r, "AddMan"));
                        row.addProperty(s[3] + "AddTime", str(r, "AddTime"));
                        row.addProperty("RStatus", s[2]);
                        date = dateType.matches("(开单|签收).*") || !step.equals("回单总表") && !step.equals(s[0]) ? date : str(r, "AddTime");
                    }
                }
            }
            if (inDates(date, q, "BeginDate", "EndDate")) {
                out.add(row);
            }
        }
        return out;
    }

    // ---- fund vouchers (资金结算表, 收款 / 支付结算) ----

    /** 资金结算表's 汇总: the vouchers in force as CapitalTotalEntity (whole amounts, as it holds them); a voided one leaves it. */
    private List<JsonObject> vouchers(String company, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject vo : store.find("Voucher", company, new JsonObject())) {
            String check = "1".equals(str(vo, "ZCheckStatus")) ? "已审核" : "未审核";
            if (num(vo, "ZFundStatus") != 0 || !inDates(voucherDate(vo), q, "StartDate", "EndDate") || !in(vo, str(q, "Site"), "AddSite")
                    || !any(str(q, "Type"), str(vo, "ZFType")) || !any(str(q, "Status"), check) || !any(str(q, "Direction"), str(vo, "ZFDirection"))) {
                continue;
            }
            JsonObject o = new JsonObject();
            double sum = 0;
            List<String> subjects = new ArrayList<>();
            for (JsonObject e : entries(vo)) {
                sum += num(e, "FVMoney");
                if (!str(e, "FVKname").isEmpty() && !subjects.contains(str(e, "FVKname"))) {
                    subjects.add(str(e, "FVKname"));
                }
            }
            boolean income = "收入".equals(str(vo, "ZFDirection"));
            o.addProperty("ZFVPID", str(vo, "ZFVPID"));
            o.addProperty("ZFVType", str(vo, "ZLType"));
            o.addProperty("ZFVDate", voucherDate(vo));
            o.addProperty("ZFType", str(vo, "ZFType"));
            o.addProperty("ZFDirection", str(vo, "ZFDirection"));
            o.addProperty("ZKType", str(vo, "ZKType").isEmpty() ? String.join(",", subjects) : str(vo, "ZKType"));
            o.addProperty("ZKID", str(vo, "ZKID"));
            o.addProperty("ZFVRemark", str(vo, "ZFVRemark"));
            o.addProperty("ZIncome", income ? Math.round(sum) : 0);
            o.addProperty("ZExpense", income ? 0 : Math.round(sum));
            o.addProperty("ZLType", str(vo, "ZLType"));
            o.addProperty("ZFVSite", str(vo, "AddSite"));
            o.addProperty("ZFAddMan", str(vo, "AddMan"));
            o.addProperty("ZFAddTime", str(vo, "AddTime"));
            o.addProperty("ZFundStatus", (int) num(vo, "ZFundStatus"));
            o.addProperty("ZCheckStatus", (int) num(vo, "ZCheckStatus"));
            for (String f : new String[]{"ZFVSJNo", "ZFVFPNo", "ZFVZPNo", "ZFVDepartment"}) {
                o.addProperty(f, str(vo, f));
            }
            out.add(o);
        }
        return out;
    }

    /** 资金结算表's 明细: one CapitalEntity a voucher line of the vouchers in force. */
    private List<JsonObject> voucherEntries(String company, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject vo : store.find("Voucher", company, new JsonObject())) {
            if (num(vo, "ZFundStatus") != 0 || !inDates(voucherDate(vo), q, "date1", "date2") || !in(vo, str(q, "site"), "AddSite")
                    || !any(str(q, "Type"), str(vo, "ZFDirection"))) {
                continue;
            }
            for (JsonObject e : entries(vo)) {
                JsonObject o = new JsonObject();
                o.addProperty("FVID", str(vo, "ZFVPID"));
                o.addProperty("FVType", str(vo, "ZFType"));
                o.addProperty("FVDate", voucherDate(vo));
                o.addProperty("FDirection", str(vo, "ZFDirection"));
                o.addProperty("KType", str(e, "FVKname").isEmpty() ? str(vo, "ZKType") : str(e, "FVKname"));
                o.addProperty("Income", num(e, "FVMoney"));
                o.addProperty("LType", str(e, "TranFType").isEmpty() ? str(vo, "ZLType") : str(e, "TranFType"));
                o.addProperty("LID", str(e, "FTID"));
                o.addProperty("FVSite", str(vo, "AddSite"));
                out.add(o);
            }
        }
        return out;
    }

    /** Waybills with an amount of the settlement type still open in that direction, as CollectionEntity / PaymentEntity. */
    private List<JsonObject> settleStock(String company, JsonObject q, String direction) {
        String type = str(q, "Type"), field = FEES.getOrDefault(type, "LRecGoodsMoney");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : waybills(company, q, "Site")) {
            double due = num(ft, field), settled = settled(store, company, ft, direction, field);
            if (due - settled > 0.005 && inDates(str(ft, "FTDate"), q, "StartDate", "EndDate")) {
                JsonObject row = service.shown(company, ft, "");
                row.addProperty("FType", type);
                row.addProperty("FVMoney", due - settled);
                row.addProperty(direction.equals("收入") ? "YSMoney" : "YFMoney", due);
                out.add(row);
            }
        }
        return out;
    }

    /** What the vouchers in force of a direction settled of a waybill's amount (field, the one each line's TranFType names). */
    static double settled(ProgramStore store, String company, JsonObject ft, String direction, String field) {
        double settled = 0;
        for (JsonObject vo : store.find("Voucher", company, new JsonObject())) {
            for (JsonObject e : num(vo, "ZFundStatus") == 0 && direction.equals(str(vo, "ZFDirection")) ? entries(vo) : new ArrayList<JsonObject>()) {
                settled += str(ft, "FTID").equals(str(e, "FTID")) && field.equals(FEES.getOrDefault(str(e, "TranFType"), "LRecGoodsMoney")) ? num(e, "FVMoney") : 0;
            }
        }
        return settled;
    }

    private static List<JsonObject> entries(JsonObject vo) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = ProgramStore.get(vo, "Entry");
        for (JsonElement x : e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray()) {
            out.add(x.getAsJsonObject());
        }
        return out;
    }

    private static String voucherDate(JsonObject vo) {
        return str(vo, "ZFVDate").isEmpty() ? str(vo, "AddTime") : str(vo, "ZFVDate");
    }

    // ---- driving expenses (行车费用) ----

    /** Saves a driving-expense record; its money columns are numbers (empty as 0), as the list's entity reads them. */
    private JsonObject[] carMoney(String company, JsonObject q, boolean add) {
        JsonObject row;
        if (add) {
            row = new JsonObject();
            row.addProperty("CMID", store.nextId());
            row.addProperty("CMAddMan", str(q, "UserName"));
            row.addProperty("CMAddSite", str(q, "Site"));
            row.addProperty("CMAddTime", ProgramStore.now());
            row.addProperty("FPayStatus", "0");   // not paid yet
            row.addProperty("CompanyId", company);
        } else {
            List<JsonObject> l = str(q, "CMID").isEmpty() ? new ArrayList<>() : store.find("CarMoney", company, ids(q, "CMID"));
            if (l.isEmpty()) {
                return error("记录不存在");
            }
            row = l.get(0);
        }
        for (Map.Entry<String, JsonElement> e : q.entrySet()) {
            if (e.getValue().isJsonPrimitive() && !e.getKey().matches("UserName|Site|CMID|cid")) {
                boolean number = e.getKey().matches("CMMileage|CMFreightMoney|[FS][A-Z]\\w*") && !e.getKey().matches("\\w*Status");
                if (number) {
                    row.addProperty(e.getKey(), num(q, e.getKey()));
                } else {
                    row.add(e.getKey(), e.getValue());
                }
            }
        }
        row.addProperty("Profit", num(row, "SChuChe") - num(row, "FTotal") - num(row, "FGongZi"));
        if (add) {
            store.rows("CarMoney").add(row);
        }
        return ok(v(new com.google.gson.JsonPrimitive(str(row, "CMID"))));
    }

    private List<JsonObject> carMoneyList(String company, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.find("CarMoney", company, new JsonObject())) {
            if (in(row, str(q, "Site"), "CMAddSite") && inDates(str(row, "CMAddTime"), q, "StartDate", "EndDate")) {
                out.add(row);
            }
        }
        return out;
    }

    // ---- online pay (在线支付) and arrival printing (到达打印) ----

    /**
     * The waybills of a user with an amount to pay online (zftype 1: 现付, else 提付 and 代收货款), unpaid
     * (ispay 2) or paid (ispay 1), by page, with the sums of those amounts.
     */
    private JsonObject[] payPage(String company, JsonObject q) {
        boolean cash = "1".equals(str(q, "zftype")), paid = "1".equals(str(q, "ispay"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject ft : waybills(company, q, "site")) {
            boolean unpaid = cash ? num(ft, "FCash") > 0 && num(ft, "FCashStatus") == 0
                    : num(ft, "FCarry") > 0 && num(ft, "FCarryStatus") == 0 || num(ft, "FCod") > 0 && num(ft, "FCodStatus") == 0;
            boolean paidOnline = cash ? num(ft, "FCash") > 0 && num(ft, "FCashStatus") != 0
                    : num(ft, "FCarry") + num(ft, "FCod") > 0 && !unpaid;
            if ((paid ? paidOnline : unpaid) && (str(q, "user").isEmpty() || str(q, "user").equals(str(ft, "AddMan")))
                    && inDates(str(ft, "FTDate"), q, "begindate", "enddate") && (str(q, "keyword").isEmpty() || ft.toString().contains(str(q, "keyword")))) {
                all.add(service.shown(company, ft, ""));
            }
        }
        int size = (int) Math.max(1, num(q, "pagesize") == 0 ? 20 : num(q, "pagesize")), index = (int) Math.max(1, num(q, "pageindex"));
        JsonObject p = new JsonObject(), sum = new JsonObject();
        for (String f : new String[]{"FCash", "FCarry", "FCod"}) {
            sum.addProperty(f, ProgramReports.round(all.stream().mapToDouble(ft -> num(ft, f)).sum()));
        }
        p.add("lst", ProgramStore.array(all.subList(Math.min(all.size(), (index - 1) * size), Math.min(all.size(), index * size))));
        p.addProperty("pageindex", index);
        p.addProperty("totalcount", all.size());
        p.add("suminfo", sum);
        return ok(p);
    }

    /**
     * 到达打印: the waybills of the login site, as FTStatus picks them (0 all, 1 in stock at the
     * start site, 2 in stock at the end site, 3 arrived), printed or not (PrintStatus 0 all, 1 not, 2 yes).
     */
    private List<JsonObject> arrivalPrint(String company, JsonObject q) {
        String site = str(q, "Site"), ftStatus = str(q, "FTStatus"), print = str(q, "PrintStatus");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : waybills(company, new JsonObject(), "Site")) {
            JsonObject row = service.shown(company, ft, "");
            String status = str(row, "Status");
            boolean arrived = status.matches("2|13|15") || "1".equals(str(ft, "ArriveStatus"));
            boolean start = in(ft, site, "Bst"), end = in(ft, site, "LEndSite");
            boolean kept = ftStatus.equals("1") ? start && status.equals("0") : ftStatus.equals("2") ? end && arrived
                    : ftStatus.equals("3") ? arrived && (start || end) : start || end;
            boolean done = "1".equals(str(ft, "LEndSitePrint"));
            if (kept && (print.equals("1") ? !done : !print.equals("2") || done) && inDates(str(ft, "FTDate"), q, "StartDate", "EndDate")) {
                out.add(row);
            }
        }
        return out;
    }

    /** Marks the waybills of the posted FTID list (or one FTID) printed at their end site. */
    private JsonObject[] printed(String company, JsonObject q) {
        JsonElement ids = ProgramStore.get(q, "FTID");
        List<String> l = new ArrayList<>();
        if (ids != null && ids.isJsonArray()) {
            ids.getAsJsonArray().forEach(e -> l.add(e.getAsString()));
        } else if (ids != null && ids.isJsonPrimitive()) {
            l.addAll(Arrays.asList(ids.getAsString().split(",")));
        }
        int n = 0;
        for (String id : l) {
            for (JsonObject ft : id.trim().isEmpty() ? new ArrayList<JsonObject>() : store.find("FT", company, idOf(id))) {
                ft.addProperty("LEndSitePrint", "1");
                n++;
            }
        }
        return n == 0 ? error("运单不存在") : ok(v(new com.google.gson.JsonPrimitive(n)));
    }

    // ---- shared rules ----

    /** The company's waybills in force (not voided) at the sites the field of q lists (any site when empty). */
    private List<JsonObject> waybills(String company, JsonObject q, String siteField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : store.find("FT", company, new JsonObject())) {
            if (!"1".equals(str(ft, "ZFStatus")) && (in(ft, str(q, siteField), "Bst") || in(ft, str(q, siteField), "LEndSite") || in(ft, str(q, siteField), "AddSite"))) {
                out.add(ft);
            }
        }
        return out;
    }

    /** Whether the field's value is one of the comma-joined sites (any, when none are named). */
    private static boolean in(JsonObject row, String sites, String field) {
        if (sites.trim().isEmpty() || sites.equals("全部") || sites.equals("全部网点")) {
            return true;
        }
        for (String s : sites.split("[,，\\s]+")) {
            if (s.trim().equals(str(row, field))) {
                return true;
            }
        }
        return false;
    }

    private static boolean any(String wanted, String value) {
        return wanted.isEmpty() || wanted.equals("全部") || wanted.equals(value);
    }

    /** Whether the date's day lies between the days q names under from and to (open where empty); a missing date never does. */
    static boolean inDates(String date, JsonObject q, String from, String to) {
        String d = day(date), a = day(str(q, from)), b = day(str(q, to));
        return !d.isEmpty() && (a.isEmpty() || d.compareTo(a) >= 0) && (b.isEmpty() || d.compareTo(b) <= 0)
                || d.isEmpty() && a.isEmpty() && b.isEmpty();
    }

    private static String day(String date) {
        String d = date.replace('T', ' ').replace('/', '-').trim();
        return d.length() > 10 ? d.substring(0, 10) : d;
    }

    private boolean done(String company, String kind, String typeField, JsonObject ft, String step) {
        return store.find(kind, company, ids(ft, "FTID")).stream().anyMatch(r -> step.equals(str(r, typeField)));
    }

    private JsonObject latest(String kind, String company, JsonObject ft) {
        List<JsonObject> l = store.find(kind, company, ids(ft, "FTID"));
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }

    private static String[] step(String[][] steps, String name) {
        for (String[] s : steps) {
            if (s[0].equals(name)) {
                return s;
            }
        }
        return null;
    }

    /** The waybill as shown, with the fields of its record over it (its own number, site and times kept). */
    private static JsonObject merge(JsonObject row, JsonObject record) {
        if (record != null) {
            record.entrySet().stream().filter(e -> !e.getKey().matches("FTID|CompanyId|AddMan|AddSite|AddTime|FTDate|Site"))
                    .forEach(e -> row.add(e.getKey(), e.getValue()));
        }
        return row;
    }

    private static void add(JsonObject o, String field, double x) {
        o.addProperty(field, Math.round((num(o, field) + x) * 100) / 100.0);
    }

    /** A field's number, whether sent as a number or as text ("300"); 0 when empty. */
    static double num(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String str(JsonObject o, String field) {
        return ProgramStore.str(o, field);
    }

    private static JsonObject idOf(String id) {
        JsonObject o = new JsonObject();
        o.addProperty("FTID", id.trim());
        return o;
    }

    private static JsonObject ids(JsonObject q, String field) {
        return idOf(str(q, field));
    }

    private static JsonObject v(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("v", e);
        return o;
    }

    private static JsonObject[] list(List<JsonObject> rows) {
        return ok(v(ProgramStore.array(rows)));
    }

    private static JsonObject[] ok(JsonObject results) {
        return new JsonObject[]{results, null, null};
    }

    private static JsonObject[] error(String msg) {
        JsonObject m = new JsonObject();
        m.addProperty("msg", msg);
        return new JsonObject[]{null, m};
    }
}
