package dallano.cpostinternational.com.cpostscanandroid;

import android.os.Bundle;

import dallano.cpostinternational.com.cpostscanandroid.databinding.ActivityLockerBinding;

/**
 * Shows the locker screen in the app's shell; its controls have no logic yet.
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
