/*
 * Runs a foreground service that, while a route is active, takes high-accuracy location fixes
 * about every 20 seconds and posts each one with the route id to a vehicle-location endpoint.
 * onStartCommand reads the route id and an optional display key from the starting intent. It then
 * shows an ongoing notification that reopens LastMileDeliveryActivity for that route, and
 * registers the location callback built in onCreate again. The callback reads currentRouteId on
 * each fix, so a later start with a new id redirects the pings without a new callback. Updates are
 * removed when the task is removed or the service is destroyed, and each ping is sent once through
 * the shared Volley queue.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.utils.SaveSharedPreference;

public class RoutePingerService extends Service {

    private static final String TAG = "LMD.ROUTE_PINGER";
    private static final String CHANNEL_ID = "route_pinger_channel";
    /**
     * The same id is used on every start, so a repeated startForeground replaces the one
     * notification instead of adding another.
     */
    private static final int NOTIF_ID = 101;

    private FusedLocationProviderClient fused;
    private LocationCallback callback;
    /**
     * Set on every onStartCommand and read by the location callback; while it is null, fixes are
     * dropped.
     */
    private String currentRouteId;

    /**
     * Intent extra keys shared with callers that start this service; the route id and the
     * from-notification flag also go back to LastMileDeliveryActivity when the notification is
     * tapped.
     */
    public static final String EXTRA_ROUTE_ID = "route_id";
    public static final String EXTRA_ROUTE_KEY = "route_key";
    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        // Created here so onStartCommand can reuse the client and the callback across repeated
        // starts.
        fused = LocationServices.getFusedLocationProviderClient(this);

        callback = new LocationCallback() {
            @Override
            public void onLocationResult(@NonNull LocationResult res) {
                // Skips empty results and any fix that arrives while no route id is set.
                if (res.getLastLocation() == null || currentRouteId == null) {
                    return;
                }
                double lat = res.getLastLocation().getLatitude();
                double lon = res.getLastLocation().getLongitude();

                // Also stores each fix in LastMileDeliveryActivity's static fields, overwriting
                // the previous position.
                LastMileDeliveryActivity.lastKnownLat = lat;
                LastMileDeliveryActivity.lastKnownLon = lon;

                // Post to vehicle/location endpoint
                postVehicleLocation(lat, lon, currentRouteId);
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null route id, which ends in the stop branch below.
        currentRouteId = intent != null ? intent.getStringExtra(EXTRA_ROUTE_ID) : null;
        String routeKey = intent != null ? intent.getStringExtra(EXTRA_ROUTE_KEY) : null;

        Log.i(TAG, "onStartCommand routeId=" + currentRouteId + " routeKey=" + routeKey);

        if (currentRouteId == null) {
            Log.w(TAG, "Missing route id; stopping service.");
            stopSelf();
            return START_STICKY;
        }

        // A blank or missing key falls back to the id; e.g. key "  " with id "R42" shows "Tap to
        // open route R42".
        String notifTextKey = (routeKey == null || routeKey.trim().isEmpty()) ? currentRouteId : routeKey;
        Notification notification = buildNotification(currentRouteId, notifTextKey);
        // Puts the service in the foreground with the ongoing notification before any location
        // updates are requested.
        startForeground(NOTIF_ID, notification);

        // Location updates every 20s
        LocationRequest req = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 20_000L)
                .setMinUpdateIntervalMillis(20_000L)
                .build();

        // Either fine or coarse location is enough; the service stops without tracking only when
        // both are denied.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "Missing location permission; stopping.");
            stopSelf();
        } else {
            // Fallbacks for an unset client or callback; this version of the callback logs each
            // ping but does not update LastMileDeliveryActivity's position fields.
            if (fused == null) fused = LocationServices.getFusedLocationProviderClient(this);
            if (callback == null) {
                callback = new LocationCallback() {
                    @Override public void onLocationResult(@NonNull LocationResult res) {
                        if (res.getLastLocation() == null || currentRouteId == null) return;
                        double lat = res.getLastLocation().getLatitude();
                        double lon = res.getLastLocation().getLongitude();
                        Log.d("ROUTE.PING", "PING lat=" + lat + " lon=" + lon + " routeId=" + currentRouteId);
                        postVehicleLocation(lat, lon, currentRouteId);
                    }
                };
            }
            // Removes any earlier registration of the same callback first, so a second start
            // leaves one active request with the current interval.
            fused.removeLocationUpdates(callback);
            // Fixes are delivered on the main looper, so the callback and the Volley enqueue run
            // on the UI thread.
            fused.requestLocationUpdates(req, callback, getMainLooper());
        }
        // With START_NOT_STICKY, the system does not recreate the service after its process is
        // killed until it is started again.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent i) { return null; }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.i(TAG, "onTaskRemoved: stopping RoutePingerService");
        // Both must exist to unregister; the guard covers a removal before any start.
        if (fused != null && callback != null) {
            fused.removeLocationUpdates(callback);
        }
        // Passing true removes the notification along with the foreground state.
        stopForeground(true);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        if (fused != null && callback != null) {
            fused.removeLocationUpdates(callback);
        }
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * Channel creation is required on Android 8.0 and later, and calling it again with the same
     * channel id on each start does not add a second channel.
     */
    private Notification buildNotification(String routeId, String displayCode) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel ch = new NotificationChannel(CHANNEL_ID, "Route Tracking",
                    NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(ch);
        }

        // PendingIntent that can open the ACTIVE route
        Intent tap = new Intent(this, LastMileDeliveryActivity.class)
                .putExtra(EXTRA_ROUTE_ID, routeId)
                .putExtra(EXTRA_FROM_NOTIFICATION, true);
        // Builds a back stack from the activity's declared parent, so opening the route from the
        // notification keeps normal Up navigation.
        TaskStackBuilder stack = TaskStackBuilder.create(this);
        stack.addNextIntentWithParentStack(tap);
        // FLAG_IMMUTABLE is added only from API 23, where it exists; FLAG_UPDATE_CURRENT refreshes
        // the extras of an existing PendingIntent with the same request code.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The request code comes from the route id's hash, so different routes get separate
        // PendingIntents while the same route reuses one.
        PendingIntent pi = stack.getPendingIntent(routeId.hashCode(), flags);

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_location_pin)
                .setContentTitle("Deliveries in progress")
                .setContentText("Tap to open route " + displayCode)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                .setContentIntent(pi)
                .build();
    }

    // Posts to: /api/v1/scanner/track/routes/vehicle/location
    private void postVehicleLocation(double lat, double lon, String routePlanId) {
        // Sends one fix as JSON with lat, lon and route_plan_id plus the stored bearer token; the
        // response is only logged.
        Log.d(TAG, "postVehicleLocation lat=" + lat + " lon=" + lon + " routePlanId=" + routePlanId);
        RequestQueue q = Helper.getRequestQueue(this);
        String URL = "https://tracking-api.example/api/v1/scanner/track/routes/vehicle/location";

        JSONObject body = new JSONObject();
        // JSONObject.put throws for NaN or infinite doubles; such a failure is ignored and the
        // body goes out with whatever fields were already set.
        try {
            body.put("lat", lat);
            body.put("lon", lon);
            body.put("route_plan_id", routePlanId);
        } catch (Exception ignored) {}

        JsonObjectRequest req = new JsonObjectRequest(Request.Method.POST, URL, body,
                resp -> Log.d(TAG, "Vehicle ping OK: " + String.valueOf(resp)),
                err -> {
                    // -1 stands for no HTTP response at all, such as a timeout or no connection.
                    int code = (err != null && err.networkResponse != null) ? err.networkResponse.statusCode : -1;
                    Log.w(TAG, "Vehicle ping FAIL (" + code + ")");
                }) {
            @Override public Map<String, String> getHeaders() {
                Map<String, String> h = new HashMap<>();
                h.put("Accept", "application/json");
                h.put("Content-Type", "application/json");
                // The token is read when Volley builds the headers, not when the ping is queued.
                h.put("Authorization", "Bearer " + SaveSharedPreference.getToken(RoutePingerService.this));
                return h;
            }
        };
        req.setShouldCache(false);
        // 15-second timeout, zero retries and backoff multiplier 1: a failed ping is dropped, and
        // the next fix about 20 seconds later replaces it.
        req.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1f));
        q.add(req);
    }
}
