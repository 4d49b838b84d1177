/*
 * Builds the last-mile route list from a GET to the scanner's routes endpoint, sent with the
 * stored bearer token. The response's routes array becomes RouteModel rows in a RecyclerView. Two
 * swipe-refresh layouts take turns: one holds the list and the other an empty view, and either one
 * refetches. When the screen is launched from the tracking notification with a route id, it goes
 * straight to that route's shipments and still loads the list behind it. A 401 ends the session
 * through BaseActivity. Other errors show the server's error text and the empty view.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.RouteModel;
import dallano.cpostinternational.RoutesAdapter;
import dallano.cpostinternational.com.cpostscanandroid.databinding.LmdParcelsBinding;
import dallano.cpostinternational.utils.SaveSharedPreference;

/**
 * The last-mile screen: lists the driver's routes. Tapping one starts RoutePingerService for it and
 * opens its shipments; the service copies each location fix into lastKnownLat and lastKnownLon.
 */
public class LastMileDeliveryActivity extends BaseActivity {

    /**
     * Static, so the values outlive any one activity instance; both stay 0.0 until the first fix
     * arrives.
     */
    public static double lastKnownLat, lastKnownLon;

    private LmdParcelsBinding binding;
    private RoutesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LmdParcelsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadLoginInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The service gets both route id and key before the shipments screen opens; ContextCompat
        // uses startForegroundService where the platform requires it.
        adapter = new RoutesAdapter(route -> {
            ContextCompat.startForegroundService(this, new Intent(this, RoutePingerService.class)
                    .putExtra(RoutePingerService.EXTRA_ROUTE_ID, route.getRouteId())
                    .putExtra(RoutePingerService.EXTRA_ROUTE_KEY, route.getRouteKey()));
            openShipments(route.getRouteId(), route.getRouteKey());
        });
        binding.recyclerRoutes.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerRoutes.setAdapter(adapter);
        binding.swipeRoutes.setOnRefreshListener(this::fetchRoutes);
        binding.swipeEmpty.setOnRefreshListener(this::fetchRoutes);

        // RoutePingerService only tracks with a location permission granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Notification permission is requested in the same call, and only when fine location
            // is missing.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS}, 1);
        }

        // A launch from the notification carries only the route id here, so the shipments screen
        // gets a null key.
        String notifiedRoute = getIntent().getStringExtra(RoutePingerService.EXTRA_ROUTE_ID);
        if (getIntent().getBooleanExtra(RoutePingerService.EXTRA_FROM_NOTIFICATION, false) && notifiedRoute != null) {
            openShipments(notifiedRoute, null);
        }
        // The list loads even when shipments were opened above, so it is ready when the user comes
        // back.
        fetchRoutes();
    }

    private void openShipments(String routeId, String routeKey) {
        startActivity(new Intent(this, BarcodeListActivity.class)
                .putExtra("route_id", routeId)
                .putExtra("route_key", routeKey));
    }

    private void fetchRoutes() {
        final String url = "https://api2.example/api/v1/scanner/track/routes";

        StringRequest req = new StringRequest(Request.Method.GET, url,
                (String raw) -> {
                    List<RouteModel> routes = new ArrayList<>();
                    try {
                        // The expected shape is {"response":{"routes":[...]}}. A missing object or
                        // array gives an empty list, and missing counts become 0 through optInt.
                        JSONObject root = new JSONObject(raw);
                        JSONObject resp = root.optJSONObject("response");
                        JSONArray list = resp == null ? null : resp.optJSONArray("routes");
                        for (int i = 0; list != null && i < list.length(); i++) {
                            JSONObject r = list.getJSONObject(i);
                            routes.add(new RouteModel(r.optString("route_id"), r.optString("route_key"),
                                    r.optInt("total_delivered"), r.optInt("not_delivered"),
                                    r.optInt("success_delivered"), r.optInt("failed_delivered"),
                                    r.optString("status"), r.optString("status_text"), r.optString("status_color")));
                        }
                    } catch (Exception e) {
                        // Routes parsed before the failure are kept and still shown below.
                        Toast.makeText(this, "Parse error", Toast.LENGTH_SHORT).show();
                    }
                    showRoutes(routes);
                },
                err -> {
                    // After a 401 this returns without touching the views, because the activity is
                    // finishing.
                    if (handleAuthenticationError(err)) return;
                    String msg = "API Error";
                    try {
                        if (err.networkResponse != null && err.networkResponse.data != null) {
                            // The error field of a JSON body replaces the default text. A body
                            // that isn't JSON keeps "API Error".
                            msg = new JSONObject(new String(err.networkResponse.data, StandardCharsets.UTF_8)).optString("error", msg);
                        }
                    } catch (Exception ignore) {}
                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                    // Null makes showRoutes switch to the empty view.
                    showRoutes(null);
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> h = new HashMap<>();
                h.put("Accept", "application/json");
                // The token is read on each request, so a new login applies without recreating the
                // request.
                h.put("Authorization", "Bearer " + SaveSharedPreference.getToken(LastMileDeliveryActivity.this));
                return h;
            }
        };
        // A 30-second timeout with zero retries, so a slow call is never sent twice.
        req.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1f));
        Helper.getRequestQueue(this).add(req);
    }

    private void showRoutes(List<RouteModel> routes) {
        // Both spinners stop, since either layout may have started the refresh.
        binding.swipeRoutes.setRefreshing(false);
        binding.swipeEmpty.setRefreshing(false);
        adapter.setRoutes(routes);
        // A null list and an empty list both show the empty view, which itself can be pulled to
        // retry.
        boolean none = routes == null || routes.isEmpty();
        binding.swipeRoutes.setVisibility(none ? View.GONE : View.VISIBLE);
        binding.swipeEmpty.setVisibility(none ? View.VISIBLE : View.GONE);
    }
}
