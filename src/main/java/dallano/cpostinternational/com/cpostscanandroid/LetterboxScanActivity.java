package dallano.cpostinternational.com.cpostscanandroid;

import android.os.Bundle;

import dallano.cpostinternational.com.cpostscanandroid.databinding.ActivityLetterboxscanBinding;

/**
 * Shows the letterbox scan screen in the app's shell; its controls have no logic yet.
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
