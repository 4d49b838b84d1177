/*
 * Runs an email-and-password login form that sends the credentials to the login endpoint through
 * the shared Volley queue from Helper. When the server returns code 200 with an object payload,
 * the login flag, token, user and abilities are written through SaveSharedPreference and
 * WelcomeScreen is opened; other outcomes show a toast. While a request is pending,
 * requestSubmitted is true and logindummy replaces loginbutton. Both the success listener and the
 * error listener restore the button and clear the flag, so the form can be submitted again.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class Login extends AppCompatActivity {

    private Button loginbutton;
    /**
     * Set to true in loginset once the request is built, and reset to false by both response
     * listeners. The click handler ignores taps while it is true, which blocks duplicate
     * submissions.
     */
    private Boolean requestSubmitted=false;
    private Button logindummy;
    private EditText emailAddress,password;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // findViewById returns null when the inflated layout has no view with this id, and then
        // nothing is shown.
        RelativeLayout testmode= findViewById(R.id.testmode);

        if(testmode!=null)
        {
            testmode.setVisibility(View.VISIBLE);
        }


        // The footer reads versionName and versionCode from the app's own package, so version 1.2
        // with code 5 is shown as "v1.2 (5)". If the package lookup fails, the error is only
        // logged and the footer keeps its layout text.
        PackageManager packageManager=getPackageManager();

        try {
         PackageInfo   packageInfo= packageManager.getPackageInfo(this.getPackageName(),0);
         TextView footervers= findViewById(R.id.footerversion);

         if(footervers!=null){
         footervers.setText("v"+packageInfo.versionName+" ("+packageInfo.versionCode+")");
         }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }




        loginbutton= findViewById(R.id.loginbtn);
        logindummy=findViewById(R.id.logindummy);

        loginbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!requestSubmitted) {
                    // The request is queued first and the button is swapped afterwards. logindummy
                    // stays visible until one of the listeners swaps the two views back.
                    loginset();
                    loginbutton.setVisibility(View.GONE);
                    logindummy.setVisibility(View.VISIBLE);
                }
            }
        });

        emailAddress =findViewById(R.id.email_address);
         password=findViewById(R.id.password);
    }





    private void loginset(){


        System.out.println("https://api.example/api/v1/");


        /* Getting the request queue */
        RequestQueue loginrequestQueue= Helper.getRequestQueue(this);
        // Volley form-encodes the map returned by getParams as the POST body and sends the headers
        // from getHeaders.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST,"https://api.example/api/v1/login",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try
                        {

                            // A body that is not JSON, or that lacks "code", throws a
                            // JSONException. The catch below only logs it, so no toast appears,
                            // but the button is still reset.
                            JSONObject jsonResponse=new  JSONObject(response);
                            final int code= jsonResponse.getInt("code");

                            // If the "response" key is missing, get throws instead of returning,
                            // and the catch takes over. A 200 code paired with a non-object
                            // payload falls to the "Invalid Login" toast.
                            if(code==200 && jsonResponse.get("response") instanceof  JSONObject)
                            {
                                JSONObject payload= jsonResponse.getJSONObject("response");
                                // payload.get throws JSONException when a key is absent, and values
                                // written before that point stay stored. processAbilities runs
                                // last so it sees the abilities just saved.
                                SaveSharedPreference.setLoggedIn(getApplicationContext(), true);
                                SaveSharedPreference.setToken(getApplicationContext(), payload.get("token").toString());
                                SaveSharedPreference.setUser(getApplicationContext(), payload.get("user").toString());
                                SaveSharedPreference.setAbilities(getApplicationContext(), payload.get("abilities").toString());
                                SaveSharedPreference.processAbilities(getApplicationContext(),true);

                                // Login is not finished here, so it stays beneath WelcomeScreen on
                                // the back stack.
                                Intent intent = new Intent(getApplicationContext(),WelcomeScreen.class);
                                startActivity(intent);
                            }
                            else {

                                Toast.makeText(getApplicationContext(),"Invalid Login",Toast.LENGTH_LONG).show();
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                        // This reset runs after the success branch, the invalid branch and a
                        // caught JSONException alike, so the form is never left locked.
                        loginbutton.setVisibility(View.VISIBLE);
                        logindummy.setVisibility(View.GONE);
                        requestSubmitted=false;
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Volley leaves networkResponse null when no HTTP response arrived, for
                        // example on a timeout or when there is no connection. That case goes to
                        // the "Server Sent Null" branch.
                        NetworkResponse response = error.networkResponse;
                        System.out.println(response);

                        if(response != null && response.data != null){
                            try {


                                // An HTTP error body is expected to be JSON carrying an "error"
                                // string.
                                String jsonError = new String(error.networkResponse.data, "utf-8");
                                JSONObject jsonObject = new JSONObject(jsonError);

                                // If the "error" key is absent, getString throws and the exception
                                // is only logged. An empty message shows no toast.
                                if(!jsonObject.getString("error").isEmpty()){
                                    Toast.makeText(Login.this,
                                            jsonObject.getString("error"),
                                            Toast.LENGTH_LONG).show();
                                }
                            }

                            catch (JSONException jsonexception)
                            {
                                jsonexception.printStackTrace();
                            }
                            catch (UnsupportedEncodingException u)
                            {
                                u.printStackTrace();
                            }
                            catch (NullPointerException n)
                            {
                                n.printStackTrace();
                                Toast.makeText(getApplicationContext(),"Server Sent Null",Toast.LENGTH_LONG).show();

                            }
                        }
                        else
                        {
                            Toast.makeText(getApplicationContext(),"Server Sent Null",Toast.LENGTH_LONG).show();
                        }



                        // This does the same reset as the success listener, so an error also
                        // re-enables the form.
                        loginbutton.setVisibility(View.VISIBLE);
                        logindummy.setVisibility(View.GONE);
                        requestSubmitted=false;

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // Asks the server for a JSON reply, which both listeners parse.
                params.put("Accept", "application/json");

                return params;
            }

            @Override
            public Map<String, String> getParams() throws AuthFailureError {


                // The map holds the typed email and password plus two fixed fields, app and
                // non_employee. If reading a field throws, the exception is logged and whatever
                // entries were already added are sent.
                Map<String, String> params = new HashMap<String, String>();

                try{

                    params.put("email",emailAddress.getText().toString());
                    params.put("password",password.getText().toString());
                    params.put("app","scanapp");
                    params.put("non_employee","1");
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                return params;
            }

        };
        // Volley delivers responses on the main thread after this method returns, so the flag is
        // already true before either listener can clear it.
        requestSubmitted=true;
        // The timeout is 30 seconds with zero retries, so a slow or failed request produces
        // exactly one error callback and is never resent.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        loginrequestQueue.add(stringRequest);
    }

}
