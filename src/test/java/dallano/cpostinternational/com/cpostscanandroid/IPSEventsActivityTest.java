/*
 * Robolectric tests of the IPS events screen. Once the service is ips, the screen asks for an
 * event in a radio dialog. Every barcode from the hardware scanner, the typed field or the camera
 * then joins a queue, where it is verified and submitted one row at a time. pick chooses an event
 * and confirms it, row binds a fresh view holder to read what a row displays, and settled advances
 * the main looper and reports whether the first rows have left their in-progress statuses. Results
 * are checked against the fake server's mailItems through store().
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import dallano.cpostinternational.utils.SaveSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class IPSEventsActivityTest extends AppTestBase {

    /** Picks the event at that index in the radio dialog the screen shows. */
    private static void pick(int index) {
        // The wait covers the time it takes for the event dialog to appear after the screen
        // starts.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        FrameLayout frame = dialog.findViewById(R.id.ips_events_frame);
        // The radio group is taken as the first child of the frame the screen fills inside the
        // dialog.
        RadioGroup group = (RadioGroup) frame.getChildAt(0);
        group.getChildAt(index).performClick();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted work that applies the choice before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at that position as the screen's adapter shows it: status, sender, receiver. */
    private static String row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Binding a new holder reads the adapter's data without depending on laid-out children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        View v = holder.itemView;
        return ((TextView) v.findViewById(R.id.statusmessage)).getText() + "|"
                + ((TextView) v.findViewById(R.id.consignee)).getText() + "|" + ((TextView) v.findViewById(R.id.receiver)).getText();
    }

    private static boolean settled(RecyclerView list, int rows) {
        // Each poll advances the main looper by 100 ms, so delayed posts from the queue run
        // between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (list.getAdapter().getItemCount() < rows) return false;
        for (int i = 0; i < rows; i++) {
            String status = row(list, i);
            // Fewer rows than expected, or any row still in Draft, Verifying, Valid or Submitting,
            // means the queue has not finished.
            if (status.startsWith("Draft") || status.startsWith("Verifying") || status.startsWith("Valid") || status.startsWith("Submitting")) return false;
        }
        return true;
    }

    @Test
    public void submitsThePickedEventForEachQueuedBarcode() throws Exception {
        signIn("events@cpost.test", "1", "ips");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        IPSEventsActivity activity = Robolectric.buildActivity(IPSEventsActivity.class).setup().get();
        // Index 2 is the attempted-delivery event, which is submitted with code EMH.
        pick(2);
        assertEquals("Attempted / unsuccessful delivery", ((TextView) activity.findViewById(R.id.event_name)).getText().toString());

        // Hardware scanner, keyboard and camera all feed the same queue.
        hardwareScan(activity, "RR123456789CW");
        // Idling here queues the scanned barcode before the typed one, which keeps the row order
        // fixed.
        shadowOf(Looper.getMainLooper()).idle();
        EditText typed = activity.findViewById(R.id.barcodetext);
        typed.setText("XX000000000CW");
        // IME_ACTION_DONE submits the typed code.
        typed.onEditorAction(EditorInfo.IME_ACTION_DONE);
        activity.findViewById(R.id.camera_scan).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraBarcodeScannerActivity.class.getName(), camera.getComponent().getClassName());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("barcode", "CP987654321NL"));

        // Rows follow the order of input: scanner first, then typed, then camera.
        RecyclerView list = activity.findViewById(R.id.scannedItemList);
        waitFor(() -> settled(list, 3));
        assertEquals("Event Submitted|Postnord Sven|Martina Isabel", row(list, 0));
        // The typed code is unknown, so its row fails while the other two still submit.
        assertTrue(row(list, 1).startsWith("Barcode Not Found!!!"));
        assertEquals("Event Submitted|Jansen Piet|Winklaar Roy", row(list, 2));
        // A holder that showed a known item, bound to the failed row, shows no sender or receiver.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.consignee).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.receiver).getVisibility());
        // Exactly one event was posted for RR123456789CW, carrying the picked event's code.
        JSONArray events = store().mailItems.get("RR123456789CW").getJSONArray("events");
        assertEquals(1, events.length());
        assertEquals("EMH", events.getJSONObject(0).getString("eventCode"));

        // change_event asks again; the next barcode goes out with the new event.
        activity.findViewById(R.id.change_event).performClick();
        // Index 3 is sent as EMI, and the same barcode gets a second event in the store.
        pick(3);
        hardwareScan(activity, "RR123456789CW");
        waitFor(() -> settled(list, 4));
        assertEquals("Event Submitted|Postnord Sven|Martina Isabel", row(list, 3));
        assertEquals("EMI", events.getJSONObject(1).getString("eventCode"));
    }

    @Test
    public void aVerifyReplyItCannotReadFailsThatRowAndGoesOn() throws Exception {
        signIn("events@cpost.test", "1", "ips");
        IPSEventsActivity activity = Robolectric.buildActivity(IPSEventsActivity.class).setup().get();
        pick(0);
        // Removing the sender's forename makes the verify reply for this barcode one the screen
        // cannot read.
        store().mailItems.get("CP987654321NL").getJSONObject("sender").remove("CUSTOMER_FORENAME");
        hardwareScan(activity, "CP987654321NL");
        hardwareScan(activity, "RR123456789CW");
        RecyclerView list = activity.findViewById(R.id.scannedItemList);
        waitFor(() -> settled(list, 2));
        // The unreadable reply fails only its own row, and the queue still submits the next
        // barcode.
        assertTrue(row(list, 0).startsWith("JSON Exception"));
        assertTrue(row(list, 1).startsWith("Event Submitted"));
    }

    @Test
    public void asksForTheIpsServiceFirstThenLoadsTheEvents() {
        signIn("events@cpost.test", "1", "puntomio");
        ActivityController<IPSEventsActivity> controller = Robolectric.buildActivity(IPSEventsActivity.class).setup();
        IPSEventsActivity activity = controller.get();
        // With a service other than ips, the screen first sends the user to ServiceActivity.
        assertEquals(ServiceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        hardwareScan(activity, "RR123456789CW");
        shadowOf(Looper.getMainLooper()).idle();
        // A scan made before any event is chosen is not queued.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.scannedItemList)).getAdapter().getItemCount());

        // The screen is stopped and restarted so that it reads the changed service when it comes
        // back.
        controller.pause().stop();
        SaveSharedPreference.setService(ctx, "ips");
        controller.restart().resume();
        pick(0);
        // Index 0 is the arrival event.
        assertEquals("Arrival at inward office of exchange", ((TextView) activity.findViewById(R.id.event_name)).getText().toString());
    }
}
