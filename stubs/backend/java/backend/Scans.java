// Stand-in for the courier's backend, for runs and tests: package look-ups, warehouse marks,
// bag register, IPS events and Puntomio other events.
package backend;

import static backend.Backend.error;
import static backend.Backend.notFound;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.success;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.function.Function;

class Scans {

    static void register(Map<String, Function<Backend.Req, JSONObject>> routes) {
        routes.put("GET /api/v1/manifest", Scans::manifest);
        routes.put("GET /api/v1/ips/getmailitm", Scans::mailItem);
        routes.put("GET /api/v1/bams/localdelivery/scanner/pick", Scans::deliveryPick);
        routes.put("GET /api/v1/bams/localdelivery/scanner/order", Scans::deliveryOrder);
        routes.put("POST /api/v1/warehousesubmit", Scans::warehouseSubmit);
        routes.put("POST /api/v1/dallano/bagregister", Scans::bagRegister);
        routes.put("GET /api/v1/scanner/ipsevents", r -> ok(Backend.store().ipsEvents));
        routes.put("POST /api/v1/ips/submitevent", Scans::submitIpsEvent);
        routes.put("POST /api/v1/manifest/submitotherevent", Scans::submitOtherEvent);
    }

    /** A copy of the record with the AWB's current warehouse log (or null) as "warehouselogs". */
    static JSONObject withLog(JSONObject record, String awb) {
        try {
            JSONObject copy = new JSONObject(record.toString());
            JSONObject log = Backend.store().warehouseLog(awb);
            copy.put("warehouselogs", log == null ? JSONObject.NULL : log);
            return copy;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static void append(JSONObject record, String key, JSONObject entry) {
        try {
            if (!record.has(key)) record.put(key, new JSONArray());
            record.getJSONArray(key).put(entry);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject manifest(Backend.Req r) {
        JSONObject m = Backend.store().manifests.get(r.p("awb").trim());
        return m == null ? notFound() : ok(withLog(m, m.optString("man_AWB")));
    }

    private static JSONObject mailItem(Backend.Req r) {
        JSONObject m = Backend.store().mailItems.get(r.p("awb").trim());
        return m == null ? notFound() : ok(withLog(m, m.optString("MAILITM_FID")));
    }

    private static JSONObject deliveryPick(Backend.Req r) {
        JSONObject o = Backend.store().deliveryOrders.get(r.p("awb").trim());
        return o == null ? notFound() : ok(obj("data", withLog(o, o.optString("masterawbno"))));
    }

    private static JSONObject deliveryOrder(Backend.Req r) {
        JSONObject o = Backend.store().deliveryOrders.get(r.p("awb").trim());
        if (o == null) return notFound();
        return ok(obj("data", obj("man_AWB", o.opt("masterawbno"), "man_Consignee", o.opt("drop_to_contactperson"),
                "man_Description", o.opt("contents"), "manifestcosts", o.opt("manifestcosts"))));
    }

    /** Mark in (a new log when there is none or the last one is out), mark out, or change the room only. */
    private static JSONObject warehouseSubmit(Backend.Req r) {
        Store s = Backend.store();
        String awb = r.p("awbcode").trim(), room = r.p("locationcode").trim();
        if (!s.manifests.containsKey(awb) && !s.mailItems.containsKey(awb) && !s.deliveryOrders.containsKey(awb)) {
            throw error(404, "AWB " + awb + " not found");
        }
        if (room.isEmpty()) throw error(422, "A location is required");
        JSONObject log = s.warehouseLog(awb);
        boolean open = log != null && !log.isNull("in_date") && log.isNull("out_date");
        try {
            if ("1".equals(r.p("changelocation"))) {
                if (log == null) throw error(422, "AWB " + awb + " is not in the warehouse");
                log.put("room_location", room);
            } else if ("1".equals(r.p("mark_out"))) {
                if (!open) throw error(422, "AWB " + awb + " is not marked in");
                log.put("out_date", Store.now());
            } else if (log != null && log.isNull("in_date")) {
                log.put("room_location", room).put("in_date", Store.now());
            } else if (open) {
                throw error(422, "AWB " + awb + " is already in the warehouse");
            } else {
                s.warehouseLogs.computeIfAbsent(awb, k -> new ArrayList<>())
                        .add(obj("room_location", room, "in_date", Store.now(), "out_date", null, "branch_id", r.p("branch_id")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return success();
    }

    private static JSONObject bagRegister(Backend.Req r) {
        if (r.p("code").isEmpty()) throw error(422, "A code is required");
        Backend.store().bagRegister.add(obj("code", r.p("code"), "user_id", r.p("user_id"), "env", r.p("env"),
                "service_type", r.p("service_type"), "at", Store.now()));
        return success();
    }

    private static JSONObject submitIpsEvent(Backend.Req r) {
        JSONObject item = Backend.store().mailItems.get(r.p("barcode").trim());
        if (item == null) return ok(obj("success", false, "error", "Barcode " + r.p("barcode") + " not found"));
        append(item, "events", obj("eventCode", r.p("eventCode"), "env", r.p("env"), "user_id", r.user.opt("id"), "at", Store.now()));
        return success();
    }

    private static JSONObject submitOtherEvent(Backend.Req r) {
        JSONObject m = Backend.store().manifests.get(r.p("barcode").trim());
        if (m == null) throw error(404, "AWB " + r.p("barcode") + " not found");
        append(m, "events", obj("eventCode", r.p("eventCode"), "env", r.p("env"), "branch_id", r.p("branch_id"),
                "service_type", r.p("service_type"), "user_id", r.user.opt("id"), "at", Store.now()));
        return success();
    }
}
