/*
 * Shows the services available to the signed-in account and stores the one the user picks.
 * onCreate reads an optional redirectType extra and calls GetServices. GetServices fetches the
 * services with a bearer token, turns each key/value entry into a row map and binds the values to
 * the list. A tap saves the row's key through SaveSharedPreference, then either returns the key to
 * the caller as a result or goes back, depending on redirectType.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class ServiceActivity extends BaseActivity {
    private ListView serviceListView;
    /**
     * One map per row: "key" is what is saved on selection, and "value" is what is displayed.
     */
    ArrayList<HashMap<String, String>> serviceList;
    /**
     * "resultIntent" makes a selection return serviceKey through setResult; any other value, or
     * none, just goes back.
     */
    String redirectType;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent i = getIntent();
        redirectType = i.getStringExtra("redirectType");

        serviceList = new ArrayList<>();
        serviceListView = findViewById(R.id.servicelist);

        GetServices();
    }


    /**
     * The request runs asynchronously; Volley delivers both handlers on the main thread, so they
     * can touch views and show toasts.
     */
    private void GetServices() {
        RequestQueue serviceQueue = Helper.getRequestQueue(this);
        String SERVICES_API = "https://scanner-api.example/api/v1/scanner/services?full=true";
        StringRequest stringServiceRequest = new StringRequest(Request.Method.GET, SERVICES_API,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject serviceresponse = new JSONObject(response);
                            System.out.println(serviceresponse);
                            // Only a body code of 200 builds the list; any other code leaves the
                            // screen empty with no message.
                            int code = serviceresponse.getInt("code");
                            if (code == 200) {
                                JSONArray serviceArray = serviceresponse.getJSONArray("response");
                                // getString throws when "key" or "value" is missing. The rest is
                                // skipped and no adapter is attached, so the list stays blank and
                                // the error is shown.
                                for (int j = 0; j < serviceArray.length(); j++) {
                                    JSONObject service = serviceArray.getJSONObject(j);
                                    HashMap<String, String> services = new HashMap<>();
                                    services.put("key", service.getString("key"));
                                    services.put("value", service.getString("value"));
                                    serviceList.add(services);
                                }
                                // An empty array still attaches an empty adapter, and a toast
                                // explains the empty screen.
                                if (serviceArray.length() == 0) {
                                    Toast.makeText(ServiceActivity.this, "0 Services applicable on your account", Toast.LENGTH_LONG).show();
                                }

                                // Only the "value" field is shown, placed in each row's servicekey
                                // view.
                                SimpleAdapter adapter = new SimpleAdapter(ServiceActivity.this, serviceList,
                                        R.layout.service_list, new String[]{"value"},
                                        new int[]{R.id.servicekey});

                                serviceListView.setAdapter(adapter);
                                serviceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The adapter's items are the HashMaps from serviceList,
                                        // so the cast matches what was added.
                                        HashMap<String, String> service = (HashMap<String, String>) parent.getAdapter().getItem(position);
                                        // The key is saved before either exit path, so it is kept
                                        // whether the activity returns a result or goes back.
                                        SaveSharedPreference.setService(getApplicationContext(), service.get("key"));
                                        if (redirectType != null && redirectType.equals("resultIntent")) {
                                            Intent result = new Intent();
                                            result.putExtra("serviceKey", service.get("key"));
                                            setResult(Activity.RESULT_OK, result);
                                            finish();
                                        } else {
                                            onBackPressed();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(ServiceActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Returns early when the inherited handler reports that it dealt with the
                        // error.
                        if(handleAuthenticationError(error)) return;
                        try {
                            // Reads the error body as JSON and shows its "error" field. A non-JSON
                            // body or a missing "error" key is only logged; other failures, such
                            // as no network response, fall to the last catch and show the
                            // exception message.
                            String responseBody = new String(error.networkResponse.data, "utf-8");
                            JSONObject data = new JSONObject(responseBody);
                            if (!data.getString("error").isEmpty()) {
                                Toast.makeText(ServiceActivity.this, data.getString("error"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ServiceActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                // The token is read when Volley builds the headers, not when the request is
                // created.
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(ServiceActivity.this));
                return headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("full", "true");
                return params;
            }

        };


        // Queued on the shared queue from Helper; the list fills only when the response arrives.
        serviceQueue.add(stringServiceRequest);
    }

}
