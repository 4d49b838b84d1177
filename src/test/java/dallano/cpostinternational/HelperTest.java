/*
 * Checks Helper's text utilities and the progress dialog's delayed show under Robolectric.
 */
package dallano.cpostinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {

    @Test
    public void helperInitialsAndTitleCase() {
        // Leading and trailing spaces are ignored and the first letters of the first two words
        // come back upper-cased; all-blank input gives an empty string.
        assertEquals("JQ", Helper.getInitials("  jane q doe "));
        assertEquals("", Helper.getInitials("   "));
        // Runs of spaces survive title-casing, and each word's remaining letters are lower-cased.
        assertEquals("Hello   World", Helper.toTitleCase("hELLO   wORLD"));
        assertNull(Helper.toTitleCase(null));
    }

    @Test
    public void hidingBeforeTheDelayCancelsTheDelayedShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Helper.createDialog(activity, "Loading...");
        Helper.show();
        Helper.hideProgressDialog();
        // Advancing the main looper's clock by seven seconds runs any pending delayed show; the
        // dialog must still be hidden after that.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertFalse(Helper.mProgressDialog.isShowing());
    }
}
