/*
 * Lets a signed-in user act as another user by sending a user id or email to the admin
 * impersonation endpoint. The button's click handler trims and checks the input, then impersonate
 * builds a form POST that carries the current bearer token and target_user. A successful JSON
 * reply hands the returned token, user and abilities to SaveSharedPreference.startImpersonation
 * and restarts at WelcomeScreen. Errors show the server's error message or a generic toast.
 * requestSubmitted and the disabled button block repeat submissions while a request is pending.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class ImpersonateUserActivity extends BaseActivity {

    private EditText targetUserIdentifier;
    private Button impersonateButton;
    /**
     * True from submission until the success or error listener runs; while set, clicks are
     * ignored.
     */
    private Boolean requestSubmitted = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impersonate_user);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        targetUserIdentifier = findViewById(R.id.impersonate_target_user);
        impersonateButton = findViewById(R.id.impersonate_button);

        impersonateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!requestSubmitted) {
                    String identifier = targetUserIdentifier.getText().toString().trim();
                    // Blank or whitespace-only input is rejected locally without a request.
                    if (identifier.isEmpty()) {
                        Toast.makeText(getApplicationContext(), "Enter a user id or email to impersonate", Toast.LENGTH_LONG).show();
                    } else {
                        impersonate(identifier);
                    }
                }
            }
        });
    }

    private void impersonate(final String targetUser) {
        RequestQueue queue = Helper.getRequestQueue(this);
        String url = "https://api-test.backend.example/api/v1/admin/impersonate";

        // Volley delivers both listeners on the main thread, so they can touch views directly.
        final StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Submission state and the loader are reset before parsing, so the button
                        // is usable again whatever the reply holds.
                        requestSubmitted = false;
                        impersonateButton.setEnabled(true);
                        hideLoader();
                        try {
                            JSONObject jsonResponse = new JSONObject(response);
                            // Success needs both a code of 200 inside the JSON body and an object
                            // under response; any other shape shows the failure toast.
                            if (jsonResponse.getInt("code") == 200 && jsonResponse.get("response") instanceof JSONObject) {
                                JSONObject payload = jsonResponse.getJSONObject("response");
                                // Each field is converted with toString, so nested objects such as
                                // user and abilities are stored as JSON text.
                                SaveSharedPreference.startImpersonation(
                                        getApplicationContext(),
                                        payload.get("token").toString(),
                                        payload.get("user").toString(),
                                        payload.get("abilities").toString());

                                Intent welcome = new Intent(getApplicationContext(), WelcomeScreen.class);
                                // CLEAR_TOP together with NEW_TASK opens WelcomeScreen as the top
                                // of the stack, dropping activities above an existing instance.
                                welcome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(welcome);
                                finish();
                            } else {
                                Toast.makeText(getApplicationContext(), "Could not impersonate user", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestSubmitted = false;
                        impersonateButton.setEnabled(true);
                        hideLoader();
                        NetworkResponse networkResponse = error.networkResponse;
                        // The body is decoded as UTF-8 JSON and its error field is shown; a body
                        // with no error field throws JSONException and is only logged.
                        if (networkResponse != null && networkResponse.data != null) {
                            JSONObject errorJson;
                            try {
                                errorJson = new JSONObject(new String(error.networkResponse.data, "utf-8"));
                                if (!errorJson.getString("error").isEmpty()) {
                                    Toast.makeText(ImpersonateUserActivity.this, errorJson.getString("error"), Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            } catch (NullPointerException n) {
                                Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // A failure without a response body, such as a timeout or lost
                            // connection, ends up here.
                            Toast.makeText(getApplicationContext(), "Server Sent Null", Toast.LENGTH_LONG).show();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                // Authenticates with the token of the current session taken from saved
                // preferences.
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(ImpersonateUserActivity.this));
                return headers;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Volley sends these params as a form-encoded POST body.
                params.put("target_user", targetUser);
                return params;
            }
        };

        // Flags and UI are set before queueing, so a second tap cannot slip in before the request
        // starts.
        requestSubmitted = true;
        impersonateButton.setEnabled(false);
        showLoader("Impersonating user...");
        // A 30000 ms timeout, 0 retries and a backoff multiplier of 1 mean the POST is sent
        // exactly once.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1));
        queue.add(postRequest);
    }
}
