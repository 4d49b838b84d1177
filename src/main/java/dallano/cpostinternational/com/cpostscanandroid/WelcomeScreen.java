/*
 * Home menu that shows one table row per scan screen the current user may use and opens that
 * screen when its row is tapped. Each row is made visible only when SaveSharedPreference.can
 * returns true for its permission key; otherwise it keeps the visibility the layout gives it. Most
 * rows build an explicit intent carrying the shared barcode action, send it as a broadcast, and
 * then start the activity with the same intent. The last-mile row skips the action and the
 * broadcast. Back asks for confirmation before leaving, and isHome marks this as the home screen
 * for the base activity.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;

import dallano.cpostinternational.utils.SaveSharedPreference;

public class WelcomeScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);

        super.loadLoginInstance();

        // The click listener is attached whether or not the row is visible. Only visibility
        // depends on the permission.
        TableRow dallanoScanRow = findViewById(R.id.vdcurscan_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_dallano_scan")){
            dallanoScanRow.setVisibility(View.VISIBLE);
        }
        dallanoScanRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent names the target activity as its component and also carries the
                // barcode action that the scan screens filter on for scanner input.
                Intent i = new Intent(getApplicationContext(), vdcurscanActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                // The broadcast goes out before the activity starts, using the same intent object
                // for both calls.
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });

        // Stores this screen's name in the inherited referrer field.
        referrer ="WelcomeScreen";

        // Same pattern as the first row, gated by the warehouse scan permission.
        TableRow WarehouseRow = findViewById(R.id.warehouse_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_warehouse_scan")){
            WarehouseRow.setVisibility(View.VISIBLE);
        }
        WarehouseRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), WarehouseActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });

        // Delivery row, gated by its own permission key.
        TableRow DeliveryRow = findViewById(R.id.delivery_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_delivery_scan")){
            DeliveryRow.setVisibility(View.VISIBLE);
        }
        DeliveryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DeliveryActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });

        // Events row, shown when the events scan permission is granted.
        TableRow IPSEventsRow = findViewById(R.id.ipsevents_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_ips_events_scan")){
            IPSEventsRow.setVisibility(View.VISIBLE);
        }
        IPSEventsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), IPSEventsActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });

        // Another events row, with a separate permission key from the one above.
        TableRow PuntomioEventsRow = findViewById(R.id.puntomioevents_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_puntomio_other_events_scan")){
            PuntomioEventsRow.setVisibility(View.VISIBLE);
        }
        PuntomioEventsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), PuntomioEventsActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });

        // The picker row uses the box_row view but the picker scan permission.
        TableRow PickerRow = findViewById(R.id.box_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_picker_scan")){
            PickerRow.setVisibility(View.VISIBLE);
        }
        PickerRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), PickerActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });

        // Letterbox scan row, gated by its own permission.
        TableRow LetterboxRow = findViewById(R.id.letterbox_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_letterbox_scan")){
            LetterboxRow.setVisibility(View.VISIBLE);
        }
        LetterboxRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), LetterboxScanActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });

        // Locker row, whose permission key has no "scan" suffix, unlike the others.
        TableRow LockerBoxRow = findViewById(R.id.locker_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_locker_box")){
            LockerBoxRow.setVisibility(View.VISIBLE);
        }
        LockerBoxRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), LockerScreenActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });
        // Last-mile delivery row, gated by its own permission.
        TableRow LastMileDeliveryRow = findViewById(R.id.lastmiledelivery_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_last_mile_delivery_scan")){
            LastMileDeliveryRow.setVisibility(View.VISIBLE);
        }
        LastMileDeliveryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, this intent carries no action and sends no broadcast
                // before starting the screen.
                Intent i = new Intent(getApplicationContext(), LastMileDeliveryActivity.class);
                startActivity(i);
            }
        });

        // Four-services row, following the broadcast-then-start pattern.
        TableRow FourServicesRow = findViewById(R.id.four_services_row);
        if(SaveSharedPreference.can(getApplicationContext(),"add_four_services_scan")){
            FourServicesRow.setVisibility(View.VISIBLE);
        }
        FourServicesRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), FourServicesScanActivity.class);
                i.setAction("com.cpost.dallano.BARCODE");
                WelcomeScreen.this.sendBroadcast(i);
                startActivity(i);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Only the Exit button's listener runs the default back behaviour. Cancel gets a null
        // listener, so pressing back alone never leaves the app.
        showStyledAlert(
                R.drawable.ic_exit_app,
                "Exit app",
                "Are you sure you want to exit the app?",
                "Exit",
                (dialog, which) -> super.onBackPressed(),
                "Cancel",
                null
        );
    }

    /**
     * Tells the base activity that this screen is the home screen.
     */
    @Override
    protected boolean isHome() {
        return true;
    }
}
