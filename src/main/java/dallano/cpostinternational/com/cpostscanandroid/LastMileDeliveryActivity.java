package dallano.cpostinternational.com.cpostscanandroid;

import android.os.Bundle;

import dallano.cpostinternational.com.cpostscanandroid.databinding.LmdParcelsBinding;

/**
 * The last-mile screen: shows lmd_parcels. RoutePingerService copies each location fix into
 * lastKnownLat and lastKnownLon.
 */
public class LastMileDeliveryActivity extends BaseActivity {

    public static double lastKnownLat, lastKnownLon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LmdParcelsBinding.inflate(getLayoutInflater()).getRoot());
        loadLoginInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
