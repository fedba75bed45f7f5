/*
 * Stand-in for the program WebService's reports (part of ProgramWebService): each report is
 * worked out from the waybills (FT), trips (Vstart / VstartEntry), transfers (Transfer) and what
 * was paid of them (the cashier's HKInfo, the fund vouchers) that ProgramStore holds, in the field names of the entity its screen parses into, one row per value
 * of the column the screen shows (day, vehicle, customer, carrier, driver, fee), and no row where
 * nothing falls into it. Amounts the app sent as strings ("300") count as numbers. Voided
 * waybills (ZFStatus 1) and vouchers (ZFundStatus not 0) count nowhere.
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
import java.util.function.Function;

final class ProgramReports {

    /** Fees a waybill's customer owes (应收) and the company owes back (应付): field and name. */
    private static final String[][] EARN = {{"FCash", "现付"}, {"FCarry", "提付"}, {"FBack", "回单付"}, {"FMonth", "月结"},
            {"FCoddel", "货款扣"}, {"FCod", "代收货款"}};
    private static final String[][] PAY = {{"FCod", "代收货款"}, {"FRebate", "返款"}, {"FAdvance", "垫付费"}};
    /** A trip's costs (what the vehicle is paid). */
    private static final String[] TRIP_COST = {"FVCash", "FVCarry", "FVYBack", "FVLoad", "FGUnLoad", "FVOther", "FGLoad",
            "FGForlift", "FGWeighing", "FGCrane", "FGTransfer", "FGWarehouse"};
    /** What was paid of a trip's 现付, 运费 and 回付, as 车辆运输核准表's entry heads them (已付 预付 / 到付 / 回付司机). */
    private static final String[] TRIP_PAID = {"CChMoney", "CArrPayMoney", "CBkMoney"};
    /** Their names on the dispatch form (assets/dispatchParameData), in the same order. */
    private static final String[] TRIP_COST_NAME = {"现付", "运费", "回付", "卸车费", "卸货费", "其他费", "装车费",
            "叉车费", "过磅费", "吊车费", "中转费", "仓储费"};

    private final ProgramStore store;
    private final String company;
    private final JsonObject q;

    private ProgramReports(ProgramStore store, String company, JsonObject q) {
        this.store = store;
        this.company = company;
        this.q = q;
    }

    /** The answer (Results) of report operation op for the request q. */
    static JsonElement answer(ProgramStore store, String op, String company, JsonObject q) {
        ProgramReports r = new ProgramReports(store, company, q);
        switch (op) {
            case "GetTurnoverReportTotalPC":
                return r.turnover();
            case "GetTurnoverReport":
                return ProgramStore.array(r.waybills(r.str("site")));
            case "GetCustDZReportTotalEntry":
                return r.customers(true);
            case "GetFTNumByAddManReportEntry":
                return r.costEntry();
            case "GetCarProfitReport":
                return r.carProfit();
            case "GetCustDZReportTotal":
                return r.customers(false);
            case "GetTranDZReportTotal":
            case "GetTranDZReportTotalEntry":
                return r.carriers(op.endsWith("Entry"));
            case "GetDriverDZReportTotal":
            case "GetDriverDZReportTotalEntry":
                return r.drivers(op.endsWith("Entry"));
            case "GetYSYFReportTotal":
                return r.fees();
            case "FAEarnList_FT":
                return r.accounts(EARN, "EarnStatus", "EarnMoney");
            case "FAEarnList_Car":
                return r.vehicleAccounts(true);
            case "FAPayList_Car":
                return r.vehicleAccounts(false);
            default:   // FAPayList_FT
                return r.accounts(PAY, "PayStatus", "PayMoney");
        }
    }

    private String str(String field) {
        return ProgramStore.str(q, field);
    }

    static double num(JsonObject o, String field) {
        return ProgramWebService.num(o, field);
    }

    /** Whether value is one of the comma-joined list (an empty list or 全部 takes any). */
    private static boolean in(String list, String value) {
        return list.isEmpty() || list.equals("全部") || Arrays.asList(list.split(",")).contains(value);
    }

    /** yyyy-MM-dd of a stored date ("2026-05-01T08:00:00", "2026-05-01 08:00:00"). */
    private static String day(String date) {
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    private boolean inDates(String date) {
        String from = str("date1") + str("BeginDate") + str("StartDate"), to = str("date2") + str("EndDate");
        return (from.isEmpty() || day(date).compareTo(day(from)) >= 0) && (to.isEmpty() || day(date).compareTo(day(to)) <= 0);
    }

    /** Waybills not voided, dated in the request's range, started at one of the sites. */
    private List<JsonObject> waybills(String sites) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ft : store.find("FT", company, new JsonObject())) {
            if (!"1".equals(ProgramStore.str(ft, "ZFStatus")) && inDates(ProgramStore.str(ft, "FTDate"))
                    && in(sites, ProgramStore.str(ft, "Bst"))) {
                out.add(ft);
            }
        }
        return out;
    }

    private JsonObject waybill(String ftid) {
        for (JsonObject ft : store.find("FT", company, key("FTID", ftid))) {
            if (!"1".equals(ProgramStore.str(ft, "ZFStatus"))) {
                return ft;
            }
        }
        return null;
    }

    private static JsonObject key(String field, String value) {
        JsonObject k = new JsonObject();
        k.addProperty(field, value);
        return k;
    }

    private static double sum(List<JsonObject> rows, String... fields) {
        double s = 0;
        for (JsonObject row : rows) {
            for (String f : fields) {
                s += num(row, f);
            }
        }
        return round(s);
    }

    /** A sum as a money or measure column reads it: to 3 places, without float noise (0.1 + 0.2 is 0.3). */
    static double round(double x) {
        return Math.round(x * 1000) / 1000.0;
    }

    /** Rows grouped by the value keyOf gives each, in the order first met. */
    private static Map<String, List<JsonObject>> group(List<JsonObject> rows, Function<JsonObject, String> keyOf) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            groups.computeIfAbsent(keyOf.apply(row), k -> new ArrayList<>()).add(row);
        }
        return groups;
    }

    /** What the vouchers in force of a direction (收入, 支出) settled of the waybills' amounts (fields). */
    private double settled(List<JsonObject> fts, String direction, String... fields) {
        double s = 0;
        for (JsonObject ft : fts) {
            for (String f : fields) {
                s += ProgramCash.settled(store, company, ft, direction, f);
            }
        }
        return s;
    }

    /** What the cashier's step (回款, 货款) booked of the waybills: field of its HKInfo records. */
    private double cash(List<JsonObject> fts, String step, String field) {
        double s = 0;
        for (JsonObject ft : fts) {
            for (JsonObject hk : store.find("HKInfo", company, key("FTID", ProgramStore.str(ft, "FTID")))) {
                s += step.equals(ProgramStore.str(hk, "HKType")) ? num(hk, field) : 0;
            }
        }
        return s;
    }

    /** 营业汇总表 (TurnOverSummaryEntity): a row per day of the waybills of the start and end sites. */
    private JsonArray turnover() {
        List<JsonObject> l = waybills(str("Bst"));
        l.removeIf(ft -> !in(str("LendSite"), ProgramStore.str(ft, "LEndSite"))
                || str("Type").equals("到货日期") && !"1".equals(ProgramStore.str(ft, "ArriveStatus")));
        JsonArray a = new JsonArray();
        group(l, ft -> day(ProgramStore.str(ft, "FTDate"))).forEach((date, day) -> {
            JsonObject o = new JsonObject();
            o.addProperty("FTDate", date);
            for (String f : new String[]{"FBasic", "FCash", "FCarry", "FBack", "FMonth", "FCoddel", "FRebate", "FCod", "FField1",
                    "FDelive", "FISafe", "LRecGoodsMoney"}) {
                o.addProperty(f, sum(day, f));
            }
            o.addProperty("FTTotal", sum(day, "FTotal"));
            o.addProperty("FFAdvance", sum(day, "FAdvance"));
            o.addProperty("TotalCB", sum(day, "LRecGoodsMoney"));
            o.addProperty("CCountFT", day.size());
            o.addProperty("CQty", sum(day, "Qty"));
            o.addProperty("CWeight", sum(day, "Weight"));
            o.addProperty("CVolume", sum(day, "Volume"));
            a.add(o);
        });
        return a;
    }

    /** 看板 card detail: the operator's waybills that carry the card's fee (Type, a field name). */
    private JsonArray costEntry() {
        List<JsonObject> l = waybills(str("Site"));
        l.removeIf(ft -> !in(str("AddMan"), ProgramStore.str(ft, "AddMan")) || num(ft, str("Type")) == 0);
        return ProgramStore.array(l);
    }

    /** Trips of the request's dates and sites, with their waybills. */
    private Map<JsonObject, List<JsonObject>> trips(String bst, String est, String driver) {
        Map<JsonObject, List<JsonObject>> trips = new LinkedHashMap<>();
        for (JsonObject v : store.find("Vstart", company, new JsonObject())) {
            String date = ProgramStore.str(v, "VDate").isEmpty() ? ProgramStore.str(v, "AddTime") : ProgramStore.str(v, "VDate");
            if (inDates(date) && in(bst, ProgramStore.str(v, "VBst")) && in(est, ProgramStore.str(v, "VEst"))
                    && in(driver, ProgramStore.str(v, "Driver"))) {
                List<JsonObject> fts = new ArrayList<>();
                for (JsonObject e : store.find("VstartEntry", company, key("VID", ProgramStore.str(v, "VID")))) {
                    JsonObject ft = waybill(ProgramStore.str(e, "FTID"));
                    if (ft != null) {
                        fts.add(ft);
                    }
                }
                trips.put(v, fts);
            }
        }
        return trips;
    }

    private static JsonObject trip(JsonObject v) {
        JsonObject o = new JsonObject();
        o.addProperty("VID", ProgramStore.str(v, "VID"));
        o.addProperty("VDate", ProgramStore.str(v, "VDate").isEmpty() ? ProgramStore.str(v, "AddTime") : ProgramStore.str(v, "VDate"));
        o.addProperty("VechileNo", ProgramStore.str(v, "VechileNo"));
        o.addProperty("Driver", ProgramStore.str(v, "Driver"));
        o.addProperty("VBst", ProgramStore.str(v, "VBst"));
        o.addProperty("VEst", ProgramStore.str(v, "VEst"));
        return o;
    }

    /** 车货利润表 (CarProfitEntity): a row per trip, its load and freight against what the vehicle costs. */
    private JsonArray carProfit() {
        JsonArray a = new JsonArray();
        trips(str("bst"), str("est"), "").forEach((v, fts) -> {
            JsonObject o = trip(v);
            double income = sum(fts, "FTotal"), cost = sum(java.util.Collections.singletonList(v), TRIP_COST);
            o.addProperty("RealWt", sum(fts, "Weight"));
            o.addProperty("VQty", (int) sum(fts, "Qty"));
            o.addProperty("FTTotal", income);
            o.addProperty("SumCB", cost);
            o.addProperty("Profit", round(income - cost));
            a.add(o);
        });
        return a;
    }

    /** 车辆运输核准表 (CarVerifyEntity): a row per driver of what the trips owe him, 已付 what was paid of them (TRIP_PAID); Entry: his trips. */
    private JsonArray drivers(boolean entry) {
        JsonArray a = new JsonArray();
        Map<JsonObject, List<JsonObject>> trips = trips("", "", entry ? str("Driver") : "");
        if (entry) {
            for (JsonObject v : trips.keySet()) {
                JsonObject o = trip(v);
                for (String f : new String[]{"FVCash", "CChMoney", "FVCarry", "CArrPayMoney", "FVYBack", "CBkMoney", "FVOther"}) {
                    o.addProperty(f, num(v, f));
                }
                o.addProperty("TotalPay", sum(java.util.Collections.singletonList(v), "FVCash", "FVCarry", "FVYBack"));
                o.addProperty("FTotalPay", sum(java.util.Collections.singletonList(v), TRIP_PAID));
                a.add(o);
            }
            return a;
        }
        group(new ArrayList<>(trips.keySet()), v -> ProgramStore.str(v, "Driver")).forEach((driver, vs) -> {
            JsonObject o = new JsonObject();
            o.addProperty("Driver", driver);
            double total = sum(vs, TRIP_COST), paid = sum(vs, TRIP_PAID);
            o.addProperty("FTTotal", total);
            o.addProperty("YFTotal", paid);
            o.addProperty("BalanceTotal", round(total - paid));
            o.addProperty("FTCount", vs.size());
            o.addProperty("IsSettlement", total - paid == 0 ? "已结算" : "未结算");
            a.add(o);
        });
        return a;
    }

    /**
     * 客户直发缴款核准表 (CustomerVerifyEntity): a row per shipper (收货客户: per consignee); 已收 what was
     * paid at billing (现付) and the rest of the freight a 收款结算 settled, 应收 what is left of it; 已付
     * the goods money (代收货款) paid out (货款), 应付 what is left of it. Entry: the customer's waybills.
     */
    private JsonArray customers(boolean entry) {
        String cust = str("custtype").equals("收货客户") ? "Csige" : "Shipper";
        List<JsonObject> l = waybills(str("site"));
        l.removeIf(ft -> !in(str("payment"), ProgramStore.str(ft, "Payment")) || !in(str("custname"), ProgramStore.str(ft, cust)));
        if (entry) {
            return ProgramStore.array(l);
        }
        JsonArray a = new JsonArray();
        group(l, ft -> ProgramStore.str(ft, cust)).forEach((name, fts) -> {
            double total = sum(fts, "FTotal"), paid = sum(fts, "FCash") + settled(fts, "收入", "FCarry", "FBack", "FMonth");
            double out = cash(fts, "货款", "SFMoney"), owed = sum(fts, "FCod") - out;
            String settled = total - paid == 0 && owed == 0 ? "已结算" : "未结算";
            if (str("custtype").equals("已核准") && settled.equals("未结算") || str("custtype").equals("未核准") && settled.equals("已结算")) {
                return;
            }
            JsonObject o = new JsonObject();
            o.addProperty("FTCust", name);
            o.addProperty("FTTotal", total);
            o.addProperty("YTotal", paid);
            o.addProperty("NTotal", round(total - paid));
            o.addProperty("YFTotal", out);
            o.addProperty("NFTotal", round(owed));
            o.addProperty("BalanceTotal", round(total - paid - owed));
            o.addProperty("FTCount", fts.size());
            o.addProperty("IsSettlement", settled);
            a.add(o);
        });
        return a;
    }

    /**
     * 承运单位核准表 (CarrierVerfyEntity): a row per carrier the waybills were transferred to; 应收
     * what he collects for the company at the end (提付, 代收货款) less what came in of it (提付
     * settled by 收款结算, 回款), 应付 his transfer charges less the 中转成本 a 支付结算 paid; 结余
     * the one left less the other; 已核准 where nothing is left either way (as 客户直发缴款核准表's
     * 已结算), 未核准 else (DateType). Entry: the carrier's waybills.
     */
    private JsonArray carriers(boolean entry) {
        List<JsonObject> transfers = new ArrayList<>(), fts = new ArrayList<>();
        for (JsonObject t : store.find("Transfer", company, new JsonObject())) {
            JsonObject ft = waybill(ProgramStore.str(t, "FTID"));
            if (ft != null && inDates(ProgramStore.str(t, "AddTime"))
                    && (in(str("Site"), ProgramStore.str(ft, "Bst")) || in(str("Site"), ProgramStore.str(ft, "LEndSite")))
                    && in(str("TranName"), ProgramStore.str(t, "TranName"))) {
                transfers.add(t);
                fts.add(ft);
            }
        }
        if (entry) {
            return ProgramStore.array(fts);
        }
        JsonArray a = new JsonArray();
        group(transfers, t -> ProgramStore.str(t, "TranName")).forEach((carrier, ts) -> {
            List<JsonObject> its = new ArrayList<>();
            ts.forEach(t -> its.add(fts.get(transfers.indexOf(t))));
            double got = settled(its, "收入", "FCarry") + cash(its, "回款", "SSMoney"), paid = settled(its, "支出", "LFTTranMoney");
            double earn = sum(its, "FCarry", "FCod") - got, pay = sum(ts, "FTCash", "FTBack", "FTMonth") - paid;
            boolean cleared = round(earn) == 0 && round(pay) == 0;
            if (str("DateType").equals("已核准") && !cleared || str("DateType").equals("未核准") && cleared) {
                return;
            }
            JsonObject o = new JsonObject();
            o.addProperty("FTTranName", carrier);
            o.addProperty("FTTotal", sum(its, "FTotal"));
            o.addProperty("YSTotal", got);
            o.addProperty("NSTotal", round(earn));
            o.addProperty("YFTotal", paid);
            o.addProperty("NFTotal", round(pay));
            o.addProperty("JY", round(earn - pay));
            a.add(o);
        });
        return a;
    }

    /**
     * 收退款月报表 / 财务 (ReceiverPayEntity): a row per fee the waybills carry, 应收 (收款) and 应付 (退款);
     * 已收 / 已付 what the vouchers settled of it and, of 代收货款, what 回款 took in / 货款 paid out.
     */
    private JsonArray fees() {
        List<JsonObject> l = waybills(str("site"));
        JsonArray a = new JsonArray();
        for (String[][] kind : new String[][][]{EARN, PAY}) {
            String type = kind == EARN ? "应收" : "应付";
            if (!str("type").equals(kind == EARN ? "退款" : "收款")) {
                for (String[] fee : kind) {
                    List<JsonObject> with = new ArrayList<>(l);
                    with.removeIf(ft -> num(ft, fee[0]) == 0);
                    if (!with.isEmpty()) {
                        JsonObject o = new JsonObject();
                        o.addProperty("Payment", fee[1]);
                        o.addProperty("Type", type);
                        o.addProperty("FMoney", sum(with, fee[0]));
                        double paid = settled(with, kind == EARN ? "收入" : "支出", fee[0])
                                + (fee[0].equals("FCod") ? cash(with, kind == EARN ? "回款" : "货款", kind == EARN ? "SSMoney" : "SFMoney") : 0);
                        o.addProperty("PMoney", paid);
                        o.addProperty("NMoney", round(sum(with, fee[0]) - paid));
                        o.addProperty("FTCount", with.size());
                        o.addProperty("Qty", sum(with, "Qty"));
                        o.addProperty("Weight", sum(with, "Weight"));
                        a.add(o);
                    }
                }
            }
        }
        return a;
    }

    /** 应收 / 应付 by waybill (Accounts…BillEntity): a row per waybill and fee it carries, none settled yet. */
    private JsonArray accounts(String[][] fees, String status, String done) {
        JsonArray a = new JsonArray();
        for (JsonObject ft : waybills(str("Site"))) {
            for (String[] fee : fees) {
                if (num(ft, fee[0]) != 0) {
                    JsonObject o = ft.deepCopy();
                    o.addProperty("LType", fee[1]);
                    o.addProperty("Moneys", num(ft, fee[0]));
                    o.addProperty(done, 0);
                    o.addProperty("Balance", num(ft, fee[0]));
                    o.addProperty(status, "0");
                    o.addProperty("FTAddTime", ProgramStore.str(ft, "AddTime"));
                    a.add(o);
                }
            }
        }
        return a;
    }

    /**
     * 应收 / 应付 by vehicle (Accounts…CarEntity): a row per trip and fee, none settled yet; 应收 the
     * fees its waybills carry, 应付 what the vehicle is paid.
     */
    private JsonArray vehicleAccounts(boolean earn) {
        JsonArray a = new JsonArray();
        trips(str("Site"), "", "").forEach((v, fts) -> {
            List<JsonObject> one = java.util.Collections.singletonList(v);
            for (int i = 0; i < (earn ? EARN.length : TRIP_COST.length); i++) {
                double money = earn ? sum(fts, EARN[i][0]) : sum(one, TRIP_COST[i]);
                if (money != 0) {
                    JsonObject o = trip(v);
                    o.addProperty("CID", ProgramStore.str(v, "CID"));
                    o.addProperty("DriTel", ProgramStore.str(v, "DriTel"));
                    o.addProperty("VQty", (int) sum(fts, "Qty"));
                    o.addProperty("RealWt", sum(fts, "Weight"));
                    o.addProperty("Volume", sum(fts, "Volume"));
                    o.addProperty("VStatus", (int) num(v, "VStatus"));
                    o.addProperty("LType", earn ? EARN[i][1] : TRIP_COST_NAME[i]);
                    o.addProperty("FMoney", money);
                    o.addProperty(earn ? "EarnMoney" : "PayMoney", 0);
                    o.addProperty(earn ? "EarnStatus" : "PayStatus", "0");
                    a.add(o);
                }
            }
        });
        return a;
    }

    /** A waybill's photos (AddIMG: ftid, bucket, type, user, objid "a.jpg|b.jpg") as ComprehensiveImageEntity. */
    static JsonArray images(List<JsonObject> added) {
        JsonArray a = new JsonArray();
        for (JsonObject img : added) {
            for (String name : ProgramStore.str(img, "objid").split("\\|")) {
                JsonObject o = new JsonObject();
                o.addProperty("IMGType", ProgramStore.str(img, "type"));
                o.addProperty("IMGFileName", name);
                o.addProperty("IMGUrl", "https://" + ProgramStore.str(img, "bucket") + ".oss-cn-hangzhou.aliyuncs.com/"
                        + ProgramStore.str(img, "CompanyId") + "/" + ProgramStore.str(img, "type") + "/" + name);
                o.addProperty("IMGDate", ProgramStore.str(img, "AddTime"));
                o.addProperty("IMGMan", ProgramStore.str(img, "user"));
                o.addProperty("IMGDeleteMark", "0");
                a.add(o);
            }
        }
        return a;
    }
}
