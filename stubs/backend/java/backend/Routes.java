// Stand-in for the courier's backend, for runs and tests: last-mile routes, their shipments, and the
// vehicle's position per route.
package backend;

import static backend.Backend.error;
import static backend.Backend.obj;
import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.function.Function;

class Routes {

    /** Shipment state → status text and colour (hex without '#'). */
    private static final Map<String, String[]> STATES = Map.of(
            "pending", new String[]{"Pending", "9E9E9E"},
            "delivered", new String[]{"Delivered", "43A047"},
            "failed", new String[]{"Failed", "E53935"});

    static void register(Map<String, Function<Backend.Req, JSONObject>> routes) {
        routes.put("GET /api/v1/scanner/track/routes", Routes::list);
        routes.put("GET /api/v1/scanner/track/routes/{}/shipments", Routes::shipments);
        routes.put("POST /api/v1/scanner/track/routes/vehicle/location", Routes::vehicleLocation);
    }

    private static JSONObject route(String id) {
        JSONObject route = Backend.store().routes.get(id);
        if (route == null) throw error(404, "Route " + id + " not found");
        return route;
    }

    /** Each route with counts from its shipments: delivered = success + failed, not delivered = pending. */
    private static JSONObject list(Backend.Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject route : Backend.store().routes.values()) {
            int success = 0, failed = 0, pending = 0;
            JSONArray shipments = route.optJSONArray("shipments");
            for (int i = 0; i < shipments.length(); i++) {
                String state = shipments.optJSONObject(i).optString("state");
                if (state.equals("delivered")) success++;
                else if (state.equals("failed")) failed++;
                else pending++;
            }
            String[] status = pending == 0 ? new String[]{"completed", "Completed", "43A047"}
                    : pending == shipments.length() ? new String[]{"pending", "Not Started", "9E9E9E"}
                    : new String[]{"in_progress", "In Progress", "1E88E5"};
            list.put(obj("route_id", route.opt("route_id"), "route_key", route.opt("route_key"), "total_delivered", success + failed,
                    "not_delivered", pending, "success_delivered", success, "failed_delivered", failed,
                    "status", status[0], "status_text", status[1], "status_color", status[2]));
        }
        return ok(obj("success", true, "routes", list));
    }

    private static JSONObject shipments(Backend.Req r) {
        JSONArray shipments = route(r.param).optJSONArray("shipments"), list = new JSONArray();
        for (int i = 0; i < shipments.length(); i++) {
            JSONObject s = shipments.optJSONObject(i);
            String[] status = STATES.getOrDefault(s.optString("state"), STATES.get("pending"));
            list.put(obj("serial_no", s.optInt("serial_no", i + 1), "barcode", s.opt("barcode"), "status_text", status[0], "status_color", status[1]));
        }
        return ok(obj("success", true, "routes", obj("route_id", r.param, "shipments", list)));
    }

    private static JSONObject vehicleLocation(Backend.Req r) {
        JSONObject route = route(r.p("route_plan_id"));
        try {
            route.put("position", obj("lat", Double.parseDouble(r.p("lat")), "lon", Double.parseDouble(r.p("lon")), "time", Store.now()));
        } catch (JSONException | NumberFormatException e) {
            throw error(422, "lat and lon must be numbers");
        }
        return ok(obj("success", true));
    }
}
