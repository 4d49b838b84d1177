// Stand-in for the courier's backend, for runs and tests: the picker's kiosk tickets, local-delivery
// pieces, MRB stickers and ocean cargo orders.
package backend;

import static backend.Backend.error;
import static backend.Backend.notFound;
import static backend.Backend.obj;
import static backend.Backend.ok;
import static backend.Backend.success;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

class Picker {

    static void register(Map<String, Function<Backend.Req, JSONObject>> routes) {
        routes.put("GET /api/v1/customer/getneworders", Picker::ticketItems);
        routes.put("POST /api/v1/customer/updateitemdelivered", Picker::itemDelivered);
        routes.put("POST /api/v1/customer/updatecart", Picker::closeCart);
        routes.put("POST /api/v1/bams/localdelivery/scanner/updatepiecepicked", Picker::piecePicked);
        routes.put("POST /api/v1/bams/localdelivery/scanner/updateallscanned", Picker::allPicked);
        routes.put("GET /api/ontvanger/scanner/pick", Picker::sticker);
        routes.put("POST /api/ontvanger/sticker/markdelivered", Picker::stickerDelivered);
        routes.put("GET /api/v1/ocean/orders", Picker::cargoOrders);
        routes.put("POST /api/v1/ocean/picker/updateitemdelivered", Picker::cargoItemDelivered);
    }

    private static Iterable<JSONObject> each(JSONArray list) {
        JSONObject[] out = new JSONObject[list == null ? 0 : list.length()];
        for (int i = 0; i < out.length; i++) out[i] = list.optJSONObject(i);
        return Arrays.asList(out);
    }

    private static void set(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A ticket's items with their warehouse room; an unknown ticket has none. */
    private static JSONObject ticketItems(Backend.Req r) {
        JSONObject ticket = Backend.store().tickets.get(r.p("keyword").trim());
        JSONArray items = new JSONArray();
        for (JSONObject item : each(ticket == null ? null : ticket.optJSONArray("items"))) {
            JSONObject log = Backend.store().warehouseLog(item.optString("awb"));
            items.put(obj("id", item.opt("id"), "awb", item.opt("awb"), "delivered", item.optInt("delivered"),
                    "warehouse", log == null ? null : obj("room_location", log.opt("room_location"))));
        }
        return ok(obj("data", obj("items", items)));
    }

    private static JSONObject itemDelivered(Backend.Req r) {
        for (JSONObject ticket : Backend.store().tickets.values()) {
            for (JSONObject item : each(ticket.optJSONArray("items"))) {
                if (item.optString("id").equals(r.p("item_id"))) {
                    set(item, "delivered", 1);
                    return ok(obj("data", obj("id", item.opt("id"), "awb", item.opt("awb"), "delivered", 1)));
                }
            }
        }
        throw error(404, "Item " + r.p("item_id") + " not found");
    }

    private static JSONObject closeCart(Backend.Req r) {
        JSONObject ticket = Backend.store().tickets.get(r.p("keyword").trim());
        if (ticket == null) throw error(404, "Ticket " + r.p("keyword") + " not found");
        set(ticket, "closed", true);
        return success();
    }

    /** Marks pieces of an order with the statuses; "PIC" (picked up) scans them out. */
    private static void pick(JSONObject piece, String statuses) {
        set(piece, "statuses", new JSONArray(Arrays.asList(statuses.split(","))));
        set(piece, "scanned_out", Arrays.asList(statuses.split(",")).contains("PIC") ? 1 : 0);
    }

    private static JSONObject piecePicked(Backend.Req r) {
        for (JSONObject order : Backend.store().deliveryOrders.values()) {
            for (JSONObject piece : each(order.optJSONArray("pieces"))) {
                if (piece.optString("piece_identifier").equals(r.p("item_id"))) {
                    pick(piece, r.p("statuses"));
                    return ok(obj("data", obj("piece_identifier", piece.opt("piece_identifier"), "scanned_out", piece.optInt("scanned_out"))));
                }
            }
        }
        throw error(404, "Piece " + r.p("item_id") + " not found");
    }

    private static JSONObject allPicked(Backend.Req r) {
        JSONObject order = Backend.store().deliveryOrders.get(r.p("awb").trim());
        if (order == null) throw error(404, "AWB " + r.p("awb") + " not found");
        for (JSONObject piece : each(order.optJSONArray("pieces"))) {
            if (piece.optInt("scanned_out") <= 0) pick(piece, r.p("statuses"));
        }
        return success();
    }

    private static JSONObject sticker(Backend.Req r) {
        JSONObject s = Backend.store().stickers.get(r.p("ticket").trim());
        return s == null ? notFound() : obj("code", 200, "data", s);
    }

    private static JSONObject stickerDelivered(Backend.Req r) {
        for (JSONObject s : Backend.store().stickers.values()) {
            if (s.optString("sticker_number").equals(r.p("sticker_number")) && s.optString("batch_code").equals(r.p("batch_code"))) {
                set(s, "delivered", 1);
                set(s, "delivered_at", Store.now());
                return obj("code", 200, "data", obj("success", true, "sticker_number", s.opt("sticker_number")));
            }
        }
        throw new Backend.Fail(404, "message", "Sticker " + r.p("sticker_number") + " not found");
    }

    /** Orders for the ticket with the status and service asked, of today (todayTickets) or of `date`. */
    private static JSONObject cargoOrders(Backend.Req r) {
        JSONArray found = new JSONArray();
        String day = "true".equals(r.p("todayTickets")) ? Store.today() : r.p("date");
        int limit = r.p("limit").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(r.p("limit"));
        for (JSONObject o : Backend.store().cargoOrders.values()) {
            if (found.length() >= limit || !o.optString("ticket").equalsIgnoreCase(r.p("filter[ticket-string]").trim())) continue;
            if (!r.p("filter[status-string]").isEmpty() && !o.optString("status").equalsIgnoreCase(r.p("filter[status-string]"))) continue;
            if (!r.p("filter[service_for-string]").isEmpty() && !o.optString("service_for").equalsIgnoreCase(r.p("filter[service_for-string]"))) continue;
            if (!day.isEmpty() && !o.optString("date").startsWith(day)) continue;
            JSONArray items = new JSONArray();
            for (JSONObject item : each(o.optJSONArray("items"))) {
                items.put(obj("id", item.opt("id"), "awb", item.opt("awb"), "warehouse_location", item.opt("warehouse_location"),
                        "delivered", item.optInt("delivered")));
            }
            found.put(obj("id", o.opt("id"), "ticket", o.opt("ticket"), "status", o.opt("status"), "subvalues", obj("suite", o.opt("suite")),
                    "transactions", new JSONArray().put(obj("subvalues", obj("items", items)))));
        }
        return ok(obj("data", obj("data", found)));
    }

    private static JSONObject cargoItemDelivered(Backend.Req r) {
        JSONObject order = Backend.store().cargoOrders.get(r.p("batch_id"));
        for (JSONObject item : each(order == null ? null : order.optJSONArray("items"))) {
            if (item.optString("id").equals(r.p("item_id"))) {
                set(item, "delivered", 1);
                return success();
            }
        }
        throw error(404, "Item " + r.p("item_id") + " not found in order " + r.p("batch_id"));
    }
}
