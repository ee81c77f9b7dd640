/*
 * The medical-waste part of the backend replacement: handovers and recoveries, one entry a department and day
 * with six weights (kg, as the app sends them). A new entry has status "1"; the collector's confirmation sets
 * status "2" and the collector (healthEmpId/Name, for a handover also whereWaste). Lists are by unit,
 * department, year and month. Installed by Backend's static block; the stores are laid anew from seed.json
 * ("mwHandovers", "mwRecoveries") at each start.
 */
package stub.backend;

import static stub.backend.Backend.fail;
import static stub.backend.Backend.find;
import static stub.backend.Backend.ok;
import static stub.backend.Backend.s;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MedicalWaste {

    private static final String[] FIELDS = {"unitId", "createUserId", "createUserName", "depId", "depName",
            "disposalwasteYear", "disposalwasteMonth", "disposalwasteDay", "disposalwasteTime", "disposalwasteDate",
            "infectionsWaste", "injurymedicalWaste", "pathologicalWaste", "chemicalWaste", "drugWaste", "otherWaste",
            "status"};
    public static List<JsonObject> handovers;
    public static List<JsonObject> recoveries;
    private static int seq;

    private MedicalWaste() {
    }

    static void install() {
        Backend.on("app/a_json/medicalwaste/mwHandoverSave.shtml", p -> save(handovers, "mwhandoverId", p));
        Backend.on("app/a_json/medicalwaste/getMWHandoverList.shtml", p -> ok(month(handovers, p)));
        Backend.on("app/a_json/medicalwaste/mwHandoverSure.shtml", p -> sure(handovers, "mwhandoverId", p));
        Backend.on("app/a_json/medicalwaste/mwRecoverySave.shtml", p -> save(recoveries, "mwrecoveryId", p));
        Backend.on("app/a_json/medicalwaste/getMWRecoveryList.shtml", p -> ok(month(recoveries, p)));
        Backend.on("app/a_json/medicalwaste/healthEmpSureHS.shtml", p -> sure(recoveries, "mwrecoveryId", p));
    }

    /** The entries the server holds now: recovery true for the recoveries, false for the handovers. */
    public static List<JsonObject> entries(boolean recovery) {
        synchronized (Backend.class) {
            return new ArrayList<>(recovery ? recoveries : handovers);
        }
    }

    private static Backend.Reply save(List<JsonObject> store, String idKey, Map<String, String> p) {
        JsonObject e = new JsonObject();
        e.addProperty(idKey, String.valueOf(++seq));
        for (String f : FIELDS) {
            e.addProperty(f, p.get(f));
        }
        store.add(e);
        return ok(null);
    }

    private static List<JsonObject> month(List<JsonObject> store, Map<String, String> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : store) {
            if (same(e, p, "unitId") && same(e, p, "depId") && same(e, p, "disposalwasteYear")
                    && same(e, p, "disposalwasteMonth")) {
                l.add(e);
            }
        }
        return l;
    }

    private static boolean same(JsonObject e, Map<String, String> p, String key) {
        return p.get(key) != null && p.get(key).equals(s(e, key));
    }

    private static Backend.Reply sure(List<JsonObject> store, String idKey, Map<String, String> p) {
        JsonObject e = find(store, idKey, p.get(idKey));
        if (e == null) {
            return fail("记录不存在");
        }
        e.addProperty("healthEmpId", p.get("healthEmpId"));
        e.addProperty("healthEmpName", p.get("healthEmpName"));
        if (p.containsKey("whereWaste")) {
            e.addProperty("whereWaste", p.get("whereWaste"));
        }
        e.addProperty("status", p.get("status"));
        return ok(null);
    }

    /** Lays the stores from the seed (at each start of the server). */
    static void load(JsonObject seed) {
        handovers = Backend.list(seed, "mwHandovers");
        recoveries = Backend.list(seed, "mwRecoveries");
        seq = handovers.size() + recoveries.size();
    }
}
