/*
 * Stand-in for the program WebService's consolidation (集运) and collection-order operations,
 * answered for ProgramWebService from ProgramStore: warehouse-in pre-orders (PreOrder*), the
 * transport orders made from them (PreOrderToOrder, OrderEdit_DDGJ, OrderDetail, …), problem
 * parcels (WenTiJian_*), the consolidation customers and their addresses (PLUser*) and the
 * collection-order lists (GetOrderList, GetOrderEntry), in the shapes the screens parse.
 * A pre-order's OStatus: "0" waiting to enter the warehouse, "1" in the warehouse, "2" in a
 * transport order. A problem parcel's: "0" unclaimed, "1" claimed (a pre-order was entered for
 * its express number). An order counts as collected (OStatus "1") once a waybill names it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ProgramConsolidation {

    private static final ProgramStore store = ProgramStore.INSTANCE;

    static JsonObject[] answer(String op, String company, JsonObject q) {
        switch (op) {
            case "PreOrderAdd":
            case "WenTiJian_Add_DDGJ": {
                JsonElement in = q.get("PreOrder");
                if (in == null || !in.isJsonObject()) {
                    return error("缺少预约单");
                }
                boolean problem = op.startsWith("WenTiJian");
                JsonObject row = in.getAsJsonObject().deepCopy();
                String id = store.nextId(), no = ProgramStore.str(row, "OCustContract");
                row.addProperty(problem ? "STID" : "OrderId", id);
                row.addProperty("CompanyId", company);
                row.addProperty("OStatus", "0");
                row.addProperty("SubStatus", "0");
                row.addProperty("AddSite", ProgramStore.str(q, "Site"));
                row.addProperty("AddMan", ProgramStore.str(q, "UserName"));
                row.addProperty("AddTime", ProgramStore.now());
                row.addProperty("OrderDate", ProgramStore.now());
                lines(row, id, q.get("PreOrderEntry"), "entry");
                if (problem) {   // listed by its express number, remark and goods
                    row.addProperty("FTID", no);
                    row.addProperty("STType", "未认领");
                    row.addProperty("FKContent", ProgramStore.str(row, "Remark"));
                    row.addProperty("HFContent", ProgramStore.str(row, "OName") + "," + ProgramStore.str(row, "Qty") + "件");
                } else {
                    for (JsonObject p : find("WenTiJian", company, "FTID", no)) {
                        if (!no.isEmpty() && "0".equals(ProgramStore.str(p, "OStatus"))) {
                            p.addProperty("OStatus", "1");
                            p.addProperty("STType", "已认领");
                        }
                    }
                }
                store.rows(problem ? "WenTiJian" : "PreOrder").add(row);
                return ok(new JsonPrimitive(id));
            }
            case "PreOrderList":
            case "WenTiJian_List_DDGJ": {
                JsonArray a = new JsonArray();
                for (JsonObject row : typed(op.startsWith("PreOrder") ? "PreOrder" : "WenTiJian", company, q)) {
                    a.add(row);
                }
                return ok(a);
            }
            case "PreOrderDel": {
                JsonObject row = one("PreOrder", company, "OrderId", ProgramStore.str(q, "OrderId"));
                if (row == null || "2".equals(ProgramStore.str(row, "OStatus"))) {
                    return error(row == null ? "预约单不存在" : "预约单已转运，不能删除");
                }
                store.rows("PreOrder").remove(row);
                return ok(new JsonPrimitive("ok"));
            }
            case "PreOrderCheckByOrderId": {   // into the warehouse at Position, or (IsCancel 1) out of it again
                JsonObject row = one("PreOrder", company, "OrderId", ProgramStore.str(q, "OrderId"));
                boolean cancel = "1".equals(ProgramStore.str(q, "IsCancel"));
                if (row == null || !ProgramStore.str(row, "OStatus").equals(cancel ? "1" : "0")) {
                    return error(row == null ? "预约单不存在" : cancel ? "预约单未入库" : "预约单已入库");
                }
                row.addProperty("OStatus", cancel ? "0" : "1");
                if (!cancel) {
                    row.addProperty("EndRegion", ProgramStore.str(q, "Position"));
                }
                return ok(new JsonPrimitive("ok"));
            }
            case "PreOrderDetail":
            case "WenTiJian_Detail_DDGJ": {
                boolean problem = op.startsWith("WenTiJian");
                JsonObject row = problem ? one("WenTiJian", company, "STID", ProgramStore.str(q, "STID"))
                        : one("PreOrder", company, "OrderId", ProgramStore.str(q, "OrderId"));
                if (row == null) {
                    return error(problem ? "问题件不存在" : "预约单不存在");
                }
                JsonObject d = detail(row);
                d.getAsJsonObject("order").addProperty("OCustContract", ProgramStore.str(row, problem ? "FTID" : "OCustContract"));
                d.add("imglst", ProgramStore.array(find("Img", company, "FTID", ProgramStore.str(d.getAsJsonObject("order"), "OCustContract"))));
                return ok(d);
            }
            case "PreOrderDetailBatch": {
                JsonArray a = new JsonArray();
                JsonElement ids = q.get("OrderIds");
                for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
                    JsonObject row = one("PreOrder", company, "OrderId", id.getAsString());
                    if (row == null) {
                        return error("预约单 " + id.getAsString() + " 不存在");
                    }
                    a.add(detail(row));
                }
                return ok(a);
            }
            case "PreOrderToOrder":
            case "OrderEdit_DDGJ":
                return order(op.equals("OrderEdit_DDGJ"), company, q);
            case "OrderDetail": {
                JsonObject row = one("Order", company, "OrderID", ProgramStore.str(q, "OrderId"));
                if (row == null) {
                    return error("订单不存在");
                }
                JsonObject d = new JsonObject();
                d.add("order", row);
                d.add("entry", row.get("OrderEntry"));
                JsonArray kd = new JsonArray();
                for (JsonElement ref : row.getAsJsonArray("OrderRefIds")) {
                    JsonObject k = ref.getAsJsonObject().deepCopy();
                    k.add("OrderId", row.get("OrderID"));
                    k.add("OrderRefId", k.remove("PreOrderId"));
                    kd.add(k);
                }
                d.add("kd", kd);
                d.add("imglst", ProgramStore.array(find("Img", company, "FTID", ProgramStore.str(row, "OrderID"))));
                return ok(d);
            }
            case "OrderDel_DDGJ": {
                JsonObject row = one("Order", company, "OrderID", ProgramStore.str(q, "OrderId"));
                if (row == null || !billed(company, row).isEmpty()) {
                    return error(row == null ? "订单不存在" : "订单已开单，不能删除");
                }
                release(company, row);
                store.rows("Order").remove(row);
                return ok(new JsonPrimitive("ok"));
            }
            case "GetOrderByKeyword_Page_DDGJ":
            case "GetOrderList": {   // the collection lists: Type 1 not yet billed, 2 billed
                boolean collect = op.equals("GetOrderList");
                String type = ProgramStore.str(q, "Type");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject row : store.find("Order", company, without(q, "Type", "PickupType"))) {
                    JsonObject shown = row.deepCopy();
                    shown.addProperty("OStatus", billed(company, row).isEmpty() ? "0" : "1");
                    if (!collect || type.isEmpty() || type.equals("0") || (type.equals("1") == shown.get("OStatus").getAsString().equals("0"))) {
                        l.add(shown);
                    }
                }
                int size = (int) Math.max(1, ProgramWebService.num(q, "PageSize") == 0 ? 100 : ProgramWebService.num(q, "PageSize"));
                int index = (int) Math.max(1, ProgramWebService.num(q, "PageIndex"));
                JsonArray page = ProgramStore.array(l.subList(Math.min(l.size(), (index - 1) * size), Math.min(l.size(), index * size)));
                JsonObject lst = new JsonObject();
                lst.add("lst", page);
                return collect ? ok(lst) : ok(page);
            }
            case "GetOrderEntry": {   // the order's goods as the bill form's entry lines
                JsonObject row = one("Order", company, "OrderID", ProgramStore.str(q, "ftid"));
                JsonArray a = new JsonArray();
                for (JsonElement e : row == null ? new JsonArray() : row.getAsJsonArray("OrderEntry")) {
                    JsonObject line = e.getAsJsonObject().deepCopy();
                    line.add("FName", line.get("OName"));
                    a.add(line);
                }
                return ok(a);
            }
            case "WenTiJian_UptStatus_DDGJ": {   // Type 3: the problem parcel is deleted
                JsonObject row = one("WenTiJian", company, "STID", ProgramStore.str(q, "STID"));
                if (row == null || !"3".equals(ProgramStore.str(q, "Type"))) {
                    return error(row == null ? "问题件不存在" : "不支持的操作");
                }
                store.rows("WenTiJian").remove(row);
                return ok(new JsonPrimitive("ok"));
            }
            case "WenTiJian_CheckKuaiDiNo_DDGJ": {   // every bill that carries the express number
                String no = ProgramStore.str(q, "KuaiDiNo");
                JsonArray a = new JsonArray();
                for (String k : "FT FTID FTID 运单,PreOrder OCustContract OrderId 预约单,Order OCustContract OrderID 订单,WenTiJian FTID STID 问题件".split(",")) {
                    String[] f = k.split(" ");
                    for (JsonObject row : store.find(f[0], company, new JsonObject())) {
                        if (!no.isEmpty() && java.util.Arrays.asList(ProgramStore.str(row, f[1]).split(",")).contains(no)) {
                            JsonObject b = new JsonObject();
                            b.addProperty("KuaiDiNo", no);
                            b.addProperty("KuaiDiStatus", f[3] + " " + status(f[0], row));
                            b.addProperty("BillName", f[3]);
                            b.addProperty("BillNo", ProgramStore.str(row, f[2]));
                            a.add(b);
                        }
                    }
                }
                return ok(a);
            }
            case "PLUserSearch_DDGJ": {   // customers whose account, name or phone holds the text
                String text = ProgramStore.str(q, "UAccount");
                JsonArray a = new JsonArray();
                for (JsonObject u : store.find("PLUser", company, new JsonObject())) {
                    if (!text.isEmpty() && (ProgramStore.str(u, "UAccount") + " " + ProgramStore.str(u, "CustName") + " " + ProgramStore.str(u, "UPhone")).contains(text)) {
                        a.add(u);
                    }
                }
                return ok(a);
            }
            case "PLUserAddress_DDGJ":
                return ok(ProgramStore.array(find("PLUserAddress", company, "UId", ProgramStore.str(q, "UId"))));
            case "PreOrderPositionByVIPNo": {   // where the customer's goods already lie
                String position = "";
                for (JsonObject row : find("PreOrder", company, "ShipCompany", ProgramStore.str(q, "VIPNo"))) {
                    position = "1".equals(ProgramStore.str(row, "OStatus")) ? ProgramStore.str(row, "EndRegion") : position;
                }
                return ok(new JsonPrimitive(position));
            }
            default:
                return error("no operation " + op);
        }
    }

    /** A new transport order (or the edited one) from its pre-orders (OrderRefIds) and goods lines (OrderEntry). */
    private static JsonObject[] order(boolean edit, String company, JsonObject q) {
        JsonElement in = q.get("Order");
        JsonElement refs = q.get("OrderRefIds");
        if (in == null || !in.isJsonObject() || refs == null || !refs.isJsonArray() || refs.getAsJsonArray().size() == 0) {
            return error("缺少订单或预约单");
        }
        JsonObject old = edit ? one("Order", company, "OrderID", ProgramStore.str(in.getAsJsonObject(), "OrderID")) : null;
        if (edit && old == null) {
            return error("订单不存在");
        }
        String id = edit ? ProgramStore.str(old, "OrderID") : store.nextId();
        List<JsonObject> pre = new ArrayList<>();
        List<String> nos = new ArrayList<>();
        for (JsonElement ref : refs.getAsJsonArray()) {
            JsonObject p = one("PreOrder", company, "OrderId", ProgramStore.str(ref.getAsJsonObject(), "PreOrderId"));
            boolean mine = p != null && id.equals(ProgramStore.str(p, "OrderRefId"));
            if (p == null || !(mine || "1".equals(ProgramStore.str(p, "OStatus")))) {
                return error("预约单 " + ProgramStore.str(ref.getAsJsonObject(), "OCustContract") + " 未入库或已转运");
            }
            pre.add(p);
            nos.add(ProgramStore.str(p, "OCustContract"));
        }
        if (old != null) {
            release(company, old);
            store.rows("Order").remove(old);
        }
        JsonObject row = in.getAsJsonObject().deepCopy();
        row.addProperty("OrderID", id);
        row.addProperty("CompanyId", company);
        row.addProperty("OCustContract", String.join(",", nos));
        row.addProperty("Pack", "");
        for (String f : new String[]{"Shipper", "ShipPhone", "ShipAddress"}) {   // the customer's goods: its pre-orders' shipper
            row.addProperty(f, ProgramStore.str(pre.get(0), f));
        }
        row.addProperty("AddSite", ProgramStore.str(q, "Site"));
        row.addProperty("AddMan", ProgramStore.str(q, "UserName"));
        row.addProperty("AddTime", old == null ? ProgramStore.now() : ProgramStore.str(old, "AddTime"));
        row.addProperty("OrderDate", ProgramStore.str(row, "AddTime"));
        lines(row, id, q.get("OrderEntry"), "OrderEntry");
        row.add("OrderRefIds", refs);
        for (JsonObject p : pre) {
            p.addProperty("OStatus", "2");
            p.addProperty("OrderRefId", id);
        }
        store.rows("Order").add(row);
        return ok(new JsonPrimitive(id));
    }

    /** The order's pre-orders are back in the warehouse. */
    private static void release(String company, JsonObject order) {
        for (JsonObject p : find("PreOrder", company, "OrderRefId", ProgramStore.str(order, "OrderID"))) {
            p.addProperty("OStatus", "1");
            p.remove("OrderRefId");
        }
    }

    /** Waybills (not voided) billed from the order. */
    private static List<JsonObject> billed(String company, JsonObject order) {
        List<JsonObject> l = find("FT", company, "OrderID", ProgramStore.str(order, "OrderID"));
        l.removeIf(ft -> "1".equals(ProgramStore.str(ft, "ZFStatus")));
        return l;
    }

    /** The goods lines sent (name, quantity, weight, volume, value) kept under field, with the record's totals. */
    private static void lines(JsonObject row, String id, JsonElement sent, String field) {
        JsonArray a = new JsonArray();
        List<String> names = new ArrayList<>();
        double qty = 0, weight = 0, volume = 0, value = 0;
        int n = 0;
        for (JsonElement e : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("ID", ++n);
            line.addProperty("OrderId", id);
            for (String f : new String[]{"Qty", "Weight", "Volume", "GValue"}) {
                line.addProperty(f, f.equals("Qty") ? (int) ProgramWebService.num(line, f) : ProgramWebService.num(line, f));
            }
            names.add(ProgramStore.str(line, "OName"));
            qty += ProgramWebService.num(line, "Qty");
            weight += ProgramWebService.num(line, "Weight");
            volume += ProgramWebService.num(line, "Volume");
            value += ProgramWebService.num(line, "GValue");
            a.add(line);
        }
        row.add(field, a);
        row.addProperty("OName", String.join(",", names));
        row.addProperty("Qty", (int) qty);
        row.addProperty("Weight", ProgramReports.round(weight));
        row.addProperty("Volume", ProgramReports.round(volume));
        row.addProperty("OGValue", String.valueOf(ProgramReports.round(value)));
        row.addProperty("GValue", ProgramReports.round(value));
    }

    /** {order, entry} of a pre-order or problem parcel. */
    private static JsonObject detail(JsonObject row) {
        JsonObject d = new JsonObject();
        JsonObject o = row.deepCopy();
        d.add("entry", o.remove("entry"));
        d.add("order", o);
        return d;
    }

    /** Records of kind whose Type the list asks for (0 all, 1 OStatus "0", 2 OStatus "1"), made at the picked sites (Site, joined by ","; none: all), within the request's dates and keyword. */
    private static List<JsonObject> typed(String kind, String company, JsonObject q) {
        String type = ProgramStore.str(q, "Type"), site = ProgramStore.str(q, "Site");
        List<String> sites = Arrays.asList(site.split(","));
        List<JsonObject> l = store.find(kind, company, without(q, "Type", "Site"));
        l.removeIf(row -> !site.isEmpty() && !sites.contains(ProgramStore.str(row, "AddSite")));
        if (type.equals("1") || type.equals("2")) {
            l.removeIf(row -> !ProgramStore.str(row, "OStatus").equals(type.equals("1") ? "0" : "1"));
        }
        return l;
    }

    private static String status(String kind, JsonObject row) {
        String s = ProgramStore.str(row, "OStatus");
        switch (kind) {
            case "PreOrder":
                return s.equals("0") ? "待入库" : s.equals("1") ? "已入库" : "已转运";
            case "WenTiJian":
                return ProgramStore.str(row, "STType");
            case "Order":
                return "已下单";
            default:
                return "已开单";
        }
    }

    private static List<JsonObject> find(String kind, String company, String field, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject row : store.find(kind, company, new JsonObject())) {
            if (ProgramStore.str(row, field).equals(value)) {
                l.add(row);
            }
        }
        return l;
    }

    private static JsonObject one(String kind, String company, String field, String value) {
        List<JsonObject> l = value.isEmpty() ? new ArrayList<>() : find(kind, company, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject without(JsonObject q, String... fields) {
        JsonObject c = q.deepCopy();
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }

    private static JsonObject[] ok(JsonElement results) {
        JsonObject o;
        if (results.isJsonObject()) {
            o = results.getAsJsonObject();
        } else {
            o = new JsonObject();
            o.add("v", results);
        }
        return new JsonObject[]{o, null, null};
    }

    private static JsonObject[] error(String msg) {
        JsonObject m = new JsonObject();
        m.addProperty("msg", msg);
        return new JsonObject[]{null, m};
    }
}
