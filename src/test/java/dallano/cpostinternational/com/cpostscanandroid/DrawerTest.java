/*
 * Robolectric tests of the home screen's navigation drawer and header links. Each test signs in
 * through the shared base class, builds WelcomeScreen and drives it by tapping drawer items or
 * header links. The drawer helper turns a tap into the Intent it started. The pickFrom helper also
 * builds the started picker from that Intent and taps one of its rows, so later assertions can
 * read the choices back from SaveSharedPreference and the home screen's labels. The settings test
 * runs a local Connector on a free port, and the impersonation test checks which user the fake
 * server store links to the stored token before and after exiting.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import connector.Connector;
import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTestBase {

    /** Taps a drawer item and answers the screen it opens. */
    private static Intent drawer(Activity a, int item) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // getNextStartedActivity removes the recorded start as it returns it, so each call gives
        // the screen this tap opened.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Opens the screen a header link starts and taps the list row at that position. */
    private static void pickFrom(Activity home, int link, Class<? extends Activity> screen, int list, int position) {
        // The header link only starts the picker; the picker is built separately from the captured
        // Intent so that it gets the same extras.
        home.findViewById(link).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        // setup() runs create, start and resume, so the picker begins loading its list as it would
        // on a device.
        Activity picker = Robolectric.buildActivity(screen, open).setup().get();
        ListView lv = picker.findViewById(list);
        // The adapter can still be null right after setup, and a row tap made before it is set
        // would find no row.
        waitFor(() -> lv.getAdapter() != null);
        // The position is passed as both position and id, and a null row view is enough for this
        // click.
        lv.performItemClick(null, position, position);
        // Picking a row must finish the picker, which returns control to the home screen.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void drawerLogoutEndsSessionAndOpensLogin() {
        signIn("admin@cpost.test", "1", "ips");
        WelcomeScreen a = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        View header = ((NavigationView) a.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Ada Admin", ((TextView) header.findViewById(R.id.username)).getText().toString());
        // The toolbar avatar holds the initials of the header's display name, so a two-word name
        // gives two letters.
        assertEquals("AA", text(a, R.id.toolbar_avatar));

        Intent login = drawer(a, R.id.nav_logout);
        assertEquals(Login.class.getName(), login.getComponent().getClassName());
        // Logout starts Login with FLAG_ACTIVITY_NEW_TASK, finishes this screen, and clears both
        // the stored login state and the stored user.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(a.isFinishing());
        assertFalse(SaveSharedPreference.getLoggedStatus(ctx));
        assertNull(SaveSharedPreference.getUser(ctx));
    }

    @Test
    public void headerLinksChangeBranchServiceAndDate() {
        // Signing in with neither of the last two values leaves the header branch label on its
        // not-selected text.
        signIn("admin@cpost.test", null, null);
        ActivityController<WelcomeScreen> c = Robolectric.buildActivity(WelcomeScreen.class).setup();
        WelcomeScreen a = c.get();
        assertEquals("Branch: not selected", text(a, R.id.branch_name));

        // Row 1 of the branch list and row 3 of the service list are the choices the labels below
        // must show.
        pickFrom(a, R.id.changebranch, BranchActivity.class, R.id.branchlist, 1);
        pickFrom(a, R.id.changeservice, ServiceActivity.class, R.id.servicelist, 3);
        // The labels are checked only after a pause and resume, the point at which the home screen
        // rereads the saved branch and service.
        c.pause().resume();
        assertEquals("Branch: Sint Maarten", text(a, R.id.branch_name));
        assertEquals("Service: cargo", text(a, R.id.service_name));

        a.findViewById(R.id.changedate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 2 is saved and shown as 03.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's callback runs on the main looper, so idling it lets the save and
        // the label update finish before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals("2024-03-05", SaveSharedPreference.getDate(ctx));
        assertEquals("Date: 2024-03-05", text(a, R.id.picked_date));
    }

    @Test
    public void settingsReportsWhetherTheConnectorAnswers() throws Exception {
        signIn("admin@cpost.test", "1", null);
        Intent open = drawer(Robolectric.buildActivity(WelcomeScreen.class).setup().get(), R.id.nav_settings);
        // One port gets a running Connector; the other is left closed, so that connecting to it
        // fails.
        int live = freePort(), dead = freePort();
        Connector connector = Connector.start(live);
        ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class, open).setup();
        try {
            SettingsActivity a = c.get();
            TextView message = a.findViewById(R.id.localconnectionMessage);
            EditText url = a.findViewById(R.id.local_socket_url);

            url.setText("http://127.0.0.1:" + live);
            a.findViewById(R.id.savesettings).performClick();
            // Saving writes the URL into the settings JSON under local_socket_url before any
            // connection check has answered.
            assertEquals(url.getText().toString(), SaveSharedPreference.getSettings(ctx).optString("local_socket_url"));
            // The status message comes from an asynchronous connection check, so the test polls it
            // instead of reading it once.
            waitFor(() -> message.getText().toString().equals("Connector Connection Established"));

            url.setText("http://127.0.0.1:" + dead);
            a.findViewById(R.id.savesettings).performClick();
            waitFor(() -> message.getText().toString().equals("Error: Connector Connection Failed"));
        } finally {
            // This runs even when an assertion fails, so the screen and the connector's port are
            // released before later tests.
            c.pause().stop().destroy();
            connector.stop();
        }
    }

    @Test
    public void impersonationSwapsSessionAndBannerExitRestores() {
        signIn("admin@cpost.test", "1", null);
        Intent open = drawer(Robolectric.buildActivity(WelcomeScreen.class).setup().get(), R.id.nav_impersonate);
        ImpersonateUserActivity imp = Robolectric.buildActivity(ImpersonateUserActivity.class, open).setup().get();
        View go = imp.findViewById(R.id.impersonate_button);
        // An empty target is refused with a toast.
        go.performClick();
        assertEquals("Enter a user id or email to impersonate", ShadowToast.getTextOfLatestToast());

        // The shared loader was last made for another screen, since closed: this one gets its own.
        Helper.showProgress(Robolectric.buildActivity(WelcomeScreen.class).setup().destroy().get(), "Loading...");
        ((EditText) imp.findViewById(R.id.impersonate_target_user)).setText("picker@cpost.test");
        // The second tap sends the impersonation request while the shared loader is showing.
        go.performClick();
        assertSame(imp, Helper.mProgressDialog.getOwnerActivity());
        // The session swap completes asynchronously, and the screen finishes only after the reply.
        waitFor(imp::isFinishing);
        assertEquals(WelcomeScreen.class.getName(), shadowOf(imp).getNextStartedActivity().getComponent().getClassName());
        // The stored token now points at the picker user's session in the fake server store.
        assertEquals("picker@cpost.test", store().sessions.get(SaveSharedPreference.getToken(ctx)).optString("email"));

        WelcomeScreen home = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        // While impersonating, the home screen shows the box row, hides the four-services row and
        // shows a banner with the impersonated user's display name.
        assertEquals(View.VISIBLE, home.findViewById(R.id.box_row).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.four_services_row).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.impersonation_banner).getVisibility());
        assertEquals("Impersonating Pim Picker", text(home, R.id.impersonation_banner_text));

        // Exit restarts the home screen and restores the admin's token; a freshly built home
        // screen then shows the normal layout again.
        home.findViewById(R.id.impersonation_exit).performClick();
        assertEquals(WelcomeScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SaveSharedPreference.isImpersonating(ctx));
        assertEquals("admin@cpost.test", store().sessions.get(SaveSharedPreference.getToken(ctx)).optString("email"));
        home = Robolectric.buildActivity(WelcomeScreen.class).setup().get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.four_services_row).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.impersonation_banner).getVisibility());
    }
}
