/*
 * Robolectric tests of the four-services scan screen. An AWB enters through the search field, a
 * hardware scan or a camera result; the screen then loads the shipment's current step and fills
 * the options container with option cards, and a tapped card opens a submit sheet. Each test
 * starts signed in with the screen resumed, and assertions compare the screen with the fake
 * server's awbs map through store(). The helpers wait for the info button as the sign that a step
 * has loaded, collect option cards by walking the view tree, and take the newest dialog from
 * ShadowDialog. The last test also checks that destroying the screen ends its request queue's
 * threads.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FourServicesScanActivityTest extends AppTestBase {

    /**
     * The controller is kept so a test can drive the lifecycle through to destroy.
     */
    private ActivityController<FourServicesScanActivity> controller;
    private FourServicesScanActivity activity;

    @Before
    public void open() {
        signIn("events@cpost.test", "1", null);
        controller = Robolectric.buildActivity(FourServicesScanActivity.class).setup();
        activity = controller.get();
    }

    private void search(String awb) {
        EditText et = activity.findViewById(R.id.et_awb);
        et.setText(awb);
        // IME_ACTION_SEARCH runs the same lookup as the keyboard's search key.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private void waitForStep() {
        // The info button becomes visible only once a step is shown; on the error path it stays
        // GONE, so its visibility marks a finished lookup.
        waitFor(() -> activity.findViewById(R.id.btn_info).getVisibility() == View.VISIBLE);
    }

    private String text(int id) {
        // The search covers the whole window, so views in any part of the screen are found.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The option cards under v, in order: views whose first child is the card title. */
    private static void cards(View v, List<View> out) {
        // The walk is depth-first: a group whose first child is tv_title counts as one card and is
        // not searched further, so a title inside a card never adds a second entry.
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        if (g.getChildCount() > 0 && g.getChildAt(0).getId() == R.id.tv_title) out.add(g);
        else for (int i = 0; i < g.getChildCount(); i++) cards(g.getChildAt(i), out);
    }

    private List<View> cards() {
        List<View> out = new ArrayList<>();
        // Cards are collected in layout order, so index 0 is the first option shown.
        cards(activity.findViewById(R.id.layout_options_container), out);
        return out;
    }

    private Dialog sheet() {
        // The newest dialog is the one opened last, and asserting that it is showing catches a tap
        // that opened nothing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void decisionStepSubmitsChosenEdgeAndReloadsHistory() {
        search("EM100002");
        waitForStep();
        assertEquals("Customs cleared? (Decision)", text(R.id.tv_current_status_value));
        assertEquals("Customs cleared?", text(R.id.tv_next_action_question));
        LinearLayout container = activity.findViewById(R.id.layout_options_container);
        List<View> cards = cards();
        // A decision step gives two options, laid out side by side in a horizontal first row of
        // the container.
        assertEquals(2, cards.size());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) container.getChildAt(0)).getOrientation());
        assertEquals("Yes", text(cards.get(0), R.id.tv_title));
        // Decision options carry no badge, whereas the event-list card in the next test does.
        assertEquals(View.GONE, cards.get(0).findViewById(R.id.tv_badge).getVisibility());

        cards.get(0).performClick();
        Dialog submit = sheet();
        ((EditText) submit.findViewById(R.id.et_remarks)).setText("cleared at desk 2");
        // Submitting moves the AWB to node eu3 in the store, and the remarks become the
        // description of the new history entry.
        submit.findViewById(R.id.btn_confirm_submit).performClick();
        waitFor(() -> text(R.id.tv_current_status_value).startsWith("Released by customs"));
        assertEquals("eu3", store().awbs.get("EM100002").optString("node"));
        // The history reloads after the step: wait for the new entry, not the first load's section.
        waitFor(() -> cards().size() == 1
                && ((JSONArray) ReflectionHelpers.getField(activity, "lastHistoryArray")).length() == 2);
        // Once the shipment is released, the only option left is Delivered.
        assertEquals("Delivered", text(cards().get(0), R.id.tv_title));

        // The history link opens a sheet with one view per history entry, which is two after one
        // submit.
        activity.findViewById(R.id.tv_history_link).performClick();
        Dialog history = sheet();
        assertEquals("SCAN HISTORY (EM100002)", text(history.getWindow().getDecorView(), R.id.tv_history_sheet_title));
        ViewGroup items = history.findViewById(R.id.layout_history_items);
        assertEquals(2, items.getChildCount());
        JSONArray h = store().awbs.get("EM100002").optJSONArray("history");
        assertEquals("Released by customs", h.optJSONObject(1).optString("event_name"));
        assertEquals("cleared at desk 2", h.optJSONObject(1).optString("latest_description"));
    }

    @Test
    public void eventListStepFromBroadcastUsesChosenLocation() {
        activity.findViewById(R.id.btn_change_location).performClick();
        Dialog loader = ShadowDialog.getLatestDialog();
        // Changing the location shows a loader first, so the wait looks for a showing dialog that
        // is newer than that loader.
        waitFor(() -> ShadowDialog.getLatestDialog() != loader && ShadowDialog.getLatestDialog().isShowing());
        ViewGroup items = sheet().findViewById(R.id.layout_location_items);
        assertEquals(2, items.getChildCount());
        // The first child of each location row holds its name, and row 1 is the one that gets
        // chosen.
        assertEquals("Curacao Hub", ((TextView) ((ViewGroup) items.getChildAt(1)).getChildAt(0)).getText().toString());
        items.getChildAt(1).performClick();
        // The location value shows the location's code, not its name.
        assertEquals("CUR-HUB", text(R.id.tv_location_value));

        // A hardware scan broadcast loads the AWB the same way a typed search does.
        hardwareScan(activity, "RR123456789CW");
        waitForStep();
        // Event-list steps have no question line, and their single card is the container's first
        // child itself, with its badge shown.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_next_action_question).getVisibility());
        View card = cards().get(0);
        assertEquals(card, ((ViewGroup) activity.findViewById(R.id.layout_options_container)).getChildAt(0));
        assertEquals("Arrived at delivery office", text(card, R.id.tv_title));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_badge).getVisibility());

        card.performClick();
        sheet().findViewById(R.id.btn_confirm_submit).performClick();
        waitFor(() -> text(R.id.tv_current_status_value).startsWith("Arrived at delivery office"));
        // The submitted update carries the location picked above.
        JSONObject update = store().awbs.get("RR123456789CW").optJSONArray("history").optJSONObject(0)
                .optJSONArray("updates").optJSONObject(0);
        assertEquals("CUR-HUB", update.optString("location_code"));
        assertEquals("Arrived at delivery office", update.optString("description"));
    }

    @Test
    public void aScanWhileTheSubmitSheetIsOpenClosesIt() {
        search("EM100002");
        waitForStep();
        cards().get(0).performClick();
        Dialog submit = sheet();
        // Scanning another AWB while the sheet is open loads the new step; the test waits for the
        // new AWB's card and then requires the old sheet to be closed.
        hardwareScan(activity, "RR123456789CW");
        waitFor(() -> !cards().isEmpty() && text(cards().get(0), R.id.tv_title).equals("Arrived at delivery office"));
        assertFalse(submit.isShowing());
    }

    private Dialog info() {
        // The current dialog is recorded before the tap, so the wait can tell a newly opened sheet
        // from one that was already open.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.btn_info).performClick();
        // The dialog must also contain the charge rows, which a dialog of another kind would not
        // have.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_info_charge_rows) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> rows(Dialog d) {
        List<String> out = new ArrayList<>();
        ViewGroup rows = d.findViewById(R.id.layout_info_charge_rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            // Each row becomes label=value, for example Grand Total=XCG 56.75 for EM100001.
            out.add(((TextView) r.findViewById(R.id.tv_info_row_label)).getText() + "=" + ((TextView) r.findViewById(R.id.tv_info_row_value)).getText());
        }
        return out;
    }

    @Test
    public void infoSheetShowsChargesOfTheServiceType() {
        // The permission is granted first so that the tap starts the scanner for a result.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.btn_camera_scan).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The barcode extra carries the scanned code back, in the form the camera screen returns
        // it.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("barcode", "EM100001"));
        waitForStep();
        Dialog d = info();
        assertEquals("AWB - EM100001", text(d.getWindow().getDecorView(), R.id.tv_info_awb));
        assertEquals("Maria Lopez", text(d.getWindow().getDecorView(), R.id.tv_info_consignee));
        List<String> rows = rows(d);
        assertTrue(rows.contains("Airway Surcharge=XCG 3"));
        // The grand total is always the last row.
        assertEquals("Grand Total=XCG 56.75", rows.get(rows.size() - 1));
        d.findViewById(R.id.btn_close_info_sheet).performClick();

        search("LD300001");
        waitForStep();
        d = info();
        assertEquals("Kevin Martina", text(d.getWindow().getDecorView(), R.id.tv_info_consignee));
        rows = rows(d);
        // For LD300001 the airway surcharge row is left out rather than shown as zero.
        assertFalse(rows.contains("Airway Surcharge=XCG 0"));
        assertEquals("Grand Total=XCG 50", rows.get(rows.size() - 1));
    }

    @Test
    public void emptyOrUnknownAwbTakesTheErrorPath() {
        search(" ");
        // Input that is only whitespace counts as empty and is flagged as an error on the field
        // itself.
        assertEquals("Enter or scan AWB", ((EditText) activity.findViewById(R.id.et_awb)).getError().toString());

        search("XX000000");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // An unknown AWB gives the not-found toast and leaves both the info button and the options
        // hidden.
        assertEquals("Shipment XX000000 not found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_info).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_options_container).getVisibility());

        // Closing the screen ends its queue's four dispatcher threads.
        long threads = volleyThreads();
        // Destroy is reached through pause and stop, the same order as on a device.
        controller.pause().stop().destroy();
        // The count is compared with the value taken just before closing, so threads belonging to
        // other screens make no difference.
        waitFor(() -> volleyThreads() == threads - 4);
    }
}
