package dallano.cpostinternational.com.cpostscanandroid;

import android.os.Bundle;

import dallano.cpostinternational.com.cpostscanandroid.databinding.ActivityLetterboxscanBinding;

/**
 * Shows its layout in the app's shell; the first commit holds no logic for its controls.
 */
public class LetterboxScanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityLetterboxscanBinding.inflate(getLayoutInflater()).getRoot());
        loadLoginInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
