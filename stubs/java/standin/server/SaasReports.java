/*
 * Part of the saas stand-in (see SaasService): the answers it computes from the ship orders,
 * switches (中转) and transports it holds — customer and carrier statements, receivables and
 * payables, single car profit, transfer records joined with their ship orders — and the ship
 * order images, whose files it keeps in the OSS stand-in's saas bucket.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SaasReports {

    /** The saas server's OSS bucket (stubs/hosts), where it keeps uploaded images. */
    static final String BUCKET = "wlerpt0.oss-cn-hangzhou.aliyuncs.com";
    /** Receivable types (queryType) -> ship order money field and label; 240 are the switches' returned fees. */
    static final String[][] RECEIVABLE = {{"200", "currentPayMoney", "现付"}, {"210", "returnPayMoney", "回单付"}, {"220", "monthPayMoney", "月结"},
            {"230", "deliveryPayMoney", "提付"}, {"240", "returnMidMoney", "应收中转费"}, {"250", "buyingPayMoney", "货款扣"}};
    /** Payable types (queryType) -> ship order (1xx below 104) or switch money field and label. */
    static final String[][] PAYABLE = {{"101", "returnCharge", "返款"}, {"102", "advanceSwithCharge", "垫付中转费"}, {"103", "deliveryCharge", "接货成本"},
            {"110", "otherPayMoneyOne", "自定义费用"}, {"104", "payMoney", "应付中转费"}, {"106", "dischargeMoney", "中转卸货费"},
            {"107", "loadingMoney", "中转装货费"}, {"108", "miDSendMoney", "中转送货费"}, {"109", "ohterMoney", "中转其他费"}};
    /** A switch's payment mode: its index in the app's payment_mode array, as the picker gives it. */
    static final String[] PAYMENT_MODE = {"现付", "到付", "月结", "回单付"};

    private SaasReports() {
    }

    /** Whether a receivable (in) or payable type's money is held by the switches, not by the ship orders. */
    static boolean bySwitch(boolean in, String type) {
        return type.equals("240") || (!in && type.compareTo("104") >= 0 && !type.equals("110"));
    }

    /** The answer to op, or null when op is not one of these. */
    static StandInServer.Answer answer(SaasService s, String op, JsonObject q) {
        JsonStore store = s.store;
        switch (op) {
            case "BatchUploadShipOrderImages": {
                JsonArray files = array(q.get("fileList"));
                if (files.size() == 0) {
                    return SaasService.reply(20003, "没有图片", null);
                }
                for (JsonElement f : files) {
                    String key = "shipOrder/" + JsonStore.str(q, "orderNo") + "/" + JsonStore.str(f.getAsJsonObject(), "fileName");
                    OssService.objects.put(BUCKET + "/" + key, Base64.getMimeDecoder().decode(JsonStore.str(f.getAsJsonObject(), "fileString")));
                    JsonObject image = new JsonObject();
                    image.add("orderNo", q.get("orderNo"));
                    image.add("fileType", q.get("fileType"));
                    image.addProperty("filePath", "https://" + BUCKET + "/" + key);
                    store.add("image", image);
                }
                return SaasService.reply(10000, "上传成功", null);
            }
            case "GetShipOrderImages": {
                List<JsonObject> files = new ArrayList<>();
                for (JsonObject i : store.of("image")) {   // file type 0: all types
                    if (JsonStore.str(i, "orderNo").equals(JsonStore.str(q, "OrderNo"))
                            && (JsonStore.str(q, "FileType").equals("0") || JsonStore.str(i, "fileType").equals(JsonStore.str(q, "FileType")))) {
                        files.add(i);
                    }
                }
                return SaasService.items(JsonStore.page(files, q), files.size());
            }
            case "insertLocalSwitchOrder":
            case "insertDestSwitchOrder": {   // kept by its rule, marked for the records' local (100) or destination (200) list
                JsonArray rows = array(q.get("details"));
                for (JsonElement r : rows) {
                    r.getAsJsonObject().addProperty("queryType", op.equals("insertLocalSwitchOrder") ? 100 : 200);
                }
                q.add("details", rows);
                return null;
            }
            case "getSwitchSignShipOrderList": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject w : store.find("switch", q)) {
                    JsonObject row = withOrder(store, w);
                    row.add("supplierName", w.get("SupplierName"));
                    row.add("switchCreateTime", w.get("createTime"));
                    row.add("switchCreater", w.get("creater"));
                    row.add("switchRemark", w.get("remark"));
                    row.addProperty("switchTotalMoney", money(cost(w)));
                    row.addProperty("switchDischargeMoney", money(num(w, "dischargeMoney")));
                    row.addProperty("switchBalanceTypeStr", mode(w));
                    rows.add(row);
                }
                return SaasService.items(JsonStore.page(rows, q), rows.size());
            }
            case "ShipOrderGetDuiZhangDanShipper":
            case "ShipOrderGetDuiZhangDanReceiver":
            case "ShipOrderGetDuiZhangDanShipperDetail":
            case "ShipOrderGetDuiZhangDanReceiverDetail": {
                boolean shipper = op.contains("Shipper");
                String name = shipper ? "shipper" : "receiver";
                if (JsonStore.str(q, "balanceType").equals("100")) {   // 全部
                    q.remove("balanceType");
                }
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject o : store.find("shipOrder", q)) {
                    if (q.has(name) && !JsonStore.str(o, name).equals(JsonStore.str(q, name))) {
                        continue;
                    }
                    double received = received(o);
                    JsonObject row = o.deepCopy();
                    row.addProperty("yishouMoney", received);
                    row.addProperty("yinshouStatus", status(received, num(o, "totalMoney"), "收"));
                    rows.add(row);
                    JsonObject g = groups.computeIfAbsent(JsonStore.str(o, name), k -> new JsonObject());
                    g.addProperty("pName", JsonStore.str(o, name));
                    g.addProperty("pMobile", JsonStore.str(o, shipper ? "shippingMobile" : "receivingMobile"));
                    add(g, "totalItem", 1);
                    add(g, "totalMoneyYinShou", num(o, "totalMoney"));
                    add(g, "totalMoneyStr", num(o, "totalMoney"));
                    add(g, "totalMoneyYiShou", received);
                    add(g, "yinShouJieYu", num(o, "totalMoney") - received);
                    add(g, "totalMoneyYinFu", shipper ? num(o, "returnCharge") : 0);   // 返款 is owed to the shipper
                    add(g, "yinFuJieYu", shipper ? num(o, "returnCharge") : 0);
                    add(g, "moneyJieYu", num(o, "totalMoney") - received - (shipper ? num(o, "returnCharge") : 0));
                    add(g, "collectionMoney", num(o, "collectionMoney"));
                }
                if (!op.endsWith("Detail")) {
                    rows = new ArrayList<>(groups.values());
                }
                return SaasService.items(JsonStore.page(rows, q), rows.size());
            }
            case "ShipOrderSwitchGetChengYunShangDuiZhangDan":
            case "ShipOrderSwitchGetChengYunShangDuiZhangDanDetail": {
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject w : store.find("switch", q)) {
                    JsonObject row = withOrder(store, w);
                    row.addProperty("yinfuTotalMoney", cost(w));
                    row.addProperty("yifuMoney", paid(w));
                    row.addProperty("yinfuStatus", status(paid(w), cost(w), "付"));
                    row.addProperty("yinshouTotalMoney", num(w, "returnMidMoney"));
                    rows.add(row);
                    JsonObject g = groups.computeIfAbsent(JsonStore.str(w, "SupplierName"), k -> new JsonObject());
                    g.addProperty("supplierName", JsonStore.str(w, "SupplierName"));
                    g.addProperty("destPhone", JsonStore.str(w, "destPhone"));
                    add(g, "totalItems", 1);
                    add(g, "totalMoneyYinFu", cost(w));
                    add(g, "totalMoneyYiFu", paid(w));
                    add(g, "totalMoneyYinFuJieYu", cost(w) - paid(w));
                    double back = mode(w).equals("现付") ? num(w, "returnMidMoney") : 0;   // taken off a 现付 switch's payment: received with it
                    add(g, "totalMoneyYinShou", num(w, "returnMidMoney"));   // the carrier hands the returned fee back
                    add(g, "totalMoneyYiShou", back);
                    add(g, "totalMoneyYinShouJieYu", num(w, "returnMidMoney") - back);
                }
                if (!op.endsWith("Detail")) {
                    rows = new ArrayList<>(groups.values());
                }
                return SaasService.items(JsonStore.page(rows, q), rows.size());
            }
            case "ShiOrderGetYinShou":
            case "ShiOrderGetYinFu": {
                boolean in = op.equals("ShiOrderGetYinShou");
                String type = JsonStore.str(q, "queryType");
                q.remove("queryType");
                JsonArray wanted = array(q.get("jsstatus"));   // [100] settled, [200] part, [101] not yet
                List<JsonObject> rows = new ArrayList<>();
                for (String[] t : in ? RECEIVABLE : PAYABLE) {
                    if (!type.equals("100") && !type.equals(t[0])) {
                        continue;
                    }
                    boolean bySwitch = bySwitch(in, t[0]);
                    for (JsonObject o : store.find(bySwitch ? "switch" : "shipOrder", q)) {
                        double total = num(o, t[1]);
                        double done = !in ? (bySwitch && mode(o).equals("现付") ? total : 0) : t[0].equals("200") ? total
                                : (t[0].equals("230") || t[0].equals("250")) && JsonStore.truthy(o, "signed") ? total
                                : t[0].equals("210") && num(o, "backStatus") >= 3 ? total : 0;
                        String code = done >= total ? "100" : done > 0 ? "200" : "101";
                        if (total <= 0 || wanted.size() > 0 && !wanted.get(0).getAsString().equals(code)) {
                            continue;
                        }
                        JsonObject row = bySwitch ? withOrder(store, o) : o.deepCopy();
                        row.addProperty("jsTotalMoney", total);
                        row.addProperty("jsMoney", done);
                        row.addProperty("jsStatusStr", status(done, total, in ? "收" : "付"));
                        row.addProperty("sfTypeStr", t[2]);
                        rows.add(row);
                    }
                }
                return SaasService.reply(10000, "", JsonStore.array(JsonStore.page(rows, q)));
            }
            case "SingleCarProfitReport": {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject t : store.find("transport", q)) {
                    JsonObject row = t.deepCopy();
                    row.addProperty("status", JsonStore.truthy(t, "arrived") ? "已到车" : JsonStore.truthy(t, "isDepart") ? "已发车" : "未发车");
                    row.add("distributeTimeStr", t.get("distributeTime"));
                    String[] yf = {"TrafficMoney", "CurrentPayMoney", "DeliveryPayMoney", "ReturnPayMoney", "MonthPayMoney", "BuyingPayMoney", "DeliveryMoney", "TotalMoney"};
                    String[] yd = {"ReturnCharge", "AdvanceSwithCharge", "DeliveryCharge", "OtherPayMoneyOne"};
                    for (JsonObject o : store.of("shipOrder")) {
                        if (!JsonStore.str(o, "transportNo").equals(JsonStore.str(t, "transportNo"))) {
                            continue;
                        }
                        for (String f : yf) {
                            add(row, "yf_" + f, num(o, Character.toLowerCase(f.charAt(0)) + f.substring(1)));
                        }
                        for (String f : yd) {
                            add(row, "yd_" + f, num(o, Character.toLowerCase(f.charAt(0)) + f.substring(1)));
                            add(row, "yd_TotalMoney", num(o, Character.toLowerCase(f.charAt(0)) + f.substring(1)));
                        }
                        add(row, "lr_CollectionMoney", num(o, "collectionMoney"));
                        JsonObject w = store.get("switch", "switchNo", JsonStore.str(o, "switchNo"));
                        if (w != null && !JsonStore.str(o, "switchNo").isEmpty()) {
                            String m = mode(w);   // 到付: the consignee pays the carrier
                            if (!m.equals("到付")) {
                                add(row, m.equals("现付") ? "zz_CurrentPayMoney" : m.equals("月结") ? "zz_MonthPayMoney" : "zz_ReturnPayMoney", num(w, "payMoney"));
                            }
                            add(row, "zz_ReturnCharge", num(w, "returnMidMoney"));
                            add(row, "zz_OtherMoney", cost(w) - num(w, "payMoney") + num(w, "returnMidMoney"));
                            add(row, "zz_TotalMoney", cost(w) - (m.equals("到付") ? num(w, "payMoney") : 0));
                        }
                    }
                    row.addProperty("dc_CurrentPayMoney", num(t, "currentPayMoney"));
                    row.addProperty("dc_ArrivePayMoney", num(t, "arrivePayMoney"));
                    row.addProperty("dc_ReturnPayMoney", num(t, "returnPayMoney"));
                    row.addProperty("dc_TotalMoney", num(t, "currentPayMoney") + num(t, "arrivePayMoney") + num(t, "returnPayMoney"));
                    row.addProperty("lr_ProfitMoney", num(row, "yf_TotalMoney") - num(row, "yd_TotalMoney") - num(row, "zz_TotalMoney") - num(row, "dc_TotalMoney"));
                    rows.add(row);
                }
                return SaasService.items(JsonStore.page(rows, q), rows.size());
            }
            case "ShipOrderBackAccept": {   // its caller reads the failed items, an empty array when all passed
                JsonObject a = new JsonParser().parse(new String(s.rule("set shipOrder ids=items backStatus=4", q).body, StandardCharsets.UTF_8)).getAsJsonObject();
                return a.get("code").getAsInt() == 10000 ? SaasService.reply(10000, "操作成功", new JsonArray()) : SaasService.reply(a.get("code").getAsInt(), JsonStore.str(a, "message"), null);
            }
        }
        return null;
    }

    /** The money a ship order's customer has paid: 现付 at once, 提付 and 货款扣 on signing, 回单付 once the receipt is back with the shipper. */
    static double received(JsonObject o) {
        return num(o, "currentPayMoney") + (JsonStore.truthy(o, "signed") ? num(o, "deliveryPayMoney") + num(o, "buyingPayMoney") : 0)
                + (num(o, "backStatus") >= 3 ? num(o, "returnPayMoney") : 0);
    }

    /** What a switch costs (the transfer screen's 合计): pay + discharge + loading + other + send - returned fee. */
    static double cost(JsonObject w) {
        return num(w, "payMoney") + num(w, "dischargeMoney") + num(w, "loadingMoney") + num(w, "ohterMoney") + num(w, "miDSendMoney") - num(w, "returnMidMoney");
    }

    /** What has been paid to the carrier: all of it for a 现付 switch. */
    static double paid(JsonObject w) {
        return mode(w).equals("现付") ? cost(w) : 0;
    }

    static String mode(JsonObject w) {
        int i = (int) num(w, "balanceType");
        return i >= 0 && i < PAYMENT_MODE.length ? PAYMENT_MODE[i] : "";
    }

    static String status(double done, double total, String verb) {
        return done >= total ? "已" + verb + "款" : done > 0 ? "部分" + verb + "款" : "未" + verb + "款";
    }

    /** A switch row over the fields of the ship order it moved. */
    static JsonObject withOrder(JsonStore store, JsonObject w) {
        JsonObject o = store.get("shipOrder", "shipNo", JsonStore.str(w, "shipNo"));
        JsonObject row = o == null ? new JsonObject() : o.deepCopy();
        for (Map.Entry<String, JsonElement> e : w.entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        return row;
    }

    /** A request value as an array: the array itself, JSON text of one, or empty. */
    static JsonArray array(JsonElement v) {
        if (v != null && v.isJsonPrimitive() && v.getAsString().trim().startsWith("[")) {
            v = new JsonParser().parse(v.getAsString());
        }
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static double num(JsonObject o, String k) {
        try {
            return JsonStore.str(o, k).isEmpty() ? 0 : Double.parseDouble(JsonStore.str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static void add(JsonObject o, String k, double v) {
        o.addProperty(k, ProgramReports.round(num(o, k) + v));   // as a money column reads it, without float noise
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
