/*
 * Robolectric tests of the last-mile routes screen and the shipment list it opens. A route row
 * shows parcel counts, and tapping it opens BarcodeListActivity for that route and starts
 * RoutePingerService. The service is then run here with a simulated GPS fix to check that the
 * position reaches the fake server's route. Other tests cover the empty state, opening a route's
 * shipments from a notification Intent, and returning a picked barcode as the list's result.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LastMileDeliveryActivityTest extends AppTestBase {

    private static View row(RecyclerView list, int position) {
        // RecyclerView creates holders only after measure and layout, and a phone-sized frame is
        // tall enough for the rows these tests read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void routesWithCountsAndTapTracksTheRoute() throws Exception {
        signIn("admin@cpost.test", "1", null);
        LastMileDeliveryActivity a = Robolectric.buildActivity(LastMileDeliveryActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_routes);
        // Routes load asynchronously, and the fixture holds two of them.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("RT-0101", text(first, R.id.tv_route_no));
        // Route RT-0101 has three parcels: one not delivered, one successful and one failed.
        assertEquals("3", text(first, R.id.tv_total_parcels_number));
        assertEquals("Not Delivered: 1", text(first, R.id.tv_not_delivered));
        assertEquals("Success: 1", text(first, R.id.tv_success));
        assertEquals("Failed: 1", text(first, R.id.tv_failed));
        assertEquals("Completed", text(row(list, 1), R.id.tv_status));

        first.performClick();
        Intent shipments = shadowOf(a).getNextStartedActivity();
        assertEquals(BarcodeListActivity.class.getName(), shipments.getComponent().getClassName());
        // The shipment list receives the route id, 101, while the service receives the route key,
        // RT-0101.
        assertEquals("101", shipments.getStringExtra("route_id"));
        Intent tracking = shadowOf(a).getNextStartedService();
        assertEquals(RoutePingerService.class.getName(), tracking.getComponent().getClassName());
        assertEquals("RT-0101", tracking.getStringExtra(RoutePingerService.EXTRA_ROUTE_KEY));

        // Fine location is granted before the service is started.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(RoutePingerService.class, tracking).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.1);
        fix.setLongitude(-68.9);
        fix.setTime(System.currentTimeMillis());
        // Both times are set to the present, so the fix carries a current timestamp.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(ctx.getSystemService(LocationManager.class)).simulateLocation(fix);
        // The ping reaches the store asynchronously.
        waitFor(() -> store().routes.get("101").has("position"));
        JSONObject position = store().routes.get("101").getJSONObject("position");
        assertEquals(12.1, position.getDouble("lat"), 1e-9);
        assertEquals(-68.9, position.getDouble("lon"), 1e-9);
        // The latest latitude can also be read from the activity's static lastKnownLat.
        assertEquals(12.1, LastMileDeliveryActivity.lastKnownLat, 1e-9);
    }

    @Test
    public void noRoutesShowsEmptyState() {
        signIn("admin@cpost.test", "1", null);
        // With the store's routes cleared, the list loads empty.
        store().routes.clear();
        LastMileDeliveryActivity a = Robolectric.buildActivity(LastMileDeliveryActivity.class).setup().get();
        View empty = a.findViewById(R.id.swipe_empty);
        // The empty view is shown and the route list is hidden.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.swipe_routes).getVisibility());
    }

    @Test
    public void notificationOpensItsRouteShipments() {
        signIn("admin@cpost.test", "1", null);
        // This Intent carries a route id and the from-notification flag.
        Intent tap = new Intent(ctx, LastMileDeliveryActivity.class)
                .putExtra(RoutePingerService.EXTRA_ROUTE_ID, "102")
                .putExtra(RoutePingerService.EXTRA_FROM_NOTIFICATION, true);
        LastMileDeliveryActivity a = Robolectric.buildActivity(LastMileDeliveryActivity.class, tap).setup().get();
        // On create, the screen goes straight to that route's shipments.
        Intent shipments = shadowOf(a).getNextStartedActivity();
        assertEquals(BarcodeListActivity.class.getName(), shipments.getComponent().getClassName());
        assertEquals("102", shipments.getStringExtra("route_id"));
    }

    @Test
    public void pickingAShipmentReturnsItsBarcode() {
        signIn("admin@cpost.test", "1", null);
        Intent open = new Intent(ctx, BarcodeListActivity.class).putExtra("route_id", "101").putExtra("route_key", "RT-0101");
        BarcodeListActivity a = Robolectric.buildActivity(BarcodeListActivity.class, open).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler_barcodes);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The third shipment, at index 2, is the pending one.
        View third = row(list, 2);
        assertEquals("Pending", text(third, R.id.rowStatus));
        third.performClick();
        ShadowActivity shadow = shadowOf(a);
        // Picking finishes the list with RESULT_OK and puts the barcode under selected_barcode.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertNotNull(shadow.getResultIntent());
        assertEquals("PM200001", shadow.getResultIntent().getStringExtra("selected_barcode"));
    }
}
