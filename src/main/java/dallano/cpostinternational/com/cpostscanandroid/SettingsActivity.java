/*
 * Lets the user view and save the address of a local connector socket and shows whether a
 * connection to it succeeds. On start it reads the saved settings into the text field, then
 * fetches the shared socket from the base activity, attaches the connect and failure listeners,
 * and connects. Saving writes the field back to preferences and detaches and disconnects the
 * current socket. It then creates and fetches a fresh instance and reattaches the same listeners
 * before connecting again. Both listeners post to the UI thread and write into the one status
 * label. onDestroy disconnects the socket and removes the listeners.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.Socket;

import org.json.JSONObject;

import dallano.cpostinternational.utils.SaveSharedPreference;

public class SettingsActivity extends BaseActivity {

    private Button settingsbutton;
    private EditText localSocketUrl;
    private TextView connectorMessage;
    private Socket mSocket;
    private JSONObject settingsData;
    /**
     * Checked by the save handler, whose body runs only while this is false.
     */
    private Boolean requestSubmitted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        settingsbutton = findViewById(R.id.savesettings);
        localSocketUrl = findViewById(R.id.local_socket_url);
        connectorMessage = findViewById(R.id.localconnectionMessage);
        // The status label stays empty and hidden until a connect or failure listener reports a
        // result.
        connectorMessage.setText("");
        connectorMessage.setVisibility(View.GONE);

        try {
            settingsData = SaveSharedPreference.getSettings(getApplicationContext());
            // If the saved settings lack the URL key, getString throws and the catch below also
            // skips the socket setup that follows.
            if(settingsData != null){
                localSocketUrl.setText(settingsData.getString("local_socket_url"));
            }
            mSocket = getLocalSocketInstance();
            if(mSocket != null){
                mSocket.on(Socket.EVENT_CONNECT, onConnect);
                mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
                // A timeout is reported through the same listener as a connect error, so both show
                // the failure message.
                mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
                mSocket.connect();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        settingsbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if(!requestSubmitted) {
                        try {
                            JSONObject newSettings = new JSONObject();
                            // The saved JSON holds only the URL key, taken from the field as
                            // typed, including an empty string.
                            newSettings.put("local_socket_url",localSocketUrl.getText().toString());
                            SaveSharedPreference.setSettings(getApplicationContext(),newSettings.toString());
                            Toast.makeText(getApplicationContext(), "Settings Saved Successfully!!!", Toast.LENGTH_LONG).show();
                            if(mSocket != null){
                                // Listeners are removed from the current socket before it is
                                // disconnected, so its later events no longer update the status
                                // label.
                                mSocket.off(Socket.EVENT_CONNECT, onConnect);
                                mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
                                mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
                                mSocket.disconnect();
                            }
                            // A new instance is created after the settings are stored, so the
                            // socket fetched on the next line is the one built after the save.
                            createLocalSocketInstance();
                            mSocket = getLocalSocketInstance();
                            mSocket.disconnect();
                            if(mSocket != null) {
                                // Each listener is removed before it is added, so it is registered
                                // once even if the fetch returned an instance that already carried
                                // it.
                                mSocket.off(Socket.EVENT_CONNECT, onConnect);
                                mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
                                mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
                                mSocket.on(Socket.EVENT_CONNECT, onConnect);
                                mSocket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
                                mSocket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
                            }
                            mSocket.connect();

                        } catch (Exception e) {
                            // Any failure while saving or reconnecting is shown as a toast with
                            // the exception text.
                            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
                        }
                    }
            }
        });
    }
    /**
     * Socket events arrive off the UI thread, so the label is updated through runOnUiThread.
     * Success is shown only while the socket reports connected and the URL field is not empty.
     */
    private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mSocket.connected()) {
                        if(!localSocketUrl.getText().toString().isEmpty()){
                            connectorMessage.setTextColor(getResources().getColor(R.color.attempt_success_box));
                            connectorMessage.setText("Connector Connection Established");
                            connectorMessage.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
    };

    /**
     * Shares the label with onConnect but uses the failure colour and text. It has no connected
     * check, only the non-empty field check.
     */
    private Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!localSocketUrl.getText().toString().isEmpty()) {
                        connectorMessage.setTextColor(getResources().getColor(R.color.attempt_failed_box));
                        connectorMessage.setText("Error: Connector Connection Failed");
                        connectorMessage.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects and detaches both listeners so no event updates this screen after it is
        // destroyed.
        if(mSocket != null){
            mSocket.disconnect();
            mSocket.off(Socket.EVENT_CONNECT, onConnect);
            mSocket.off(Socket.EVENT_CONNECT_ERROR, onConnectError);
            mSocket.off(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        }
    }
}
