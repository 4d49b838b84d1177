/*
 * Lets the user look up an air waybill's manifest by barcode and submit an IVD or REVISION event
 * for it. Barcodes arrive three ways: typed into the text field, returned by the camera scanner
 * activity, or sent as a broadcast that is registered in onResume and unregistered in onPause.
 * Each way leads to getManifest, which fills the info panel and stores the waybill code in the
 * static postData map. The submit button opens a dialog whose radio buttons write the event code
 * into postData; OK passes both values to submitEvent, which posts them and resets the screen on a
 * successful response. The requestSubmitted flag is set before each request is queued, and new
 * barcodes are ignored until a response or error handler clears it.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

/**
 * Screen for Puntomio/Euromio events; showLoader, hideLoader, handleAuthenticationError and
 * loadLoginInstance are inherited from BaseActivity.
 */
public class PuntomioEventsActivity extends BaseActivity {

    /**
     * Created anew in every onResume and unregistered in onPause, so it always refers to the
     * receiver that is currently registered.
     */
    private BroadcastReceiver receiver;
    /**
     * One builder is reused for every dialog; each openBuilder call sets its view, message,
     * buttons and cancel listener again before showing it.
     */
    private AlertDialog.Builder builder;
    private Button submitEvent;
    /**
     * Lets onActivityResult tell the camera scanner's result apart from any other result.
     */
    private static final int REQUEST_CAMERA_SCAN = 12001;
    /**
     * Read from shared preferences in onCreate and again in onResume; typed and camera scans
     * proceed only when it equals "puntomio" or "euromio", and it is sent as service_type in both
     * requests.
     */
    private String _serviceType = new String();
    /**
     * Passed by triggerBarcode as the isLoadManifest flag; it starts true and is only ever set to
     * true, so broadcast barcodes always fetch.
     */
    private Boolean loadManifest = true;
    /**
     * Static, so one map is shared by every instance of this activity; it holds "awbcode", set
     * from a manifest response or a broadcast, and "eventCode", which defaults to IVD and is
     * changed by the dialog's radio buttons.
     */
    private static HashMap<String, String> postData = new HashMap<>();
    /**
     * Last manifest object returned by the server; resetToNew replaces it with an empty object.
     */
    private JSONObject manifest;
    private View scanHint;
    private EditText barcodetext;

    /**
     * Guards against overlapping requests: true from queueing until the matching response or error
     * handler runs.
     */
    private Boolean requestSubmitted = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puntomio_events);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        super.loadLoginInstance();

        builder = new AlertDialog.Builder(PuntomioEventsActivity.this);
        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        // With no service chosen, the user is sent to ServiceActivity; this activity stays open,
        // and onResume re-reads the choice when the user comes back.
        if (_serviceType.equals("")) {
            startActivity(new Intent(getApplicationContext(), ServiceActivity.class));
        }

        // Default event, so pressing OK without touching the radio buttons submits IVD.
        postData.put("eventCode", "IVD");
        scanHint = findViewById(R.id.scan_hint);
        submitEvent = findViewById(R.id.submitevent);
        // Hidden until a manifest containing man_AWB has been loaded.
        submitEvent.setVisibility(View.GONE);
        barcodetext = findViewById(R.id.barcodetext);
        submitEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBuilder();
            }
        });

        doneAction();

        TextView cameraScan = findViewById(R.id.camera_scan);
        if (cameraScan != null) {
            cameraScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBarcodeScan();
                }
            });
        }
        if (scanHint != null) {
            scanHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startBarcodeScan();
                }
            });
        }

        // While no request is in flight, every editor action looks up the typed code and then
        // clears the field; while busy, the text is left in place. Returning false lets the
        // default action handling go on.
        barcodetext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(!requestSubmitted){
                    // Both checks must fail to show the toast: "euromio" passes, while an empty
                    // service or any other value is rejected.
                    if(!_serviceType.equals("puntomio") && !_serviceType.equals("euromio")) {
                        Toast.makeText(getApplicationContext(), "Puntomio / Euromio Service not selected", Toast.LENGTH_LONG).show();
                    } else {
                        System.out.println("Coming Puntomio Barcode Text");
                        getManifest(v.getText().toString(), true);
                    }
                    barcodetext.setText("");
                }
                return false;
            }
        });

    }

    /**
     * The scanner's result comes back through onActivityResult under REQUEST_CAMERA_SCAN.
     */
    private void startBarcodeScan() {
        startActivityForResult(new Intent(this, CameraBarcodeScannerActivity.class), REQUEST_CAMERA_SCAN);
    }

    /**
     * Builds and shows the event picker. OK reads awbcode and eventCode from postData and calls
     * submitEvent; Cancel does nothing.
     */
    private void openBuilder() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        try {
                        JSONObject postParams = new JSONObject();
                        JSONObject branch = SaveSharedPreference.getBranch(getApplicationContext());
                        // If no awbcode is stored, put receives null, the org.json library leaves
                        // the key out, and the containsKey check below skips submission, so the
                        // dialog just closes.
                        postParams.put("code", postData.get("awbcode"));
                        postParams.put("env", "local");
                        // A branch without "id" makes get throw JSONException; the catch below
                        // prints it, and nothing is submitted.
                        postParams.put("branch_id", branch.get("id"));
                        postParams.put("service_type", _serviceType.trim().toString());
                        System.out.println(postData.get("awbcode"));
                        if (postData.containsKey("awbcode")) {
                            if (postData.containsKey("eventCode")) {
                                postParams.put("eventCode", postData.get("eventCode"));
                                submitEvent(postParams);
                            } else {
                                Toast.makeText(getApplicationContext(), "Event not selected", Toast.LENGTH_LONG).show();
                            }
                        }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        //No button clicked
                        break;
                }
            }
        };

        LayoutInflater layoutInflater = LayoutInflater.from(getApplicationContext());
        // Inflated against the content view for layout parameters but not attached; setView below
        // attaches it to the dialog.
        final View viewInflated = layoutInflater.inflate(R.layout.activity_puntomioeventpopup, (ViewGroup) findViewById(android.R.id.content), false);
        RadioButton ivdButton = viewInflated.findViewById(R.id.rb1);
        ivdButton.setChecked(true);
        // Resets to IVD whenever the dialog opens, matching the pre-checked rb1, so a REVISION
        // choice from an earlier dialog does not carry over.
        postData.put("eventCode", "IVD");
        ivdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData.put("eventCode", "IVD");
            }
        });
        RadioButton revisionButton = viewInflated.findViewById(R.id.rb2);
        revisionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData.put("eventCode", "REVISION");
            }
        });

        builder.setView(viewInflated).setMessage("Pick the event to submit?").setPositiveButton("OK", dialogClickListener)
                .setNegativeButton("Cancel", dialogClickListener);

        // Registered on the shared builder, so every dialog it shows gets this listener; on cancel
        // it detaches the inflated view from its parent.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                System.out.println("OnCancel");
                ((ViewGroup)viewInflated.getParent()).removeView(viewInflated);
            }
        });

        builder.show();
    }

    /**
     * Posts the chosen event for the loaded waybill. On a parsed or unparsed success response it
     * clears the flag and resets the screen; on an error it keeps the loaded waybill.
     */
    private void submitEvent(final JSONObject postParams) {
        final String url = "https://api.example/api/v1/manifest/submitotherevent";
        RequestQueue requestQueue = Helper.getRequestQueue(this);
        SaveSharedPreference.getService(getApplicationContext());

        StringRequest eventSubmitRequest = new StringRequest(com.android.volley.Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject responseJson = new JSONObject(response);
                    System.out.println(responseJson);
                    if (responseJson.has("code")) {
                        // The success flag is read only when code is 200 and response is an
                        // object; other codes fall through to the "error" check below.
                        if (responseJson.getInt("code") == 200 && responseJson.get("response") instanceof JSONObject) {
                            JSONObject _responseObject = responseJson.getJSONObject("response");
                            if (_responseObject.getBoolean("success")) {
                                Toast.makeText(PuntomioEventsActivity.this, "Information Submitted.", Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(PuntomioEventsActivity.this, "Problem in Server. Please try again", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    // Checked separately from "code", so a body can show both a status toast and
                    // an error toast.
                    if (responseJson.has("error")) {
                        Toast.makeText(PuntomioEventsActivity.this, responseJson.getString("error"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed, so any reply from the server clears awbcode and
                // the panel.
                hideLoader();
                requestSubmitted = false;
                resetToNew();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // When the inherited handler takes the error, this listener returns at once,
                // leaving the loader and requestSubmitted as they are.
                if (handleAuthenticationError(error)) return;

                // The error body is parsed as JSON and its "error" string is shown; if the key is
                // missing, getString throws JSONException, which is only printed.
                NetworkResponse response = error.networkResponse;
                    if (response != null && response.data != null) {
                        try {
                            String responseBody = new String(error.networkResponse.data, "utf-8");
                            JSONObject errorObject = new JSONObject(responseBody);
                            if (!errorObject.getString("error").isEmpty()) {
                                Toast.makeText(PuntomioEventsActivity.this, errorObject.getString("error"), Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            //Handle a malformed json response
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException ex) {
                            ex.printStackTrace();
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                        }
                    }
                hideLoader();
                // Unlike the success path, resetToNew is not called, so the manifest and awbcode
                // stay loaded and OK can be pressed again.
                requestSubmitted = false;
            }
        }) {

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String,  String> params = new HashMap<String, String>();
                try {
                    params.put("barcode", postParams.getString("code"));
                    params.put("env", postParams.getString("env"));
                    params.put("branch_id", postParams.getString("branch_id"));
                    params.put("eventCode", postParams.getString("eventCode"));
                    params.put("service_type", postParams.getString("service_type"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // The token is read from preferences each time headers are built, so a refreshed
                // token is picked up by the next request.
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PuntomioEventsActivity.this));
                return headers;
            }

        };
        showLoader();
        // Set before queueing so that scans arriving during the request are ignored.
        requestSubmitted = true;
        // 30 s timeout, zero retries and backoff multiplier 1.0: a slow POST is never re-sent by
        // Volley.
        eventSubmitRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                1.0f));
        requestQueue.add(eventSubmitRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera scanner's OK result with data is handled; a cancelled scan is ignored
        // silently.
        if (requestCode == REQUEST_CAMERA_SCAN && resultCode == RESULT_OK && data != null) {
            String barcodeText = data.getStringExtra("barcode");
            if (barcodeText != null && !barcodeText.isEmpty()) {
                // While a request is in flight the scanned code is dropped and the field is not
                // cleared.
                if (!requestSubmitted) {
                    if (!_serviceType.equals("puntomio") && !_serviceType.equals("euromio")) {
                        Toast.makeText(getApplicationContext(), "Puntomio / Euromio Service not selected", Toast.LENGTH_LONG).show();
                    } else {
                        getManifest(barcodeText, true);
                    }
                    barcodetext.setText("");
                }
            } else {
                // Shown when the scanner returned no "barcode" extra or an empty one.
                Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();
            }
        }
    }

    private void resetEverything() {
        // Removes both keys; resetToNew puts eventCode back to IVD right after.
        postData.clear();
    }

    /**
     * Fetches the manifest for a code and fills the info panel. When isLoadManifest is false the
     * request is built but never queued, and no loader is shown.
     */
    private void getManifest(String _code, Boolean isLoadManifest) {
        RequestQueue requestQueue = Helper.getRequestQueue(this);
        String url = "https://api.example/api/v1/manifest?checkcountry=true&awb="
                + _code.trim() + "&service_type=" + _serviceType;
        // The hint is made visible at the start of every lookup, whatever the result.
        scanHint.setVisibility(View.VISIBLE);
        StringRequest manifestRequest = new StringRequest(com.android.volley.Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject responseJson = new JSONObject(response);
                            // getInt throws if "code" is absent; the exception is caught and
                            // printed, and the loader is still hidden below.
                            if (responseJson.getInt("code") == 200 && responseJson.get("response") instanceof JSONObject) {
                                JSONObject _responseObject = responseJson.getJSONObject("response");
                                manifest = _responseObject;
                                RelativeLayout manifestInfo = findViewById(R.id.awb_info1);
                                LinearLayout doneContainer = findViewById(R.id.done_container);
                                // The panel and awbcode are set only when man_AWB is present; if
                                // any of the three fields read next is missing, getString throws,
                                // and the remaining text views keep their old values.
                                if (_responseObject.has("man_AWB")) {
                                    manifestInfo.setVisibility(View.VISIBLE);
                                    doneContainer.setVisibility(View.VISIBLE);
                                    submitEvent.setVisibility(View.VISIBLE);
                                    postData.put("awbcode", _responseObject.getString("man_AWB").trim().toString());
                                }
                                ((TextView) findViewById(R.id.awb_number)).setText(_responseObject.getString("man_AWB"));
                                ((TextView) findViewById(R.id.consignee)).setText(_responseObject.getString("man_Consignee"));
                                ((TextView) findViewById(R.id.awb_description)).setText(_responseObject.getString("man_Description"));

                            } else {
                                // A failed lookup removes awbcode, so OK in the dialog submits
                                // nothing until another lookup succeeds.
                                postData.remove("awbcode");
                                loadManifest = true;
                                scanHint.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), "No Results", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        hideLoader();
                        requestSubmitted = false;
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (handleAuthenticationError(error)) return;

                        NetworkResponse response = error.networkResponse;
                        if (response != null && response.data != null) {
                            try {
                                String responseBody = new String(error.networkResponse.data, "utf-8");
                                JSONObject errorObject = new JSONObject(responseBody);
                                if (!errorObject.getString("error").isEmpty()) {
                                    Toast.makeText(PuntomioEventsActivity.this, errorObject.getString("error"), Toast.LENGTH_LONG).show();

                                }
                            } catch (JSONException e) {
                                //Handle a malformed json response
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException ex) {
                                ex.printStackTrace();
                            } catch (NullPointerException npe) {
                                npe.printStackTrace();
                                Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                            }
                        }
                        hideLoader();
                        requestSubmitted = false;
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(PuntomioEventsActivity.this));
                return headers;
            }

        };
        // Both shown callers pass true: the text, camera and activity-result paths pass it
        // directly, and triggerBarcode passes loadManifest.
        if (isLoadManifest) {
            showLoader();
            requestSubmitted = true;
            manifestRequest.setRetryPolicy(new DefaultRetryPolicy(
                    30000,
                    0,
                    1.0f));
            requestQueue.add(manifestRequest);
        }

    }

    /**
     * Broadcast entry point. awbcode is stored only when absent: a first broadcast "ABC " stores
     * "ABC". A later broadcast keeps the earlier code until a successful response overwrites it
     * with man_AWB.
     */
    private void triggerBarcode(String barcode) {
        if (postData.get("awbcode") == null) {
            postData.put("awbcode", barcode.trim());
        }
        getManifest(barcode.trim(), loadManifest);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read here so that a service chosen in ServiceActivity takes effect on return.
        _serviceType = SaveSharedPreference.getService(getApplicationContext());
        IntentFilter filter = new IntentFilter("com.cpost.dallano.BARCODE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Requires the barcode_string extra; an intent without it shows the configuration
                // toast instead.
                if (Objects.equals(intent.getAction(), "com.cpost.dallano.BARCODE") && intent.hasExtra("barcode_string")) {
                    String barcode = intent.getStringExtra("barcode_string");
                    if (barcode != null) {
                        // Unlike the typed and camera paths, no service-type check is made before
                        // the lookup.
                        if(!requestSubmitted) {
                            triggerBarcode(barcode);
                        }
                    } else {
                        Toast.makeText(PuntomioEventsActivity.this, "Empty Barcode", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(PuntomioEventsActivity.this, "Intent Configuration is not correct", Toast.LENGTH_LONG).show();
                }
            }
        };
        // Exported, so broadcasts from other apps can reach this receiver while the screen is
        // resumed.
        ContextCompat.registerReceiver(this, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * The Done button clears the loaded waybill without submitting anything.
     */
    private void doneAction() {
        Button doneButton = findViewById(R.id.done_button);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetToNew();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each resume registers a fresh receiver.
        unregisterReceiver(receiver);
    }

    /**
     * Clears postData, hides the panel, Done container and submit button, and empties the text
     * views. Finally it restores the IVD default, so the next dialog opens in its initial state.
     */
    private void resetToNew() {
        resetEverything();
        submitEvent.setVisibility(View.GONE);
        manifest = new JSONObject();
        RelativeLayout manifestInfo = findViewById(R.id.awb_info1);
        manifestInfo.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.awb_number)).setText(null);
        ((TextView) findViewById(R.id.consignee)).setText(null);
        ((TextView) findViewById(R.id.awb_description)).setText(null);
        LinearLayout doneContainer = findViewById(R.id.done_container);
        doneContainer.setVisibility(View.GONE);
        postData.put("eventCode", "IVD");
    }
}
