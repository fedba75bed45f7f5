/*
 * Stand-in for the saas server (modules.saas.api.SaasProtocol at saas RetrofitWrapper.Constant.BASE_URL,
 * http://saas.example): login against the seed file's accounts (stubs/server/saas-seed.json, or the
 * file -Dstandin.saas.seed names), dictionaries, networks, settings and insurance from the seed;
 * ship orders, dispatches, short transports, arrivals, signs, receipts, switches and deliveries
 * kept as posted and answered from what is held (reports, transfer records and images computed in
 * SaasReports). Answers are {code, message, data}: 10000 is
 * success, 20003 a bad value, 20004 a refused login.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SaasService implements StandInServer.Service {

    /**
     * Operation (last path segment) -> "action kind [ids=param] [conditions or field=value ...]".
     * page/list/one answer the kind's objects matching the request's fields and the conditions
     * (f: set, !f: unset, f=v, !f=v: not v); add keeps the body (link=f: the ship orders it names take its f);
     * set/del act on the objects the ids param names (set merges named rows, then field=value,
     * $x is the request's field x, 'v' the text v); del unlink=f clears f on the ship orders that held them.
     */
    static final String[] RULES = {
            "insertShipOrder add shipOrder",
            "updateShipOrder set shipOrder ids=shipNo",
            "pageShipOrderList page shipOrder",
            "pageShipOrderStockList page shipOrder !transportNo !signed",
            "getStartShortTransportShipOrderList page shipOrder !transportNo !signed",
            "getShipOrderListByDirect page shipOrder !transportNo !signed",
            "getShipOrderListBySpecial page shipOrder !transportNo !signed",
            "BatchGetDaiSongChuWaiFa page shipOrder isArrived !signed",
            "getShipOrder one shipOrder",
            "PageShipOrderZongHeChaXunList list shipOrder",
            "deleteShiOrderList del shipOrder ids=shipNos",
            "ShipOrderArrvied set shipOrder ids=shipNos isArrived=true status=3 statusStr=已到达",
            "ShipOrderArrviedCance set shipOrder ids=shipNos isArrived=false status=1 statusStr=已发车",
            "getArrivedShipOrderList page shipOrder transportNo statusStr !signed",
            "batchDestDeliveryList page shipOrder isArrived !signed !deliveryNo",
            "shipOrderDestDelivery add delivery link=deliveryNo",
            "getDestDeliveryListOnline page delivery",
            "canceShipOrderDestDelivery del delivery ids=deliveryIds unlink=deliveryNo",
            "reduceDestDeliveryDetail set shipOrder ids=ids deliveryNo=",
            "reduceDestDeliveryDetailByShipOrder set shipOrder ids=shipNos deliveryNo=",
            "getDeliveryDetailListByDeliveryId list shipOrder deliveryNo",
            "getDeliverySignShipOrderList page shipOrder deliveryNo",
            "getSignDeliveryShipOrderList page shipOrder deliveryNo !signed",
            "getSelfSignShipOrderList page shipOrder isArrived !signed !deliveryNo",
            "shipOrderBatchDirectSign set shipOrder ids=shipOrders signed=1 signPerson=$signPersion signPersion=$signPersion receiptDate=$receiptDate signType='3' signTypeStr=直送签收 status=19 statusStr=直送签收 signNetwork=$network",
            "shipOrderBatchSelfSign set shipOrder ids=shipOrders signed=1 signPerson=$signPersion signPersion=$signPersion receiptDate=$receiptDate signType='1' signTypeStr=自提签收 status=5 statusStr=自提签收 signNetwork=$signNetwork",
            "shipOrderBatchDeliverySign set shipOrder ids=shipOrders signed=1 signPerson=$signPersion signPersion=$signPersion receiptDate=$receiptDate signType='2' signTypeStr=送货签收 status=8 statusStr=送货签收 signNetwork=$network",
            "pageShipOrderSignList page shipOrder signed",
            "getLocalSwitchShipOrderList page shipOrder !switchNo !signed !transportNo",
            "getDestSwitchShipOrderList page shipOrder !switchNo !signed isArrived",
            "insertLocalSwitchOrder add switch rows=details link=switchNo",
            "insertDestSwitchOrder add switch rows=details link=switchNo",
            "GetSwitchInfo one switch ids=shipNo",
            "canceSwitch del switch ids=ids unlink=switchNo",
            "ShipOrderBack set shipOrder ids=items backStatus=2",
            "ShipOrderBackReturnFactory set shipOrder ids=items backStatus=3",
            "ShipOrderBackGetToSignList page shipOrder signed !backStatus receiptTypeStr !receiptTypeStr=无回单",
            "ShipOrderBackGetToBackList page shipOrder backStatus=1",
            "ShipOrderBackGetBackList page shipOrder backStatus=2",
            "ShipOrderBackGetToReturnFactoryList page shipOrder backStatus=2",
            "ShipOrderBackGetReturnFactoryList page shipOrder backStatus=3",
            "ShipOrderBackGetToAcceptList page shipOrder backStatus=3",
            "ShipOrderBackGetAcceptedList page shipOrder backStatus=4",
            "ShipOrderBackGetList page shipOrder backStatus",
            "insertTransportOrder add transport link=transportNo",
            "insertShortTransportOrder add transport link=transportNo",
            "shortTransportDetailAdd set shipOrder ids=shipOrderList transportNo=$transportNo",
            "addTransportOrderDetail set shipOrder ids=detailList transportNo=$transPortNo",
            "getTransportOrder one transport ids=transportNo",
            "departTransportOrder set transport ids=transportNo isDepart=true status=2 statusStr=已发车",
            "canceTransportOrders set transport ids=transportnos isDepart=false status=1 statusStr=待发车",
            "detelteTransportOrders del transport ids=Transportnos unlink=transportNo",
            "getTransportOrderList page transport !shortTransportType",
            "getArrivedTransportOrderList page transport !shortTransportType arrived",
            "getDestOnlineTransportOrderList page transport !shortTransportType isDepart !arrived",
            "getRoutedTransportOrderList page transport routeNetwork isDepart !routeUnloaded",
            "transportRouteNetworkUnloadConfirm set transport ids=transportNo routeUnloaded=1",
            "transportOrderArriveConfirm set transport ids=transportNoes arrived=1 status=3 statusStr=已到达",
            "canceSpecialTransportArrived set transport ids=transportnos arrived=0 status=2 statusStr=已发车",
            "getShortTransportOrderList page transport shortTransportType",
            "GetSendShortTansportOrderList page transport shortTransportType isDepart !arrived",
            "GetArriveShortTansportOrderList page transport shortTransportType isDepart",
            "transportOrderShortArriveConfirm set transport ids=transportNoes arrived=1 status=3 statusStr=已到达",
            "ShortTransportArrviedCance set transport ids=transportNos arrived=0 status=2 statusStr=已发车",
            "getDictionaryList list dictionary",
            "getAllDictionaryListActionFilter list dictionary",
            "getNetwork list network",
            "getDestNetwork list network",
            "getModuleTreeApp list module",
            "getCityList list city",
            "getCustomerShipperPageList page customer",
            "getSupplierInfoList page supplier",
            "getCarInfoList page car",
            "BatchGetCustomerReceiverKaiDan page consignee",
    };
    /** Each kind's number field. */
    static final Map<String, String> KEYS = new LinkedHashMap<>();

    static {
        KEYS.put("shipOrder", "shipNo");
        KEYS.put("transport", "transportNo");
        KEYS.put("delivery", "deliveryNo");
        KEYS.put("switch", "switchNo");
    }

    final JsonStore store = new JsonStore();
    final JsonObject seed;
    JsonObject user;   // the account last logged in (the client sends no token)

    public SaasService() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("standin.saas.seed", "stubs/server/saas-seed.json")), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        store.load(seed.getAsJsonObject("store"));
    }

    @Override
    public StandInServer.Answer handle(StandInServer.Request r) {
        JsonObject q = new JsonObject();
        String b = r.body == null ? "" : r.body.trim();
        JsonElement body = b.startsWith("{") || b.startsWith("[") ? new JsonParser().parse(b) : new JsonObject();
        if (body.isJsonObject()) {
            q = body.getAsJsonObject().deepCopy();
        }
        for (Map.Entry<String, String> p : r.params.entrySet()) {
            q.addProperty(p.getKey(), p.getValue());
        }
        String op = r.path.substring(r.path.lastIndexOf('/') + 1);
        synchronized (store) {
            return answer(op, q);
        }
    }

    StandInServer.Answer answer(String op, JsonObject q) {
        StandInServer.Answer report = SaasReports.answer(this, op, q);
        if (report != null) {
            return report;
        }
        switch (op) {
            case "AppLogin":
                return login(q);
            case "userInfo":
                return user == null ? reply(20004, "请先登录", null) : reply(10000, "", userInfo());
            case "updateuserpwd":
                if (user == null || !JsonStore.str(user, "password").equals(JsonStore.str(q, "oldpwd"))) {
                    return reply(20003, "原密码错误", null);
                }
                if (JsonStore.str(q, "pwd").isEmpty()) {
                    return reply(20003, "新密码不能为空", null);
                }
                user.addProperty("password", JsonStore.str(q, "pwd"));
                return reply(10000, "修改成功", null);
            case "GetNewShipNo": {
                JsonObject d = new JsonObject();
                d.addProperty("shipNo", newNo("shipOrder", ""));
                d.addProperty("canModify", true);
                return reply(10000, "", d);
            }
            case "CreateTransportNoAndContractNo": {
                JsonObject d = new JsonObject();
                String no = newNo("transport", "T");
                d.addProperty("transportNo", no);
                d.addProperty("contractNo", "HT" + no.substring(1));
                return reply(10000, "", d);
            }
            case "GetSystemCommonInfo": {
                JsonObject d = new JsonObject();
                d.add("networkList", JsonStore.array(store.of("network")));
                // the app's org.json sends the key array as its toString(): then every setting
                JsonArray keys = q.has("settingKeyList") && q.get("settingKeyList").isJsonArray() ? q.getAsJsonArray("settingKeyList") : new JsonArray();
                List<JsonObject> settings = new ArrayList<>();
                for (JsonObject s : store.of("setting")) {
                    if (keys.size() == 0 || keys.contains(s.get("settingKey"))) {
                        settings.add(s);
                    }
                }
                d.add("settingList", JsonStore.array(settings));
                d.add("settingUserList", new JsonArray());
                d.add("settingNetworkList", new JsonArray());
                return reply(10000, "", d);
            }
            case "GetInsureRate":
                return reply(10000, "", seed.get("insureRate"));
            case "GetInsurePriceList":
                return reply(10000, "", seed.get("insurePrice"));
            case "GetAppBoardData":
                return reply(10000, "", sums(store.find("shipOrder", q)));
            case "getShipOrderLifeData": {
                JsonObject o = store.get("shipOrder", "shipNo", JsonStore.str(q, "shipNo"));
                if (o == null) {
                    return reply(20003, "运单不存在", null);
                }
                JsonObject d = new JsonObject();
                d.add("shipOrderInfo", o);
                JsonElement details = o.get("Details");   // kept as the app posts it: JSON text
                details = details != null && details.isJsonPrimitive() ? new JsonParser().parse(details.getAsString()) : details;
                d.add("shipOrderDetailInfo", details != null && details.isJsonArray() ? details : new JsonArray());
                JsonArray signs = new JsonArray();
                if (JsonStore.truthy(o, "signed")) {
                    signs.add(o);
                }
                d.add("shipOrderSignInfo", signs);
                JsonArray backs = new JsonArray();
                if (JsonStore.truthy(o, "backStatus")) {   // the waybill's receipt steps, with the receipt's own sign
                    JsonObject back = o.deepCopy();
                    back.remove("backSign");
                    if (o.get("backSign") instanceof JsonObject) {
                        o.getAsJsonObject("backSign").entrySet().forEach(e -> back.add(e.getKey(), e.getValue()));
                    }
                    backs.add(back);
                }
                d.add("shipOrderBackInfo", backs);
                JsonObject sw = store.get("switch", "switchNo", JsonStore.str(o, "switchNo"));
                if (sw != null) {   // as the entity reads it: the app posts the carrier as SupplierName
                    sw = sw.deepCopy();
                    sw.add("supplierName", sw.get("SupplierName"));
                }
                d.add("shipOrderSwitchInfo", sw);
                return reply(10000, "", d);
            }
            case "getShipOrderTransportInfo": {
                JsonObject o = store.get("shipOrder", "shipNo", JsonStore.str(q, "shipNo"));
                JsonObject t = o == null ? null : store.get("transport", "transportNo", JsonStore.str(o, "transportNo"));
                List<JsonObject> list = new ArrayList<>();
                if (t != null) {
                    list.add(t);
                }
                return items(list, list.size());
            }
            case "insertTransportOrder":
            case "insertShortTransportOrder":
            case "departTransportOrder":
            case "canceTransportOrders":
            case "getTransportOrder":
                return SaasTransports.answer(this, op, q);
            case "ShipOrderBackSignsAdd": {   // the receipt's sign is kept beside the goods sign (their fields share names), the waybill takes the receipt state
                List<JsonObject> signs = new ArrayList<>();
                List<String> nos = JsonStore.ids(q.get("items"), "shipNo", signs);
                JsonObject set = new JsonObject();
                set.addProperty("shipNos", String.join(",", nos));
                StandInServer.Answer a = rule("set shipOrder ids=shipNos backStatus=1", set);
                if (new JsonParser().parse(new String(a.body, StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsInt() == 10000) {
                    for (JsonObject s : signs) {
                        store.get("shipOrder", "shipNo", JsonStore.str(s, "shipNo")).add("backSign", s);
                    }
                }
                return a;
            }
            case "addDestDeliveryDetail": {
                JsonObject d = store.get("delivery", "deliveryNo", JsonStore.str(q, "deliveryId"));
                if (d == null) {
                    return reply(20003, "配送单不存在", null);
                }
                q.addProperty("deliveryNo", JsonStore.str(d, "deliveryNo"));
                return rule("set shipOrder ids=shipOrders deliveryNo=$deliveryNo", q);
            }
            case "insertShipOrder":   // no sign yet: an empty sign type (the sign rules set it), as the sign lists' search reads it
                if (JsonStore.str(q, "signTypeStr").isEmpty()) {
                    q.addProperty("signTypeStr", "");
                }
                break;
            case "pageShipOrderStockList":   // the pick (networks), not the login's network, names the stock's network: where it waits to go (发货库存), or, for 到货库存 (stocktype 2), where it arrived
                q.remove("network");
                if ("2".equals(JsonStore.str(q, "stocktype"))) {
                    q.add("destNetworks", q.remove("networks"));
                    return rule("page shipOrder isArrived !signed", q);
                }
                break;
            case "getLocalSwitchShipOrderList":   // switchNetworks names the network: where the waybill waits in stock (本地外发)
                q.add("networks", q.remove("switchNetworks"));
                break;
            case "getDestSwitchShipOrderList":   // or where it arrived (终端外发)
                q.add("destNetworks", q.remove("switchNetworks"));
                break;
            case "pageShipOrderSignList":   // the pick (signNetworks, matched on the network a sign was made at), not the login's network
                q.remove("network");
                break;
        }
        for (String rule : RULES) {
            if (rule.startsWith(op + " ")) {
                return rule(rule.substring(op.length() + 1), q);
            }
        }
        return reply(20003, "未知接口: " + op, null);
    }

    StandInServer.Answer rule(String rule, JsonObject q) {
        String[] w = rule.split(" ");
        String kind = w[1];
        String key = KEYS.getOrDefault(kind, "id");
        Map<String, String> opt = new LinkedHashMap<>();
        JsonObject cond = new JsonObject();
        for (int i = 2; i < w.length; i++) {
            int eq = w[i].indexOf('=');
            if (w[i].matches("(ids|rows|link|unlink)=.*")) {
                opt.put(w[i].substring(0, eq), w[i].substring(eq + 1));
            } else if (eq > 0) {
                String v = w[i].substring(eq + 1);
                if (!v.startsWith("$") || q.has(v.substring(1))) {
                    cond.addProperty(w[i].substring(0, eq), v.startsWith("$") ? JsonStore.str(q, v.substring(1)) : v);
                }
            } else {
                cond.addProperty(w[i], "");
            }
        }
        switch (w[0]) {
            case "page":
            case "list":
            case "one": {
                List<JsonObject> found;
                if (opt.containsKey("ids")) {
                    found = new ArrayList<>();
                    JsonObject o = store.get(kind, key, JsonStore.str(q, opt.get("ids")));
                    if (o != null) {
                        found.add(o);
                    }
                } else {
                    found = new ArrayList<>();
                    for (JsonObject o : store.find(kind, q)) {
                        if (holds(o, cond)) {
                            found.add(o);
                        }
                    }
                }
                if (w[0].equals("one")) {
                    return found.isEmpty() ? reply(20003, "数据不存在", null) : reply(10000, "", found.get(0));
                }
                return w[0].equals("list") ? reply(10000, "", JsonStore.array(found)) : items(JsonStore.page(found, q), found.size());
            }
            case "add": {
                List<JsonObject> rows = new ArrayList<>();
                if (opt.containsKey("rows")) {
                    JsonStore.ids(q.get(opt.get("rows")), key, rows);
                } else {
                    rows.add(q);
                }
                if (rows.isEmpty()) {
                    return reply(20003, "没有数据", null);
                }
                for (JsonObject o : rows) {
                    if (!JsonStore.str(o, key).isEmpty() && store.get(kind, key, JsonStore.str(o, key)) != null) {
                        return reply(20003, "单号已存在: " + JsonStore.str(o, key), null);
                    }
                }
                for (JsonObject o : rows) {
                    if (JsonStore.str(o, key).isEmpty() && !key.equals("id")) {
                        o.addProperty(key, newNo(kind, kind.substring(0, 1).toUpperCase()));
                    }
                    o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    store.add(kind, o);
                    if (opt.containsKey("link")) {
                        for (String no : shipNos(o)) {
                            JsonObject s = store.get("shipOrder", "shipNo", no);
                            if (s != null) {
                                s.add(opt.get("link"), o.get(opt.get("link")));
                            }
                        }
                    }
                }
                return reply(10000, "保存成功", rows.get(0));
            }
            case "set":
            case "del": {
                List<JsonObject> rows = new ArrayList<>();
                List<String> ids = JsonStore.ids(q.get(opt.get("ids")), key, rows);
                if (ids.isEmpty()) {
                    return reply(20003, "请选择数据", null);
                }
                List<JsonObject> hit = new ArrayList<>();
                for (String id : ids) {
                    JsonObject o = store.get(kind, key, id);
                    if (o == null) {
                        return reply(20003, "数据不存在: " + id, null);
                    }
                    hit.add(o);
                }
                if (w[0].equals("del")) {
                    for (JsonObject o : hit) {
                        store.of(kind).remove(o);
                        if (opt.containsKey("unlink")) {
                            for (JsonObject s : store.of("shipOrder")) {
                                if (JsonStore.str(s, opt.get("unlink")).equals(JsonStore.str(o, opt.get("unlink")))) {
                                    s.remove(opt.get("unlink"));
                                }
                            }
                        }
                    }
                    return reply(10000, "删除成功", null);
                }
                if (rows.isEmpty() && q.has(key) && opt.get("ids").equals(key)) {
                    rows.add(q);   // the body is the object itself (an edit)
                }
                for (int i = 0; i < hit.size(); i++) {
                    JsonObject o = hit.get(i);
                    if (i < rows.size()) {
                        for (Map.Entry<String, JsonElement> e : rows.get(i).entrySet()) {
                            if (!e.getKey().matches("id|selectStatus|isShowButton")) {   // a list's ticks and buttons are the app's, not the record's
                                o.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                    for (Map.Entry<String, JsonElement> e : cond.entrySet()) {
                        String v = e.getValue().getAsString();
                        o.add(e.getKey(), v.matches("'.*'") ? new com.google.gson.JsonPrimitive(v.substring(1, v.length() - 1)) : JsonStore.value(v));
                    }
                }
                return reply(10000, "操作成功", null);
            }
        }
        throw new IllegalArgumentException(rule);
    }

    /** o meets every condition: "" set, !f unset, f=v equal, !f=v not equal. */
    static boolean holds(JsonObject o, JsonObject cond) {
        for (Map.Entry<String, JsonElement> c : cond.entrySet()) {
            String k = c.getKey();
            String v = c.getValue().getAsString();
            boolean ok = k.startsWith("!") ? (v.isEmpty() ? !JsonStore.truthy(o, k.substring(1)) : !JsonStore.str(o, k.substring(1)).equals(v))
                    : v.isEmpty() ? JsonStore.truthy(o, k) : JsonStore.str(o, k).equals(v);
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** The ship numbers an object names: its own shipNo and those of the rows its fields hold. */
    static List<String> shipNos(JsonObject o) {
        List<String> out = new ArrayList<>();
        if (o.has("shipNo")) {
            out.add(JsonStore.str(o, "shipNo"));
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String s = JsonStore.str(o, e.getKey()).trim();
            if (e.getValue().isJsonArray() || s.startsWith("[")) {
                List<JsonObject> rows = new ArrayList<>();
                JsonStore.ids(e.getValue(), "shipNo", rows);
                for (JsonObject r : rows) {
                    out.add(JsonStore.str(r, "shipNo"));
                }
            }
        }
        return out;
    }

    StandInServer.Answer login(JsonObject q) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (JsonStore.str(u, "userName").equals(JsonStore.str(q, "userName")) && !JsonStore.str(q, "userName").isEmpty()) {
                if (!JsonStore.str(u, "password").equals(JsonStore.str(q, "password"))) {
                    break;
                }
                user = u;
                JsonObject t = new JsonObject();
                t.add("id", u.get("networkId"));
                t.add("tenantId", u.get("tenantId"));
                t.add("groupName", u.get("networkName"));
                JsonObject d = new JsonObject();
                d.addProperty("tokenValue", UUID.randomUUID().toString());
                d.addProperty("expires", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 86400000L)));
                d.add("t", t);
                return reply(10000, "登录成功", d);
            }
        }
        return reply(20004, "用户名或密码错误", null);
    }

    JsonObject userInfo() {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.addProperty("userId", JsonStore.str(user, "userName"));
        JsonObject tenant = new JsonObject();
        tenant.add("name", user.get("tenantName"));
        JsonObject d = new JsonObject();
        d.add("userInfo", info);
        d.add("tenantInfo", tenant);
        return d;
    }

    /** Totals of the ship orders for the board: count, the sum of each number field, and what they are owed (应收) and owe (应付). */
    static JsonObject sums(List<JsonObject> orders) {
        Map<String, Double> sum = new LinkedHashMap<>();
        for (JsonObject o : orders) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber() && !e.getKey().equals("id")) {
                    sum.merge(e.getKey(), e.getValue().getAsDouble(), Double::sum);
                }
            }
        }
        JsonObject d = new JsonObject();
        sum.forEach((k, v) -> d.addProperty(k, ProgramReports.round(v)));   // as a money or measure figure reads them
        d.addProperty("orderCount", orders.size());
        d.addProperty("number", sum.getOrDefault("amount", 0d));
        double receive = 0, pay = 0;   // the ship orders' own fields of the receivable and payable types (not the switches')
        for (String[] t : SaasReports.RECEIVABLE) {
            receive += SaasReports.bySwitch(true, t[0]) ? 0 : sum.getOrDefault(t[1], 0d);
        }
        for (String[] t : SaasReports.PAYABLE) {
            pay += SaasReports.bySwitch(false, t[0]) ? 0 : sum.getOrDefault(t[1], 0d);
        }
        d.addProperty("totReceiveMoney", ProgramReports.round(receive));
        d.addProperty("totPayMoney", ProgramReports.round(pay));
        return d;
    }

    /** The next number of kind: prefix + date + sequence. */
    String newNo(String kind, String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", ++store.seq);
    }

    static StandInServer.Answer items(List<JsonObject> list, int total) {
        JsonObject d = new JsonObject();
        d.add("items", JsonStore.array(list));
        d.addProperty("total", total);
        return reply(10000, "", d);
    }

    static StandInServer.Answer reply(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return StandInServer.Answer.json(JsonStore.GSON.toJson(o));
    }
}
