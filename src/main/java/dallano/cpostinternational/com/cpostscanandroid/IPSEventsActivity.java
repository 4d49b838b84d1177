/*
 * Runs a barcode event screen for the IPS service: it fetches a list of events, lets the user pick
 * one, then verifies and submits each scanned barcode against that event over HTTP with Volley.
 * Barcodes come from the text field, the camera scanner activity or a hardware scanner broadcast,
 * and all go through submitBarcode, which appends a draft IPSBarcode to itemlist. Items are
 * processed strictly one at a time: nextBarcode starts the item at currentPosition only while
 * processStarted is false, and every completion path of getIPSMailitem and submitEvent clears
 * processStarted and calls nextBarcode again, which drains the list in order. The chosen event
 * code lives in the static postData map, so it is shared by every instance of the activity and
 * survives recreation. isLeaving and canShowDialog keep late network callbacks from opening
 * dialogs once the screen is stopping.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.IPSBarcode;
import dallano.cpostinternational.IPSBarcodeAdapter;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class IPSEventsActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise a result coming back from
     * CameraBarcodeScannerActivity.
     */
    private static final int REQUEST_CAMERA_SCAN = 10001;
    /**
     * Request code matched in onRequestPermissionsResult to continue the camera scan once the
     * permission is granted.
     */
    private static final int REQ_CAMERA_PERMISSION = 2001;

    /**
     * Every barcode entered this session, in arrival order; the adapter renders this same list, so
     * any change must be followed by notifyDataSetChanged.
     */
    private LinkedList<IPSBarcode> itemlist;
    private IPSBarcodeAdapter ipsBarcodeAdapter;
    /**
     * Static, so the picked eventCode and checkRadioID outlive this activity instance and are seen
     * by any later instance; getIPSMailitem reads eventCode from here when it builds each
     * submission.
     */
    private static HashMap<String, String> postData = new HashMap<>();
    private String _serviceType = new String();
    /**
     * Service type for which the event list was last loaded; onResume compares it with the stored
     * service to decide whether to fetch the list again.
     */
    private String popupServiceType = null;
    /**
     * Set true while a verify or submit request is queued and reset to false in their callbacks.
     */
    private Boolean requestSubmitted = false;
    int BARCODE_SUBMIT = 1;
    private EditText barcodetext;
    private JSONObject resultDB;

    private LinearLayout resultView;
    private TextView common_info;
    private Button submitEvent;
    private Button changeEventBtn, retryEventBtn;

    private View scanHint;
    private View manualInputLayout;
    private View chooseServiceHint;

    private RecyclerView scannedItemList;
    private AlertDialog.Builder builder;
    private android.view.View pickedEventLayout;
    private TextView eventName;
    /**
     * Index of the next item to start; while an item is in flight it already points one past that
     * item, because nextBarcode increments right after starting it.
     */
    private int currentPosition = 0;
    /**
     * True from the moment an item starts verification until its last callback finishes; this is
     * the lock that keeps only one item in flight.
     */
    private boolean processStarted = false;
    /**
     * Set when the user leaves or the activity stops, so callbacks that arrive late skip showing
     * dialogs.
     */
    private boolean isLeaving = false;
    /**
     * When true, cancelling the event picker closes the activity; it is true for the first picker
     * shown after loading events and false when the user opens it again with the change button.
     */
    private boolean exitOnCancel = false;
    private NestedScrollView scrollView;
    /**
     * Main-thread handler for the delayed submit after verification; its callbacks are removed on
     * retry and in onDestroy so a pending submit cannot run afterwards.
     */
    private final Handler submitHandler = new Handler(Looper.getMainLooper());

    /**
     * One queue for all requests; verify and submit requests are tagged so they can be cancelled
     * by tag.
     */
    RequestQueue mQueue;

    /**
     * Asks for confirmation only while an item is being processed, because leaving then abandons
     * the items still queued; otherwise it leaves directly.
     */
    @Override
    public void onBackPressed() {

        if (currentPosition <= itemlist.size() && processStarted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Are you sure you want to exit? Note: All the incomplete barcode will be skipped and you have to rescan it again")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Mark leaving before going back so any callback still in flight
                            // cannot reopen the event picker.
                            isLeaving = true;
                            IPSEventsActivity.this.onSuperBackPressed();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }else{
            isLeaving = true;
            super.onBackPressed();
        }

    }

    /**
     * Showing a dialog on an activity that is finishing or destroyed fails, so every dialog path
     * checks this first; isLeaving also covers the window after onStop.
     */
    private boolean canShowDialog() {
        if (isLeaving) {
            return false;
        }
        if (isFinishing()) {
            return false;
        }
        return !isDestroyed();
    }

    /**
     * Lets the dialog's Yes handler run the base back behaviour without going through this class's
     * override and its confirmation check again.
     */
    public void onSuperBackPressed() {
        super.onBackPressed();
    }

    /**
     * Precondition: currentPosition is a valid index into itemlist, which nextBarcode checks
     * before calling this.
     */
    private void proceedProcess() {
        processStarted = true;
        IPSBarcode item = itemlist.get(currentPosition);
        String ipsBarcodeText = item.getBarcode();
        getIPSMailitem(ipsBarcodeText, Boolean.TRUE, item);
    }

    /**
     * Starts the next item only when one is waiting and none is in flight. getIPSMailitem returns
     * as soon as the request is queued, so the increment below runs before any callback. Example:
     * with two items and nothing running, position 0 starts and currentPosition becomes 1; when
     * item 0 finishes, its callback calls this again and starts item 1.
     */
    private void nextBarcode() {
        if (currentPosition < itemlist.size() && !processStarted) {
            proceedProcess();
            // The layout manager is set in onCreate, so this is non-null; it scrolls the list to
            // the row being processed.
            Objects.requireNonNull(scannedItemList.getLayoutManager()).scrollToPosition(currentPosition);
            currentPosition++;
        }
    }

    /**
     * Wires the views and listeners and loads the event list when the stored service is ips; for
     * any other service it opens ServiceActivity instead, and onResume loads the events once the
     * user comes back with ips chosen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipsevents);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // Called before any request is built; the auth header reads the saved token when each
        // request is sent.
        super.loadLoginInstance();
        hideBranchHeader();

        eventsList = new ArrayList<>();

        // Read from preferences here and again in onResume, since the user can change the service
        // in ServiceActivity while this screen is in the background.
        _serviceType = SaveSharedPreference.getService(this);
        scanHint = findViewById(R.id.scan_hint);
        manualInputLayout = findViewById(R.id.manual_input_layout);
        chooseServiceHint = findViewById(R.id.choose_service_hint);

        resultView = findViewById(R.id.resultbox);
        common_info = findViewById(R.id.common_info);

        submitEvent = findViewById(R.id.submitevent);
        pickedEventLayout = findViewById(R.id.event_layout);
        eventName = findViewById(R.id.event_name);
        changeEventBtn = findViewById(R.id.change_event);
        retryEventBtn = findViewById(R.id.retry_event);

        builder = new AlertDialog.Builder(this);

        scannedItemList = findViewById(R.id.scannedItemList);
        scrollView = findViewById(R.id.scrollView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        scannedItemList.setLayoutManager(linearLayoutManager);

        mQueue = Volley.newRequestQueue(this);
        // Recording the service type now stops the first onResume from fetching the events a
        // second time.
        popupServiceType = _serviceType;
        if (_serviceType.equals("ips")) {
            getIPSEVentsList();
        } else {
            Intent servicesIntent = new Intent(this, ServiceActivity.class);
            startActivity(servicesIntent);
        }

        // This button only shows a toast; events are submitted automatically for each barcode
        // through getIPSMailitem and submitEvent.
        submitEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(IPSEventsActivity.this, "Done",Toast.LENGTH_SHORT).show();

            }
        });
        // Created after getIPSEVentsList is queued; this is fine because the events response goes
        // into eventsList and never touches itemlist.
        itemlist=new LinkedList<>();
        ipsBarcodeAdapter =  new IPSBarcodeAdapter(this.itemlist);
        scannedItemList.setAdapter(ipsBarcodeAdapter);
        barcodetext = findViewById(R.id.barcodetext);
        // Lets the user pick a different event later; clearing exitOnCancel means dismissing this
        // picker keeps the screen open.
        changeEventBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitOnCancel = false;
                openBuilder();
            }
        });
        // Restarts the item currently in flight: pending verify and submit requests and any
        // delayed submit are dropped, then the position steps back one so nextBarcode starts that
        // same item again.
        retryEventBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(IPSEventsActivity.this);
                builder.setMessage("Are you sure want to restart?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (mQueue != null) {
                                    // Cancelling by tag keeps the callbacks of the abandoned
                                    // request from running and moving the queue forward a second
                                    // time.
                                    mQueue.cancelAll("getIPSMailitem");
                                    mQueue.cancelAll("submitEvent");
                                }
                                submitHandler.removeCallbacksAndMessages(null);
                                // Example: with three items where item 2 is in flight,
                                // currentPosition is 3; stepping back to 2 and clearing
                                // processStarted makes nextBarcode restart item 2 and set the
                                // position to 3 again.
                                currentPosition = currentPosition - 1;
                                processStarted = false;
                                nextBarcode();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        TextView cameraScan = findViewById(R.id.camera_scan);
        if (cameraScan != null) {
            cameraScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startScanWithPermission();
                }
            });
        }
        if (scanHint != null) {
            scanHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startScanWithPermission();
                }
            });
        }
        // Handles every editor action, whatever its actionId, and clears the field whether or not
        // a barcode was taken; returning false leaves the default handling of the action in place.
        barcodetext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (_serviceType.equals("ips")) {
                        String barcode = v.getText().toString();
                        submitBarcode(barcode);
                    } else {
                        Toast.makeText(getApplicationContext(), "IPS Service not selected", Toast.LENGTH_LONG).show();
                    }
                barcodetext.setText("");
                return false;
            }
        });
    }

    /**
     * The call is posted on the content view so it runs from the view's message queue after setup
     * instead of during it; it does nothing when the view is absent.
     */
    private void hideBranchHeader() {

        View root = findViewById(R.id.activity_content);

        if (root != null){
            root.post(() ->
                    adjustHeader(new String[]{"branch"}).hide()
            );
        }
    }

    /**
     * The camera activity returns the code in the barcode extra, which onActivityResult reads.
     */
    private void startBarcodeScan() {
        Intent scannerIntent = new Intent(this, CameraBarcodeScannerActivity.class);
        startActivityForResult(scannerIntent, REQUEST_CAMERA_SCAN);
    }

    /**
     * Camera scanning is refused unless the service is ips. On API 23 and later, when the camera
     * permission is not yet granted, it requests the permission and returns;
     * onRequestPermissionsResult starts the scan once the permission is granted.
     */
    private void startScanWithPermission() {
        if (!_serviceType.equals("ips")) {
            Toast.makeText(getApplicationContext(), "IPS Service not selected", Toast.LENGTH_LONG).show();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[] {Manifest.permission.CAMERA},
                    REQ_CAMERA_PERMISSION
            );
            return;
        }
        startBarcodeScan();
    }

    /**
     * Event choices, each a map holding key (the event code sent to the server) and value (the
     * label shown); a radio button's id is its index in this list.
     */
    ArrayList<HashMap<String, String>> eventsList;

    public void onCustomClick(View view) {
        RadioButton rb = (RadioButton) view;
        rb.isChecked();
    }

    /**
     * Loads the events and opens the picker. The flag is set first so that cancelling this first
     * picker closes the screen, since there is nothing to do without an event.
     */
    private void getIPSEVentsList() {
        exitOnCancel = true;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://api-test.example/api/v1/scanner/ipsevents",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            int status_code = obj.getInt("code");
                            // Any other code leaves eventsList as it was and opens no picker, so
                            // no event can be chosen until the list is loaded again.
                            if (status_code == 200) {
                                JSONArray responses = obj.getJSONArray("response");
                                for (int i = 0; i < responses.length(); i++) {
                                    JSONObject events = responses.getJSONObject(i);
                                    HashMap<String, String> eventsDT = new HashMap<>();
                                    eventsDT.put("key", events.getString("key"));
                                    eventsDT.put("value", events.getString("value"));
                                    eventsList.add(eventsDT);
                                }
                                // The response may arrive after the user has left; checking here
                                // avoids opening the picker on a stopping activity.
                                if (canShowDialog()) {
                                    openBuilder();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Hides the loader on success, on a non-200 code and after a JSON error.
                        IPSEventsActivity.super.hideLoader();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the shared auth handler reports the error as handled, this listener returns
                // early, so neither the toast nor hideLoader below runs.
                if (handleAuthenticationError(error)) {
                    return;
                }
                // A null networkResponse, for example when no reply arrived, throws here and lands
                // in the generic catch, which shows the exception message instead of a server
                // error.
                try {
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    JSONObject jsonObject = new JSONObject(responseBody);
                    if (!jsonObject.getString("error").isEmpty()) {
                        Toast.makeText(IPSEventsActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (
                        UnsupportedEncodingException e) {
                    e.printStackTrace();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(IPSEventsActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }

                IPSEventsActivity.super.hideLoader();
            }
        }
        ) {
            // Every request in this class sends the same JSON Accept header and the saved bearer
            // token.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map params = new HashMap<>();
                params.put("Accept", "application/json");
                String bearerToken = SaveSharedPreference.getToken(IPSEventsActivity.this);
                params.put("Authorization", "Bearer " + bearerToken);
                return params;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("full", "true");
                return params;
            }
        };
        super.showLoader();
        mQueue.add(stringRequest);

    }

    /**
     * Updates the row and redraws the list. The status numbers used in this class pair 0 with
     * in-progress messages, 1 with success, 2 with failures and 3 with Draft.
     */
    private void setStatusMessage(IPSBarcode item, int status, String message) {
        item.setStatus(status);
        item.setStatusMessage(message);
        ipsBarcodeAdapter.notifyDataSetChanged();
    }

    /**
     * Posts the verified barcode with the picked event and branch. Like verification it ends in
     * nextBarcode, so the next queued item starts only after this request has finished.
     */
    private void submitEvent(JSONObject postData, IPSBarcode item) {
        setStatusMessage(item, 0, "Submitting Event...");
        SaveSharedPreference.getService(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://api-test.example/api/v1/ips/submitevent",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONObject responseObject = obj.optJSONObject("response");
                            // Failure is set first as the default, so a reply whose code is not
                            // 200, or whose response is not an object, keeps Problem in Server;
                            // only the branches below replace it.
                            setStatusMessage(item, 2, "Problem in Server");
                            if (obj.has("code")) {
                                int code = obj.getInt("code");
                                if (code == 200) {
                                    // optJSONObject returned null when response is not an object;
                                    // this check guards the getBoolean call below.
                                    if (obj.get("response") instanceof JSONObject) {
                                        if (responseObject.getBoolean("success")) {
                                            item.setStatus(1);
                                            item.setStatusMessage("Event Submitted");
                                        } else {
                                            if (responseObject.has("error")) {
                                                item.setStatus(2);
                                                item.setStatusMessage(responseObject.getString("error"));
                                            } else {
                                                item.setStatus(2);
                                                item.setStatusMessage("Problem in Server");
                                            }
                                        }

                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            item.setStatus(2);
                            item.setStatusMessage("JSON Exception on the response");

                        }
                        // Every outcome, whether success, server error or JSON error, releases the
                        // lock and moves on to the next item.
                        processStarted = false;
                        nextBarcode();
                        ipsBarcodeAdapter.notifyDataSetChanged();
                        IPSEventsActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the error is handled as an auth failure, processStarted stays true and
                // nextBarcode is not called, so the remaining items wait until retry or a new
                // screen.
                if (handleAuthenticationError(error)) {
                    return;
                }
                // The status is set to failure before parsing, so each catch below only has to
                // fill in the message.
                NetworkResponse networkResponse = error.networkResponse;
                item.setStatus(2);
                if (networkResponse != null && networkResponse.data != null) {
                    try {
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (!jsonObject.getString("error").isEmpty()) {
                            item.setStatusMessage(jsonObject.getString("error"));
                            Toast.makeText(IPSEventsActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        item.setStatusMessage("JSON Exception");
                        e.printStackTrace();
                    } catch (
                            UnsupportedEncodingException e) {
                        e.printStackTrace();
                        item.setStatusMessage("Unsupported Encoding");

                    } catch (
                            NullPointerException e
                    ) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                        item.setStatusMessage("Server Sent Null");

                    }
                } else {
                    item.setStatusMessage("Problem in Server");
                }
                processStarted = false;
                nextBarcode();
                ipsBarcodeAdapter.notifyDataSetChanged();
                IPSEventsActivity.super.hideLoader();
                requestSubmitted = false;
            }
        }){
            // The form body is read from the JSON built in getIPSMailitem. The fields go in a
            // fixed order, so a missing key stops at that field: when branch_id was not added,
            // barcode, env and eventCode are still sent and branch_id is left out.
            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                try {
                    params.put("barcode", postData.getString("code"));
                    params.put("env", postData.getString("env"));
                    params.put("eventCode", postData.getString("eventCode"));
                    params.put("branch_id", postData.getString("branch_id"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map params = new HashMap<String, String>();
                params.put("Accept", "application/json");

                String bearerToken = SaveSharedPreference.getToken(IPSEventsActivity.this);
                params.put("Authorization", "Bearer " + bearerToken);
                return params;
            }
        };

        // Zero retries and a 30-second timeout mean a slow POST fails once instead of being sent
        // again, so the same event is not submitted twice.
        requestSubmitted = true;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // This tag is what the retry button and onDestroy cancel.
        stringRequest.setTag("submitEvent");
        mQueue.add(stringRequest);
    }

    /**
     * Builds the picker anew on each call from eventsList, reusing the shared builder field. The
     * radio button ids are the list indices, and that is how the OK handler maps the checked
     * button back to an event.
     */
    private void openBuilder() {
        if (!canShowDialog()) {
            return;
        }

        // Inflated without attaching; the cancel listener detaches it again, because a view can
        // only have one parent.
        View eventpopupLayout = getLayoutInflater().inflate(R.layout.activity_ipseventpopup, (ViewGroup) findViewById(android.R.id.content), false);

        RadioGroup rg = new RadioGroup(eventpopupLayout.getContext());
        rg.setOrientation(RadioGroup.VERTICAL);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (_serviceType.equals("ips")) {
                        // getCheckedRadioButtonId returns -1 when nothing is checked; any other id
                        // is a valid index because ids were assigned from 0 to size-1 below.
                        if (rg.getCheckedRadioButtonId() != -1 && eventsList.get(rg.getCheckedRadioButtonId()).get("key") != null) {
                            pickedEventLayout.setVisibility(View.VISIBLE);
                            eventName.setText(eventsList.get(rg.getCheckedRadioButtonId()).get("value"));
                            postData.put("eventCode", eventsList.get(rg.getCheckedRadioButtonId()).get("key"));
                            // Stores the index so that the next time the picker opens, the same
                            // event is checked in advance.
                            postData.put("checkRadioID", String.valueOf(rg.getCheckedRadioButtonId()));
                            scanHint.setVisibility(View.VISIBLE);
                            if (manualInputLayout != null) {
                                manualInputLayout.setVisibility(View.VISIBLE);
                            }
                            if (chooseServiceHint != null) {
                                chooseServiceHint.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Event Not Selected", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "IPS Service is not selected", Toast.LENGTH_LONG).show();
                    }
                }
            }
        };

        // The radio group is added to this frame from the inflated layout, not to the dialog
        // itself.
        FrameLayout rl = eventpopupLayout.findViewById(R.id.ips_events_frame);


        for (int i = 0; i < eventsList.size(); i++) {
            RadioButton rb = new RadioButton(eventpopupLayout.getContext());
            // Ids from 0 upward line up with eventsList positions; the OK handler depends on this.
            rb.setId(i);
            // A stored choice is checked again. Otherwise the first event is checked, so pressing
            // OK right away picks index 0.
            if (postData.containsKey("checkRadioID")) {
                if (i == Integer.parseInt(Objects.requireNonNull(postData.get("checkRadioID")))) {
                    rb.setChecked(true);
                }
            } else {
                if (i == 0) {
                    rb.setChecked(true);
                }
            }
            rb.setText(eventsList.get(i).get("value"));
            rb.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));
            rb.setButtonTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.black)));
            rb.setHighlightColor(ContextCompat.getColor(this, R.color.black));
            rb.setLayoutParams(new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts the dp padding to pixels; on a density of 2.0, 12 dp gives 24 px.
            float density = getResources().getDisplayMetrics().density;
            rb.setPadding(
                    (int) (12 * density),
                    (int) (10 * density),
                    (int) (8 * density),
                    (int) (10 * density)
            );
            rb.setTextSize(14f);
            rb.setLineSpacing(0f, 1.15f);
            rg.addView(rb);
        }
        rl.addView(rg);
        // The builder is a field and is configured again on each call, so the listeners always
        // belong to the latest popup layout.
        builder.setView(eventpopupLayout)
                .setMessage("Pick the event to submit?")
                .setPositiveButton("OK", listener);
        // Cancelling happens through back, since touches outside the dialog are disabled below; OK
        // does not trigger this listener.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Detaches the inflated layout so it is not left attached to the dismissed
                // dialog's window.
                if (eventpopupLayout.getParent() instanceof ViewGroup) {
                    ((ViewGroup) eventpopupLayout.getParent()).removeView(eventpopupLayout);
                }
                // Only the first picker shown after loading closes the screen when cancelled;
                // isLeaving is set so no later callback reopens it.
                if (exitOnCancel && !isFinishing()) {
                    isLeaving = true;
                    finish();
                }
            }
        });

        // show returns the created dialog, which is the only place to turn off cancelling by
        // touches outside.
        AlertDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Handles only successful camera results that carry an Intent; an empty or missing code shows
     * a toast and adds nothing to the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA_SCAN && resultCode == RESULT_OK && data != null) {
            String scanned = data.getStringExtra("barcode");
            if (scanned == null || scanned.isEmpty()) {
                Toast.makeText(this, "Empty scan result", Toast.LENGTH_LONG).show();
                return;
            }
            submitBarcode(scanned);
            barcodetext.setText("");
        }
    }

    /**
     * Clears the shared map, including the stored radio index, so the picker checks its first
     * event again, and sets eventCode back to ADVICE.
     */
    private void resetEverything() {
        postData.clear();
        postData.put("eventCode", "ADVICE");
    }

    /**
     * Verifies one barcode with a GET, fills in the sender and receiver names on the item, then
     * schedules submitEvent 1.5 seconds later. Any failure marks the item and moves on to the next
     * one.
     */
    private void getIPSMailitem(String barcode, Boolean shouldSubmitEvents, IPSBarcode currentItem) {

        currentItem.setStatusMessage( "Verifying...");
        currentItem.setStatus(0);
        ipsBarcodeAdapter.notifyDataSetChanged();

        // Uri.encode escapes the barcode for the query string, so AB 12 is sent as AB%2012; the
        // service type is appended as it is.
        String url = "https://api-test.example/api/v1/ips/getmailitm?awb=" + Uri.encode(barcode) + "&service_type=" + _serviceType;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A reply counts as valid only with code 200 and an object under
                            // response; anything else becomes Barcode Not Found.
                            if (obj.has("code") && obj.getInt("code") == 200
                                    && obj.get("response") instanceof JSONObject) {
                                currentItem.setStatusMessage("Valid Barcode!!!");
                                currentItem.setStatus(1);
                                JSONObject responseObject = obj.getJSONObject("response");
                                if (responseObject.has("sender")) {
                                    if (responseObject.get("sender") instanceof JSONObject) {

                                        JSONObject sender = responseObject.getJSONObject("sender");
                                        // The name is CUSTOMER_NAME, a space, then
                                        // CUSTOMER_FORENAME. If either field is missing, getString
                                        // throws and the catch below marks the item as failed,
                                        // even though it was first set to Valid Barcode.
                                        String consignee = sender.getString("CUSTOMER_NAME") + " " + sender.getString("CUSTOMER_FORENAME");

                                        currentItem.setConsignee(consignee);
                                    }
                                }

                                if (responseObject.has("receiver")) {
                                    if (responseObject.get("receiver") instanceof JSONObject) {
                                        JSONObject receiver = responseObject.getJSONObject("receiver");
                                        String receiverName = receiver.getString("CUSTOMER_NAME") + " " + receiver.getString("CUSTOMER_FORENAME");
                                        currentItem.setReceiver(receiverName);
                                    }
                                }

                                // This local JSON hides the static postData map, which is why the
                                // event code below is read through the class name.
                                final JSONObject postData = new JSONObject();
                                JSONObject branch = SaveSharedPreference.getBranch(getApplicationContext());
                                postData.put("code", currentItem.getBarcode());
                                postData.put("env", "local");
                                // Requires an event to have been picked, or set by
                                // resetEverything, before a barcode is verified.
                                postData.put("eventCode", Objects.requireNonNull(IPSEventsActivity.postData.get("eventCode")));
                                // The branch comes from preferences and is added only when it has
                                // an id; otherwise the submitted form carries no branch_id.
                                if (branch != null && branch.has("id")) {
                                    postData.put("branch_id", Objects.requireNonNull(branch).get("id"));
                                }
                                ipsBarcodeAdapter.notifyDataSetChanged();
                                // Submit the event shortly after the barcode has been verified
                                submitHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitEvent(postData, currentItem);
                                    }
                                }, 1500);
                            } else {
                                // The lock is released here and not after the delayed submit,
                                // because no submit follows on this path.
                                currentItem.setStatusMessage("Barcode Not Found!!!");
                                currentItem.setStatus(2);
                                processStarted = false;
                                nextBarcode();
                                ipsBarcodeAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // A JSON failure before scheduling means no submit will run, so the
                            // lock is released and the queue moves on here.
                            e.printStackTrace();
                            setStatusMessage(currentItem, 2, "JSON Exception on the response");
                            processStarted = false;
                            nextBarcode();
                        }
                        // On success processStarted is still true at this point; the submit
                        // callback clears it later.
                        IPSEventsActivity.super.hideLoader();
                        requestSubmitted = false;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When handled as an auth failure, the item keeps its Verifying message, the lock
                // stays held and the loader is not hidden.
                if (handleAuthenticationError(error)) {
                    return;
                }
                // With no response body, the item gets status 2 and keeps its Verifying... text,
                // because no message is set on that path.
                NetworkResponse networkResponse = error.networkResponse;
                currentItem.setStatus(2);
                if (networkResponse != null && networkResponse.data != null) {
                    try {
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        JSONObject jsonObject = new JSONObject(responseBody);
                        if (!jsonObject.getString("error").isEmpty()) {
                            Toast.makeText(IPSEventsActivity.this, jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                            currentItem.setStatusMessage(jsonObject.getString("error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        currentItem.setStatusMessage("JSON Exception");
                    } catch (
                            UnsupportedEncodingException e) {
                        e.printStackTrace();
                        currentItem.setStatusMessage("UnsupportedEncodingException");
                    } catch (
                            NullPointerException e
                    ) {
                        e.printStackTrace();
                        currentItem.setStatusMessage("Server Sent Null");
                        Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                    }
                }
                processStarted = false;
                nextBarcode();
                ipsBarcodeAdapter.notifyDataSetChanged();
                IPSEventsActivity.super.hideLoader();
                requestSubmitted = false;
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map params = new HashMap<String, String>();

                params.put("Accept", "application/json");

                String bearerToken = SaveSharedPreference.getToken(IPSEventsActivity.this);
                params.put("Authorization", "Bearer " + bearerToken);
                return params;
            }
        };


        // The request is queued only when this flag is true; proceedProcess always passes true.
        if (shouldSubmitEvents) {
            requestSubmitted = true;
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setTag("getIPSMailitem");
            mQueue.add(stringRequest);

        }

    }


    /**
     * Setting the flag before stopping means responses that arrive while the screen is hidden do
     * not show the picker; onResume clears it.
     */
    @Override
    protected void onStop() {
        isLeaving = true;
        super.onStop();
    }

    /**
     * Drops the delayed submit and the tagged requests so no callback works on views after
     * destruction. The events request carries no tag and is not named in these cancelAll calls.
     */
    @Override
    protected void onDestroy() {
        submitHandler.removeCallbacksAndMessages(null);
        if (mQueue != null) {
            mQueue.cancelAll("getIPSMailitem");
            mQueue.cancelAll("submitEvent");
            mQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Empty strings are ignored. Each other code is added as a draft, even when it repeats an
     * earlier one.
     */
    private void submitBarcode(String barcode) {
        if (!barcode.equals("")) {
               IPSBarcode item =  new IPSBarcode();
               item.setBarcode(barcode);
               item.setStatus(3);
               item.setStatusMessage("Draft");
               // Appending while an item is in flight is allowed; the new draft waits until the
               // running item's callback calls nextBarcode.
               itemlist.add(item);
               ipsBarcodeAdapter.notifyDataSetChanged();
               // Starts this item straight away only if nothing else is being processed.
               nextBarcode();
           // Always true right after an add; it reveals the retry button and the list once the
           // first barcode arrives.
           if(itemlist.size()>0) {
               retryEventBtn.setVisibility(View.VISIBLE);
               scannedItemList.setVisibility(View.VISIBLE);
           }
            // Posted so the scroll runs after the new row has been laid out and the bottom
            // includes it.
            if (scrollView != null) {
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
        }
    }

    /**
     * Reloads the events only when the stored service has changed since the last load and is now
     * ips. Clearing first stops the new response from being appended after the old entries, which
     * would break the index-to-id mapping.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isLeaving = false;
        hideBranchHeader();
        // The user may have chosen a service in ServiceActivity, which onCreate opens when the
        // service is not ips.
        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        if (!Objects.equals(_serviceType, popupServiceType)) {
            popupServiceType = _serviceType;
            if (_serviceType.equals("ips")) {
                if (eventsList != null) {
                    eventsList.clear();
                }
                getIPSEVentsList();
            }
        }

        // Barcodes from the hardware scanner arrive as broadcasts
        IntentFilter sfilter = new IntentFilter("com.cpost.dallano.BARCODE");
        // A new receiver is created on each resume and stored so onPause can unregister exactly
        // that instance.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Objects.equals(intent.getAction(), "com.cpost.dallano.BARCODE") && intent.hasExtra("barcode_string")) {
                    String barcode = intent.getStringExtra("barcode_string");
                    if (barcode != null) {
                        if (_serviceType.equals("ips")) {
                            submitBarcode(barcode);
                        } else {
                            Toast.makeText(getApplicationContext(), "IPS Service not selected", Toast.LENGTH_LONG).show();
                        }
                        barcodetext.setText("");
                    } else {
                        Toast.makeText(IPSEventsActivity.this, "Empty Barcode", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(IPSEventsActivity.this, "Intent Configuration is not correct", Toast.LENGTH_LONG).show();
                }

            }
        };

        // Paired with the unregister in onPause, so barcodes from the scanner are handled only
        // while this screen is in the foreground.
        ContextCompat.registerReceiver(this, receiver, sfilter, ContextCompat.RECEIVER_EXPORTED);
    }

    private BroadcastReceiver receiver;

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }

    /**
     * Continues the scan only for the camera request code; a denied or empty result shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScan();
            } else {
                Toast.makeText(this, "Camera permission is required to scan barcodes.", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Resets the shared event data through resetEverything, replaces resultDB with an empty
     * object, then hides the result views and clears their text.
     */
    private void resetToNew() {
        resetEverything();
        resultDB = new JSONObject();
        common_info.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        findViewById(R.id.awb_info1).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.awb_number)).setText(null);
        ((TextView) findViewById(R.id.consignee)).setText(null);
        ((TextView) findViewById(R.id.awb_description)).setText(null);
        resultView.setVisibility(View.GONE);
    }
}
