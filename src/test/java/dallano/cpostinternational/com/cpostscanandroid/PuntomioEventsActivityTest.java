/*
 * Drives the event screen with Robolectric: it signs in with a branch and a service, feeds AWBs by
 * hardware scan or typed entry, and waits on the asynchronous look-ups. It then checks the shown
 * fields, the event popup and the events written to the manifests in store(). The first test is
 * one long flow in which each step relies on the screen state and events list left by the one
 * before, so its steps cannot be reordered.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PuntomioEventsActivityTest extends AppTestBase {

    @Test
    public void looksUpTheAwbAndSubmitsTheChosenEvent() throws Exception {
        // Branch "1" and service "puntomio" are what the submitted event must carry, as the
        // branch_id and service_type assertion below checks.
        signIn("events@cpost.test", "1", "puntomio");
        PuntomioEventsActivity activity = Robolectric.buildActivity(PuntomioEventsActivity.class).setup().get();
        View info = activity.findViewById(R.id.awb_info1);
        hardwareScan(activity, "PM200001");
        // The look-up answers asynchronously, so the test polls for the info block instead of
        // asserting at once.
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        // Joining the three fields with | checks number, consignee and description in one
        // assertion, e.g. "PM200001|Ana Rosa|Books".
        assertEquals("PM200001|Ana Rosa|Books", text(activity, R.id.awb_number) + "|" + text(activity, R.id.consignee) + "|" + text(activity, R.id.awb_description));
        // A scan before Done looks up the new AWB.
        hardwareScan(activity, "EM100002");
        waitFor(() -> text(activity, R.id.awb_number).equals("EM100002"));

        // Done clears the screen; the next scan starts afresh.
        activity.findViewById(R.id.done_button).performClick();
        assertEquals(View.GONE, info.getVisibility());
        assertEquals("", text(activity, R.id.awb_number));
        hardwareScan(activity, "EM100002");
        waitFor(() -> info.getVisibility() == View.VISIBLE);

        // Revision, then Cancel: the popup opens again on IVD, and OK sends IVD.
        activity.findViewById(R.id.submitevent).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.rb2).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        activity.findViewById(R.id.submitevent).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb1)).isChecked());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Information Submitted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, info.getVisibility());
        // This JSONArray is kept and read again after the second submission, so that check relies
        // on the same array gaining the new event at index 1.
        JSONArray events = store().manifests.get("EM100002").getJSONArray("events");
        JSONObject event = events.getJSONObject(0);
        assertEquals("IVD|1|puntomio", event.getString("eventCode") + "|" + event.getString("branch_id") + "|" + event.getString("service_type"));

        // Clearing the toasts makes the next wait see a new "Information Submitted." rather than
        // the one already shown.
        ShadowToast.reset();
        hardwareScan(activity, "EM100002");
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.submitevent).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // This time rb2 is chosen, and the event it sends must read REVISION.
        dialog.findViewById(R.id.rb2).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Information Submitted.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("REVISION", events.getJSONObject(1).getString("eventCode"));
        // PM200001 was looked up but never submitted, so its manifest must not have gained an
        // events key.
        assertFalse(store().manifests.get("PM200001").has("events"));
    }

    @Test
    public void unknownAwbShowsNoResults() {
        signIn("events@cpost.test", "1", "euromio");
        PuntomioEventsActivity activity = Robolectric.buildActivity(PuntomioEventsActivity.class).setup().get();
        EditText typed = activity.findViewById(R.id.barcodetext);
        typed.setText("EM999999");
        // Typed entry is submitted through the editor's Done action rather than a hardware scan.
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "No Results".equals(ShadowToast.getTextOfLatestToast()));
        // With no result, neither the info block nor the submit button becomes visible.
        assertEquals(View.GONE, activity.findViewById(R.id.awb_info1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.submitevent).getVisibility());
    }
}
