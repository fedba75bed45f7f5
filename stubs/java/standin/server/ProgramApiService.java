/*
 * Stand-in for the program system's JSON APIs (ApiProtocol): the cloud API
 * (http://cloud.example:802 and :803, /api/WorkFlow/ToDoListCount), the warehouse API
 * (http://warehouse.example, /api/<table>/<action> and LoginInit) and the MongoDB search API
 * (https://mongodb.example, /api/Mongo/TShipperSearch|TCsigeSearch). Requests are
 * {"head":{cid,userid,code,time,sign,source},"body":{...}}, answers {Status 0/1, Msg, Data}
 * computed from ProgramStore; a stock-in / stock-out bill moves the goods stock (TGoodsStock) only
 * when it is stored / taken out (Multi, OperateType 4), each move kept as the in / out flow
 * (TGoodsStockFlow). Also the CRM (https://crm.example:7808): /captchaSend keeps a code
 * for the phone (printed, standing in for the SMS), /open/addClue takes the DES-encrypted trial
 * application and checks that code; answers {code, msg}.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Answers every request of the five endpoints that register binds it to, one at a time under a
 * lock on the shared ProgramStore: crm.example goes to crm, any other host to api. api picks a
 * table and an action from the last two path segments. Search, GoodsStockFlow and any other
 * unlisted action fall through to a common search of the store filtered by the request body,
 * answered as a plain list or as a page. Bills are built by bill on Inserts and moved on by multi,
 * which checks every named bill before changing any and updates stock through stock. Answers are
 * JSON, from reply for the api and {code, msg} for the CRM.
 */
final class ProgramApiService implements StandInServer.Service {

    /** "<table>/<action>" answered as a plain list (the others answer a page {List, PageIndex, …}). */
    private static final String PLAIN = " TGoods/SearchGoods TPartner/GetPartnerList Mongo/TShipperSearch Mongo/TCsigeSearch ";

    private final ProgramStore store = ProgramStore.INSTANCE;

    /**
     * One instance serves all five endpoints, so they share one store and one lock; the flag is
     * true only for mongodb.example and crm.example.
     */
    static void register() throws java.io.IOException {
        ProgramApiService s = new ProgramApiService();
        StandInServer.serve("cloud.example", 802, false, s);
        StandInServer.serve("cloud.example", 803, false, s);
        StandInServer.serve("warehouse.example", 80, false, s);
        StandInServer.serve("mongodb.example", 443, true, s);
        StandInServer.serve("crm.example", 7808, true, s);
    }

    @Override
    public StandInServer.Answer handle(StandInServer.Request r) throws Exception {
        synchronized (store) {   // one request at a time on the data
            // Routing is by host only: every path on crm.example goes to crm, every path on the
            // other hosts goes to api.
            return r.host.equals("crm.example") ? crm(r) : api(r);
        }
    }

    private StandInServer.Answer api(StandInServer.Request r) throws Exception {
        JsonObject req = ProgramStore.parse(r.body).getAsJsonObject();
        // A missing head, or a body that is not an object, becomes an empty object, so a request
        // without a head fails the company check below.
        JsonObject head = req.has("head") ? req.getAsJsonObject("head") : new JsonObject();
        JsonObject body = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        String company = ProgramStore.str(head, "cid");
        if (company.isEmpty()) {
            return reply(1, "缺少企业编号", null);
        }
        String[] p = r.path.split("/");
        // Only the last two segments count: /api/TStockIn/Multi gives table TStockIn and action
        // Multi.
        String table = p[p.length - 2], action = p[p.length - 1];
        // For tables other than Mongo, the table name itself is the kind searched; TCsigeSearch
        // gives Csige.
        String kind = table.equals("Mongo") ? action.substring(1, action.length() - 6) : table;   // TShipperSearch -> Shipper
        switch (action) {
            case "LoginInit": {
                JsonObject key = new JsonObject();
                key.add("UserID", body.get("UserID"));
                // The user is looked up by UserID alone within the company, and when several rows
                // match, the first is answered.
                List<JsonObject> l = store.find("WHUser", company, key);
                return l.isEmpty() ? reply(1, "仓储用户不存在", null) : reply(0, "", l.get(0));
            }
            case "ToDoListCount":   // the caller's to-do rows still waiting (Status 0)
                // The count is answered as JSON text, so two waiting rows give "2"; rows are
                // matched by UserID against the body's lower-case userid.
                return reply(0, "", new com.google.gson.JsonPrimitive(String.valueOf(store.find("ToDo", company, new JsonObject()).stream()
                        .filter(t -> ProgramStore.str(t, "UserID").equals(ProgramStore.str(body, "userid")) && ProgramWebService.num(t, "Status") == 0).count())));
            case "BillBoard": {
                JsonObject b = new JsonObject();
                b.add("ForeignID", body.get("ForeignID"));
                for (String t : new String[]{"TStockIn", "TStockOut"}) {   // bills counted, their goods lines summed
                    // The whole body is the filter, so ForeignID and any date range narrow both
                    // tables alike.
                    List<JsonObject> bills = store.find(t, company, body), lines = new ArrayList<>();
                    bills.stream().filter(x -> x.has("Entrys") && x.get("Entrys").isJsonArray())
                            .forEach(x -> x.getAsJsonArray("Entrys").forEach(e -> lines.add(e.getAsJsonObject())));
                    JsonObject sum = ProgramStore.total(lines);
                    String io = t.substring(6, 7);
                    b.addProperty(io + "Count", bills.size());
                    for (String f : new String[]{"BaseQty", "AuxQty", "Weight", "Volume"}) {
                        b.addProperty(io + f, ProgramWebService.num(sum, f));
                    }
                }
                return reply(0, "", b);
            }
            case "Inserts": {
                JsonArray ids = new JsonArray();
                for (JsonElement e : body.getAsJsonArray("List")) {
                    // Each row is deep-copied before bill fills it in; the answer lists the new
                    // ids in input order, e.g. each StockInID for TStockIn.
                    JsonObject row = bill(table, company, e.getAsJsonObject().deepCopy());
                    row.add("AddMan", body.get("UserName"));
                    store.rows(table).add(row);
                    ids.add(row.get(table.substring(1) + "ID"));
                }
                return reply(0, "", ids);
            }
            case "Multi":
                return multi(table, company, body);
            case "Search":
                if (table.startsWith("TStock") && ProgramWebService.num(body, "Status") == 0) {
                    body.remove("Status");   // 0: every status
                }
                if (table.equals("TGoodsStock")) {   // the stock at each place, in its units or (ShowQtyType 1 / 2) its goods' weight / volume
                    JsonObject d = new JsonObject();
                    JsonArray a = new JsonArray();
                    // 0 leaves rows as stored, 1 multiplies by the goods' per-unit weight and any
                    // other value by volume. Example: StockBaseQty 10 with BaseWeight 2.5 and by 1
                    // shows 25 with BaseUnit 公斤. Goods that are not found stay unconverted.
                    int by = (int) ProgramWebService.num(body, "ShowQtyType");
                    for (JsonObject row : store.find(table, company, body)) {
                        // The deep copy leaves the stored stock in its own units; only the answer
                        // is converted.
                        JsonObject shown = row.deepCopy(), goods = one(company, "TGoods", "GoodsID", ProgramStore.str(row, "GoodsID"));
                        for (String u : by == 0 || goods == null ? new String[0] : new String[]{"Base", "Aux"}) {
                            for (String f : new String[]{"Stock", "Valid"}) {
                                shown.addProperty(f + u + "Qty", ProgramReports.round(ProgramWebService.num(row, f + u + "Qty") * ProgramWebService.num(goods, u + (by == 1 ? "Weight" : "Volume"))));
                            }
                            shown.addProperty(u + "Unit", by == 1 ? "公斤" : "立方");
                        }
                        a.add(shown);
                    }
                    d.add("GoodsStock", a);
                    return reply(0, "", d);
                }
                break;
            case "GetGSForInOut": {   // the stock of the goods (GoodsIDs, or else the bar code) at a place, with the goods of each bar code
                JsonObject d = new JsonObject();
                // GoodsIDs is comma-separated text; a row qualifies when it has valid stock and
                // either a listed GoodsID or the requested bar code.
                List<String> goods = java.util.Arrays.asList(ProgramStore.str(body, "GoodsIDs").split(","));
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject row : store.find(table, company, body)) {   // StoreID, PartnerID
                    if (ProgramWebService.num(row, "ValidBaseQty") > 0 && (goods.contains(ProgramStore.str(row, "GoodsID"))
                            || ProgramStore.str(row, "GoodsBarCode").equals(ProgramStore.str(body, "GoodsBarCode")))) {
                        l.add(row);
                    }
                }
                JsonArray codes = new JsonArray();
                // One BCodes entry is built per stock row, so a bar code held at two places
                // appears twice.
                for (JsonObject row : l) {
                    JsonObject code = new JsonObject();
                    code.add("BarCode", row.get("GoodsBarCode"));
                    JsonObject key = new JsonObject();
                    key.add("BarCode", row.get("GoodsBarCode"));
                    code.add("GoodsList", ProgramStore.array(store.find("TGoods", company, key)));
                    codes.add(code);
                }
                d.add("GoodsStock", ProgramStore.array(l));
                d.add("BCodes", codes);
                return reply(0, "", d);
            }
            case "GoodsStockFlow":
                kind = "TGoodsStockFlow";
                if (ProgramWebService.num(body, "DocType") == 0) {
                    body.remove("DocType");   // 0: in and out
                }
                break;
            default:
                break;
        }
        // Common path: the body, after the removals above, filters the kind.
        List<JsonObject> l = store.find(kind, company, body);
        if (PLAIN.contains(" " + table + "/" + action + " ")) {
            return reply(0, "", ProgramStore.array(l));
        }
        // A pageSize of 0 gives 20, and a PageIndex below 1 gives 1. Example: 45 rows, size 20 and
        // index 3 give rows 40 to 44 with PageCount (45+19)/20 = 3. An index past the end gives an
        // empty List, and the counts are still filled in.
        int size = (int) Math.max(1, ProgramWebService.num(body, "pageSize") == 0 ? 20 : ProgramWebService.num(body, "pageSize"));
        int index = (int) Math.max(1, ProgramWebService.num(body, "PageIndex"));
        JsonObject page = new JsonObject();
        page.add("List", ProgramStore.array(new ArrayList<>(l.subList(Math.min(l.size(), (index - 1) * size), Math.min(l.size(), index * size)))));
        page.addProperty("PageIndex", index);
        page.addProperty("RowCount", l.size());
        page.addProperty("PageCount", (l.size() + size - 1) / size);
        page.addProperty("TRowCount", l.size());
        return reply(0, "", page);
    }

    /**
     * A stock-in or stock-out bill as posted, with what its lists and details read: its number,
     * status 1 (未审核), the names of its partner, supplier / customer, warehouse and types, and
     * each goods line with the goods' name, units and rate, its base and auxiliary quantities
     * (Qty is in the base unit) and its place's name.
     */
    private JsonObject bill(String table, String company, JsonObject row) {
        boolean in = table.equals("TStockIn");
        // RK (in) or CK (out) plus the store's next number; this id also prefixes each line's
        // EntryID as <id>-1, <id>-2 and so on.
        row.addProperty(table.substring(1) + "ID", (in ? "RK" : "CK") + store.nextId());
        row.addProperty("CompanyId", company);
        row.addProperty("Status", 1);
        row.addProperty("StatusName", "未审核");
        row.addProperty("AddTime", ProgramStore.now());
        row.addProperty(in ? "InDate" : "OutDate", ProgramStore.now());
        // FrameID mirrors ForeignID, and its name is looked up in the warehouse users' RForeign
        // lists.
        row.add("FrameID", row.get("ForeignID"));
        row.addProperty("FrameName", frame(company, ProgramStore.str(row, "ForeignID")));
        row.addProperty("PartnerName", name(company, "TPartner", "Partner", ProgramStore.str(row, "PartnerID")));
        String other = in ? "Supplier" : "Customer";
        row.addProperty(other + "Name", name(company, "T" + other, other, ProgramStore.str(row, other + "ID")));
        // The type is clamped to 1..4: 0 gives the first name and 7 gives the fourth.
        int type = (int) Math.max(1, ProgramWebService.num(row, in ? "InType" : "OutType"));
        row.addProperty(in ? "InTypeName" : "OutTypeName", (in ? "采购入库 调拨入库 退货入库 其他入库" : "销售出库 调拨出库 退货出库 其他出库").split(" ")[Math.min(type, 4) - 1]);
        int way = (int) ProgramWebService.num(row, in ? "ReceiveType" : "DeliverType");
        // 1 or 3 reads as pickup (自提); every other value, 0 included, reads as delivery (送货).
        row.addProperty(in ? "ReceiveTypeName" : "DeliverTypeName", way == 1 || way == 3 ? "自提" : "送货");
        int seq = 0;
        double qty = 0, aux = 0, amount = 0;
        for (JsonElement e : row.has("Entrys") ? row.getAsJsonArray("Entrys") : new JsonArray()) {
            JsonObject line = e.getAsJsonObject();
            JsonObject goods = one(company, "TGoods", "GoodsID", ProgramStore.str(line, "GoodsID"));
            for (String f : new String[]{"GoodsName", "GoodsSpec", "BarCode", "BaseUnit", "AuxUnit", "AuxRate"}) {
                line.add(f, goods == null ? null : goods.get(f));
            }
            // Qty is taken in the base unit; the auxiliary quantity divides by AuxRate, or is 0
            // when the rate is 0.
            double base = ProgramWebService.num(line, "Qty"), rate = ProgramWebService.num(line, "AuxRate");
            line.addProperty("EntryID", row.get(table.substring(1) + "ID").getAsString() + "-" + ++seq);
            line.addProperty("SeqNo", seq);
            line.addProperty("BaseQty", Math.round(base));
            line.addProperty("AuxQty", Math.round(rate == 0 ? 0 : base / rate));
            line.addProperty("BasePrice", Math.round(ProgramWebService.num(line, "Price")));
            line.addProperty("Amount", Math.round(base * ProgramWebService.num(line, "Price")));
            JsonObject place = one(company, "TStore", "StoreID", ProgramStore.str(line, "StoreID"));
            line.add("StoreName", place == null ? null : place.get("StoreName"));
            // Totals add the unrounded values and round once, so they can differ from the rounded
            // lines: two lines of 30 at rate 12 show AuxQty 3 each (2.5 rounds up) but T_AuxQty 5.
            qty += base;
            aux += rate == 0 ? 0 : base / rate;
            amount += base * ProgramWebService.num(line, "Price");
        }
        row.addProperty("T_BaseQty", Math.round(qty));
        row.addProperty("T_AuxQty", Math.round(aux));
        row.addProperty("T_Amount", Math.round(amount));
        return row;
    }

    /**
     * OperateType on the listed bills: 1 delete (未审核), 2 approve, 3 approval withdrawn, 4 the
     * stock moves (入库 / 出库 of an approved bill): each goods line adds to or takes from the
     * stock of its goods, place and batch, and is written to the in / out flow.
     */
    private StandInServer.Answer multi(String table, String company, JsonObject body) {
        boolean in = table.equals("TStockIn");
        String idField = table.substring(1) + "ID";
        int op = (int) ProgramWebService.num(body, "OperateType");
        List<JsonObject> bills = new ArrayList<>();
        // Ids come from the array named after the id field plus s, e.g. StockInIDs. This first
        // loop checks every bill and returns an error before anything changes, so one bad id
        // leaves all the bills as they were.
        for (JsonElement id : body.getAsJsonArray(idField + "s")) {
            JsonObject row = one(company, table, idField, id.getAsString());
            int status = row == null ? 0 : (int) ProgramWebService.num(row, "Status");
            // Delete and approve need status 1; withdrawing approval and the stock move need
            // status 2. An OperateType outside 1..4 or an unknown id fails the whole request.
            if (row == null || op < 1 || op > 4 || status != (op == 1 || op == 2 ? 1 : 2)) {
                return reply(1, row == null ? "单据不存在" : "单据状态不允许此操作：" + ProgramStore.str(row, "StatusName"), null);
            }
            // Only a stock-out checks stock: each line needs an existing stock row holding at
            // least its BaseQty, while a stock-in may create rows later.
            for (JsonElement e : op == 4 && !in ? row.getAsJsonArray("Entrys") : new JsonArray()) {
                JsonObject stock = stock(company, row, e.getAsJsonObject(), false);
                if (stock == null || ProgramWebService.num(stock, "StockBaseQty") < ProgramWebService.num(e.getAsJsonObject(), "BaseQty")) {
                    return reply(1, ProgramStore.str(e.getAsJsonObject(), "GoodsName") + " 库存不足", null);
                }
            }
            bills.add(row);
        }
        // Second pass, reached only when every bill has passed: status becomes 2 when approved, 1
        // when withdrawn and 3 after the move.
        for (JsonObject row : bills) {
            if (op == 1) {
                store.rows(table).remove(row);
                continue;
            }
            row.addProperty("Status", op == 2 ? 2 : op == 3 ? 1 : 3);
            row.addProperty("StatusName", op == 2 ? "已审核" : op == 3 ? "未审核" : in ? "已入库" : "已完成");
            row.add(op == 4 ? "FinishMan" : "ReviewMan", body.get("UserName"));
            row.addProperty(op == 4 ? "FinishTime" : "ReviewTime", ProgramStore.now());
            // Only OperateType 4 moves stock; the other operations iterate an empty array.
            for (JsonElement e : op == 4 ? row.getAsJsonArray("Entrys") : new JsonArray()) {
                JsonObject line = e.getAsJsonObject(), stock = stock(company, row, line, true);
                // BaseQty is the rounded value that bill stored. Example: stock 40 and a stock-out
                // line of 15 at AuxRate 12 leave 25 base and 25/12 ≈ 2.08 aux; Stock and Valid are
                // both set to this result.
                double base = (in ? 1 : -1) * ProgramWebService.num(line, "BaseQty") + ProgramWebService.num(stock, "StockBaseQty");
                double rate = ProgramWebService.num(line, "AuxRate");
                for (String f : new String[]{"Stock", "Valid"}) {
                    stock.addProperty(f + "BaseQty", base);
                    stock.addProperty(f + "AuxQty", rate == 0 ? 0 : base / rate);
                }
                // The flow row copies the stock after the move and is then overwritten with the
                // line's quantities and units, so its BaseQty is the amount moved, not the
                // balance. A name found on neither the line nor the bill becomes empty text.
                JsonObject flow = stock.deepCopy();
                for (String f : new String[]{"BaseQty", "AuxQty", "AuxRate", "BaseUnit", "AuxUnit", "FrameName", "SupplierName", "CustomerName"}) {
                    flow.add(f, line.has(f) ? line.get(f) : row.has(f) ? row.get(f) : new com.google.gson.JsonPrimitive(""));
                }
                flow.add("DocID", row.get(idField));
                flow.addProperty("DocType", in ? 1 : 2);
                flow.addProperty("DocTypeName", in ? "入库单" : "出库单");
                flow.addProperty("DocStatusName", in ? "入库" : "出库");
                flow.add("FrameID", row.get("ForeignID"));
                flow.addProperty("DocDate", ProgramStore.now());
                flow.addProperty("AddTime", ProgramStore.now());
                store.rows("TGoodsStockFlow").add(flow);
            }
        }
        return reply(0, "", null);
    }

    /** The stock row of the line's goods, place and batch in the bill's warehouse and partner (made when make and missing). */
    private JsonObject stock(String company, JsonObject bill, JsonObject line, boolean make) {
        // A stock row is identified by five fields: warehouse and partner from the bill, and
        // goods, place and batch from the line.
        JsonObject key = new JsonObject();
        for (String f : new String[]{"ForeignID", "PartnerID"}) {
            key.add(f, bill.get(f));
        }
        for (String f : new String[]{"GoodsID", "StoreID", "BatchID"}) {
            key.add(f, line.get(f));
        }
        for (JsonObject row : store.rows("TGoodsStock")) {
            // Fields are compared as text, so a missing field equals an empty one, and only rows
            // of this company count.
            if (company.equals(ProgramStore.str(row, "CompanyId")) && key.entrySet().stream().allMatch(f -> ProgramStore.str(row, f.getKey()).equals(ProgramStore.str(key, f.getKey())))) {
                return row;
            }
        }
        if (!make) {
            return null;
        }
        // The key object itself becomes the new stored row, with names copied from the line and
        // the bill. It is returned, so the caller's updates land in the store.
        key.addProperty("CompanyId", company);
        key.add("PartnerName", bill.get("PartnerName"));
        key.add("ProduceDate", line.get("ProduceDate"));
        key.add("GoodsBarCode", line.get("BarCode"));
        for (String f : new String[]{"GoodsName", "GoodsSpec", "BaseUnit", "AuxUnit", "AuxRate", "StoreName"}) {
            key.add(f, line.get(f));
        }
        store.rows("TGoodsStock").add(key);
        return key;
    }

    private JsonObject one(String company, String kind, String field, String value) {
        JsonObject key = new JsonObject();
        key.addProperty(field, value);
        // An empty value gives null without searching; otherwise the first row that store.find
        // gives is returned.
        List<JsonObject> l = value.isEmpty() ? new ArrayList<>() : store.find(kind, company, key);
        return l.isEmpty() ? null : l.get(0);
    }

    private String name(String company, String kind, String prefix, String id) {
        JsonObject row = one(company, kind, prefix + "ID", id);
        // An unknown id gives an empty name, not null.
        return row == null ? "" : ProgramStore.str(row, prefix + "Name");
    }

    /** Name of a warehouse (FrameID) from the warehouse users' lists. */
    private String frame(String company, String id) {
        // The first RForeign entry with a matching FrameID wins, searched across all of the
        // company's warehouse users; no match gives empty text.
        for (JsonObject u : store.find("WHUser", company, new JsonObject())) {
            for (JsonElement f : u.has("RForeign") ? u.getAsJsonArray("RForeign") : new JsonArray()) {
                if (id.equals(ProgramStore.str(f.getAsJsonObject(), "FrameID"))) {
                    return ProgramStore.str(f.getAsJsonObject(), "FrameName");
                }
            }
        }
        return "";
    }

    /**
     * Every api answer has this shape: Status 0 for success, or 1 with a message for failure.
     */
    private static StandInServer.Answer reply(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Msg", msg);
        o.add("Data", data);
        return StandInServer.Answer.json(ProgramStore.GSON.toJson(o));
    }

    private StandInServer.Answer crm(StandInServer.Request r) throws Exception {
        JsonObject o = new JsonObject();
        if (r.path.endsWith("/captchaSend")) {
            JsonObject in = ProgramStore.parse(r.body).getAsJsonObject();
            String phone = ProgramStore.str(in, "phone");
            // A valid phone has 11 digits starting with 1; any other phone gets code 400 and no
            // captcha.
            if (!phone.matches("1\\d{10}")) {
                o.addProperty("code", 400);
                o.addProperty("msg", "手机号码格式不正确");
            } else {
                JsonObject c = new JsonObject();
                c.addProperty("phone", phone);
                // Six digits, zero-padded, so a draw of 42 gives 000042. Earlier codes for the
                // same phone stay stored and still match.
                c.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
                store.rows("Captcha").add(c);
                System.out.println("standin crm: captcha " + c);
                o.addProperty("code", 200);
                o.addProperty("msg", "ok");
            }
        } else {
            // Any path other than /captchaSend is read as a clue: the body is Base64 of DES/ECB
            // ciphertext under the fixed key text, and it decrypts to the application as JSON.
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("YOUR_KEY".getBytes(StandardCharsets.UTF_8))));
            JsonObject clue = ProgramStore.parse(new String(des.doFinal(Base64.getDecoder().decode(r.body.trim())), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject key = new JsonObject();
            key.add("phone", clue.get("phone"));
            key.add("code", clue.get("code"));
            // A clue is accepted only with a non-empty code, a stored Captcha row with the same
            // phone and code, and a non-empty concator; one 400 answer with the same message
            // covers each of these failures.
            boolean ok = !ProgramStore.str(clue, "code").isEmpty() && !store.find("Captcha", "", key).isEmpty() && !ProgramStore.str(clue, "concator").isEmpty();
            if (ok) {
                clue.addProperty("AddTime", ProgramStore.now());
                store.rows("Clue").add(clue);
            }
            o.addProperty("code", ok ? 200 : 400);
            o.addProperty("msg", ok ? "ok" : "验证码错误");
        }
        return StandInServer.Answer.json(ProgramStore.GSON.toJson(o));
    }
}
