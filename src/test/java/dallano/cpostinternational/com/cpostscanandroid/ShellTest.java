/*
 * Covers the screens around the scanning work: splash routing, password and QR login, home rows
 * chosen by abilities, the exit prompt, the branch and service pickers returning results, and
 * logout on a refused token. Each test signs in or not through AppTestBase, then builds the
 * activity. The session stored before building it decides which screen opens. Results are read
 * from the next started activity, toasts and SaveSharedPreference. Server calls are awaited with
 * waitFor, and the splash delay is passed by idling the main looper.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dallano.cpostinternational.utils.SaveSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class ShellTest extends AppTestBase {

    /**
     * Ids of the home rows in the order visibleRows reports them; the admin test expects every one
     * to be visible, so adding a row raises that expected count.
     */
    private static final int[] ROWS = {R.id.vdcurscan_row, R.id.warehouse_row, R.id.delivery_row, R.id.ipsevents_row,
            R.id.puntomioevents_row, R.id.box_row, R.id.letterbox_row, R.id.locker_row, R.id.lastmiledelivery_row,
            R.id.four_services_row};

    /**
     * Pops the next started intent and returns its target class name; if nothing was started,
     * getNextStartedActivity gives null and this throws.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Builds a space-separated list of the resource entry names of visible rows, e.g.
     * "vdcurscan_row warehouse_row box_row", trimmed so that no visible row gives "".
     */
    private static String visibleRows(Activity a) {
        StringBuilder s = new StringBuilder();
        for (int id : ROWS) {
            if (a.findViewById(id).getVisibility() == View.VISIBLE) s.append(a.getResources().getResourceEntryName(id)).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * Waits until the list has an adapter, so the item clicks that follow have rows to hit.
     */
    private static ListView loaded(Activity a, int list) {
        ListView lv = a.findViewById(list);
        waitFor(() -> lv.getAdapter() != null);
        return lv;
    }

    @Test
    public void splashOpensLoginWithoutSessionAndHomeWithOne() {
        Activity s = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // Idling three seconds lets the splash's delayed navigation run; with no session it goes
        // to Login.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Login.class.getName(), next(s));

        // Signing in before building a second splash changes its target to WelcomeScreen.
        signIn("picker@cpost.test", null, null);
        s = Robolectric.buildActivity(Splashscreen.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(WelcomeScreen.class.getName(), next(s));
    }

    @Test
    public void loginShowsServerErrorThenSignsIn() {
        Login a = Robolectric.buildActivity(Login.class).setup().get();
        View button = a.findViewById(R.id.loginbtn);
        ((EditText) a.findViewById(R.id.email_address)).setText("picker@cpost.test");
        ((EditText) a.findViewById(R.id.password)).setText("wrong");
        button.performClick();
        // The login button becoming visible again is how the test knows the answer arrived.
        assertEquals(View.VISIBLE, a.findViewById(R.id.logindummy).getVisibility());
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        // A refused login shows the server's message, leaves the app logged out and starts no
        // activity.
        assertEquals("These credentials do not match our records.", ShadowToast.getTextOfLatestToast());
        assertFalse(SaveSharedPreference.getLoggedStatus(ctx));
        assertNull(shadowOf(a).getNextStartedActivity());

        ((EditText) a.findViewById(R.id.password)).setText("picker123");
        button.performClick();
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(WelcomeScreen.class.getName(), next(a));
        // The stored token keys a session in store(), which must belong to the user who signed in.
        assertEquals("picker@cpost.test", store().sessions.get(SaveSharedPreference.getToken(ctx)).optString("email"));
        // The picker may add picker scans but not locker boxes.
        assertTrue(SaveSharedPreference.can(ctx, "add_picker_scan"));
        assertFalse(SaveSharedPreference.can(ctx, "add_locker_box"));
    }

    @Test
    public void qrLoginFromScannerResult() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.step2_bigtext).performClick();
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraBarcodeScannerActivity.class.getName(), camera.getComponent().getClassName());
        // A result with no barcode extra only shows "Result Not Found" and does not sign in.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals("Result Not Found", ShadowToast.getTextOfLatestToast());

        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("barcode", "QR-EVENTS-0003"));
        // The peek leaves the started intent in place for next(a) to check.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(WelcomeScreen.class.getName(), next(a));
        assertTrue(SaveSharedPreference.getLoggedStatus(ctx));
        assertEquals("events@cpost.test", SaveSharedPreference.getUser(ctx).optString("email"));
    }

    @Test
    public void homeShowsRowsTheAbilitiesAllowAndARowOpensItsScreen() {
        signIn("picker@cpost.test", null, null);
        WelcomeScreen a = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // The picker's abilities show exactly these three rows, in ROWS order, and clicking the
        // box row opens PickerActivity.
        assertEquals("vdcurscan_row warehouse_row box_row", visibleRows(a));
        a.findViewById(R.id.box_row).performClick();
        assertEquals(PickerActivity.class.getName(), next(a));

        signIn("admin@cpost.test", null, null);
        a = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // Admin sees every row, counted by splitting the list on spaces.
        assertEquals(ROWS.length, visibleRows(a).split(" ").length);
    }

    @Test
    public void backOnHomeAsksBeforeExiting() {
        signIn("admin@cpost.test", null, null);
        WelcomeScreen a = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // Back shows a confirm dialog instead of finishing; idling the looper lets the button
        // handler run before isFinishing is read, so negative keeps the activity and positive
        // finishes it.
        a.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pickedBranchAndServiceAreStoredAndReturned() {
        signIn("admin@cpost.test", null, null);
        // The redirectType extra set to resultIntent is the mode in which the pickers are expected
        // to finish with RESULT_OK; the same intent is reused for the service picker below.
        Intent forResult = new Intent(ctx, BranchActivity.class).putExtra("redirectType", "resultIntent");
        BranchActivity b = Robolectric.buildActivity(BranchActivity.class, forResult).setup().get();
        // Position 1 is the second branch, whose stored id is "7" and ticket prefix "S".
        loaded(b, R.id.branchlist).performItemClick(null, 1, 1);
        assertEquals("7", SaveSharedPreference.getBranch(ctx).optString("id"));
        assertEquals("S", SaveSharedPreference.getBranch(ctx).optString("kiosk_ticket_prefix"));
        assertTrue(b.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(b).getResultCode());

        forResult.setClass(ctx, ServiceActivity.class);
        ServiceActivity s = Robolectric.buildActivity(ServiceActivity.class, forResult).setup().get();
        // Position 3 maps to the cargo key, which is both stored and returned as serviceKey.
        loaded(s, R.id.servicelist).performItemClick(null, 3, 3);
        assertEquals("cargo", SaveSharedPreference.getService(ctx));
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertEquals("cargo", shadowOf(s).getResultIntent().getStringExtra("serviceKey"));
    }

    @Test
    public void refusedTokenLogsOutAndOpensLogin() {
        signIn("admin@cpost.test", "1", "ips");
        // A token the server refuses makes the service list's load log the user out.
        SaveSharedPreference.setToken(ctx, "expired");
        ServiceActivity a = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        waitFor(a::isFinishing);
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK on the login intent drops the back stack, and both the logged status and the
        // token are cleared.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SaveSharedPreference.getLoggedStatus(ctx));
        assertNull(SaveSharedPreference.getToken(ctx));
    }
}
