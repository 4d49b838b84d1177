/*
 * Robolectric tests of the picker screen for its kiosk, localdelivery, mrb and cargo services.
 * open signs in for a service, stores a branch with a ticket prefix and builds the activity;
 * tickets then arrive by typing or by hardware scan. The helpers answer the latest alert, tap list
 * rows and buttons, and idle the main looper after each step, while settle waits for the shared
 * progress dialog to close. rows encodes the list as code, location and an OUT mark read from the
 * green background, so a single string comparison checks the whole list, and results are also
 * checked in the fake server's maps through store().
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.github.nkzawa.socketio.client.Socket;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import connector.Connector;
import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

/**
 * A 900dp-tall screen lets the list lay out all its rows, which matters because rows() reads only
 * child views that exist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class PickerActivityTest extends AppTestBase {
    private PickerActivity a;
    private ActivityController<PickerActivity> screen;

    private PickerActivity open(String branchId, String prefix, String service) {
        signIn("picker@cpost.test", null, service);
        // Only kiosk starts the ticket field with this prefix, so S gives S-; mrb and cargo show
        // MB- and OC-, and localdelivery starts empty.
        SaveSharedPreference.setBranch(ctx, branchId, "Branch " + branchId, prefix);
        // Both the controller, used for recreate, and the activity are kept.
        return a = (screen = Robolectric.buildActivity(PickerActivity.class).setup()).get();
    }

    private static void settle() {
        // Each request shows Helper's shared progress dialog, so its hiding marks the reply; one
        // second of looper time then runs any posted updates.
        waitFor(() -> !Helper.mProgressDialog.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void type(String ticket) {
        EditText field = a.findViewById(R.id.ticketnumber);
        field.setText(ticket);
        // IME_ACTION_DONE submits the ticket the way the Enter key does.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
    }

    private void scan(String code) {
        hardwareScan(a, code);
        ShadowLooper.idleMainLooper();
    }

    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the button's handler and anything it posts run before the next step.
        ShadowLooper.idleMainLooper();
    }

    private void tapRow(int i) {
        ((ListView) a.findViewById(R.id.awbitemlist)).performItemClick(null, i, i);
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return text(a, id);
    }

    private String rows() {
        ListView list = a.findViewById(R.id.awbitemlist);
        int green = ContextCompat.getColor(a, R.color.green_1);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row that has been picked out has a green_1 background; any other colour counts as
            // not out.
            boolean done = ((ColorDrawable) row.findViewById(R.id.elementset).getBackground()).getColor() == green;
            out.append(((TextView) row.findViewById(R.id.awbnew_number)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.warehouselocation)).getText()).append(done ? " OUT;" : ";");
        }
        return out.toString();
    }

    private static JSONObject item(JSONObject parent, String list, int i) {
        return parent.optJSONArray(list).optJSONObject(i);
    }

    @Test
    public void kioskTicketScansOutAndClosesAndTellsTheConnector() throws Exception {
        // The connector's address is saved in the settings before the screen opens, so the screen
        // connects when it is created.
        int port = freePort();
        Connector connector = Connector.start(port);
        try {
            SaveSharedPreference.setSettings(ctx, "{\"local_socket_url\":\"http://127.0.0.1:" + port + "\"}");
            open("1", "C", "kiosk");
            // The screen's socket is read by reflection so the test can wait until it is
            // connected, and the updates below then reach the connector.
            Socket socket = ReflectionHelpers.getField(a, "mSocket");
            waitFor(socket::connected);

            // The kiosk ticket lists two items, each with its warehouse location.
            scan("C-1001");
            settle();
            assertEquals("EM100002 A-01;PM200001 B-07;", rows());
            assertEquals(View.VISIBLE, a.findViewById(R.id.closeticket).getVisibility());

            // Scanning an item's code asks for confirmation, and answering yes marks that item
            // delivered.
            scan("PM200001");
            answer(DialogInterface.BUTTON_POSITIVE);
            settle();
            // Tapping a row goes through the same confirmation.
            tapRow(0);
            answer(DialogInterface.BUTTON_POSITIVE);
            settle();
            assertEquals("EM100002 A-01 OUT;PM200001 B-07 OUT;", rows());
            JSONObject ticket = store().tickets.get("C-1001");
            assertEquals(1, item(ticket, "items", 0).optInt("delivered"));
            assertEquals(1, item(ticket, "items", 1).optInt("delivered"));

            // Closing the ticket needs confirmation; it then sets closed in the store and reports
            // to the customer screen.
            click(R.id.closeticket);
            answer(DialogInterface.BUTTON_POSITIVE);
            settle();
            assertTrue(ticket.optBoolean("closed"));
            assertEquals("Information Updated. Customer Screen will be updated.", ShadowToast.getTextOfLatestToast());
            // At least three messages arrive: the first is an item update and the third is a cart
            // update.
            waitFor(() -> connector.received.size() >= 3);
            assertTrue(connector.received.get(0).contains("\"pickerUpdateItem\":true"));
            assertTrue(connector.received.get(2).contains("\"pickerUpdateCart\":true"));

            // Done clears the list and resets the field to the kiosk prefix.
            click(R.id.done_button);
            assertEquals("", rows());
            assertEquals("C-", text(R.id.ticketnumber));
        } finally {
            connector.stop();
        }
    }

    @Test
    public void localDeliveryPicksOnePieceWithStatusesThenAllTheRest() {
        open("1", "C", "localdelivery");
        assertEquals("", text(R.id.ticketnumber));
        // A scanned ticket is looked up among the delivery orders, not the kiosk tickets.
        scan("C-1001");
        settle();
        // Nothing is found for the kiosk ticket, so the list stays empty.
        assertEquals("", rows());
        type("LD300001");
        // Pieces are named as the order number, a dash and the piece index, and a piece with no
        // description shows a dash.
        assertEquals("LD300001-1 Blender;LD300001-2 Toaster;LD300001-3 -;", rows());

        tapRow(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        AlertDialog popup = (AlertDialog) ShadowDialog.getLatestDialog();
        // With out-for-delivery ticked but not picked up, the popup refuses to close and nothing
        // is saved.
        popup.findViewById(R.id.outofdeliverycheckbox).performClick();
        popup.findViewById(R.id.closePopupBtn).performClick();
        assertEquals("Choose one and Picked up must be chosen", ShadowToast.getTextOfLatestToast());
        JSONObject order = store().deliveryOrders.get("LD300001");
        assertEquals(0, item(order, "pieces", 0).optInt("scanned_out"));

        popup.findViewById(R.id.pickupcheckbox).performClick();
        popup.findViewById(R.id.closePopupBtn).performClick();
        settle();
        // Both ticked boxes are stored, as two codes, in the piece's statuses.
        assertEquals("[\"OTD\",\"PIC\"]", item(order, "pieces", 0).optJSONArray("statuses").toString());
        assertEquals("LD300001-1 Blender OUT;LD300001-2 Toaster;LD300001-3 -;", rows());

        // A scanned piece goes through the same popup, with the statuses chosen before.
        scan("LD300001-2");
        // Confirming opens the popup again with the earlier boxes still ticked, so closing it
        // saves at once.
        answer(DialogInterface.BUTTON_POSITIVE);
        ShadowDialog.getLatestDialog().findViewById(R.id.closePopupBtn).performClick();
        settle();
        assertEquals("LD300001-1 Blender OUT;LD300001-2 Toaster OUT;LD300001-3 -;", rows());

        // The rows are redrawn anyway when the list resizes; the adapter must still be told.
        int[] told = {0};
        ((ListView) a.findViewById(R.id.awbitemlist)).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                told[0]++;
            }
        });
        // Mark-all asks for confirmation once and then uses one popup for the piece that remains.
        click(R.id.markallpickedup);
        answer(DialogInterface.BUTTON_POSITIVE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.closePopupBtn).performClick();
        settle();
        assertEquals(1, item(order, "pieces", 2).optInt("scanned_out"));
        assertEquals("LD300001-1 Blender OUT;LD300001-2 Toaster OUT;LD300001-3 - OUT;", rows());
        // The adapter is notified exactly once for the whole mark-all.
        assertEquals(1, told[0]);
        // Once every piece is out, mark-all is hidden and the done message is shown.
        assertEquals(View.GONE, a.findViewById(R.id.markallpickedup).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.localdeliverymsg).getVisibility());
    }

    @Test
    public void turningTheScreenWithTheDeliveryPopupOpenClosesIt() {
        open("1", "C", "localdelivery");
        type("LD300001");
        tapRow(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        // recreate destroys and rebuilds the activity, and the popup fragment tagged invoices must
        // not come back with it.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("invoices"));
    }

    @Test
    public void mrbStickerIsMarkedDeliveredWithNoConnectorSet() {
        open("1", "C", "mrb");
        // mrb stickers start with MB- whatever the branch prefix is.
        assertEquals("MB-", text(R.id.ticketnumber));
        type("MB-4001");
        // The sticker view shows the plate, the sticker number and the customer.
        assertEquals("P-1234 ST-4001 Carlos Diaz", text(R.id.mrb_platenumber) + " " + text(R.id.mrb_stickernumber) + " " + text(R.id.mrb_customer_name));

        // No settings were saved, so no connector address is set, yet marking the sticker
        // delivered still updates the store.
        click(R.id.mark_mrb_delivered_button);
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals(1, store().stickers.get("MB-4001").optInt("delivered"));
        assertEquals("Information Updated", ShadowToast.getTextOfLatestToast());
        // After a success the sticker details are hidden and the field is reset.
        assertEquals(View.GONE, a.findViewById(R.id.mrb_container).getVisibility());
        assertEquals("MB-", text(R.id.ticketnumber));
    }

    @Test
    public void cargoOrderItemIsScannedOut() {
        open("1", "C", "cargo");
        assertEquals("OC-", text(R.id.ticketnumber));
        // Cargo ticket OC-5001 corresponds to order 9001 in the store.
        type("OC-5001");
        assertEquals("Suite 120", text(R.id.cargo_suite));
        assertEquals("OC-AWB-701 C-03;OC-AWB-702 C-04;", rows());

        tapRow(1);
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        // Item index 1 of the order is the second row, the one that was tapped.
        assertEquals(1, item(store().cargoOrders.get("9001"), "items", 1).optInt("delivered"));
        assertEquals("OC-AWB-701 C-03;OC-AWB-702 C-04 OUT;", rows());

        click(R.id.done_button);
        assertEquals(View.GONE, a.findViewById(R.id.cargo_container).getVisibility());
    }

    @Test
    public void unknownTicketsGiveNoResults() {
        // Each case gives a service, the field's expected starting text and a ticket the store
        // does not know, all opened on branch 7 with prefix S.
        String[][] cases = {{"kiosk", "S-", "S-9999"}, {"localdelivery", "", "LD999999"}, {"mrb", "MB-", "MB-9999"}, {"cargo", "OC-", "OC-5002"}};
        for (String[] c : cases) {
            // The toast record is reset so that each case reads only its own toast.
            ShadowToast.reset();
            open("7", "S", c[0]);
            assertEquals(c[1], text(R.id.ticketnumber));
            type(c[2]);
            // The service name is passed as the assertion message, so a failure names its case.
            assertEquals(c[0], "No Results", ShadowToast.getTextOfLatestToast());
            assertEquals(c[0], "", rows());
        }
    }
}
