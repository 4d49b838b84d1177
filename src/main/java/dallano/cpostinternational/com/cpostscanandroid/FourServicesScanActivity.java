/*
 * Drives a shipment scanning screen: an AWB typed into the field, received as a barcode broadcast,
 * or returned by the camera scanner is posted with the selected location code to the events
 * service, and the reply is drawn as a current status plus tappable next-step options. Every entry
 * path ends in fetchNextStep, which sets currentAwb, clears the result views, and on success
 * renders through renderNextStep, renderOptions and buildOptionCard, then reveals the info button
 * and starts fetchHistory. Tapping an option opens a remarks sheet whose confirm calls submitStep,
 * which redraws the options from the reply and reloads history. Every request shares one Volley
 * queue and the same bearer-token headers. Each bottom sheet is tracked in its own field so a
 * double tap cannot stack a second copy.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.utils.SaveSharedPreference;

/**
 * The loader, header, bottom-sheet and edit-text touch helpers called without a definition here
 * are inherited through BaseActivity.
 */
public class FourServicesScanActivity extends BaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the camera scanner's reply; it only
     * has to differ from other codes this activity uses.
     */
    private static final int REQUEST_CAMERA_SCAN = 11001;
    /**
     * Request code matched in onRequestPermissionsResult so that only the camera permission answer
     * resumes the scan.
     */
    private static final int REQ_CAMERA_PERMISSION = 2002;

    /**
     * Location sent with every next-step and submit request; it changes only when a row in the
     * location sheet is tapped. The request bodies read it inside getBody, so the value sent is
     * the one set when Volley builds the body.
     */
    private String selectedLocationCode = "MIAMI";
    /**
     * Filled from the next-step reply (trimmed, empty when absent); fetchInfoDetails uses it to
     * pick the info endpoint and refuses to run while it is empty, and the info sheet shows the
     * airway surcharge row only for one service type.
     */
    private String currentServiceType = "";
    /**
     * Holds the payload most recently handed to the info sheet.
     */
    private JSONObject lastInfoResponse = null;
    /**
     * AWB the on-screen result belongs to; set at the start of fetchNextStep, cleared when the
     * field is emptied, and used by the info button, the stale-history check in fetchHistory and
     * the submit body.
     */
    private String currentAwb = "";

    private EditText etAwb;
    private ImageButton btnInfo;
    private TextView tvLocationValue;
    private TextView btnChangeLocation;

    private TextView tvCurrentStatusHeading;
    private TextView tvCurrentStatusValue;
    private View dividerAfterStatus;

    private TextView tvNextActionHeading;
    private TextView tvNextActionMode;
    private TextView tvNextActionQuestion;
    private LinearLayout layoutOptionsContainer;

    private View dividerBeforeHistory;
    private LinearLayout historySection;
    private LinearLayout tvHistoryLink;
    /**
     * History entries from the latest fetchHistory reply for currentAwb; clearUiState resets it to
     * null so the history link cannot open entries from an earlier AWB.
     */
    private JSONArray lastHistoryArray = null;

    /**
     * Single queue for every request of this screen; onDestroy cancels and stops it.
     */
    private RequestQueue mQueue;

    /**
     * Created fresh in each onResume and unregistered then nulled in onPause, so barcode
     * broadcasts are handled only while the screen is in the foreground.
     */
    private BroadcastReceiver receiver;

    /**
     * True from the moment a next-step or submit POST is enqueued until its response or error
     * callback runs.
     */
    private boolean requestSubmitted = false;

    /**
     * Each dialog field is non-null from creation until its dismiss listener clears it;
     * isDialogShowing checks these so repeated taps do not open a second sheet of the same kind.
     */
    private BottomSheetDialog submitBottomSheetDialog;
    private BottomSheetDialog infoBottomSheetDialog;
    private BottomSheetDialog historyBottomSheetDialog;
    private BottomSheetDialog locationBottomSheetDialog;

    /**
     * Binds views and wires the four input paths (info button, text edits, camera button, keyboard
     * action) plus the location and history links; all state starts empty with the info button
     * hidden.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_services);

        // Keeps the keyboard closed on entry so it does not cover the result area until the AWB
        // field is tapped.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setTitle("");

        // Hiding the header is posted to run after the first layout pass; onPostResume repeats it
        // each time the screen returns.
        View rootContent = findViewById(R.id.activity_content);
        if (rootContent != null) {
            rootContent.post(() ->
                    adjustHeader(new String[]{"branch", "service"}).hide()
            );
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        setupToolbarAvatar();

        // One queue per activity instance; the network callbacks it delivers update the views
        // bound below.
        mQueue = Volley.newRequestQueue(this);

        etAwb = findViewById(R.id.et_awb);
        btnInfo = findViewById(R.id.btn_info);
        tvLocationValue = findViewById(R.id.tv_location_value);
        btnChangeLocation = findViewById(R.id.btn_change_location);

        tvCurrentStatusHeading = findViewById(R.id.tv_current_status_heading);
        tvCurrentStatusValue = findViewById(R.id.tv_current_status_value);
        dividerAfterStatus = findViewById(R.id.divider_after_status);

        tvNextActionHeading = findViewById(R.id.tv_next_action_heading);
        tvNextActionMode = findViewById(R.id.tv_next_action_mode);
        tvNextActionQuestion = findViewById(R.id.tv_next_action_question);
        layoutOptionsContainer = findViewById(R.id.layout_options_container);

        dividerBeforeHistory = findViewById(R.id.divider_before_history);
        historySection = findViewById(R.id.history_section);
        tvHistoryLink = findViewById(R.id.tv_history_link);

        ImageButton btnCameraScan = findViewById(R.id.btn_camera_scan);

        // Shows the default location before any selection, then hides every result section and the
        // info button until the first successful next-step reply.
        tvLocationValue.setText(selectedLocationCode);
        clearUiState();
        updateInfoButtonVisibility(false);

        // Info is fetched only for the AWB that last produced a successful next-step result, not
        // for whatever is currently typed in the field.
        btnInfo.setOnClickListener(v -> {
            if (android.text.TextUtils.isEmpty(currentAwb)) {
                Toast.makeText(FourServicesScanActivity.this, "Scan AWB first", Toast.LENGTH_SHORT).show();
                return;
            }
            fetchInfoDetails(currentAwb);
        });

        etAwb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Any edit that makes the trimmed text differ from currentAwb hides the info button,
            // and nothing here shows it again. Example: after "ABC123" loads, typing "ABC1234"
            // hides it, and deleting back to "ABC123" leaves it hidden until a new lookup
            // succeeds.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String typedAwb = s == null ? "" : s.toString().trim();

                // An emptied field also forgets currentAwb, so the info button's guard then shows
                // "Scan AWB first".
                if (TextUtils.isEmpty(typedAwb)) {
                    currentAwb = "";
                    updateInfoButtonVisibility(false);
                }

                if (!typedAwb.equals(currentAwb)) {
                    updateInfoButtonVisibility(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        btnCameraScan.setOnClickListener(v -> startScanWithPermission());

        // Locations are reloaded from the server on every tap; the guard stops a second sheet
        // while one is open.
        btnChangeLocation.setOnClickListener(v -> {
            if (isDialogShowing(locationBottomSheetDialog)) return;
            fetchLocationsAndShowBottomSheet();
        });

        // Taps are ignored while no history has arrived or the list is empty; the history section
        // is also hidden in that case.
        tvHistoryLink.setOnClickListener(v -> {
            if (lastHistoryArray != null && lastHistoryArray.length() > 0) {
                if (isDialogShowing(historyBottomSheetDialog)) return;
                showHistoryBottomSheet(currentAwb, lastHistoryArray);
            }
        });

        // Accepts the keyboard's search or done action, or a hardware Enter key-down; returning
        // false for anything else leaves the event to the default handling.
        etAwb.setOnEditorActionListener((v, actionId, event) -> {
            boolean isSearchAction =
                    actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            (event != null
                                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                                    && event.getAction() == KeyEvent.ACTION_DOWN);

            if (!isSearchAction) {
                return false;
            }

            String enteredAwb = etAwb.getText() == null ? "" : etAwb.getText().toString().trim();

            // Consumes the action while showing an inline error, so an empty field never reaches
            // fetchNextStep.
            if (TextUtils.isEmpty(enteredAwb)) {
                etAwb.setError("Enter or scan AWB");
                return true;
            }

            // The keyboard is closed before the lookup so it does not cover the results that will
            // be drawn.
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        etAwb.getWindowToken(),
                        0
                );
            }

            fetchNextStep(enteredAwb);
            return true;
        });
    }

    /**
     * Registers the barcode broadcast receiver for the time the screen is in the foreground;
     * onPause undoes it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        IntentFilter intentFilter = new IntentFilter("com.cpost.dallano.BARCODE");
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (Objects.equals(intent.getAction(), "com.cpost.dallano.BARCODE")) {
                    // Broadcasts without the barcode extra are dropped silently; an empty value
                    // shows a toast instead of starting a lookup.
                    if (intent.hasExtra("barcode_string")) {
                        String barcode = intent.getStringExtra("barcode_string");
                        if (!TextUtils.isEmpty(barcode)) {
                            // Setting the text fires the text watcher, which hides the info button
                            // before fetchNextStep resets the screen for the trimmed code.
                            etAwb.setText(barcode);
                            fetchNextStep(barcode.trim());
                        } else {
                            Toast.makeText(FourServicesScanActivity.this, "Empty Barcode", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        };

        // Registered as exported so broadcasts sent by another app on the device can reach it;
        // ContextCompat requires choosing exported or not exported explicitly.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws, so the field is nulled after use
        // and checked first.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Re-hides the header after every resume, posted so it runs once the content view has been
     * laid out.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        View rootContent = findViewById(R.id.activity_content);
        if (rootContent != null) {
            rootContent.post(() ->
                    adjustHeader(new String[]{"branch", "service"}).hide()
            );
        }
    }

    /**
     * Hides every result section and empties the option cards; it leaves currentAwb, the location
     * and the info button alone, so callers hide that button separately where needed.
     */
    private void clearUiState() {
        lastHistoryArray = null;

        tvCurrentStatusHeading.setVisibility(View.GONE);
        tvCurrentStatusValue.setVisibility(View.GONE);
        dividerAfterStatus.setVisibility(View.GONE);

        tvNextActionHeading.setVisibility(View.GONE);
        tvNextActionMode.setVisibility(View.GONE);
        tvNextActionQuestion.setVisibility(View.GONE);
        layoutOptionsContainer.removeAllViews();
        layoutOptionsContainer.setVisibility(View.GONE);

        dividerBeforeHistory.setVisibility(View.GONE);
        historySection.setVisibility(View.GONE);
    }

    /**
     * Below API 23 the camera permission is granted at install, so the scan starts directly;
     * otherwise a missing grant asks for it and the scan resumes from onRequestPermissionsResult.
     */
    private void startScanWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        REQ_CAMERA_PERMISSION);
                return;
            }
        }
        startBarcodeScan();
    }

    /**
     * Swaps the field's background drawable as it gains or loses focus; it replaces any focus
     * listener already set on that field.
     */
    private void applyFocusBackground(EditText editText) {
        if (editText == null) return;

        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                editText.setBackgroundResource(R.drawable.bg_submit_input_focused);
            } else {
                editText.setBackgroundResource(R.drawable.bg_submit_input_normal);
            }
        });
    }

    /**
     * The scanner's reply arrives in onActivityResult under REQUEST_CAMERA_SCAN.
     */
    private void startBarcodeScan() {
        Intent intent = new Intent(this, CameraBarcodeScannerActivity.class);
        startActivityForResult(intent, REQUEST_CAMERA_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled scan or a reply without data is ignored silently; only an OK result carrying
        // a barcode extra is used.
        if (requestCode == REQUEST_CAMERA_SCAN && resultCode == RESULT_OK && data != null) {
            String scanned = data.getStringExtra("barcode");
            if (!TextUtils.isEmpty(scanned)) {
                etAwb.setText(scanned);
                fetchNextStep(scanned.trim());
            } else {
                Toast.makeText(this, "Empty scan result", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQ_CAMERA_PERMISSION) {
            // An empty results array means the request was interrupted, and it is treated like a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startBarcodeScan();
            } else {
                Toast.makeText(this, "Camera permission is required to scan barcodes.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Starts a lookup for one AWB, replacing everything shown for the previous one.
     */
    private void fetchNextStep(String awb) {
        if (android.text.TextUtils.isEmpty(awb)) {
            etAwb.setError("Enter or scan AWB");
            return;
        }

        // currentAwb is set before the request goes out so fetchHistory and the info button refer
        // to this AWB even while the reply is pending.
        currentAwb = awb;
        // An open submit sheet belongs to the previous AWB's options, so it is closed before the
        // screen is cleared.
        if (isDialogShowing(submitBottomSheetDialog)) submitBottomSheetDialog.dismiss();

        clearUiState();
        updateInfoButtonVisibility(false);
        showLoader("Loading...");

        String url = "https://events-api.example/api/v1/events/scanner/next-step";

        // The reply is checked in a fixed order: a top-level "error", then response.error, then
        // code 200, then response.success, then response.data. Only the error cases show a toast;
        // the other failures return silently, leaving the screen cleared and the info button
        // hidden. Example: {"code":200,"response":{"error":"Not found"}} shows "Not found", while
        // {"code":200,"response":{"success":true,"data":{...}}} renders the step.
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    hideLoader();
                    requestSubmitted = false;

                    try {
                        JSONObject root = new JSONObject(response);

                        String apiError = root.optString("error");
                        if (TextUtils.isEmpty(apiError)) {
                            JSONObject responseObj = root.optJSONObject("response");
                            if (responseObj != null) {
                                apiError = responseObj.optString("error");
                            }
                        }

                        if (!TextUtils.isEmpty(apiError)) {
                            updateInfoButtonVisibility(false);
                            Toast.makeText(FourServicesScanActivity.this, apiError, Toast.LENGTH_LONG).show();
                            return;
                        }

                        int code = root.optInt("code");
                        if (code != 200) {
                            updateInfoButtonVisibility(false);
                            return;
                        }

                        JSONObject outerResponse = root.optJSONObject("response");
                        if (outerResponse == null || !outerResponse.optBoolean("success")) {
                            updateInfoButtonVisibility(false);
                            return;
                        }

                        JSONObject data = outerResponse.optJSONObject("data");
                        if (data == null) {
                            updateInfoButtonVisibility(false);
                            return;
                        }

                        // Stored before rendering so the info button's request can choose its
                        // endpoint from it.
                        currentServiceType = data.optString("service_type", "").trim();
                        Log.d("SERVICE_TYPE", currentServiceType);

                        // Throws JSONException when an option entry is not an object; the catch
                        // below then clears the screen.
                        renderNextStep(data);

                        // Show info CTA immediately after successful next-step response
                        updateInfoButtonVisibility(true);

                        // Then load history in background
                        fetchHistory(awb);

                    } catch (Exception e) {
                        clearUiState();
                        Toast.makeText(FourServicesScanActivity.this, "Unable to load next step", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    hideLoader();
                    requestSubmitted = false;
                    updateInfoButtonVisibility(false);
                    handleVolleyError(error);
                }
        ) {
            // Builds the JSON body from the AWB passed in and the current location; if building
            // fails the request is sent without a body.
            @androidx.annotation.Nullable
            @Override
            public byte[] getBody() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("awb_no", awb);
                    body.put("location_code", selectedLocationCode);
                    return body.toString().getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    return null;
                }
            }

            @androidx.annotation.NonNull
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @androidx.annotation.NonNull
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(FourServicesScanActivity.this));
                return headers;
            }
        };

        // Thirty-second timeout with zero retries, so a POST that times out is not sent a second
        // time.
        requestSubmitted = true;
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        mQueue.add(request);
    }

    /**
     * Loads charge details for currentAwb from an endpoint chosen by service type and shows them
     * in the info sheet.
     */
    private void fetchInfoDetails(String awb) {
        showLoader("Loading...");

        String serviceType = currentServiceType == null ? "" : currentServiceType.trim();

        // The loader is shown first and hidden here, so the toast is the only visible result when
        // no next-step reply has supplied a service type.
        if (TextUtils.isEmpty(serviceType)) {
            hideLoader();
            Toast.makeText(this, "Service type not found", Toast.LENGTH_LONG).show();
            return;
        }

        String url;

        // Service type is matched case-insensitively but sent as received; example: "IPS" selects
        // the first endpoint with service_type=IPS, and any type other than the two named ones
        // goes to the manifest endpoint.
        if ("ips".equalsIgnoreCase(serviceType)) {
            url = "https://info-api.example/api/v1/ips/getmailitm?awb=" + awb.trim()
                    + "&service_type=" + serviceType;
        } else if ("localdelivery".equalsIgnoreCase(serviceType)) {
            url = "https://info-api.example/api/v1/bams/localdelivery/scanner/order?awb=" + awb.trim()
                    + "&service_type=" + serviceType;
        } else {
            url = "https://info-api.example/api/v1/manifest?checkcountry=true&awb=" + awb.trim()
                    + "&service_type=" + serviceType;
        }

        Log.d("INFO_SERVICE_TYPE", serviceType);
        Log.d("INFO_URL", url);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    hideLoader();
                    Log.d("INFO_RESPONSE", response);

                    try {
                        JSONObject root = new JSONObject(response);

                        String apiError = root.optString("error");
                        if (TextUtils.isEmpty(apiError)) {
                            JSONObject responseObj = root.optJSONObject("response");
                            if (responseObj != null) {
                                apiError = responseObj.optString("error");
                            }
                        }

                        if (!TextUtils.isEmpty(apiError)) {
                            Toast.makeText(FourServicesScanActivity.this, apiError, Toast.LENGTH_LONG).show();
                            return;
                        }

                        int code = root.optInt("code");
                        if (code != 200) {
                            return;
                        }

                        JSONObject responseObj = root.optJSONObject("response");
                        if (responseObj == null) {
                            return;
                        }

                        JSONObject infoData;

                        // The local-delivery payload is nested under data, while the other
                        // endpoints return the fields directly on the response object.
                        if ("localdelivery".equalsIgnoreCase(serviceType)) {
                            infoData = responseObj.optJSONObject("data");
                        } else {
                            infoData = responseObj;
                        }

                        if (infoData == null) {
                            return;
                        }

                        // Reached only when no error text was found, the code is 200 and a payload
                        // object exists; any other reply closes the loader without a message.
                        lastInfoResponse = infoData;
                        showInfoBottomSheet(infoData);

                    } catch (Exception e) {
                        Toast.makeText(FourServicesScanActivity.this, "Unable to load info", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                },
                error -> {
                    hideLoader();
                    handleVolleyError(error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(FourServicesScanActivity.this));
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        mQueue.add(request);
    }

    /**
     * Loads the location list and opens the picker; an empty or missing list shows "No locations
     * found" instead of an empty sheet.
     */
    private void fetchLocationsAndShowBottomSheet() {
        showLoader("Loading...");

        String url = "https://events-api.example/api/v1/events/masters";

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    hideLoader();

                    try {
                        JSONObject root = new JSONObject(response);

                        String apiError = root.optString("error");
                        if (TextUtils.isEmpty(apiError)) {
                            JSONObject responseObj = root.optJSONObject("response");
                            if (responseObj != null) {
                                apiError = responseObj.optString("error");
                            }
                        }

                        if (!TextUtils.isEmpty(apiError)) {
                            Toast.makeText(FourServicesScanActivity.this, apiError, Toast.LENGTH_LONG).show();
                            return;
                        }

                        int code = root.optInt("code");
                        if (code != 200) {
                            return;
                        }

                        JSONObject responseObj = root.optJSONObject("response");
                        // Same check order as the next-step reply: error text first, then code
                        // 200, then response.success and data.
                        if (responseObj == null || !responseObj.optBoolean("success")) {
                            return;
                        }

                        JSONObject data = responseObj.optJSONObject("data");
                        if (data == null) {
                            return;
                        }

                        JSONArray locations = data.optJSONArray("locations");
                        if (locations == null || locations.length() == 0) {
                            Toast.makeText(FourServicesScanActivity.this, "No locations found", Toast.LENGTH_LONG).show();
                            return;
                        }

                        showLocationBottomSheet(locations);

                    } catch (Exception e) {
                        Toast.makeText(FourServicesScanActivity.this, "Unable to load locations", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                },
                error -> {
                    hideLoader();
                    handleVolleyError(error);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(FourServicesScanActivity.this));
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        mQueue.add(request);
    }

    /**
     * Reads a numeric charge, using 0 when the object or key is missing or not numeric, and drops
     * the decimal part for whole numbers. Example: 25.0 gives "XCG 25", 12.5 gives "XCG 12.5", and
     * a missing key gives "XCG 0".
     */
    private String formatCurrency(JSONObject obj, String key) {
        if (obj == null) return "XCG 0";
        double value = obj.optDouble(key, 0);
        if (Math.floor(value) == value) {
            return "XCG " + (long) value;
        }
        return "XCG " + value;
    }

    /**
     * Null-safe so it can be called from any callback; GONE rather than INVISIBLE lets the layout
     * close the gap.
     */
    private void updateInfoButtonVisibility(boolean visible) {
        if (btnInfo != null) {
            btnInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflated against the container for its layout params but attached only by the addView call,
     * so each call appends exactly one row.
     */
    private void addInfoRow(LinearLayout rowsContainer, String label, String value) {
        View row = LayoutInflater.from(this).inflate(R.layout.item_four_services_info, rowsContainer, false);
        TextView tvLabel = row.findViewById(R.id.tv_info_row_label);
        TextView tvValue = row.findViewById(R.id.tv_info_row_value);
        tvLabel.setText(label);
        tvValue.setText(value);
        rowsContainer.addView(row);
    }

    /**
     * Fills and shows the charge sheet from an info payload; the guard uses isShowing, so a field
     * left set by a sheet that never opened does not block the next attempt.
     */
    private void showInfoBottomSheet(JSONObject response) {
        if (isDialogShowing(infoBottomSheetDialog)) return;

        BottomSheetDialog dialog = createCommonBottomSheet(
                R.layout.bottomsheet_four_services_info,
                new BottomSheetConfigurator() {
                    @Override
                    public void configure(@NonNull android.view.View bottomSheet, @NonNull BottomSheetBehavior<android.view.View> behavior) {
                        behavior.setFitToContents(true);
                        behavior.setSkipCollapsed(true);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        behavior.setDraggable(true);
                    }

                    @Override
                    public int getHeight() {
                        return ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
        );

        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        infoBottomSheetDialog = dialog;

        // Clearing the field on dismiss lets the info button open a new sheet afterwards.
        dialog.setOnDismissListener(d -> infoBottomSheetDialog = null);

        View contentView = getBottomSheetContentView(dialog);
        if (contentView == null) return;

        TextView tvAwb = contentView.findViewById(R.id.tv_info_awb);
        TextView tvConsignee = contentView.findViewById(R.id.tv_info_consignee);
        TextView tvDescription = contentView.findViewById(R.id.tv_info_description);
        TextView btnClose = contentView.findViewById(R.id.btn_close_info_sheet);
        LinearLayout rowsContainer = contentView.findViewById(R.id.layout_info_charge_rows);

        // optString falls back only when the key is absent, so a present but empty value is turned
        // into "-" separately; the AWB falls back to currentAwb first.
        String awb = response.optString("man_AWB", currentAwb);
        if (TextUtils.isEmpty(awb)) awb = "-";

        String consignee = response.optString("man_Consignee", "-");
        if (TextUtils.isEmpty(consignee)) consignee = "-";

        String description = response.optString("man_Description", "-");
        if (TextUtils.isEmpty(description)) description = "-";

        tvAwb.setText("AWB - " + awb);
        tvConsignee.setText(consignee);
        tvDescription.setText(description);

        rowsContainer.removeAllViews();

        // Charges are read from the nested manifestcosts object when present, otherwise from the
        // payload itself; absent keys show as "XCG 0".
        JSONObject chargeObj = response.optJSONObject("manifestcosts");
        if (chargeObj == null) {
            chargeObj = response;
        }

        addInfoRow(rowsContainer, "Shipment Rate", formatCurrency(chargeObj, "mco_ShipmentRate"));
        addInfoRow(rowsContainer, "Insurance", formatCurrency(chargeObj, "mco_Insurance"));

        // Rows appear in a fixed order, and this row is included only for that service type.
        if ("euromio".equalsIgnoreCase(currentServiceType)) {
            addInfoRow(rowsContainer, "Airway Surcharge", formatCurrency(chargeObj, "airway_surcharge"));
        }

        addInfoRow(rowsContainer, "Admin Charge", formatCurrency(chargeObj, "mco_AdminCharge"));
        addInfoRow(rowsContainer, "Discount", formatCurrency(chargeObj, "mco_Discount"));
        addInfoRow(rowsContainer, "Import Duty", formatCurrency(chargeObj, "mco_Importduty"));
        addInfoRow(rowsContainer, "Tax", formatCurrency(chargeObj, "mco_Tax"));
        addInfoRow(rowsContainer, "Delivery", formatCurrency(chargeObj, "mco_Delivery"));
        addInfoRow(rowsContainer, "Re-Delivery Charge", formatCurrency(chargeObj, "mco_redeliverycharge"));
        addInfoRow(rowsContainer, "Hazmat", formatCurrency(chargeObj, "mco_Hazmat"));
        addInfoRow(rowsContainer, "Locker Penalty", formatCurrency(chargeObj, "locker_penalty"));
        addInfoRow(rowsContainer, "Grand Total", formatCurrency(chargeObj, "mco_Total"));

        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Fills the picker with active locations; each row's click updates the selection and closes
     * the sheet.
     */
    private void showLocationBottomSheet(JSONArray locations) {
        if (isDialogShowing(locationBottomSheetDialog)) return;

        BottomSheetDialog dialog = createCommonBottomSheet(
                R.layout.bottomsheet_four_services_locations,
                new BottomSheetConfigurator() {
                    @Override
                    public void configure(@NonNull android.view.View bottomSheet, @NonNull BottomSheetBehavior<android.view.View> behavior) {
                        behavior.setFitToContents(true);
                        behavior.setSkipCollapsed(true);
                        behavior.setDraggable(true);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    @Override
                    public int getHeight() {
                        return ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
        );

        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        locationBottomSheetDialog = dialog;

        dialog.setOnDismissListener(d -> locationBottomSheetDialog = null);

        View contentView = getBottomSheetContentView(dialog);

        if (contentView == null) return;

        TextView tvTitle = contentView.findViewById(R.id.tv_location_sheet_title);
        TextView tvSubtitle = contentView.findViewById(R.id.tv_location_sheet_subtitle);
        TextView btnClose = contentView.findViewById(R.id.btn_close_location_sheet);
        LinearLayout container = contentView.findViewById(R.id.layout_location_items);

        tvTitle.setText("Select location");
        tvSubtitle.setText("Choose the active location for this scan.");
        container.removeAllViews();

        boolean hasData = false;

        for (int i = 0; i < locations.length(); i++) {
            JSONObject location = locations.optJSONObject(i);
            if (location == null) continue;

            // Only an is_active value that reads as exactly "1" passes; a numeric 1 becomes "1"
            // through optString, while "true" or "0" is skipped.
            String isActive = location.optString("is_active", "0");
            if (!"1".equals(isActive)) continue;

            String code = location.optString("location_code", "").trim();
            String name = location.optString("location_name", "").trim();

            // Rows need both a code and a name after trimming. Example:
            // {"is_active":"1","location_code":"X1","location_name":""} is skipped.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) continue;

            hasData = true;
            container.addView(buildLocationItemView(dialog, code, name));
        }

        // When every entry was filtered out, a placeholder line is shown so the sheet is not left
        // blank.
        if (!hasData) {
            TextView empty = new TextView(this);
            empty.setText("No active locations available");
            empty.setTextColor(getResources().getColor(R.color.textcolor_grey));
            empty.setTextSize(12f);
            empty.setPadding(0, dp(8), 0, dp(8));
            container.addView(empty);
        }

        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Builds one clickable location row; the current selection is matched case-insensitively and
     * gets the primary background with "Selected" instead of "Use".
     */
    private View buildLocationItemView(BottomSheetDialog dialog, String code, String name) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(dp(14), dp(14), dp(14), dp(14));

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        lp.bottomMargin = dp(10);
        item.setLayoutParams(lp);

        boolean selected = code.equalsIgnoreCase(selectedLocationCode);
        item.setBackgroundResource(selected
                ? R.drawable.bg_submit_primary
                : R.drawable.bg_submit_field_box);
        item.setClickable(true);
        item.setFocusable(true);

        TextView tvName = new TextView(this);
        LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
        );
        tvName.setLayoutParams(nameLp);
        tvName.setText(name);
        tvName.setTextColor(getResources().getColor(R.color.white));
        tvName.setTextSize(14f);
        tvName.setTypeface(tvName.getTypeface(), android.graphics.Typeface.BOLD);

        TextView tvState = new TextView(this);
        tvState.setText(selected ? "Selected" : "Use");
        tvState.setTextColor(getResources().getColor(R.color.white));
        tvState.setTextSize(12f);
        tvState.setTypeface(tvState.getTypeface(), android.graphics.Typeface.BOLD);

        item.addView(tvName);
        item.addView(tvState);

        // Changing location does not reload the shown step; the new code takes effect on the next
        // lookup or submit.
        item.setOnClickListener(v -> {
            selectedLocationCode = code;
            tvLocationValue.setText(code);
            dialog.dismiss();
        });

        return item;
    }

    /**
     * Loads the scan history for the given AWB in the background, with no loader, and only toggles
     * the history link section.
     */
    private void fetchHistory(String awb) {
        String url = "https://events-api.example/api/v1/events/scanner/history/" + awb;

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Drops replies for an AWB that is no longer current. Example: scanning A and
                    // then B makes A's late reply return here because currentAwb is now B.
                    if (!awb.equals(currentAwb)) return;
                    try {
                        JSONObject root = new JSONObject(response);

                        JSONObject outerResponse = root.optJSONObject("response");
                        JSONObject data = outerResponse == null ? null : outerResponse.optJSONObject("data");
                        JSONArray historyArray = data == null ? null : data.optJSONArray("history");

                        // Stored even when null or empty; the history link's click handler checks
                        // the length before opening the sheet.
                        lastHistoryArray = historyArray;

                        if (historyArray != null && historyArray.length() > 0) {
                            dividerBeforeHistory.setVisibility(View.VISIBLE);
                            historySection.setVisibility(View.VISIBLE);
                        } else {
                            dividerBeforeHistory.setVisibility(View.GONE);
                            historySection.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        dividerBeforeHistory.setVisibility(View.GONE);
                        historySection.setVisibility(View.GONE);
                    }
                },
                error -> {
                    // Silent failure for background history fetch
                    dividerBeforeHistory.setVisibility(View.GONE);
                    historySection.setVisibility(View.GONE);
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(FourServicesScanActivity.this));
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        mQueue.add(request);
    }

    /**
     * Draws the current node as status and the options as cards. Example: current_node
     * {"node_label":"Arrived","node_type":"hub_scan"} shows "Arrived (Hub scan)", and a first
     * option whose node_type is "event" shows "Event" as the next-action mode.
     */
    private void renderNextStep(JSONObject data) throws JSONException {
        JSONObject currentNode = data.optJSONObject("current_node");
        JSONArray options = data.optJSONArray("options");
        String mode = data.optString("mode");

        tvCurrentStatusHeading.setVisibility(View.VISIBLE);
        tvCurrentStatusValue.setVisibility(View.VISIBLE);
        dividerAfterStatus.setVisibility(View.VISIBLE);
        tvNextActionHeading.setVisibility(View.VISIBLE);
        tvNextActionMode.setVisibility(View.VISIBLE);
        layoutOptionsContainer.setVisibility(View.VISIBLE);

        String currentLabel = currentNode == null ? "-" : currentNode.optString("node_label", "-");
        String currentType = currentNode == null ? "" : currentNode.optString("node_type", "");

        tvCurrentStatusValue.setText(currentLabel + (TextUtils.isEmpty(currentType) ? "" : " (" + capitalize(currentType) + ")"));

        String nextStepType = "";
        // The next-action mode label comes only from the first option's node_type; it is hidden
        // when there are no options or that value is empty.
        if (options != null && options.length() > 0) {
            JSONObject firstOption = options.optJSONObject(0);
            nextStepType = firstOption == null ? "" : firstOption.optString("node_type", "");
        }

        if (TextUtils.isEmpty(nextStepType)) {
            tvNextActionMode.setVisibility(View.GONE);
        } else {
            tvNextActionMode.setVisibility(View.VISIBLE);
            tvNextActionMode.setText(capitalize(nextStepType));
        }

        // In decision mode the current node's label is reused as the question text above the
        // choices.
        if ("decision".equals(mode)) {
            tvNextActionQuestion.setVisibility(View.VISIBLE);
            tvNextActionQuestion.setText(currentLabel);
        } else {
            tvNextActionQuestion.setVisibility(View.GONE);
        }

        renderOptions(options, mode, currentNode);
    }

    /**
     * Rebuilds the option area from scratch: a message when there are no options, two equal-width
     * cards side by side for a two-way decision, otherwise a vertical stack of cards.
     */
    private void renderOptions(JSONArray options, String mode, JSONObject currentNode) throws JSONException {
        layoutOptionsContainer.removeAllViews();

        if (options == null || options.length() == 0) {
            TextView tv = new TextView(this);
            tv.setText("No further step available for this shipment.");
            tv.setTextColor(getResources().getColor(R.color.white));
            layoutOptionsContainer.addView(tv);
            return;
        }

        // Side-by-side layout applies only when the mode is decision and there are exactly two
        // options; three decision options are stacked.
        boolean twoWayDecision = "decision".equals(mode) && options.length() == 2;

        if (twoWayDecision) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            for (int i = 0; i < options.length(); i++) {
                // getJSONObject throws on a non-object entry, which propagates to the caller's
                // catch and clears the screen.
                View card = buildOptionCard(options.getJSONObject(i), mode, currentNode);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                );
                // The margins are raw pixels, not dp; the first card gets an end margin and the
                // second a start margin, giving a gap between them.
                if (i == 0) {
                    lp.setMarginEnd(8);
                } else {
                    lp.setMarginStart(8);
                }
                card.setLayoutParams(lp);
                row.addView(card);
            }

            layoutOptionsContainer.addView(row);
        } else {
            for (int i = 0; i < options.length(); i++) {
                View card = buildOptionCard(options.getJSONObject(i), mode, currentNode);
                layoutOptionsContainer.addView(card);
            }
        }
    }

    /**
     * Builds one option card and binds its click to the submit sheet with this option, the mode
     * and the current node.
     */
    private View buildOptionCard(JSONObject option, String mode, JSONObject currentNode) throws JSONException {
        View card = LayoutInflater.from(this).inflate(R.layout.item_four_services_option, layoutOptionsContainer, false);

        TextView tvBadge = card.findViewById(R.id.tv_badge);
        TextView tvTitle = card.findViewById(R.id.tv_title);

        // Event-list options are titled by node_label and carry a "Mandatory" badge only when
        // is_mandatory is 1; options in any other mode are titled by label and never show the
        // badge.
        if ("event_list".equals(mode)) {
            int isMandatory = option.optInt("is_mandatory", 0);
            if (isMandatory == 1) {
                tvBadge.setVisibility(View.VISIBLE);
                tvBadge.setText("Mandatory");
            } else {
                tvBadge.setVisibility(View.GONE);
            }
            tvTitle.setText(option.optString("node_label"));
        } else {
            tvBadge.setVisibility(View.GONE);
            tvTitle.setText(option.optString("label"));
        }

        card.setOnClickListener(v -> {
            // Guards double taps so only one submit sheet exists at a time.
            if (isDialogShowing(submitBottomSheetDialog)) return;
            showSubmitBottomSheet(mode, currentNode, option);
        });

        return card;
    }

    private boolean isDialogShowing(BottomSheetDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Opens the remarks sheet for one chosen option; confirm closes it and posts submitStep with
     * the trimmed remarks and description.
     */
    private void showSubmitBottomSheet(String mode, JSONObject currentNode, JSONObject option) {
        if (isDialogShowing(submitBottomSheetDialog)) return;

        // Closing the keyboard and clearing the AWB field's focus first keeps the keyboard from
        // reappearing for the AWB field behind the sheet.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null && etAwb != null) {
            imm.hideSoftInputFromWindow(etAwb.getWindowToken(), 0);
            etAwb.clearFocus();
        }

        BottomSheetDialog dialog = createCommonBottomSheet(
                R.layout.bottomsheet_four_services_submit,
                new BottomSheetConfigurator() {
                    @Override
                    public void configure(@NonNull android.view.View bottomSheet, @NonNull BottomSheetBehavior<android.view.View> behavior) {
                        behavior.setFitToContents(true);
                        behavior.setSkipCollapsed(true);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    @Override
                    public int getHeight() {
                        return ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                }
        );

        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        submitBottomSheetDialog = dialog;

        // On dismiss the field is cleared so a card can open a new sheet, and the keyboard is
        // closed for whichever view holds focus.
        dialog.setOnDismissListener(d -> {
            submitBottomSheetDialog = null;

            InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View current = getCurrentFocus();

            if (keyboard != null && current != null) {
                keyboard.hideSoftInputFromWindow(current.getWindowToken(), 0);
            }
        });

        View contentView = getBottomSheetContentView(dialog);
        if (contentView == null) return;

        EditText etRemarks = contentView.findViewById(R.id.et_remarks);
        EditText etEventDescription = contentView.findViewById(R.id.et_event_description);
        TextView btnCancel = contentView.findViewById(R.id.btn_cancel_submit);
        View btnConfirm = contentView.findViewById(R.id.btn_confirm_submit);

        applyBottomSheetEditTextTouchFix(etRemarks, etEventDescription);

        applyFocusBackground(etRemarks);
        applyFocusBackground(etEventDescription);

        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        btnConfirm.setOnClickListener(v -> {
            String remarks = etRemarks.getText() == null ? "" : etRemarks.getText().toString().trim();
            String eventDescription = etEventDescription.getText() == null ? "" : etEventDescription.getText().toString().trim();

            // The sheet is closed before submitting so the submit loader is not covered by it.
            dialog.dismiss();
            submitStep(mode, currentNode, option, remarks, eventDescription);
        });

        dialog.show();

        // Focusing the remarks field is delayed until after the sheet is shown, and the cursor is
        // placed after any existing text.
        etRemarks.postDelayed(() -> {
            etRemarks.setFocusable(true);
            etRemarks.setFocusableInTouchMode(true);
            etRemarks.requestFocus();
            etRemarks.setSelection(etRemarks.getText() == null ? 0 : etRemarks.getText().length());
        }, 250);
    }

    /**
     * Posts the chosen action for currentAwb and, on success, draws the step the server returns
     * and reloads history.
     */
    private void submitStep(String mode, JSONObject currentNode, JSONObject option, String remarks, String eventDescription) {
        showLoader("Submitting...");

        String url = "https://events-api.example/api/v1/events/scanner/submit";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> {
                    hideLoader();
                    requestSubmitted = false;

                    try {
                        JSONObject root = new JSONObject(response);

                        String apiError = root.optString("error");
                        if (TextUtils.isEmpty(apiError)) {
                            JSONObject responseObj = root.optJSONObject("response");
                            if (responseObj != null) {
                                apiError = responseObj.optString("error");
                            }
                        }

                        // Same reply checks as fetchNextStep, but failures leave the previous step
                        // on screen; only an exception clears it.
                        if (!TextUtils.isEmpty(apiError)) {
                            Toast.makeText(FourServicesScanActivity.this, apiError, Toast.LENGTH_LONG).show();
                            return;
                        }

                        int code = root.optInt("code");
                        if (code != 200) {
                            return;
                        }

                        JSONObject outerResponse = root.optJSONObject("response");
                        if (outerResponse == null || !outerResponse.optBoolean("success")) {
                            return;
                        }

                        JSONObject data = outerResponse.optJSONObject("data");
                        if (data == null) return;

                        // The options shown are replaced without clearUiState, so the status
                        // section stays visible while the new data is drawn.
                        renderNextStep(data);
                        fetchHistory(currentAwb);

                    } catch (Exception e) {
                        clearUiState();
                        Toast.makeText(FourServicesScanActivity.this, "Unable to load next step", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    hideLoader();
                    requestSubmitted = false;
                    handleVolleyError(error);
                }
        ) {
            // Event-list mode sends action_type "event" with the option's node_code and node_id;
            // any other mode sends "decision" with the current node's diagram_node_id and the
            // option's edge_id and condition_code. Example:
            // {"awb_no":"ABC123","location_code":"MIAMI","action_type":"event","node_code":"N1","node_id":"7","remarks":null,"event_description":"Left
            // at door"}.
            @androidx.annotation.Nullable
            @Override
            public byte[] getBody() {
                try {
                    JSONObject body = new JSONObject();
                    body.put("awb_no", currentAwb);
                    body.put("location_code", selectedLocationCode);

                    if ("event_list".equals(mode)) {
                        body.put("action_type", "event");
                        body.put("node_code", option.optString("node_code"));
                        body.put("node_id", option.optString("node_id"));
                    } else {
                        body.put("action_type", "decision");
                        body.put("current_node_id", currentNode == null ? "" : currentNode.optString("diagram_node_id"));
                        body.put("edge_id", option.optString("edge_id"));
                        body.put("condition_code", option.optString("condition_code"));
                    }

                    // Empty text is sent as JSON null rather than an empty string.
                    body.put("remarks", TextUtils.isEmpty(remarks) ? JSONObject.NULL : remarks);
                    body.put("event_description", TextUtils.isEmpty(eventDescription) ? JSONObject.NULL : eventDescription);

                    return body.toString().getBytes(StandardCharsets.UTF_8);
                } catch (Exception e) {
                    return null;
                }
            }

            @androidx.annotation.NonNull
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @androidx.annotation.NonNull
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(FourServicesScanActivity.this));
                return headers;
            }
        };

        // Same no-retry policy as the next-step POST, so a timed-out submit is not repeated
        // automatically.
        requestSubmitted = true;
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        mQueue.add(request);
    }

    /**
     * Converts dp to pixels with the display density, rounded. Example: dp(14) on a density of 2.0
     * gives 28 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the timeline for one AWB in a sheet that opens at 65% height and can be dragged to
     * full height or collapsed, since fit-to-contents is off and collapse is not skipped.
     */
    private void showHistoryBottomSheet(String awb, JSONArray historyArray) {
        if (isDialogShowing(historyBottomSheetDialog)) return;

        BottomSheetDialog dialog = createCommonBottomSheet(
                R.layout.bottomsheet_four_services_history,
                new BottomSheetConfigurator() {
                    @Override
                    public void configure(@NonNull android.view.View bottomSheet, @NonNull BottomSheetBehavior<android.view.View> behavior) {
                        behavior.setFitToContents(false);
                        behavior.setHalfExpandedRatio(0.65f);
                        behavior.setSkipCollapsed(false);
                        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
                    }

                    @Override
                    public int getHeight() {
                        return ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }
        );
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            );
        }
        historyBottomSheetDialog = dialog;
        dialog.setOnDismissListener(d -> {
            historyBottomSheetDialog = null;

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            View currentFocus = getCurrentFocus();

            if (imm != null && currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        });

        View contentView = getBottomSheetContentView(dialog);
        if (contentView == null) return;

        TextView tvTitle = contentView.findViewById(R.id.tv_history_sheet_title);
        LinearLayout container = contentView.findViewById(R.id.layout_history_items);

        tvTitle.setText("SCAN HISTORY (" + awb + ")");

        // Each history entry becomes a dot plus a column with the event name, its formatted
        // latest_at time, the latest description, and one dash row per update; entries and updates
        // that are not objects are skipped.
        for (int i = 0; i < historyArray.length(); i++) {
            JSONObject item = historyArray.optJSONObject(i);
            if (item == null) continue;

            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, 0, 0, dp(28));
            row.setGravity(Gravity.TOP);

            View dot = new View(this);
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(10), dp(10));
            dotLp.topMargin = dp(5);
            dot.setLayoutParams(dotLp);
            dot.setBackgroundResource(R.drawable.bg_history_dot_green);

            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLp.leftMargin = dp(14);
            content.setLayoutParams(contentLp);

            LinearLayout headerRow = new LinearLayout(this);
            headerRow.setOrientation(LinearLayout.HORIZONTAL);
            headerRow.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tvEventName = new TextView(this);
            tvEventName.setText(item.optString("event_name"));
            tvEventName.setTextColor(getResources().getColor(R.color.white));
            tvEventName.setTextSize(16f);
            tvEventName.setLetterSpacing(0.01f);
            tvEventName.setTypeface(tvEventName.getTypeface(), Typeface.BOLD);
            LinearLayout.LayoutParams nameLp = new LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f);
            tvEventName.setLayoutParams(nameLp);

            TextView tvLatestAt = new TextView(this);
            tvLatestAt.setText(formatApiDate(item.optString("latest_at")));
            tvLatestAt.setTextColor(getResources().getColor(R.color.textcolor_grey));
            tvLatestAt.setTextSize(11f);
            tvLatestAt.setLetterSpacing(0.02f);
            LinearLayout.LayoutParams dateLp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            dateLp.leftMargin = dp(12);
            tvLatestAt.setLayoutParams(dateLp);

            headerRow.addView(tvEventName);
            headerRow.addView(tvLatestAt);

            TextView tvLatestDescription = new TextView(this);
            tvLatestDescription.setText(item.optString("latest_description"));
            tvLatestDescription.setTextColor(getResources().getColor(R.color.textcolor_grey));
            tvLatestDescription.setTextSize(12f);
            // Values passed to setPadding or margins without dp() are raw pixels, so these gaps
            // scale differently from the dp-based ones.
            tvLatestDescription.setPadding(0, 6, 0, 14);

            content.addView(headerRow);
            content.addView(tvLatestDescription);

            JSONArray updates = item.optJSONArray("updates");
            if (updates != null) {
                for (int j = 0; j < updates.length(); j++) {
                    JSONObject update = updates.optJSONObject(j);
                    if (update == null) continue;

                    LinearLayout updateRow = new LinearLayout(this);
                    updateRow.setOrientation(LinearLayout.HORIZONTAL);
                    updateRow.setPadding(20, 10, 0, 0);

                    TextView tvDash = new TextView(this);
                    tvDash.setText("\u2014");
                    tvDash.setTextColor(getResources().getColor(R.color.white));
                    tvDash.setTextSize(14f);
                    LinearLayout.LayoutParams dashLp = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    dashLp.rightMargin = 14;
                    tvDash.setLayoutParams(dashLp);

                    LinearLayout updateContent = new LinearLayout(this);
                    updateContent.setOrientation(LinearLayout.VERTICAL);
                    updateContent.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

                    TextView tvUpdateDesc = new TextView(this);
                    tvUpdateDesc.setText(update.optString("description"));
                    tvUpdateDesc.setTextColor(getResources().getColor(R.color.white));
                    tvUpdateDesc.setTextSize(14f);
                    tvUpdateDesc.setLetterSpacing(0.01f);

                    TextView tvUpdateCreated = new TextView(this);
                    tvUpdateCreated.setText(formatApiDate(update.optString("created_at")));
                    tvUpdateCreated.setTextColor(getResources().getColor(R.color.textcolor_grey));
                    tvUpdateCreated.setTextSize(11f);
                    tvUpdateCreated.setPadding(0, 4, 0, 0);

                    updateContent.addView(tvUpdateDesc);
                    updateContent.addView(tvUpdateCreated);

                    updateRow.addView(tvDash);
                    updateRow.addView(updateContent);

                    content.addView(updateRow);
                }
            }

            row.addView(dot);
            row.addView(content);
            container.addView(row);
        }

        dialog.show();
    }

    /**
     * Shows the most specific message in the error body, checking top-level "error", then
     * "message", then response.error, then response.message; no body, a non-JSON body or no
     * message found all give the generic text.
     */
    private void handleVolleyError(VolleyError error) {
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                String body = new String(error.networkResponse.data, StandardCharsets.UTF_8);
                JSONObject root = new JSONObject(body);

                String message = root.optString("error");
                if (TextUtils.isEmpty(message)) {
                    message = root.optString("message");
                }
                if (TextUtils.isEmpty(message)) {
                    JSONObject responseObj = root.optJSONObject("response");
                    if (responseObj != null) {
                        message = responseObj.optString("error");
                        if (TextUtils.isEmpty(message)) {
                            message = responseObj.optString("message");
                        }
                    }
                }

                Toast.makeText(this,
                        TextUtils.isEmpty(message) ? "Something went wrong. Try again later" : message,
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Toast.makeText(this, "Something went wrong. Try again later", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, "Something went wrong. Try again later", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces underscores with spaces and upper-cases only the first character. Example:
     * "out_for_delivery" becomes "Out for delivery".
     */
    private String capitalize(String input) {
        if (TextUtils.isEmpty(input)) return "";
        String text = input.replace("_", " ");
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Reformats a timestamp of the form year-month-day hours:minutes:seconds.milliseconds into
     * day, short month, year and 12-hour time with AM/PM; text that cannot be parsed is returned
     * unchanged. Both formats use the device time zone, so the clock value is not shifted.
     */
    private String formatApiDate(String rawDate) {
        if (TextUtils.isEmpty(rawDate)) return "";
        try {
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            Date date = input.parse(rawDate);
            if (date == null) return rawDate;

            SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US);
            return output.format(date);
        } catch (Exception e) {
            return rawDate;
        }
    }

    /**
     * Cancelling every queued request before stopping the queue keeps late callbacks from touching
     * views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.cancelAll(request -> true);
            mQueue.stop();
        }
        super.onDestroy();
    }
}
