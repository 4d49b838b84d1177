/*
 * Runs a two-step warehouse scan: the first code read is taken as a package code and the second as
 * a room location, and the result is posted to mark the package in, mark it out, or only change
 * its location. Codes arrive from the text field, from the camera scanner's activity result, or
 * from a broadcast, and all go through triggerBarcode, which fills the wdata map in order.
 * detectChange then looks up the package with the endpoint picked by the stored service type, and
 * checkBothData picks the mark button from the returned warehouse log. A service and a branch must
 * be stored first, so onCreate and onActivityResult send the user to the pickers and close the
 * screen if a pick is cancelled. The receiver is registered in onResume and unregistered in
 * onPause, and requestSubmitted blocks new scans while a lookup is in flight.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.nkzawa.socketio.client.Socket;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class WarehouseActivity extends BaseActivity {

    /**
     * Tells the user which code the next scan fills, either "Package" or "Location".
     */
    private TextView hintbox;
    /**
     * Holds the package record from the latest successful lookup, whichever of the three endpoints
     * produced it.
     */
    private JSONObject manifest;
    /**
     * Comes from the base activity's getLocalSocketInstance and may be null, so every use is
     * null-checked; after a successful submit it carries a notice of the update.
     */
    private Socket mSocket;
    private ScrollView scroll_box;
    /**
     * Scan state with two keys, "awbcode" and "locationcode"; an absent key means that code has
     * not been read yet. triggerBarcode fills them in that order, a lookup can prefill
     * "locationcode" from the stored room_location, and done() clears both.
     */
    private HashMap<String, String> wdata = new HashMap<>();
    private EditText barcodetext;
    /**
     * Passed to the lookup methods as isCheckLoad. When false, a lookup only resets the screen to
     * the location prompt and sends no request; the change-location button sets it false so the
     * package already shown is not fetched again, and done() or a failed lookup sets it back to
     * true.
     */
    private Boolean loadManifest = true;
    private Button markButton;
    private Button updateonlylocation;
    /**
     * Warehouse log of the current package from the last lookup, or null when the server returned
     * none; its in_date and out_date decide which mark action checkBothData offers.
     */
    private JSONObject warehouselogs;
    /**
     * True only when the log has an in_date but no out_date; the mark button passes it to
     * submitWarehouse as the mark_out flag.
     */
    private Boolean markOut = false;
    /**
     * True only for an override-location submit, where it is sent as changelocation "1"; it is
     * cleared after a successful submit and before a normal mark.
     */
    private Boolean changeOnlyLocation = false;
    /**
     * A new receiver is built in each onResume and unregistered in onPause, so this always refers
     * to the one currently registered.
     */
    private BroadcastReceiver receiver;
    /**
     * Read from shared preferences; an empty value means no service has been picked yet. It
     * chooses the lookup endpoint and is sent as service_type.
     */
    private String _serviceType = new String();
    /**
     * Set true when a lookup request is queued and false when its callback ends; every scan source
     * skips triggerBarcode while it is true.
     */
    private Boolean requestSubmitted = false;
    /**
     * Refreshed from preferences after each successful submit to decide whether the socket notice
     * is sent.
     */
    private JSONObject settingsData;
    /**
     * Request codes that onActivityResult uses to tell the service picker, branch picker and
     * camera scanner results apart.
     */
    private static final int REQUEST_SERVICE_PICK = 4301;
    private static final int REQUEST_BRANCH_PICK = 4302;
    private static final int REQUEST_CAMERA_SCAN = 7001;

    /**
     * The scan prompt and manual entry box are hidden once both codes are known and shown again
     * whenever a code is still needed.
     */
    private View scanHint;
    private View manualEntryContainer;

    private Boolean isIPS = false;

    /**
     * Wires the screen. hintbox is found before hintPackage writes to it, and the mark and
     * override buttons are found before their listeners are attached. If no service is stored, the
     * branch check is left to onActivityResult, which runs it once the service picker returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehouse);

        //Load login instance
        super.loadLoginInstance();

        // A failure while getting or connecting the socket is swallowed, so the screen still opens
        // and works without it.
        try {
            mSocket = super.getLocalSocketInstance();
            if (mSocket != null) {
                mSocket.connect();
            }
        } catch (Exception e) {
        }

        // An empty service opens the service picker for a result; cancelling that picker closes
        // this screen in onActivityResult.
        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        if (_serviceType.equals("")) {
            Intent intent = new Intent(getApplicationContext(), ServiceActivity.class);
            intent.putExtra("redirectType", "resultIntent");
            startActivityForResult(intent, REQUEST_SERVICE_PICK);
        }

        //Set Button Return
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        //Connect to Socket
        if (mSocket != null) {
            mSocket.connect();
        }

        //Inject elements
        hintbox = findViewById(R.id.hint_box);
        // The first scan is always treated as a package code, so the hint starts on "Package".
        hintPackage();
        if (!_serviceType.equals("")) {
            // With a service already stored, the branch is checked at once; otherwise this waits
            // for the service pick.
            checkBranch();
        }

        markButton = findViewById(R.id.mark_button);
        updateonlylocation = findViewById(R.id.update_only_location);

        scanHint = findViewById(R.id.scan_hint);
        manualEntryContainer = findViewById(R.id.manual_entry_container);

        // Attaches the click handlers for the change-location and done buttons.
        changeLocation();
        doneAction();

        //Set mark button actions
        final DialogInterface.OnClickListener markconfirmDialogListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        changeOnlyLocation = false;
                        submitWarehouse(markOut);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        markButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question follows markOut and the service. For example, markOut true with
                // service "localdelivery" gives the out-for-delivery wording, markOut true with
                // any other service gives the plain scan-out wording, and markOut false always
                // asks about scanning in.
                String buttonMessage = "Are you sure want to scan IN this package?";
                if (markOut) {
                    buttonMessage = "Are you sure want to scan OUT this package?";
                    if (_serviceType.equals("localdelivery")) {
                        buttonMessage = "Are you sure want to scan OUT this package and mark out of delivery?";
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(WarehouseActivity.this);
                builder.setMessage(buttonMessage).setPositiveButton("Yes", markconfirmDialogListener)
                        .setNegativeButton("No", markconfirmDialogListener).show();
            }
        });

        // On Yes, the stored location is overridden: changeOnlyLocation is set and the submit is
        // sent with mark_out false whatever markOut holds.
        final DialogInterface.OnClickListener updateLocationDialogListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        changeOnlyLocation = true;
                        submitWarehouse(false);
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        updateonlylocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WarehouseActivity.this);
                String buttonMessage = "Are you sure want override the location?";
                builder.setMessage(buttonMessage).setPositiveButton("Yes", updateLocationDialogListener)
                        .setNegativeButton("No", updateLocationDialogListener).show();
            }
        });

        //Bind scan views
        this.scroll_box = findViewById(R.id.scroll_box);
        TextView cameraScan = findViewById(R.id.camera_scan);
        barcodetext = findViewById(R.id.barcodetext);

        // The scan prompt and camera link are null-checked, so a layout without them still works;
        // both open the camera scanner.
        if (scanHint != null) {
            scanHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBarcodeScan();
                }
            });
        }

        //Add Camera Scanner
        if(cameraScan != null){
            cameraScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBarcodeScan();
                }
            });
        }

        // Manual entry: the typed text is handled like a scan, and the field is cleared and
        // refocused so the next entry fills the next code. Entries are dropped while a lookup is
        // pending, and returning false leaves the editor's default action handling in place.
        barcodetext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                System.out.println(v.getText().toString());
                if (requestSubmitted != true) {
                    triggerBarcode(v.getText().toString());
                    barcodetext.setText("");
                    barcodetext.requestFocus();
                }

                return false;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Service pick: OK re-reads the stored service and goes on to the branch check, and any
        // other result closes the screen.
        if (requestCode == REQUEST_SERVICE_PICK) {
            if (resultCode == RESULT_OK) {
                _serviceType = SaveSharedPreference.getService(getApplicationContext());
                checkBranch();
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_BRANCH_PICK) {
            // Branch pick: the screen closes unless the picker returned OK and the stored branch
            // now has an "id".
            JSONObject branch = SaveSharedPreference.getBranch(this);
            if (resultCode != RESULT_OK || !branch.has("id")) {
                finish();
            }
        }
        // Handle barcode scan result
        if (requestCode == REQUEST_CAMERA_SCAN && resultCode == RESULT_OK && data != null) {
            String scannedValue = data.getStringExtra("barcode");
            if (scannedValue != null && !scannedValue.isEmpty()) {
                if (requestSubmitted != true) {
                    triggerBarcode(scannedValue);
                }
            } else {
                Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The scanned value comes back through onActivityResult with REQUEST_CAMERA_SCAN.
     */
    private void startBarcodeScan() {
        // Launch the camera scanner
        Intent scanIntent = new Intent(this, CameraBarcodeScannerActivity.class);
        startActivityForResult(scanIntent, REQUEST_CAMERA_SCAN);
    }

    /**
     * A stored branch without an "id" opens the branch picker for a result; onActivityResult
     * closes the screen if no branch is chosen.
     */
    private void checkBranch() {
        JSONObject branch = SaveSharedPreference.getBranch(this);
        if (!branch.has("id")) {
            Intent intent = new Intent(getApplicationContext(), BranchActivity.class);
            intent.putExtra("redirectType", "resultIntent");
            startActivityForResult(intent, REQUEST_BRANCH_PICK);
        }
    }

    private void hintPackage() {
        hintbox.setText("Package");
    }

    private void hintLocation() {
        hintbox.setText("Location");
    }

    /**
     * Picks the mark action once both codes are known. isNull is true for a missing key as well as
     * a JSON null. For example, a log with in_date null shows "Mark In"; a log with in_date set
     * and out_date null shows "Mark Out", sets markOut and shows the override button; a log with
     * both dates set shows "Mark Back In again"; a null log shows "Mark In". markOut is reset
     * first so a value from an earlier package does not carry over.
     */
    private void checkBothData() {
        markOut = false;
        RelativeLayout location_box = findViewById(R.id.location_box);
        if (wdata.get("awbcode") != null && wdata.get("locationcode") != null) {
            scanHint.setVisibility(View.GONE);
            manualEntryContainer.setVisibility(View.GONE);
            location_box.setVisibility(View.VISIBLE);
            TextView location_number = (TextView) location_box.findViewById(R.id.location_number);
            location_number.setText(wdata.get("locationcode"));
            if (warehouselogs != null && warehouselogs.isNull("in_date")) {
                markButton.setVisibility(View.VISIBLE);
                markButton.setText("Mark In");
                markOut = false;
            } else if (warehouselogs != null && warehouselogs.isNull("out_date")) {
                markButton.setVisibility(View.VISIBLE);
                markButton.setText("Mark Out");
                updateonlylocation.setVisibility(View.VISIBLE);
                markOut = true;
            } else {
                if (warehouselogs == null) {
                    markButton.setVisibility(View.VISIBLE);
                    markButton.setText("Mark In");
                }
                if (warehouselogs != null && !warehouselogs.isNull("in_date") && !warehouselogs.isNull("out_date")) {
                    markButton.setVisibility(View.VISIBLE);
                    markButton.setText("Mark Back In again");
                    markOut = false;
                }
            }
        }
        // With neither code present, every detail panel and button is hidden.
        if (wdata.get("awbcode") == null && wdata.get("locationcode") == null) {
            resetLayout();
        }
    }

    /**
     * Acts on the wdata state: with no package code it shows the package prompt; with only a
     * package code it runs the lookup for the current service; with both codes it goes straight to
     * checkBothData.
     */
    private void detectChange() {
        markOut = false;
        if (wdata.get("awbcode") == null) {
            hintPackage();
            scanHint.setVisibility(View.VISIBLE);
            manualEntryContainer.setVisibility(View.VISIBLE);
        } else if (wdata.get("awbcode") != null && wdata.get("locationcode") == null) {
            // Only the exact values "ips" and "localdelivery" choose their own endpoints; any
            // other value, the empty string included, uses the manifest lookup.
            if(_serviceType.equals("ips")){
                getIPSMailitem(wdata.get("awbcode").trim(), loadManifest);
            } else if(_serviceType.equals("localdelivery")){
                getLocalDelivery(wdata.get("awbcode").trim(), loadManifest);
            } else {
                getManifest(wdata.get("awbcode").trim(), loadManifest);
            }
        } else {
            checkBothData();
        }
    }

    /**
     * Hides the package details, location box, both action buttons and the done row, and clears
     * the shown location number.
     */
    private void resetLayout() {
        RelativeLayout location_box = findViewById(R.id.location_box);
        RelativeLayout awb_info1 = findViewById(R.id.awb_info1);
        LinearLayout awb_info2 = findViewById(R.id.awb_info2);
        LinearLayout awb_info3 = findViewById(R.id.awb_info3);
        LinearLayout done_container = findViewById(R.id.done_container);
        TextView location_number = (TextView) location_box.findViewById(R.id.location_number);
        location_number.setText(null);
        awb_info1.setVisibility(View.GONE);
        awb_info2.setVisibility(View.GONE);
        awb_info3.setVisibility(View.GONE);
        markButton.setVisibility(View.GONE);
        updateonlylocation.setVisibility(View.GONE);
        location_box.setVisibility(View.GONE);
        done_container.setVisibility(View.GONE);
    }

    /**
     * Dropping the location and setting loadManifest false makes detectChange return to the
     * location prompt without fetching the package again; the next scan then fills a new location
     * while warehouselogs from the earlier lookup still drives checkBothData.
     */
    private void changeLocation() {
        Button change_button = findViewById(R.id.change_button);
        change_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wdata.get("locationcode") != null) {
                    wdata.remove("locationcode");
                }
                loadManifest = false;
                detectChange();
            }
        });
    }

    /**
     * Clears both codes so detectChange shows the package prompt. loadManifest is restored
     * afterwards, which is safe because that branch of detectChange does not read it.
     */
    private void done() {
        wdata.clear();
        detectChange();
        loadManifest = true;
        scroll_box.setVisibility(View.GONE);
    }

    private void doneAction() {
        Button done_button = findViewById(R.id.done_button);
        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    /**
     * Fills the first empty slot with the trimmed code. For example, a first scan " A123 " stores
     * awbcode "A123" and starts a lookup, and a second scan "R7" stores locationcode "R7" and
     * shows the mark button. A third scan changes nothing and does not call detectChange until
     * done or change-location frees a slot.
     */
    private void triggerBarcode(String scanData) {
        Integer triggerDataChange = 0;
        if (wdata.get("awbcode") == null) {
            wdata.put("awbcode", scanData.trim());
            triggerDataChange = 1;
        } else if (wdata.get("locationcode") == null) {
            wdata.put("locationcode", scanData.trim());
            triggerDataChange = 1;
        }
        System.out.println(wdata);
        if (triggerDataChange > 0) {
            detectChange();
        }
    }

    /**
     * The service is read again because it may have changed while the screen was paused, for
     * example in the picker.
     */
    protected void onResume() {
        super.onResume();

        _serviceType = SaveSharedPreference.getService(getApplicationContext());

        final String ACTION = "com.cpost.dallano.BARCODE";
        IntentFilter filter = new IntentFilter(ACTION);

        // Accepts only intents with this action that carry a "barcode_string" extra; anything else
        // shows a configuration toast. A null extra value shows an empty-barcode toast.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Objects.equals(intent.getAction(), ACTION) && intent.hasExtra("barcode_string")) {
                    String barcodeValue = intent.getStringExtra("barcode_string");
                    if (barcodeValue != null) {
                        if (requestSubmitted != true) {
                            triggerBarcode(barcodeValue);
                        }
                    } else {
                        Toast.makeText(WarehouseActivity.this, "Empty Barcode", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(WarehouseActivity.this, "Intent Configuration is not correct", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Registered as exported, so broadcasts sent from outside this app reach the receiver;
        // onPause unregisters it.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Posts the current codes as form fields, with mark_out taken from the argument. On code 200
     * with response.success true, it toasts, runs done(), clears changeOnlyLocation and may send a
     * socket notice. A success value of false only hides the loader, and a body with no code 200
     * but an "error" key shows that error.
     */
    private void submitWarehouse(final Boolean mark_out) {
        RequestQueue queue = Helper.getRequestQueue(this);
        final String url = "https://api.warehouse.example/api/v1/warehousesubmit";

        super.showLoader();
        StringRequest reqPost = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            System.out.println(obj);
                            if (obj.has("code") && obj.getInt("code") == 200) {
                                JSONObject resObj = obj.getJSONObject("response");
                                Boolean isSuccess = resObj.getBoolean("success");
                                if (isSuccess) {
                                    Toast.makeText(WarehouseActivity.this, "Information Updated", Toast.LENGTH_LONG).show();
                                    done();
                                    changeOnlyLocation = false;
                                    settingsData = SaveSharedPreference.getSettings(getApplicationContext());
                                    System.out.println(mSocket != null && mSocket.connected());
                                    System.out.println(settingsData);
                                    // The notice is sent only when the socket exists and is
                                    // connected and the stored settings have a non-empty
                                    // "local_socket_url".
                                    if (mSocket != null && mSocket.connected() && settingsData != null && settingsData.has("local_socket_url") && !settingsData.getString("local_socket_url").isEmpty()) {
                                        JSONObject parentObject = new JSONObject();
                                        JSONObject childObject = new JSONObject();

                                        //Generate ID for socket
                                        childObject.put("response", resObj);
                                        childObject.put("pickerWarehouseUpdate", true);
                                        // A random UUID has 36 characters; removing its 4 hyphens
                                        // leaves a 32-character hex id for the message.
                                        UUID socket_uuid = UUID.randomUUID();
                                        String uuid_string = socket_uuid.toString();
                                        uuid_string = uuid_string.replace("-", "");
                                        Log.i("Msocket_DALLANO", uuid_string.toString());

                                        //Merge request
                                        parentObject.put("id", uuid_string);
                                        // Builds the envelope with id, type, app and params, where
                                        // params carries the server's response object plus a
                                        // pickerWarehouseUpdate flag.
                                        parentObject.put("type", "directdata");
                                        parentObject.put("app", "cpostkiosk");
                                        parentObject.put("params", childObject);

                                        mSocket.emit("portal:getFn", parentObject);
                                    }
                                }
                            } else if (obj.has("error")) {
                                Toast.makeText(WarehouseActivity.this, obj.getString("error"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The loader is hidden after a response whether it succeeded, failed or
                        // could not be parsed.
                        WarehouseActivity.super.hideLoader();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // When the base class reports it handled an authentication failure, this
                        // returns at once and skips the toasts and hideLoader below.
                        if (handleAuthenticationError(error)) {
                            return;
                        }
                        JSONObject jsonresult = null;
                        try {
                            // An error body is parsed as JSON: without an "error" key a generic
                            // server toast is shown, and a non-empty "error" is shown as it is. No
                            // body at all shows the no-response toast. Parse and decoding failures
                            // are only logged.
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                String jsonError = new String(error.networkResponse.data, "utf-8");
                                jsonresult = new JSONObject(jsonError);
                                if (!jsonresult.has("error")) {
                                    Toast.makeText(WarehouseActivity.this, "Problem in Server", Toast.LENGTH_LONG).show();
                                }
                                if (jsonresult.has("error") && !jsonresult.getString("error").isEmpty()) {
                                    Toast.makeText(WarehouseActivity.this, jsonresult.getString("error"), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(WarehouseActivity.this, "No Response From Server", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        WarehouseActivity.super.hideLoader();
                    }
                }) {

            // Every request sends the stored token as a Bearer header and asks for JSON.
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + SaveSharedPreference.getToken(WarehouseActivity.this));

                return params;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> sendParams = new HashMap<String, String>();
                try {
                    JSONObject branch = SaveSharedPreference.getBranch(WarehouseActivity.this);
                    sendParams.put("awbcode", wdata.get("awbcode"));
                    sendParams.put("locationcode", wdata.get("locationcode"));
                    if (changeOnlyLocation) {
                        sendParams.put("changelocation", "1");
                    } else {
                        sendParams.put("changelocation", "");
                    }
                    if (mark_out) {
                        sendParams.put("mark_out", "1");
                    } else {
                        sendParams.put("mark_out", "");
                    }
                    sendParams.put("service_type", _serviceType);
                    sendParams.put("branch_id", branch.getString("id"));
                    System.out.println(sendParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return sendParams;
            }
        };
        // A 30-second timeout with 0 retries, so Volley never resends the POST.
        int socketTimeout = 30000;//30 seconds, no retries
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        reqPost.setRetryPolicy(policy);
        queue.add(reqPost);
    }

    /**
     * True when Double.parseDouble accepts the text, so "12", "-3.5", "1e3" and "NaN" all pass,
     * while "12a" and "" fail. A null argument throws NullPointerException, since only
     * NumberFormatException is caught.
     */
    public static boolean isNumeric(String strNum) {
        try {
            double d = Double.parseDouble(strNum);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * The screen is switched to the location prompt before any response arrives. When isCheckLoad
     * is false, nothing else happens; otherwise a GET is queued whose response fills the package
     * panels. The package code is URL-encoded and the service type is appended as it is.
     */
    private void getManifest(String awb, Boolean isCheckLoad) {
        RelativeLayout location_box = findViewById(R.id.location_box);
        RequestQueue queue = Helper.getRequestQueue(this);
        String url = "https://api.warehouse.example/api/v1/manifest?checkcountry=true&awb=" + Uri.encode(awb.trim()) + "&service_type=" + _serviceType;
        hintLocation();
        markButton.setVisibility(View.GONE);
        updateonlylocation.setVisibility(View.GONE);
        location_box.setVisibility(View.GONE);
        scanHint.setVisibility(View.VISIBLE);
        manualEntryContainer.setVisibility(View.VISIBLE);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only code 200 with an object under "response" counts as found; a
                            // missing code or a non-JSON body throws and ends in the catch below.
                            if (obj.getInt("code") == 200 && obj.get("response") instanceof JSONObject) {
                                scroll_box.setVisibility(View.VISIBLE);
                                JSONObject awbresponse = obj.getJSONObject("response");
                                manifest = awbresponse;
                                RelativeLayout awb_info1 = findViewById(R.id.awb_info1);
                                LinearLayout awb_info2 = findViewById(R.id.awb_info2);
                                LinearLayout awb_info3 = findViewById(R.id.awb_info3);
                                LinearLayout done_container = findViewById(R.id.done_container);
                                // A log object means the package already has a stored room, so
                                // locationcode is prefilled from it. checkBothData then sees both
                                // codes and offers a mark action without a location scan.
                                if (awbresponse.get("warehouselogs") != null && awbresponse.get("warehouselogs") instanceof JSONObject) {
                                    warehouselogs = awbresponse.getJSONObject("warehouselogs");
                                    wdata.put("locationcode", warehouselogs.getString("room_location").trim());
                                    updateonlylocation.setVisibility(View.VISIBLE);
                                } else {
                                    warehouselogs = null;
                                    updateonlylocation.setVisibility(View.GONE);
                                }
                                // checkBothData runs before the text fields are filled, so the
                                // button state is set even if a later getString throws.
                                checkBothData();
                                if (awbresponse.has("man_AWB")) {
                                    awb_info1.setVisibility(View.VISIBLE);
                                    awb_info2.setVisibility(View.VISIBLE);
                                    awb_info3.setVisibility(View.VISIBLE);
                                    done_container.setVisibility(View.VISIBLE);
                                }
                                TextView awb_number = findViewById(R.id.awb_number);
                                awb_number.setText(awbresponse.getString("man_AWB"));
                                TextView consignee = findViewById(R.id.consignee);
                                consignee.setText(awbresponse.getString("man_Consignee"));
                                TextView awb_description = findViewById(R.id.awb_description);
                                awb_description.setText(awbresponse.getString("man_Description"));

                                TextView in_date = findViewById(R.id.in_date);
                                TextView out_date = findViewById(R.id.out_date);
                                // Date display: a null log shows "-" for both dates; in_date shows
                                // its stored value whenever the key exists, and out_date shows "-"
                                // until a non-null value is present.
                                if (warehouselogs == null) {
                                    in_date.setText("-");
                                    out_date.setText("-");
                                }
                                if(warehouselogs != null && warehouselogs.has("in_date")){
                                    in_date.setText(warehouselogs.getString("in_date"));
                                }
                                if (warehouselogs != null && warehouselogs.isNull("out_date")) {
                                    out_date.setText("-");
                                }
                                if(warehouselogs != null && warehouselogs.has("out_date") && !warehouselogs.isNull("out_date")){
                                    out_date.setText(warehouselogs.getString("out_date"));
                                }
                            } else {
                                // Not found: the package code is dropped so the next scan is read
                                // as a package again, and loadManifest is restored so that scan is
                                // looked up.
                                wdata.remove("awbcode");
                                loadManifest = true;
                                scroll_box.setVisibility(View.GONE);
                                scanHint.setVisibility(View.VISIBLE);
                                manualEntryContainer.setVisibility(View.VISIBLE);
                                hintPackage();
                                Toast.makeText(getApplicationContext(), "No Results", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Clearing requestSubmitted here lets scans through again once the
                        // response has been handled.
                        WarehouseActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any non-auth error shows the server's "error" text when there is one,
                        // then done() resets the whole scan so the user starts again with a
                        // package.
                        if (handleAuthenticationError(error)) {
                            return;
                        }
                        JSONObject jsonresult = null;
                        try {
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                String jsonError = new String(error.networkResponse.data, "utf-8");
                                jsonresult = new JSONObject(jsonError);
                                if (!jsonresult.getString("error").isEmpty()) {
                                    Toast.makeText(WarehouseActivity.this, jsonresult.getString("error"), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                        }
                        done();
                        WarehouseActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                }) {

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + SaveSharedPreference.getToken(WarehouseActivity.this));

                return params;
            }
        };
        // Only here is the request queued and the scan lock set. The lock holds until one of the
        // callbacks clears it, or until an auth error returns early from the error listener.
        if (isCheckLoad) {
            super.showLoader();
            requestSubmitted = true;
            int socketTimeout = 30000;//30 seconds, no retries
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            queue.add(postRequest);
        }
    }

    /**
     * Same flow as getManifest for local deliveries, but the record is read from response.data and
     * shown from masterawbno, drop_to_contactperson and contents.
     */
    private void getLocalDelivery(String awb, Boolean isCheckLoad) {
        RelativeLayout location_box = findViewById(R.id.location_box);
        RequestQueue queue = Helper.getRequestQueue(this);
        String url = "https://api.warehouse.example/api/v1/bams/localdelivery/scanner/pick?result_by=single&awb=" + Uri.encode(awb) + "&service_type=" + _serviceType;
        hintLocation();
        markButton.setVisibility(View.GONE);
        updateonlylocation.setVisibility(View.GONE);
        location_box.setVisibility(View.GONE);
        scanHint.setVisibility(View.VISIBLE);
        manualEntryContainer.setVisibility(View.VISIBLE);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            System.out.println(obj);
                            if (obj.has("code") && obj.getInt("code") == 200 && obj.get("response") instanceof JSONObject) {
                                scroll_box.setVisibility(View.VISIBLE);
                                JSONObject awbresponse = obj.getJSONObject("response").getJSONObject("data");
                                manifest = awbresponse;
                                RelativeLayout awb_info1 = findViewById(R.id.awb_info1);
                                LinearLayout awb_info2 = findViewById(R.id.awb_info2);
                                LinearLayout awb_info3 = findViewById(R.id.awb_info3);
                                LinearLayout done_container = findViewById(R.id.done_container);
                                if (awbresponse.get("warehouselogs") != null && awbresponse.get("warehouselogs") instanceof JSONObject) {
                                    warehouselogs = awbresponse.getJSONObject("warehouselogs");
                                    // Unlike the other two lookups, room_location is stored here
                                    // without trimming.
                                    wdata.put("locationcode", warehouselogs.getString("room_location"));
                                    updateonlylocation.setVisibility(View.VISIBLE);
                                } else {
                                    warehouselogs = null;
                                    updateonlylocation.setVisibility(View.GONE);
                                }
                                checkBothData();
                                // The detail panels and done row appear only when the record has
                                // masterawbno.
                                if (awbresponse.has("masterawbno")) {
                                    awb_info1.setVisibility(View.VISIBLE);
                                    awb_info2.setVisibility(View.VISIBLE);
                                    awb_info3.setVisibility(View.VISIBLE);
                                    done_container.setVisibility(View.VISIBLE);
                                }
                                TextView awb_number = findViewById(R.id.awb_number);
                                awb_number.setText(awbresponse.getString("masterawbno"));
                                TextView consignee = findViewById(R.id.consignee);
                                consignee.setText(awbresponse.getString("drop_to_contactperson"));
                                TextView awb_description = findViewById(R.id.awb_description);
                                awb_description.setText(awbresponse.getString("contents"));

                                TextView in_date = findViewById(R.id.in_date);
                                TextView out_date = findViewById(R.id.out_date);
                                if (warehouselogs == null) {
                                    in_date.setText("-");
                                    out_date.setText("-");
                                }
                                if(warehouselogs != null && warehouselogs.has("in_date")){
                                    in_date.setText(warehouselogs.getString("in_date"));
                                }
                                if (warehouselogs != null && warehouselogs.isNull("out_date")) {
                                    out_date.setText("-");
                                }
                                if(warehouselogs != null && warehouselogs.has("out_date") && !warehouselogs.isNull("out_date")){
                                    out_date.setText(warehouselogs.getString("out_date"));
                                }
                            } else {
                                wdata.remove("awbcode");
                                loadManifest = true;
                                scroll_box.setVisibility(View.GONE);
                                scanHint.setVisibility(View.VISIBLE);
                                manualEntryContainer.setVisibility(View.VISIBLE);
                                hintPackage();
                                Toast.makeText(getApplicationContext(), "No Results", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        WarehouseActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // As in getManifest, any non-auth error ends with done(), which clears
                        // both codes and returns to the package prompt.
                        if (handleAuthenticationError(error)) {
                            return;
                        }
                        JSONObject jsonresult = null;
                        try {
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                String jsonError = new String(error.networkResponse.data, "utf-8");
                                jsonresult = new JSONObject(jsonError);
                                if (!jsonresult.getString("error").isEmpty()) {
                                    Toast.makeText(WarehouseActivity.this, jsonresult.getString("error"), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                        }
                        done();
                        WarehouseActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                }) {

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + SaveSharedPreference.getToken(WarehouseActivity.this));

                return params;
            }
        };
        if (isCheckLoad) {
            super.showLoader();
            requestSubmitted = true;
            int socketTimeout = 30000;//30 seconds, no retries
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            queue.add(postRequest);
        }
    }

    /**
     * IPS mail item lookup. The record is read straight from "response", its id comes from
     * MAILITM_FID, and sender name and description are shown only when present.
     */
    private void getIPSMailitem(String awb, Boolean isCheckLoad) {
        RelativeLayout location_box = findViewById(R.id.location_box);
        RequestQueue queue = Helper.getRequestQueue(this);
        String url = "https://api.warehouse.example/api/v1/ips/getmailitm?awb=" + Uri.encode(awb) + "&service_type=" + _serviceType;
        hintLocation();
        markButton.setVisibility(View.GONE);
        updateonlylocation.setVisibility(View.GONE);
        location_box.setVisibility(View.GONE);
        scanHint.setVisibility(View.VISIBLE);
        manualEntryContainer.setVisibility(View.VISIBLE);
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            System.out.println(obj);
                            if (obj.has("code") && obj.getInt("code") == 200 && obj.get("response") instanceof JSONObject) {
                                scroll_box.setVisibility(View.VISIBLE);
                                JSONObject awbresponse = obj.getJSONObject("response");
                                // The consignee line is hidden first and shown only when "sender"
                                // is an object, as CUSTOMER_NAME followed by CUSTOMER_FORENAME
                                // with a space between.
                                TextView consignee = findViewById(R.id.consignee);
                                consignee.setVisibility(View.GONE);
                                if (awbresponse.has("sender") && awbresponse.get("sender") instanceof JSONObject) {
                                    JSONObject sendersAwbResponse = awbresponse.getJSONObject("sender");
                                    consignee.setText(sendersAwbResponse.getString("CUSTOMER_NAME")+" "+sendersAwbResponse.getString("CUSTOMER_FORENAME"));
                                    consignee.setVisibility(View.VISIBLE);
                                }
                                manifest = awbresponse;
                                RelativeLayout awb_info1 = findViewById(R.id.awb_info1);
                                LinearLayout awb_info2 = findViewById(R.id.awb_info2);
                                LinearLayout awb_info3 = findViewById(R.id.awb_info3);
                                LinearLayout done_container = findViewById(R.id.done_container);
                                // has() is checked before get(), so a record without warehouselogs
                                // counts as a null log instead of throwing.
                                if (awbresponse.has("warehouselogs") && awbresponse.get("warehouselogs") instanceof JSONObject) {
                                    warehouselogs = awbresponse.getJSONObject("warehouselogs");
                                    wdata.put("locationcode", warehouselogs.getString("room_location").trim());
                                    updateonlylocation.setVisibility(View.VISIBLE);
                                } else {
                                    warehouselogs = null;
                                    updateonlylocation.setVisibility(View.GONE);
                                }
                                checkBothData();
                                if (awbresponse.has("MAILITM_FID")) {
                                    awb_info1.setVisibility(View.VISIBLE);
                                    awb_info2.setVisibility(View.VISIBLE);
                                    awb_info3.setVisibility(View.VISIBLE);
                                    done_container.setVisibility(View.VISIBLE);
                                }
                                TextView awb_number = findViewById(R.id.awb_number);
                                awb_number.setText(awbresponse.getString("MAILITM_FID"));
                                // The description field is shown only when the record has a
                                // "description" key.
                                TextView awb_description = findViewById(R.id.awb_description);
                                awb_description.setVisibility(View.GONE);
                                if (awbresponse.has("description")) {
                                    awb_description.setText(awbresponse.getString("description"));
                                    awb_description.setVisibility(View.VISIBLE);
                                }

                                TextView in_date = findViewById(R.id.in_date);
                                TextView out_date = findViewById(R.id.out_date);
                                if (warehouselogs == null) {
                                    in_date.setText("-");
                                    out_date.setText("-");
                                }
                                if(warehouselogs != null && warehouselogs.has("in_date")){
                                    in_date.setText(warehouselogs.getString("in_date"));
                                }
                                if (warehouselogs != null && warehouselogs.isNull("out_date")) {
                                    out_date.setText("-");
                                }
                                if(warehouselogs != null && warehouselogs.has("out_date") && !warehouselogs.isNull("out_date")){
                                    out_date.setText(warehouselogs.getString("out_date"));
                                }
                            } else {
                                wdata.remove("awbcode");
                                loadManifest = true;
                                scroll_box.setVisibility(View.GONE);
                                scanHint.setVisibility(View.VISIBLE);
                                manualEntryContainer.setVisibility(View.VISIBLE);
                                hintPackage();
                                Toast.makeText(getApplicationContext(), "No Results", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        WarehouseActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Unlike the other lookups, this handler does not call done(). Only a
                        // non-empty "error" drops the package code and returns to the package
                        // prompt; in every other case the screen stays on the location prompt with
                        // the package code kept.
                        if (handleAuthenticationError(error)) {
                            return;
                        }
                        JSONObject jsonresult = null;
                        try {
                            if (error.networkResponse != null && error.networkResponse.data != null) {
                                String jsonError = new String(error.networkResponse.data, "utf-8");
                                jsonresult = new JSONObject(jsonError);
                                if (!jsonresult.getString("error").isEmpty()) {
                                    wdata.remove("awbcode");
                                    loadManifest = true;
                                    scroll_box.setVisibility(View.GONE);
                                    scanHint.setVisibility(View.VISIBLE);
                                    manualEntryContainer.setVisibility(View.VISIBLE);
                                    hintPackage();
                                    Toast.makeText(WarehouseActivity.this, jsonresult.getString("error"), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                        }
                        WarehouseActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                }) {

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + SaveSharedPreference.getToken(WarehouseActivity.this));

                return params;
            }
        };
        if (isCheckLoad) {
            super.showLoader();
            requestSubmitted = true;
            int socketTimeout = 30000;//30 seconds, no retries
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            queue.add(postRequest);
        }
    }

    /**
     * Paired with the registration in onResume; broadcasts sent while the screen is paused are not
     * received.
     */
    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    /**
     * Disconnects the socket connected in onCreate, if one was obtained.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mSocket != null) {
            mSocket.disconnect();
        }
    }
}
