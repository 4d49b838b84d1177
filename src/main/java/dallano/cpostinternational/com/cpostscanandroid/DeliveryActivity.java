package dallano.cpostinternational.com.cpostscanandroid;

import android.os.Bundle;

import dallano.cpostinternational.com.cpostscanandroid.databinding.ActivityDeliveryBinding;

/**
 * Shows the delivery screen in the app's shell; its controls have no logic yet.
 */
public class DeliveryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityDeliveryBinding.inflate(getLayoutInflater()).getRoot());
        loadLoginInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
