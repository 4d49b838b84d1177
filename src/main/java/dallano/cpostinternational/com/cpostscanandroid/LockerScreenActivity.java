package dallano.cpostinternational.com.cpostscanandroid;

import android.os.Bundle;

import dallano.cpostinternational.com.cpostscanandroid.databinding.ActivityLockerBinding;

/**
 * Shows its layout in the app's shell; the first commit holds no logic for its controls.
 */
public class LockerScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLockerBinding.inflate(getLayoutInflater()).getRoot());
        loadLoginInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
