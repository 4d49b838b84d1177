// Stand-in for the courier's backend, for runs and tests: one HTTPS server on a loopback address
// answering every call the app makes (../shared/endpoints.md), dispatched on the path alone, working
// on one in-memory Store seeded from /seed.json.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Backend {

    private static HttpsServer server;
    private static Store store;
    private static final Map<String, Function<Req, JSONObject>> ROUTES = new HashMap<>();

    static {
        ROUTES.put("POST /api/v1/login", Backend::login);
        ROUTES.put("POST /api/v1/barcodelogin", Backend::barcodeLogin);
        ROUTES.put("POST /api/v1/admin/impersonate", Backend::impersonate);
        ROUTES.put("GET /api/v1/conditional/branch", r -> ok(store.branches));
        ROUTES.put("GET /api/v1/scanner/services", r -> ok(store.services));
        Scans.register(ROUTES);
        Picker.register(ROUTES);
        FourServices.register(ROUTES);
        Routes.register(ROUTES);
    }

    /** Starts the server once per JVM: port from stub.port (443), key from stub.keystore. */
    public static synchronized void start() {
        if (server != null) return;
        if (store == null) reset();
        try {
            char[] pass = System.getProperty("stub.storepass", "changeit").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
                ks.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            int port = Integer.parseInt(System.getProperty("stub.port", "443"));
            HttpsServer s = HttpsServer.create(new InetSocketAddress(System.getProperty("stub.address", "127.0.0.1"), port), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", Backend::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stub");
                t.setDaemon(true);
                return t;
            }));
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** Reseeds the store from seed.json (sessions are dropped too). */
    public static synchronized void reset() {
        store = new Store();
    }

    /** The store the server works on, for test assertions. */
    public static Store store() {
        return store;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend stand-in listening on " + server.getAddress());
        Thread.currentThread().join();
    }

    /** One request: method, path, query and body fields, the caller's user, a path parameter. */
    static class Req {
        String method, path, param;
        Map<String, String> query = new HashMap<>();
        JSONObject body = new JSONObject();
        JSONObject user;

        /** A body or query field; "" when absent or JSON null. */
        String p(String key) {
            if (body.has(key) && !body.isNull(key)) return body.optString(key);
            String v = query.get(key);
            return v == null ? "" : v;
        }
    }

    /** An HTTP error answer. */
    static class Fail extends RuntimeException {
        final int status;
        final JSONObject body;

        Fail(int status, String key, String message) {
            super(message);
            this.status = status;
            this.body = obj(key, message);
        }
    }

    static Fail error(int status, String message) {
        return new Fail(status, "error", message);
    }

    /** {"code":200,"response":…} */
    static JSONObject ok(Object response) {
        return obj("code", 200, "response", response);
    }

    /** What a look-up by key answers for an unknown key: the app's "not found" branch. */
    static JSONObject notFound() {
        return obj("code", 404, "response", JSONObject.NULL, "error", "No Results");
    }

    static JSONObject success() {
        return ok(obj("success", true));
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return o;
    }

    private static void handle(HttpExchange ex) {
        int status = 200;
        JSONObject answer;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            r.path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) decodeForm(q, r.query);
            String raw = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (raw.startsWith("{")) {
                r.body = new JSONObject(raw);
            } else if (!raw.isEmpty()) {
                Map<String, String> form = new HashMap<>();
                decodeForm(raw, form);
                for (Map.Entry<String, String> e : form.entrySet()) r.body.put(e.getKey(), e.getValue());
            }
            Function<Req, JSONObject> h = route(r);
            if (h == null) throw error(404, "Not found: " + r.method + " " + r.path);
            synchronized (Backend.class) {
                Store s = store;
                if (!r.path.equals("/api/v1/login") && !r.path.equals("/api/v1/barcodelogin")) {
                    String auth = ex.getRequestHeaders().getFirst("Authorization");
                    r.user = auth != null && auth.startsWith("Bearer ") ? s.sessions.get(auth.substring(7).trim()) : null;
                    if (r.user == null) throw error(401, "Unauthenticated.");
                }
                answer = h.apply(r);
            }
        } catch (Fail f) {
            status = f.status;
            answer = f.body;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = obj("error", String.valueOf(e));
        }
        try {
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** Exact paths first; then the two paths with a parameter in them. */
    private static Function<Req, JSONObject> route(Req r) {
        Function<Req, JSONObject> h = ROUTES.get(r.method + " " + r.path);
        if (h != null) return h;
        String[] withParam = {"/api/v1/scanner/track/routes/{}/shipments", "/api/v1/events/scanner/history/{}"};
        for (String pattern : withParam) {
            String head = pattern.substring(0, pattern.indexOf("{}")), tail = pattern.substring(pattern.indexOf("{}") + 2);
            if (r.path.startsWith(head) && r.path.endsWith(tail) && r.path.length() > head.length() + tail.length()) {
                r.param = r.path.substring(head.length(), r.path.length() - tail.length());
                return ROUTES.get(r.method + " " + pattern);
            }
        }
        return null;
    }

    private static void decodeForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- Session ----

    /** {token, user:{id,name,email}, abilities:[{name}]} for a new session of that user. */
    public static JSONObject sessionOf(JSONObject user) {
        JSONArray abilities = new JSONArray();
        JSONArray names = user.optJSONArray("abilities");
        for (int i = 0; names != null && i < names.length(); i++) abilities.put(obj("name", names.optString(i)));
        return obj("token", store.session(user),
                "user", obj("id", user.opt("id"), "name", user.opt("name"), "email", user.opt("email")),
                "abilities", abilities);
    }

    private static JSONObject login(Req r) {
        JSONObject user = store.user(r.p("email"));
        if (user == null || r.p("email").isEmpty() || !user.optString("password").equals(r.p("password"))) {
            throw error(401, "These credentials do not match our records.");
        }
        return ok(sessionOf(user));
    }

    private static JSONObject barcodeLogin(Req r) {
        for (JSONObject user : store.users.values()) {
            if (!r.p("code").isEmpty() && user.optString("qr_code").equals(r.p("code"))) {
                JSONObject session = sessionOf(user);
                session.remove("abilities");
                return ok(session);
            }
        }
        throw error(401, "Invalid login code.");
    }

    private static JSONObject impersonate(Req r) {
        if (!r.user.optBoolean("may_impersonate")) throw error(403, "You are not allowed to impersonate users.");
        JSONObject target = store.user(r.p("target_user"));
        if (target == null) throw error(404, "User not found.");
        return ok(sessionOf(target));
    }
}
