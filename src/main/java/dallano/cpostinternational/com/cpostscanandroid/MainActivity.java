/*
 * Serves as the entry screen and offers two ways to log in: opening the Login form, or scanning a
 * QR code with CameraBarcodeScannerActivity and posting the code to the barcodelogin endpoint.
 * onCreate starts a background host lookup that shows or hides an offline banner, and it builds
 * the instruction texts and step icons. It then calls checkLogin, which skips straight to
 * WelcomeScreen and finishes this screen when SaveSharedPreference already reports a login. A scan
 * result returns through onActivityResult into login. On code 200, login stores the login flag,
 * token and user, then opens WelcomeScreen.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ScaleDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class MainActivity extends AppCompatActivity {

    /**
     * onActivityResult matches on this value to pick out scanner results.
     */
    private static final int REQUEST_CAMERA_SCAN = 13001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // InetAddress lookups do network I/O, so the check runs in an AsyncTask rather than on the
        // main thread.
        checkInternet performBackgroundTask=new checkInternet();
        performBackgroundTask.execute("www.company.example");

        Spanned htmlTagString;
        // HtmlCompat turns the anchor into a link span, and LinkMovementMethod makes that span
        // open the URL when tapped. In HTML the newline collapses to a space.
        htmlTagString=HtmlCompat.fromHtml("Login in as \n <a href='https://portal.example'>https://portal.example</a>",
                HtmlCompat.FROM_HTML_MODE_COMPACT);

        TextView customlink1=findViewById(R.id.step_text);
        customlink1.setMovementMethod(LinkMovementMethod.getInstance());
        customlink1.setText(htmlTagString);

        Spanned htmlTagString2;
        // The colored "Scan Now" is only a styled span, not a link. The scan starts from the click
        // listener set on the whole TextView.
        htmlTagString2=HtmlCompat.fromHtml("Scan the qr code from the application page. " +
                        "<font color='#0071dc'>Scan Now</font>",
                HtmlCompat.FROM_HTML_MODE_COMPACT);


        final TextView customlink2=findViewById(R.id.step2_bigtext);
        customlink2.setMovementMethod(LinkMovementMethod.getInstance());
        customlink2.setText(htmlTagString2);
        // setCompoundDrawables draws a drawable at its current bounds, so setBounds is what sizes
        // each step icon to 30 by 30 pixels. The same pattern repeats for the second and third
        // step buttons.
        Drawable dr = getResources().getDrawable(R.drawable.loginlock);
        dr.setBounds(0,0,30,30);
        ScaleDrawable sd = new ScaleDrawable(dr, Gravity.CENTER_HORIZONTAL, 10, 10);

        Button button = findViewById(R.id.step1_button);
        button.setCompoundDrawables(sd.getDrawable(),null,null,null);


        Drawable dr2 = getResources().getDrawable(R.drawable.scan_step2);
        dr2.setBounds(0,0,30,30);
        ScaleDrawable sd2 = new ScaleDrawable(dr2, Gravity.CENTER_HORIZONTAL, 10, 10);

        Button button2 = findViewById(R.id.step2_button);
        button2.setCompoundDrawables(sd2.getDrawable(),null,null,null);

        Drawable dr3 = getResources().getDrawable(R.drawable.done_step3);
        dr3.setBounds(0,0,30,30);
        ScaleDrawable sd3 = new ScaleDrawable(dr3, Gravity.CENTER_HORIZONTAL, 10, 10);

        Button button3 = findViewById(R.id.step3_button);
        button3.setCompoundDrawables(sd3.getDrawable(),null,null,null);



        Button loginPage= findViewById(R.id.loginpage);
        customlink2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {


                startBarcodeScan();
            }
        });



        loginPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),Login.class);
                startActivity(intent);

                // Finishing here removes this screen, so pressing back in Login does not return to
                // it.
                finish();
            }
        });
        Log.i("Tag","https://api.example/api/v1/");

        // This runs last, after all views are set up. When a login is already stored, this screen
        // finishes immediately.
        checkLogin();

    }





    private void checkLogin(){

        if(SaveSharedPreference.getLoggedStatus(getApplicationContext())){

            Intent intent = new Intent(getApplicationContext(),WelcomeScreen.class);
            startActivity(intent);

            finish();

        }
    }

    /**
     * Takes the host name as its first argument and always returns null. Its only effect is
     * toggling the offline_tag view.
     */
    private class checkInternet extends AsyncTask<String, String, String>{

        @Override
        protected String doInBackground(String... strings) {

            boolean flag;
            // The view lookup happens on the worker thread. The visibility changes are posted to
            // the view so that they run on the main thread.
            RelativeLayout internetvisibility= findViewById(R.id.offline_tag);

            try
            {
                // A host that cannot be resolved throws UnknownHostException, which marks the
                // device as offline.
                InetAddress ipAddr=InetAddress.getByName(strings[0]);
                Log.i("SHYAM","Checking Internet...");
                // An InetAddress never equals a String, so flag is true whenever the lookup
                // returns an address.
                flag=!ipAddr.equals("");

            } catch (UnknownHostException e) {
                e.printStackTrace();
                flag=false;
            }

            // When the layout has no offline_tag view, the check has no visible effect.
            if(internetvisibility!=null)
            {
                if(flag)
                {
                    internetvisibility.post(() -> internetvisibility.setVisibility(View.GONE));

                }
                else
                {

                    internetvisibility.post(() -> internetvisibility.setVisibility(View.VISIBLE));
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code is logged, and the default key handling is kept.
        Log.i("Keycode",String.valueOf(keyCode));
        return super.onKeyDown(keyCode, event);
    }


    /*
             * This method is used for getting data from Barcode Scanner which is initiated by the user.
             */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan returns a result code other than RESULT_OK and is ignored without any
        // message.
        if (requestCode == REQUEST_CAMERA_SCAN && resultCode == RESULT_OK && data != null) {
            // The scanner activity returns the decoded text under the "barcode" extra. A missing
            // or empty value shows "Result Not Found".
            String results = data.getStringExtra("barcode");

            if (results != null && !results.isEmpty()) {
                login(results);
                System.out.println(results);
            } else {
                Toast.makeText(this, "Result Not Found", Toast.LENGTH_LONG).show();

            }


        }
    }


    /*
     * This method is used to initiate the opening of Barcode Scanner when user presses on the button.
     */
    private void startBarcodeScan() {
            Intent intent = new Intent(this, CameraBarcodeScannerActivity.class);
            startActivityForResult(intent, REQUEST_CAMERA_SCAN);
    }



    /**
     * Posts the scanned code as a form field through the shared queue. The JSON response is
     * handled like the form login, except that abilities are not stored.
     */
    private void login(final String code)
    {
        try {

            /* Getting the request queue */
            RequestQueue loginrequestQueue = Helper.getRequestQueue(this);
            JSONObject request = new JSONObject();
            request.put("code",code);

            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, "https://api.example/api/v1/barcodelogin",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            try {
                                // A null body skips all handling, so nothing is shown to the user.
                                if (response != null) {

                                    JSONObject jsonResponse = new JSONObject(response);
                                    final int code = jsonResponse.getInt("code");
                                    System.out.println(jsonResponse.getInt("code"));
                                    // Any code other than 200 produces no message. If "response"
                                    // is not an object, getJSONObject throws and the error is
                                    // shown.
                                    if (code == 200) {
                                        JSONObject payload = jsonResponse.getJSONObject("response");
                                        // Only the login flag, token and user are written here. A
                                        // missing "token" or "user" key throws and is shown by the
                                        // catch below.
                                        SaveSharedPreference.setLoggedIn(getApplicationContext(), true);
                                        SaveSharedPreference.setToken(getApplicationContext(), payload.get("token").toString());
                                        SaveSharedPreference.setUser(getApplicationContext(), payload.get("user").toString());

                                        // MainActivity is not finished on this path, so it stays
                                        // beneath WelcomeScreen.
                                        Intent intent = new Intent(getApplicationContext(), WelcomeScreen.class);
                                        startActivity(intent);

                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Both parse failures and missing keys reach the user as the raw
                                // exception message.
                                Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // When no HTTP response arrived, error.toString() is the only text
                            // shown.
                            if (error.networkResponse != null) {
                                try {

                                    String jsonError = new String(error.networkResponse.data, "utf-8");
                                    JSONObject jsonObject = new JSONObject(jsonError);

                                    // If the body lacks "error", getString throws, and the
                                    // JSONException catch then shows error.toString() instead.
                                    if (!jsonObject.getString("error").isEmpty()) {
                                        Toast.makeText(MainActivity.this,
                                                jsonObject.getString("error"),
                                                Toast.LENGTH_LONG).show();
                                    }
                                    System.out.println(jsonObject);
                                } catch (JSONException jsonexception) {
                                    jsonexception.printStackTrace();
                                    Toast.makeText(MainActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                                } catch (UnsupportedEncodingException u) {
                                    // Encoding failures and any other exception are only logged,
                                    // so no message is shown for them.
                                    u.printStackTrace();
                                } catch (Exception n) {
                                    n.printStackTrace();
                                }
                            }
                            else
                            {
                                Toast.makeText(MainActivity.this,error.toString(),Toast.LENGTH_LONG).show();
                            }
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Accept", "application/json");

                    return params;
                }

                @Override
                public Map<String, String> getParams() throws AuthFailureError {


                    // The single form field carries the scanned code unchanged.
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("code",code);

                    return params;
                }

            };
            // The timeout is 30 seconds with zero retries, matching the form login, so each scan
            // produces one request.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            loginrequestQueue.add(stringRequest);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
}
