/*
 * Shows a splash layout, then after a fixed delay opens the home menu if the saved login status is
 * true and the stored token is non-blank, otherwise the login screen. The splash then finishes, so
 * back does not return to it.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import dallano.cpostinternational.utils.SaveSharedPreference;

public class Splashscreen extends AppCompatActivity {
    /**
     * Delay in milliseconds before routing, 3000 being three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean status = SaveSharedPreference.getLoggedStatus(Splashscreen.this);
                String token = SaveSharedPreference.getToken(Splashscreen.this);
                Intent i;
                // A token that is null, empty or only spaces counts as logged out even when the
                // status flag is true.
                if(status && token != null && !token.trim().isEmpty()) {
                    i = new Intent(Splashscreen.this, WelcomeScreen.class);
                }else{
                    i= new Intent(Splashscreen.this, Login.class);
                }
                startActivity(i);


                // Finishing removes the splash from the back stack once the next screen has
                // started.
                finish();
            }
        }, SPLASH_TIME_OUT);
    }
}
