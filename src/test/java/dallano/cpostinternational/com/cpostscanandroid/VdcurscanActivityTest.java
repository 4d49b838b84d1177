/*
 * Checks where a bag scan on the vdcurscan screen is sent. With no local socket configured it goes
 * over HTTP to the bag register. When settings name a socket URL and the socket has connected, it
 * goes as a socket message to a local Connector and never reaches the HTTP register. The connector
 * test needs a free port and a connected socket before the scan, and it stops the connector in
 * finally so a failed assertion cannot leave the port bound.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.github.nkzawa.socketio.client.Socket;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import connector.Connector;
import dallano.cpostinternational.utils.SaveSharedPreference;

@RunWith(RobolectricTestRunner.class)
public class VdcurscanActivityTest extends AppTestBase {

    @Test
    public void bagRegisterOverHttp() throws Exception {
        // The signed-in user's id and service type must be copied into the registered scan.
        JSONObject user = signIn("admin@cpost.test", "1", "mrb");
        vdcurscanActivity a = Robolectric.buildActivity(vdcurscanActivity.class).setup().get();
        EditText field = a.findViewById(R.id.barcodetext);
        field.setText("BAG-0001");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> store().bagRegister.size() == 1);
        JSONObject scan = store().bagRegister.get(0);
        assertEquals("BAG-0001", scan.getString("code"));
        assertEquals(user.getString("id"), scan.getString("user_id"));
        assertEquals("local", scan.getString("env"));
        assertEquals("mrb", scan.getString("service_type"));
    }

    @Test
    public void bagRegisterOverConnectorWhenConnected() throws Exception {
        int port = freePort();
        Connector connector = Connector.start(port);
        try {
            JSONObject user = signIn("admin@cpost.test", "1", "mrb");
            // local_socket_url points the activity's socket at the connector on this port.
            SaveSharedPreference.setSettings(ctx, new JSONObject().put("local_socket_url", "http://127.0.0.1:" + port).toString());
            ActivityController<vdcurscanActivity> c = Robolectric.buildActivity(vdcurscanActivity.class).setup();
            // mSocket is read by reflection so the test can wait for the connection before
            // scanning.
            Socket socket = ReflectionHelpers.getField(c.get(), "mSocket");
            waitFor(socket::connected);
            hardwareScan(c.get(), "BAG-0002");
            waitFor(() -> !connector.received.isEmpty());
            String line = connector.received.get(0);
            // Each received line is expected as a "fromdevice:dallano " prefix followed by a JSON
            // body that starts at the first '{'.
            assertTrue(line, line.startsWith("fromdevice:dallano "));
            JSONObject sent = new JSONObject(line.substring(line.indexOf('{')));
            assertEquals("BAG-0002", sent.getString("code"));
            assertEquals("dallano_register_bag", sent.getString("type"));
            assertEquals(user.getInt("id"), sent.getInt("user_id"));
            // A scan sent over the socket must not also be registered over HTTP.
            assertTrue(store().bagRegister.isEmpty());
            // The activity is torn down before the connector stops in finally.
            c.pause().stop().destroy();
        } finally {
            connector.stop();
        }
    }
}
