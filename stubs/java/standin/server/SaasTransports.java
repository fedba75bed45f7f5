/*
 * Part of the saas stand-in server (see SaasService): what a vehicle's state does to its waybills.
 * A transport is kept by its rule (SaasService.RULES) and then takes the status the screens read
 * (1 待发车, 2 已发车, as posted through isDepart); a trunk vehicle's waybills follow its departure
 * (status 1, statusStr 已发车, or back to stock), a vehicle posted without its totals takes those of
 * its waybills, and a vehicle is answered with its waybills as detailList.
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class SaasTransports {

    static StandInServer.Answer answer(SaasService saas, String op, JsonObject q) {
        String rule = null;
        for (String r : SaasService.RULES) {
            if (r.startsWith(op + " ")) {
                rule = r.substring(op.length() + 1);
            }
        }
        if (op.equals("getTransportOrder")) {
            JsonObject t = saas.store.get("transport", "transportNo", JsonStore.str(q, "transportNo"));
            if (t == null) {
                return saas.rule(rule, q);
            }
            JsonObject d = t.deepCopy();
            d.add("detailList", JsonStore.array(waybills(saas.store, t)));
            return SaasService.reply(10000, "", d);
        }
        StandInServer.Answer a = saas.rule(rule, q);
        if (op.startsWith("insert")) {
            JsonObject t = saas.store.get("transport", "transportNo", JsonStore.str(q, "transportNo"));
            if (t != q) {
                return a;   // refused
            }
            boolean departed = JsonStore.truthy(t, "isDepart");
            t.addProperty("status", departed ? 2 : 1);
            t.addProperty("statusStr", departed ? "已发车" : "待发车");
            if (!t.has("amount")) {
                double amount = 0, weight = 0, volume = 0;
                for (JsonObject s : waybills(saas.store, t)) {
                    amount += num(s, "amount");
                    weight += num(s, "weight");
                    volume += num(s, "volume");
                }
                t.addProperty("amount", (int) amount);
                t.addProperty("weight", ProgramReports.round(weight));
                t.addProperty("volume", ProgramReports.round(volume));
            }
        }
        for (String no : JsonStore.ids(q.get(op.startsWith("insert") || op.startsWith("depart") ? "transportNo" : "transportnos"), "transportNo", new ArrayList<>())) {
            JsonObject t = saas.store.get("transport", "transportNo", no);
            if (t != null && !JsonStore.truthy(t, "shortTransportType")) {
                boolean departed = JsonStore.truthy(t, "isDepart");
                for (JsonObject s : waybills(saas.store, t)) {
                    s.addProperty("status", departed ? 1 : 0);
                    if (departed) {
                        s.addProperty("statusStr", "已发车");
                    } else {
                        s.remove("statusStr");
                    }
                }
            }
        }
        return a;
    }

    /** The waybills loaded on transport t. */
    static List<JsonObject> waybills(JsonStore store, JsonObject t) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.of("shipOrder")) {
            if (JsonStore.str(s, "transportNo").equals(JsonStore.str(t, "transportNo"))) {
                out.add(s);
            }
        }
        return out;
    }

    static double num(JsonObject o, String k) {
        try {
            return JsonStore.str(o, k).isEmpty() ? 0 : Double.parseDouble(JsonStore.str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
