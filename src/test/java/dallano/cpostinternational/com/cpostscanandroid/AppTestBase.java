package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import com.android.volley.NetworkDispatcher;

import org.json.JSONObject;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Backend;
import backend.Store;
import dallano.cpostinternational.utils.SaveSharedPreference;

/** Starts the backend stand-in, reseeds it and clears the stored session before each screen test. */
public abstract class AppTestBase {
    protected Context ctx;

    @Before
    public void startBackend() {
        Backend.start();
        Backend.reset();
        ctx = RuntimeEnvironment.getApplication();
        SaveSharedPreference.logout(ctx);
    }

    protected static Store store() {
        return Backend.store();
    }

    /** Stores a session for a seeded user as Login does, with an optional branch id and service key. */
    protected JSONObject signIn(String email, String branchId, String service) {
        JSONObject session = Backend.sessionOf(store().user(email));
        SaveSharedPreference.setLoggedIn(ctx, true);
        SaveSharedPreference.setToken(ctx, session.optString("token"));
        SaveSharedPreference.setUser(ctx, session.optJSONObject("user").toString());
        SaveSharedPreference.setAbilities(ctx, session.optJSONArray("abilities").toString());
        SaveSharedPreference.processAbilities(ctx, true);
        if (branchId != null) {
            SaveSharedPreference.setBranch(ctx, branchId, "Branch " + branchId, null);
        }
        if (service != null) {
            SaveSharedPreference.setService(ctx, service);
        }
        return session.optJSONObject("user");
    }

    /** The text of the TextView with that id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Sends a code as the hardware scanner does. */
    protected static void hardwareScan(Context context, String code) {
        context.sendBroadcast(new Intent("com.cpost.dallano.BARCODE").putExtra("barcode_string", code));
    }

    /** A port on this machine where nothing listens, e.g. for the connector stand-in. */
    protected static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /** The live dispatcher threads of all request queues in this JVM. */
    protected static long volleyThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    /** Runs the main looper until the condition holds, as answers from the stand-in arrive on it. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }
}
