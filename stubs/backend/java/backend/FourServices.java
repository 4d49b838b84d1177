// Stand-in for the courier's backend, for runs and tests: the four-services workflow. Each AWB sits
// on a node of its service type's graph; next-step answers that node's outgoing options and submit
// moves along one of them, recording the step in the AWB's history.
package backend;

import static backend.Backend.error;
import static backend.Backend.obj;
import static backend.Backend.ok;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class FourServices {

    static void register(Map<String, Function<Backend.Req, JSONObject>> routes) {
        routes.put("POST /api/v1/events/scanner/next-step", r -> step(shipment(r.p("awb_no"))));
        routes.put("POST /api/v1/events/scanner/submit", FourServices::submit);
        routes.put("GET /api/v1/events/scanner/history/{}", r -> {
            JSONArray history = shipment(r.param).optJSONArray("history");
            return ok(obj("data", obj("awb", r.param, "history", history == null ? new JSONArray() : history)));
        });
        routes.put("GET /api/v1/events/masters", r -> ok(obj("success", true, "data", obj("locations", Backend.store().locations))));
    }

    private static JSONObject shipment(String awb) {
        JSONObject s = Backend.store().awbs.get(awb.trim());
        if (s == null) throw error(404, "Shipment " + awb + " not found");
        return s;
    }

    private static JSONObject graph(JSONObject shipment) {
        return Backend.store().graphs.get(shipment.optString("service_type"));
    }

    private static JSONObject node(JSONObject graph, String id) {
        JSONArray nodes = graph.optJSONArray("nodes");
        for (int i = 0; i < nodes.length(); i++) if (nodes.optJSONObject(i).optString("id").equals(id)) return nodes.optJSONObject(i);
        throw new IllegalStateException("graph has no node " + id);
    }

    private static List<JSONObject> outgoing(JSONObject graph, String nodeId) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray edges = graph.optJSONArray("edges");
        for (int i = 0; i < edges.length(); i++) if (edges.optJSONObject(i).optString("from").equals(nodeId)) out.add(edges.optJSONObject(i));
        return out;
    }

    /** The AWB's current node and its options: "decision" where it has several outgoing edges. */
    private static JSONObject step(JSONObject shipment) {
        JSONObject graph = graph(shipment), current = node(graph, shipment.optString("node"));
        List<JSONObject> out = outgoing(graph, current.optString("id"));
        JSONArray options = new JSONArray();
        for (JSONObject e : out) {
            JSONObject to = node(graph, e.optString("to"));
            options.put(obj("node_type", to.opt("type"), "label", e.optString("label", to.optString("label")), "node_label", to.opt("label"),
                    "is_mandatory", to.optInt("is_mandatory"), "node_code", to.opt("code"), "node_id", to.opt("id"),
                    "edge_id", e.opt("id"), "condition_code", e.opt("condition_code")));
        }
        return ok(obj("success", true, "data", obj("service_type", shipment.opt("service_type"),
                "mode", out.size() > 1 ? "decision" : "event_list",
                "current_node", obj("node_label", current.opt("label"), "node_type", current.opt("type"), "diagram_node_id", current.opt("id")),
                "options", options)));
    }

    private static JSONObject submit(Backend.Req r) {
        JSONObject shipment = shipment(r.p("awb_no")), graph = graph(shipment), edge = null;
        boolean decision = "decision".equals(r.p("action_type"));
        for (JSONObject e : outgoing(graph, shipment.optString("node"))) {
            boolean match = decision
                    ? r.p("current_node_id").equals(shipment.optString("node")) && e.optString("id").equals(r.p("edge_id"))
                            && e.optString("condition_code").equals(r.p("condition_code"))
                    : e.optString("to").equals(r.p("node_id"));
            if (match) edge = e;
        }
        if (edge == null) throw error(422, "This step is not allowed from the current status");
        JSONObject reached = node(graph, edge.optString("to"));
        String description = !r.p("event_description").isEmpty() ? r.p("event_description")
                : !r.p("remarks").isEmpty() ? r.p("remarks") : decision ? edge.optString("label") : reached.optString("label");
        String at = Store.nowMillis();
        try {
            shipment.put("node", reached.optString("id"));
            if (!shipment.has("history")) shipment.put("history", new JSONArray());
            JSONArray history = shipment.getJSONArray("history");
            JSONObject entry = null;
            for (int i = 0; i < history.length(); i++) {
                if (history.getJSONObject(i).optString("event_name").equals(reached.optString("label"))) entry = history.getJSONObject(i);
            }
            if (entry == null) history.put(entry = obj("event_name", reached.opt("label"), "updates", new JSONArray()));
            entry.put("latest_at", at).put("latest_description", description);
            entry.getJSONArray("updates").put(obj("description", description, "created_at", at,
                    "location_code", r.p("location_code"), "remarks", r.p("remarks")));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return step(shipment);
    }
}
