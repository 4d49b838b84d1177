package dallano.cpostinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import dallano.cpostinternational.utils.SaveSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        SaveSharedPreference.logout(ctx);
    }

    private void login(String abilities) {
        SaveSharedPreference.setLoggedIn(ctx, true);
        SaveSharedPreference.setToken(ctx, "first-token");
        SaveSharedPreference.setUser(ctx, "{\"name\":\"Ann Lee\"}");
        SaveSharedPreference.setAbilities(ctx, abilities);
    }

    @Test
    public void canChecksNamedAbilityOrStar() {
        login("[{\"name\":\"add_warehouse_scan\"}]");
        assertTrue(SaveSharedPreference.can(ctx, "add_warehouse_scan"));
        assertFalse(SaveSharedPreference.can(ctx, "add_picker_scan"));

        SaveSharedPreference.logout(ctx);
        login("[{\"name\":\"*\"}]");
        assertTrue(SaveSharedPreference.can(ctx, "add_picker_scan"));
    }

    @Test
    public void impersonationSwapsAndRestoresTheFirstUser() {
        login("[{\"name\":\"add_warehouse_scan\"}]");
        assertTrue(SaveSharedPreference.can(ctx, "add_warehouse_scan"));

        SaveSharedPreference.startImpersonation(ctx, "other-token", "{\"name\":\"Bo\"}", "[{\"name\":\"add_picker_scan\"}]");
        assertTrue(SaveSharedPreference.isImpersonating(ctx));
        assertEquals("other-token", SaveSharedPreference.getToken(ctx));
        assertTrue(SaveSharedPreference.can(ctx, "add_picker_scan"));
        assertFalse(SaveSharedPreference.can(ctx, "add_warehouse_scan"));

        SaveSharedPreference.endImpersonation(ctx);
        assertFalse(SaveSharedPreference.isImpersonating(ctx));
        assertEquals("first-token", SaveSharedPreference.getToken(ctx));
        assertEquals("Ann Lee", SaveSharedPreference.getUser(ctx).optString("name"));
        assertTrue(SaveSharedPreference.can(ctx, "add_warehouse_scan"));
        assertFalse(SaveSharedPreference.can(ctx, "add_picker_scan"));
    }

    @Test
    public void logoutClearsTheSession() {
        login("[{\"name\":\"*\"}]");
        SaveSharedPreference.setService(ctx, "ips");
        assertTrue(SaveSharedPreference.can(ctx, "add_picker_scan"));

        SaveSharedPreference.logout(ctx);
        assertFalse(SaveSharedPreference.getLoggedStatus(ctx));
        assertNull(SaveSharedPreference.getToken(ctx));
        assertNull(SaveSharedPreference.getUser(ctx));
        assertEquals("", SaveSharedPreference.getService(ctx));
        assertFalse(SaveSharedPreference.can(ctx, "add_picker_scan"));
    }

    @Test
    public void helperInitialsAndTitleCase() {
        assertEquals("JQ", Helper.getInitials("  jane q doe "));
        assertEquals("", Helper.getInitials("   "));
        assertEquals("Hello   World", Helper.toTitleCase("hELLO   wORLD"));
        assertNull(Helper.toTitleCase(null));
    }
}
