/*
 * Shows the activity_offline layout and has no logic of its own.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.app.Activity;
import android.os.Bundle;

public class OfflineActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline);
    }
}
