/*
 * Stand-in for the program system's JSON APIs (ApiProtocol): the cloud API
 * (http://cloud.example:802 and :803, /api/WorkFlow/ToDoListCount), the warehouse API
 * (http://warehouse.example, /api/<table>/<action> and LoginInit) and the MongoDB search API
 * (https://mongodb.example, /api/Mongo/TShipperSearch|TCsigeSearch). Requests are
 * {"head":{cid,userid,code,time,sign,source},"body":{...}}, answers {Status 0/1, Msg, Data}
 * computed from ProgramStore. Also the CRM (https://crm.example:7808): /captchaSend keeps a code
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

final class ProgramApiService implements StandInServer.Service {

    /** "<table>/<action>" answered as a plain list (the others answer a page {List, PageIndex, …}). */
    private static final String PLAIN = " TGoods/SearchGoods TPartner/GetPartnerList TStore/ListForInOut TGoodsStock/GetGSForInOut"
            + " Mongo/TShipperSearch Mongo/TCsigeSearch ";

    private final ProgramStore store = ProgramStore.INSTANCE;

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
            return r.host.equals("crm.example") ? crm(r) : api(r);
        }
    }

    private StandInServer.Answer api(StandInServer.Request r) throws Exception {
        JsonObject req = ProgramStore.parse(r.body).getAsJsonObject();
        JsonObject head = req.has("head") ? req.getAsJsonObject("head") : new JsonObject();
        JsonObject body = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        String company = ProgramStore.str(head, "cid");
        if (company.isEmpty()) {
            return reply(1, "缺少企业编号", null);
        }
        String[] p = r.path.split("/");
        String table = p[p.length - 2], action = p[p.length - 1];
        String kind = table.equals("Mongo") ? action.substring(1, action.length() - 6) : table;   // TShipperSearch -> Shipper
        switch (action) {
            case "LoginInit": {
                JsonObject key = new JsonObject();
                key.add("UserID", body.get("UserID"));
                List<JsonObject> l = store.find("WHUser", company, key);
                return l.isEmpty() ? reply(1, "仓储用户不存在", null) : reply(0, "", l.get(0));
            }
            case "ToDoListCount":   // the caller's to-do rows still waiting (Status 0)
                return reply(0, "", new com.google.gson.JsonPrimitive(String.valueOf(store.find("ToDo", company, new JsonObject()).stream()
                        .filter(t -> ProgramStore.str(t, "UserID").equals(ProgramStore.str(body, "userid")) && ProgramWebService.num(t, "Status") == 0).count())));
            case "BillBoard": {
                JsonObject b = new JsonObject();
                b.add("ForeignID", body.get("ForeignID"));
                for (String t : new String[]{"TStockIn", "TStockOut"}) {   // bills counted, their goods lines summed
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
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    String id = store.nextId();
                    row.addProperty(table.substring(1) + "ID", id);
                    row.addProperty("CompanyId", company);
                    row.addProperty("Status", 0);
                    row.add("AddMan", body.get("UserName"));
                    row.addProperty("AddTime", ProgramStore.now());
                    store.rows(table).add(row);
                    ids.add(id);
                }
                return reply(0, "", ids);
            }
            case "Multi": {
                // the stock move: each listed bill takes the OperateType as its status; its entries change the goods stock
                String idField = table.substring(1) + "ID";
                int n = 0, sign = table.equals("TStockIn") ? 1 : -1;
                for (JsonElement id : body.getAsJsonArray(idField + "s")) {
                    JsonObject key = new JsonObject();
                    key.add(idField, id);
                    for (JsonObject row : store.find(table, company, key)) {
                        row.add("Status", body.get("OperateType"));
                        n++;
                        if (row.has("Entrys") && row.get("Entrys").isJsonArray()) {
                            for (JsonElement en : row.getAsJsonArray("Entrys")) {
                                JsonObject s = en.getAsJsonObject().deepCopy();
                                s.addProperty("CompanyId", company);
                                s.add("ForeignID", row.get("ForeignID"));
                                s.addProperty("BaseQty", sign * ProgramWebService.num(s, "BaseQty"));
                                s.addProperty("AddTime", ProgramStore.now());
                                store.rows("TGoodsStock").add(s);
                            }
                        }
                    }
                }
                return n == 0 ? reply(1, "单据不存在", null) : reply(0, "", null);
            }
            case "GoodsStockFlow":
                kind = "TGoodsStock";
                break;
            default:
                break;
        }
        List<JsonObject> l = store.find(kind, company, body);
        if (PLAIN.contains(" " + table + "/" + action + " ")) {
            return reply(0, "", ProgramStore.array(l));
        }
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
            if (!phone.matches("1\\d{10}")) {
                o.addProperty("code", 400);
                o.addProperty("msg", "手机号码格式不正确");
            } else {
                JsonObject c = new JsonObject();
                c.addProperty("phone", phone);
                c.addProperty("code", String.format("%06d", new Random().nextInt(1000000)));
                store.rows("Captcha").add(c);
                System.out.println("standin crm: captcha " + c);
                o.addProperty("code", 200);
                o.addProperty("msg", "ok");
            }
        } else {
            Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("YOUR_KEY".getBytes(StandardCharsets.UTF_8))));
            JsonObject clue = ProgramStore.parse(new String(des.doFinal(Base64.getDecoder().decode(r.body.trim())), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject key = new JsonObject();
            key.add("phone", clue.get("phone"));
            key.add("code", clue.get("code"));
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
