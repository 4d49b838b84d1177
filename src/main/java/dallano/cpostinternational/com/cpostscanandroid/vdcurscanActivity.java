/*
 * Scan screen that takes barcodes from three sources and hands each to sendBarcode: the text
 * field's editor action, the camera scanner activity's result, and broadcasts with the shared
 * barcode action received while the screen is resumed. sendBarcode builds a JSON payload with the
 * code, user id and environment. It emits that payload over the local socket when the socket is
 * connected and a non-empty local URL is saved; otherwise it posts the fields over HTTP through
 * Volley. If no service type is stored, a service picker is started for a result first. The
 * broadcast receiver is registered in onResume and unregistered in onPause. The requestSubmitted
 * flag and the loader bracket each HTTP request.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.nkzawa.socketio.client.Socket;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class vdcurscanActivity extends BaseActivity {

    private BroadcastReceiver receiver;
    /**
     * The two request codes keep the camera result apart from the service picker result.
     * onActivityResult acts only on the camera code.
     */
    private static final int REQUEST_CAMERA_SCAN = 6001;
    private static final int REQUEST_SERVICE_PICK = 4201;
    private static final String TAG = "vdcurscanActivity";

    private EditText barcodetext;
    private Socket mSocket;
    private Boolean requestSubmitted = false;
    /**
     * Read from preferences in onCreate; an empty value triggers the service picker.
     */
    private String _serviceType = new String();
    private JSONObject settingsData;

    /**
     * Holds the last camera result after trimming.
     */
    private String barcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vdcurscan);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        super.loadLoginInstance();

        try {
            // Socket setup failures are only printed. Without a connected socket, sendBarcode
            // falls back to the HTTP path.
            mSocket = getLocalSocketInstance();
            if(mSocket != null){
                mSocket.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        // An empty stored service opens ServiceActivity for a result, since the HTTP URL includes
        // the service type as a query parameter.
        if(_serviceType.equals("")) {
            Intent toService = new Intent(getApplicationContext(),ServiceActivity.class);
            toService.putExtra("redirectType","resultIntent");
            startActivityForResult(toService, REQUEST_SERVICE_PICK);
        }

        barcodetext = findViewById(R.id.barcodetext);
        barcodetext.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Sends whatever the field holds, then clears it for the next scan. Returning
                // false leaves the action unconsumed, so default editor handling still runs.
                sendBarcode(textView.getText().toString());
                barcodetext.setText("");
                return false;
            }
        });

        View cameraInitiateButton = findViewById(R.id.cameraInitiate);
        // The camera button may be absent from the layout, so the listener is attached only when
        // the view exists.
        if (cameraInitiateButton != null) {
            cameraInitiateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBarcodeScan();
                }
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check if the request code matches
        if (requestCode == REQUEST_CAMERA_SCAN && data!=null) {
            // Get the barcode result from the intent's extras
            if (resultCode == RESULT_OK) {
                String barcodeResult = data.getStringExtra("barcode");
                if(barcodeResult != null && !barcodeResult.isEmpty()) {
                    // Only camera results are trimmed, so " 123 " is sent as "123". Typed and
                    // broadcast codes go out as received.
                    barcode = barcodeResult.trim();
                    sendBarcode(barcode);
                } else {
                    Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void startBarcodeScan() {
        Intent intent = new Intent(this, CameraBarcodeScannerActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA_SCAN);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume and removed in onPause, so at most one is
        // registered while the screen is in front.
        IntentFilter filter = new IntentFilter("com.cpost.dallano.BARCODE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(Objects.equals(intent.getAction(), "com.cpost.dallano.BARCODE")) {
                    if (intent.hasExtra("barcode_string")) {
                        String barcodeData = intent.getStringExtra("barcode_string");
                        // A null extra shows "Empty Barcode". An empty string still reaches
                        // sendBarcode, which then sends nothing.
                        if(barcodeData != null) {

                            sendBarcode(barcodeData);
                        }else{
                            Toast.makeText(vdcurscanActivity.this, "Empty Barcode", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(vdcurscanActivity.this, "Intent Configuration is not correct", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(vdcurscanActivity.this, "Intent Configuration is not correct", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Registered as exported so broadcasts from other apps with this action are delivered to
        // the screen.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    private void sendBarcode(String barcodeText) {
        try {
            JSONObject projData = new JSONObject();
            projData.put("code", barcodeText);
            projData.put("user_id", SaveSharedPreference.getUser(getApplicationContext()).get( "id"));
            projData.put("env", "local");
            // The code is echoed as a short toast before the empty check, so an empty scan shows
            // an empty toast.
            Toast.makeText(getApplicationContext(),barcodeText,Toast.LENGTH_SHORT).show();
            // Empty codes stop here and reach neither the socket nor the server.
            if(!barcodeText.isEmpty()){
                // Settings are re-read on every scan, so a URL saved on the settings screen takes
                // effect without reopening this screen.
                settingsData = SaveSharedPreference.getSettings(getApplicationContext());
                // The socket path is chosen only when every condition holds. For example, a
                // connected socket with a saved URL of "" still falls back to HTTP.
                if(mSocket != null && mSocket.connected() && settingsData != null && settingsData.has("local_socket_url") && !settingsData.getString("local_socket_url").isEmpty()){
                    Log.i("Msocket_DALLANO",mSocket.toString());
                    // The type field is added only for the socket payload. The HTTP parameters
                    // carry just code, user_id and env.
                    projData.put("type", "dallano_register_bag");
                    mSocket.emit("fromdevice:dallano",  projData);
                }else{
                    submitBarcode(projData);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(receiver);
    }

    private void submitBarcode(JSONObject projData) {
        // Final copy so the anonymous request's getParams can read the payload when Volley builds
        // the body.
        final JSONObject data = projData;
        RequestQueue queue = Helper.getRequestQueue(this);
        // The service type is read again at request time and appended to the query string.
        String url = "https://api-test.example/api/v1/dallano/bagregister?service_type="+SaveSharedPreference.getService(getApplicationContext());

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseObject = new JSONObject(response);
                            // A response counts as successful only with code 200 and a response
                            // object whose success is true. A code of 200 whose response is not a
                            // JSON object shows no message.
                            if(responseObject.getInt("code") == 200){
                                if (responseObject.get("response") instanceof JSONObject){
                                    boolean result = responseObject.getJSONObject("response").getBoolean("success") ;
                                    if(!result){
                                        Toast.makeText(vdcurscanActivity.this, "Problem in Server. Please try again", Toast.LENGTH_LONG).show();
                                    }

                                }
                            } else {
                                Toast.makeText(vdcurscanActivity.this, "Problem in Server. Please try again", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(vdcurscanActivity.this, "Problem in Server. Please try again", Toast.LENGTH_LONG).show();
                        }
                        // The loader is hidden and the flag cleared on every path through this
                        // listener, including parse failures.
                        vdcurscanActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The base class handles authentication errors. When it returns true, this
                // listener stops here.
                if(handleAuthenticationError(error)) return;
                if(error.networkResponse != null && error.networkResponse.data != null) {
                    try {
                        // The error body is decoded as UTF-8 and its error field shown. Bodies
                        // that are not JSON or lack the field are only printed.
                        String errortitle = new String(error.networkResponse.data,"utf-8");
                        JSONObject erromsg = new JSONObject(errortitle);
                        if(!erromsg.getString("error").isEmpty()){
                            Toast.makeText(vdcurscanActivity.this, erromsg.getString("error"), Toast.LENGTH_LONG).show();
                        }
                    }catch (JSONException e1) {
                        e1.printStackTrace();
                    }catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }catch (NullPointerException npe){
                        npe.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                vdcurscanActivity.super.hideLoader();
                requestSubmitted = false;
            }
        }) {
            @Override
            public Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String>  params = new HashMap<String, String>();
                try {
                    // getString turns the stored user id into text whatever its JSON type, so the
                    // form value for a numeric id such as 42 is "42".
                    params.put("code", data.getString("code"));
                    params.put("user_id", data.getString("user_id"));
                    params.put("env", data.getString("env"));
                }catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                // The bearer token is read from preferences when Volley asks for the headers, not
                // when the request is built.
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(vdcurscanActivity.this));
                return headers;
            }
        };

        // Add the request to the RequestQueue.
        super.showLoader();
        // The loader is shown and the flag set before queueing, matching the resets in both
        // listeners.
        requestSubmitted = true;
        // 30000 ms timeout with 0 retries and a backoff of 1, so each scan makes a single HTTP
        // attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        queue.add(stringRequest);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(mSocket != null){
            // Only disconnects here. No listeners were attached to the socket in this screen.
            mSocket.disconnect();
        }
    }
}
