// Stand-in for the courier's backend, for runs and tests: the in-memory store the stand-in works
// on, seeded from /seed.json. Records are the seed's JSON objects, changed in place by the calls.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Store {
    /** By id (as text); each {id, name, email, password, qr_code, abilities:[names], may_impersonate}. */
    public final Map<String, JSONObject> users;
    /** Bearer token → user. */
    public final Map<String, JSONObject> sessions = new HashMap<>();
    public final JSONArray branches, services, ipsEvents, locations;
    /** By man_AWB; recorded other events go to each one's "events". */
    public final Map<String, JSONObject> manifests;
    /** IPS mail items by MAILITM_FID; submitted events go to each one's "events". */
    public final Map<String, JSONObject> mailItems;
    /** Local-delivery orders by masterawbno, with "pieces". */
    public final Map<String, JSONObject> deliveryOrders;
    /** Kiosk tickets by ticket, with "items" and "closed". */
    public final Map<String, JSONObject> tickets;
    /** MRB stickers by ticket, with "delivered". */
    public final Map<String, JSONObject> stickers;
    /** Ocean cargo orders by id (as text), with "items". */
    public final Map<String, JSONObject> cargoOrders;
    /** Four-services graphs by service type: {nodes:[{id,code,label,type,is_mandatory}], edges:[{id,from,to,label,condition_code}]}. */
    public final Map<String, JSONObject> graphs = new HashMap<>();
    /** Four-services state by AWB: {awb, service_type, node, history:[…]}. */
    public final Map<String, JSONObject> awbs;
    /** Last-mile routes by route_id, with "shipments" and, once pinged, "position":{lat, lon, time}. */
    public final Map<String, JSONObject> routes;
    /** Warehouse logs by AWB, oldest first; the last one is the current one. */
    public final Map<String, List<JSONObject>> warehouseLogs = new HashMap<>();
    /** Bag register scans: {code, user_id, env, service_type, at}. */
    public final List<JSONObject> bagRegister = new ArrayList<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            users = index(seed.getJSONArray("users"), "id");
            branches = seed.getJSONArray("branches");
            services = seed.getJSONArray("services");
            ipsEvents = seed.getJSONArray("ips_events");
            locations = seed.getJSONArray("locations");
            manifests = index(seed.getJSONArray("manifests"), "man_AWB");
            mailItems = index(seed.getJSONArray("ips_mail_items"), "MAILITM_FID");
            deliveryOrders = index(seed.getJSONArray("delivery_orders"), "masterawbno");
            tickets = index(seed.getJSONArray("kiosk_tickets"), "ticket");
            stickers = index(seed.getJSONArray("mrb_stickers"), "ticket");
            cargoOrders = index(seed.getJSONArray("cargo_orders"), "id");
            awbs = index(seed.getJSONArray("awbs"), "awb");
            routes = index(seed.getJSONArray("routes"), "route_id");
            JSONObject g = seed.getJSONObject("graphs"), logs = seed.getJSONObject("warehouse_logs");
            for (Iterator<String> it = g.keys(); it.hasNext(); ) {
                String k = it.next();
                graphs.put(k, g.getJSONObject(k));
            }
            for (Iterator<String> it = logs.keys(); it.hasNext(); ) {
                String k = it.next();
                List<JSONObject> list = new ArrayList<>();
                for (int i = 0; i < logs.getJSONArray(k).length(); i++) list.add(logs.getJSONArray(k).getJSONObject(i));
                warehouseLogs.put(k, list);
            }
            // A cargo order without a date is one of today's.
            for (JSONObject o : cargoOrders.values()) if (!o.has("date")) o.put("date", today());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json could not be read", e);
        }
    }

    private static Map<String, JSONObject> index(JSONArray list, String key) {
        Map<String, JSONObject> map = new LinkedHashMap<>();
        for (int i = 0; i < list.length(); i++) map.put(list.optJSONObject(i).optString(key), list.optJSONObject(i));
        return map;
    }

    /** A user by id or email, or null. */
    public JSONObject user(String idOrEmail) {
        if (users.containsKey(idOrEmail)) return users.get(idOrEmail);
        for (JSONObject u : users.values()) if (u.optString("email").equalsIgnoreCase(idOrEmail)) return u;
        return null;
    }

    /** Opens a session for the user and answers its bearer token. */
    public String session(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** The AWB's current warehouse log, or null when it never came in. */
    public JSONObject warehouseLog(String awb) {
        List<JSONObject> logs = warehouseLogs.get(awb);
        return logs == null || logs.isEmpty() ? null : logs.get(logs.size() - 1);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String nowMillis() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
