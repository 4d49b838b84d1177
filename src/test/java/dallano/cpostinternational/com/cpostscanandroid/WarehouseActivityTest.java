/*
 * Exercises the warehouse screen for the cargo, ips and localdelivery services. AWBs arrive by
 * typing, broadcast scan or camera result, followed by location capture, the Mark In, Mark Out and
 * Mark Back In cycle, and the location override that write warehouse logs in store(). open signs
 * in with branch 1 and a service, type and broadcast feed codes, lookUp waits for a filled AWB or
 * a toast, and confirm accepts the dialog and waits for the toast. lookUp and confirm clear toasts
 * first, so an earlier toast cannot end their waits.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import dallano.cpostinternational.utils.SaveSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class WarehouseActivityTest extends AppTestBase {

    private WarehouseActivity open(String service) {
        signIn("admin@cpost.test", "1", service);
        return Robolectric.buildActivity(WarehouseActivity.class).setup().get();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Submits through the editor's Done action, the typed-entry path.
     */
    private static void type(Activity a, String code) {
        EditText field = a.findViewById(R.id.barcodetext);
        field.setText(code);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Idling the main looper lets the scan's handler run before the caller reads the screen.
     */
    private static void broadcast(Activity a, String code) {
        hardwareScan(a, code);
        ShadowLooper.idleMainLooper();
    }

    /** Types the AWB and waits for the look-up's answer to fill the AWB field or toast. */
    private void lookUp(Activity a, String awb) {
        ShadowToast.reset();
        type(a, awb);
        // The wait ends on success, with the AWB shown and the scroll box visible, or on any toast
        // such as No Results; callers assert which one happened.
        waitFor(() -> text(a, R.id.awb_number).equals(awb) && shown(a, R.id.scroll_box) || ShadowToast.getLatestToast() != null);
    }

    /** Clicks the button, answers Yes and waits for the stand-in's answer. */
    private void confirm(Activity a, int button) {
        ShadowToast.reset();
        a.findViewById(button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void manifestLocationMarkInThenOutThenBackIn() throws Exception {
        WarehouseActivity a = open("cargo");
        lookUp(a, "EM100001");
        // The thread count is taken after the first look-up, so the final check shows that the
        // later calls started no more.
        long threads = volleyThreads();
        assertEquals("Maria Lopez", text(a, R.id.consignee));
        assertEquals("Shoes", text(a, R.id.awb_description));
        // An AWB never marked in shows "-" as its in date.
        assertEquals("-", text(a, R.id.in_date));

        // A scan while a package is shown fills the location, and the button then offers Mark In.
        broadcast(a, "C-03");
        assertEquals("C-03", text(a, R.id.location_number));
        assertEquals("Mark In", text(a, R.id.mark_button));
        confirm(a, R.id.mark_button);
        assertEquals("Information Updated", ShadowToast.getTextOfLatestToast());
        // warehouseLog gives the newest log for the AWB; this same object is read again after the
        // Mark Out, so its out_date change is seen here.
        JSONObject log = store().warehouseLog("EM100001");
        assertEquals("C-03", log.getString("room_location"));
        assertTrue(log.isNull("out_date"));

        lookUp(a, "EM100001");
        assertEquals(log.getString("in_date"), text(a, R.id.in_date));
        assertEquals("-", text(a, R.id.out_date));
        assertEquals("C-03", text(a, R.id.location_number));
        // An in date with no out date gives Mark Out; once an out date exists the button reads
        // Mark Back In again, and that adds a second log instead of editing the first.
        assertEquals("Mark Out", text(a, R.id.mark_button));
        confirm(a, R.id.mark_button);
        assertFalse(log.isNull("out_date"));

        lookUp(a, "EM100001");
        assertEquals(log.getString("out_date"), text(a, R.id.out_date));
        assertEquals("Mark Back In again", text(a, R.id.mark_button));
        confirm(a, R.id.mark_button);
        assertEquals(2, store().warehouseLogs.get("EM100001").size());
        assertTrue(store().warehouseLog("EM100001").isNull("out_date"));
        // Every call went through one queue: no dispatcher threads were started after the first.
        assertEquals(threads, volleyThreads());
    }

    @Test
    public void overrideLocationChangesOnlyTheRoom() throws Exception {
        WarehouseActivity a = open("cargo");
        lookUp(a, "EM100002");
        assertEquals("A-01", text(a, R.id.location_number));
        // Change hides the location box, and the next typed code becomes the new location rather
        // than a new AWB.
        a.findViewById(R.id.change_button).performClick();
        assertFalse(shown(a, R.id.location_box));
        type(a, "Z-09");
        assertEquals("Z-09", text(a, R.id.location_number));
        // Only the room changes: the in date stays, out_date stays null and no log is added.
        confirm(a, R.id.update_only_location);
        assertEquals("Information Updated", ShadowToast.getTextOfLatestToast());
        JSONObject log = store().warehouseLog("EM100002");
        assertEquals("Z-09", log.getString("room_location"));
        assertEquals("2026-01-05 09:15:00", log.getString("in_date"));
        assertTrue(log.isNull("out_date"));
        assertEquals(1, store().warehouseLogs.get("EM100002").size());
    }

    @Test
    public void ipsAndLocalDeliveryLookUps() throws Exception {
        WarehouseActivity a = open("ips");
        // For ips the broadcast scan itself starts the look-up.
        broadcast(a, "RR123456789CW");
        waitFor(() -> text(a, R.id.awb_number).equals("RR123456789CW"));
        assertEquals("Postnord Sven", text(a, R.id.consignee));
        assertEquals("Documents", text(a, R.id.awb_description));

        // A second activity is built after the stored service is switched to localdelivery.
        SaveSharedPreference.setService(ctx, "localdelivery");
        WarehouseActivity b = Robolectric.buildActivity(WarehouseActivity.class).setup().get();
        // Tapping the hint opens the camera scanner, and the barcode extra of its result drives
        // the look-up.
        b.findViewById(R.id.scan_hint).performClick();
        Intent scan = shadowOf(b).getNextStartedActivity();
        assertEquals(CameraBarcodeScannerActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(b).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("barcode", "LD300001"));
        waitFor(() -> text(b, R.id.awb_number).equals("LD300001"));
        assertEquals("Kevin Martina", text(b, R.id.consignee));
        assertEquals("Kitchen appliances", text(b, R.id.awb_description));
        // This delivery order already has an in date and a location, so the button offers Mark
        // Out.
        assertEquals("2026-01-06 08:00:00", text(b, R.id.in_date));
        assertEquals("D-02", text(b, R.id.location_number));
        assertEquals("Mark Out", text(b, R.id.mark_button));
    }

    @Test
    public void unknownAwbShowsNoResultsAndDoneResets() {
        WarehouseActivity a = open("cargo");
        lookUp(a, "XX000000");
        assertEquals("No Results", ShadowToast.getTextOfLatestToast());
        // After No Results the hint still asks for a Package and the details stay hidden.
        assertEquals("Package", text(a, R.id.hint_box));
        assertFalse(shown(a, R.id.scroll_box));

        lookUp(a, "EM100002");
        assertTrue(shown(a, R.id.scroll_box));
        // Done hides the details and returns the hint to Package.
        a.findViewById(R.id.done_button).performClick();
        assertFalse(shown(a, R.id.scroll_box));
        assertEquals("Package", text(a, R.id.hint_box));
        lookUp(a, "EM100001");
        // After EM100001 is found, the hint asks for a Location.
        assertEquals("Location", text(a, R.id.hint_box));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void failedLookUpAsksForThePackageAgain() {
        // Records the server cannot read: each look-up answers HTTP 500 with an error body.
        ((Map) store().manifests).put("EM100001", "unreadable");
        ((Map) store().deliveryOrders).put("LD300001", "unreadable");
        // Each case holds a service, an AWB whose look-up fails, and a valid AWB looked up
        // afterwards to show the screen still takes a new package.
        String[][] cases = {{"cargo", "EM100001", "EM100002"}, {"localdelivery", "LD300001", "LD300002"}};
        for (String[] c : cases) {
            WarehouseActivity a = open(c[0]);
            lookUp(a, c[1]);
            // The service name is the assertion message, naming the case that failed.
            assertEquals(c[0], "Package", text(a, R.id.hint_box));
            lookUp(a, c[2]);
            assertEquals(c[0], c[2], text(a, R.id.awb_number));
        }
    }

    @Test
    public void asksForServiceThenBranchWhenNoneStored() {
        signIn("admin@cpost.test", null, null);
        WarehouseActivity a = Robolectric.buildActivity(WarehouseActivity.class).setup().get();
        // With no stored service, the screen first starts ServiceActivity; once a service is
        // stored and the result returns, it asks for a branch, and cancelling that finishes the
        // screen.
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(ServiceActivity.class.getName(), pick.getComponent().getClassName());
        SaveSharedPreference.setService(ctx, "cargo");
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Intent branch = shadowOf(a).getNextStartedActivity();
        assertEquals(BranchActivity.class.getName(), branch.getComponent().getClassName());
        shadowOf(a).receiveResult(branch, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }
}
