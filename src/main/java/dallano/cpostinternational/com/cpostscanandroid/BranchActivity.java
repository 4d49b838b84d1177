/*
 * Lets the user pick a branch. An authorized GET fetches the full branch list, which is shown as
 * names in a ListView, and the tapped branch's id, name and kiosk ticket prefix are saved in
 * shared preferences. How the screen then closes depends on the "redirectType" extra:
 * "resultIntent" returns RESULT_OK, anything else behaves like a back press.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class BranchActivity extends BaseActivity {

    private ProgressDialog progressDialog;
    private ListView lv;
    /**
     * Each entry maps "branch", "id" and "kiosk_ticket_prefix" to strings. Only "branch" is
     * displayed.
     */
    ArrayList<HashMap<String, String>> branchList;
    /**
     * Decides how the screen closes after a pick. It is compared with equals, so a null value
     * takes the back-press path.
     */
    private String redirectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        redirectType = getIntent().getStringExtra("redirectType");

        branchList = new ArrayList<>();
        lv = findViewById(R.id.branchlist);
        // Loads the branches once per creation of this activity.
        GetBranch();

    }

    private void GetBranch() {
        RequestQueue requestQueue = Helper.getRequestQueue(this);
        // The full=true flag is sent in the query string of the GET.
        String  curl = BuildConfig.API_URL + "conditional/branch?full=true";
        StringRequest sr = new StringRequest(Request.Method.GET,curl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    System.out.println(json);

                    // getInt throws if "code" is missing. Any code other than 200 leaves the list
                    // empty and sets no adapter.
                    int code = json.getInt("code");
                    if (code == 200){

                        JSONArray jArray = json.getJSONArray("response");
                        // Each element must have brn_Branch, brn_ID and kiosk_ticket_prefix. If
                        // one is missing, the JSONException leaves the loop, is only printed, and
                        // no adapter is attached.
                        for(int i=0; i < jArray.length(); i++) {
                            JSONObject jObject = jArray.getJSONObject(i);

                            HashMap<String, String> branches = new HashMap<String, String>();
                            branches.put("branch", jObject.getString("brn_Branch"));
                            // The numeric id is stored as text, so every map value is a String for
                            // SimpleAdapter and for the casts on click.
                            branches.put("id", String.valueOf(jObject.getInt("brn_ID")));
                            branches.put("kiosk_ticket_prefix", jObject.getString("kiosk_ticket_prefix"));

                            branchList.add(branches);

                        }
                        // Binds the "branch" value of each map to the R.id.branch TextView of the
                        // branch_list row layout.
                        ListAdapter adapter = new SimpleAdapter(BranchActivity.this, branchList,
                                R.layout.branch_list, new String[]{"branch"}, new int[]{R.id.branch});
                        lv.setAdapter(adapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // SimpleAdapter returns the same HashMap that was added to
                                // branchList, so the stored keys can be read back.
                                HashMap<?,?> hm = (HashMap<?,?>)parent.getAdapter().getItem(position);
                                System.out.println(hm.get("kiosk_ticket_prefix"));
                                // Saves the chosen branch's id, name and ticket prefix before
                                // leaving, so the next screen can read them.
                                SaveSharedPreference.setBranch(getApplicationContext(),(String)hm.get("id"),(String)hm.get("branch"),(String)hm.get("kiosk_ticket_prefix"));
                                // With "resultIntent" the caller gets RESULT_OK without a data
                                // Intent. Otherwise the screen leaves as if back were pressed.
                                if(redirectType!=null && redirectType.equals("resultIntent")) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    onBackPressed();
                                }
                            }
                        });

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // When the shared handler reports that it has handled the error, nothing more
                // happens here.
                if(handleAuthenticationError(error))
                {
                    return;
                }
                try
                {
                    // Decodes the error body as UTF-8 and shows its "error" text if it is
                    // non-empty. A body without "error" throws JSONException, which is only
                    // printed.
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    JSONObject data = new JSONObject( responseBody );
                    if(!data.getString("error").isEmpty())
                    {
                        Toast.makeText(BranchActivity.this, data.getString("error"), Toast.LENGTH_LONG).show();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch(Exception e) {
                    e.printStackTrace();
                    // Any other failure here, such as an error with no response body, shows the
                    // exception's message instead.
                    Toast.makeText(BranchActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                // The bearer token is read from stored preferences on each request.
                headers.put("Authorization", "Bearer " + SaveSharedPreference.getToken(BranchActivity.this));
                return headers;
            }
            @Override
            public Map<String, String> getParams() throws AuthFailureError
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("full", "true");
                return params;
            }
        };
        // Queued on the shared queue from Helper, so the callbacks arrive only after onCreate has
        // returned.
        requestQueue.add(sr);

    }

}
