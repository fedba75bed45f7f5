/*
 * Stand-in for the printer library's server (com.selnorel.smart.printer.api.RetrofitWrapper,
 * https://printer-api.example/): the printer authorization status of the devices the app sends
 * (GetMachineStatus, GetMachineStatusBatch). Authorization is a licence check and stays in force:
 * this licence server refuses every device.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class PrinterService implements StandInServer.Service {

    @Override
    public StandInServer.Answer handle(StandInServer.Request r) {
        JsonObject req = r.body != null && r.body.trim().startsWith("{") ? new JsonParser().parse(r.body).getAsJsonObject() : new JsonObject();
        JsonObject body = req.has("body") && req.get("body").isJsonObject() ? req.getAsJsonObject("body") : new JsonObject();
        JsonObject o = new JsonObject();
        if (r.path.endsWith("/GetMachineStatus")) {
            o.addProperty("Status", 1);
            o.addProperty("Msg", "设备未授权");
            o.addProperty("Data", "设备未授权: " + JsonStore.str(body, "machine_mac"));
        } else if (r.path.endsWith("/GetMachineStatusBatch")) {
            List<JsonObject> rows = new ArrayList<>();
            JsonStore.ids(body.get("List"), "machine_mac", rows);
            JsonArray out = new JsonArray();
            for (JsonObject m : rows) {
                JsonObject s = new JsonObject();
                s.addProperty("machine_mac", JsonStore.str(m, "machine_mac"));
                s.addProperty("validate_status", 0);
                out.add(s);
            }
            o.addProperty("status", 0);
            o.addProperty("msg", "");
            o.addProperty("data", out.toString());   // the client's ResponseEntity holds data as text
        } else {
            return StandInServer.Answer.text(404, "no operation " + r.path);
        }
        return StandInServer.Answer.json(o.toString());
    }
}
