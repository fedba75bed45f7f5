/*
 * Stand-in for the sdk's servers (com.selnorel.smart.sdk.api.RetrofitWrapper: api.sdk.example
 * update check, user and crash-log reports; pay.sdk.example pay orders; sms.sdk.example SMS
 * notices; UpdateWrapper's download.sdk.example). The update check reports the version the seed
 * (stubs/server/sdk-seed.json, or -Dstandin.sdk.seed) holds for the app id; downloads are the
 * files in stubs/server/download/. The pay server is a billing stand-in: an order it creates stays
 * unpaid ("01") unless a test itself calls setPaid.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SdkService implements StandInServer.Service {

    /** Pay orders: zforderid -> pay result code (Constans.PayResult_*). */
    static final Map<String, String> orders = new ConcurrentHashMap<>();

    final JsonObject seed;
    static final JsonStore store = new JsonStore();

    public SdkService() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(System.getProperty("standin.sdk.seed", "stubs/server/sdk-seed.json")), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /** For tests only: what the server keeps of kind (SubmitUserInfo, UploadCrashLog, payOrder, sms), as JSON. */
    public static String kept(String kind) {
        return JsonStore.array(store.of(kind)).toString();
    }

    /** For tests only: the customer has paid order zforderid. */
    public static void setPaid(String zforderid) {
        orders.replace(zforderid, "02");
    }

    @Override
    public StandInServer.Answer handle(StandInServer.Request r) throws Exception {
        String op = r.path.substring(r.path.lastIndexOf('/') + 1);
        JsonObject body = r.body != null && r.body.trim().startsWith("{") ? new JsonParser().parse(r.body).getAsJsonObject() : new JsonObject();
        if (r.host.startsWith("download.")) {
            File f = download(r.path);
            return f.isFile() ? new StandInServer.Answer(200, "application/octet-stream", Files.readAllBytes(f.toPath()))
                    : StandInServer.Answer.text(404, "no file " + r.path);
        }
        switch (op) {
            case "GetAppVer":
                for (JsonElement v : seed.getAsJsonArray("versions")) {
                    if (JsonStore.str(v.getAsJsonObject(), "appId").equals(r.params.get("appId"))) {
                        JsonObject ver = v.getAsJsonObject().deepCopy();
                        File apk = download(JsonStore.str(ver, "apkurl"));
                        if (apk.isFile()) {
                            ver.addProperty("fileSize", apk.length());   // the size of the file it serves
                        }
                        return code(10002, ver);
                    }
                }
                return code(10001, null);
            case "SubmitUserInfo":
            case "SubmitUserLogout":
            case "UploadCrashLog": {
                if (r.params.getOrDefault("sign", "").isEmpty()) {
                    return code(10001, null);
                }
                JsonObject o = new JsonObject();
                r.params.forEach(o::addProperty);
                store.add(op, o);
                return code(10002, null);
            }
            case "CreateKepponSKOrder": {
                double amount;
                try {
                    amount = Double.parseDouble(JsonStore.str(body, "amount"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0) {
                    return special(1, "金额错误", null);
                }
                String id = UUID.randomUUID().toString().replace("-", "");
                orders.put(id, "01");
                body.addProperty("zforderid", id);
                store.add("payOrder", body);
                JsonObject d = new JsonObject();
                d.addProperty("zforderid", id);
                d.addProperty("remark", "https://pay.sdk.example:8443/qr/" + id);   // the QR code's content
                return special(0, "下单成功", d);
            }
            case "QueryKepponSKOrder": {
                String result = orders.get(JsonStore.str(body, "orderid"));
                if (result == null) {
                    return special(1, "订单不存在", null);
                }
                JsonObject d = new JsonObject();
                d.addProperty("payresultcode", result);
                return special(0, "", d);
            }
            case "PushMsgSingle":
            case "PushMsgBatch": {
                JsonElement b = body.get("body");
                List<JsonObject> rows = new java.util.ArrayList<>();
                JsonStore.ids(b, "FTID", rows);
                for (JsonObject m : rows) {
                    store.add("sms", m);
                }
                return rows.isEmpty() ? special(1, "没有短信内容", null) : special(0, "发送成功", null);
            }
        }
        return StandInServer.Answer.text(404, "no operation " + r.path);
    }

    static File download(String path) {
        return new File(System.getProperty("standin.sdk.download", "stubs/server/download"), new File(path).getName());
    }

    static StandInServer.Answer code(int code, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("data", data);
        return StandInServer.Answer.json(o.toString());
    }

    static StandInServer.Answer special(int status, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", status);
        o.addProperty("Msg", msg);
        o.add("Data", data);
        return StandInServer.Answer.json(o.toString());
    }
}
