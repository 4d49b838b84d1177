package dallano.cpostinternational;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The type Helper.
 */
public class Helper {
    /**
     * A single dialog shared by the whole app. It is tied to the Activity it was created for; a
     * call from another Activity makes a new one.
     */
    public static ProgressDialog mProgressDialog;

    private static Handler mShowHandler;
    private static Runnable mPendingShow;

    /**
     * One request queue for the whole app: its dispatcher threads are started once and serve
     * every screen and service.
     */
    private static RequestQueue mRequestQueue;

    /**
     * Gets the app's request queue, made with the application context on first use.
     *
     * @param context any context of the app
     * @return the request queue
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * Show progress dialog.
     *
     * @param context  the context
     * @param progress the progress
     */
    public static void showProgress(Activity context, String progress) {
        if (mProgressDialog == null || mProgressDialog.getOwnerActivity() != context) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setOwnerActivity(context);
            mProgressDialog.setMessage(progress);
            mProgressDialog.setIndeterminate(true);
        } else {
            mProgressDialog.setMessage(progress);
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.show();
    }

    /**
     * Create dialog.
     *
     * @param context  the context
     * @param progress the progress
     */
    public static void createDialog(Activity context, String progress) {
        // Creates the dialog but never shows it. If one already exists for this Activity, it is
        // left as is and the new message is ignored.
        if (mProgressDialog == null || mProgressDialog.getOwnerActivity() != context) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setOwnerActivity(context);
            mProgressDialog.setMessage(progress);
            mProgressDialog.setIndeterminate(true);
        }
    }

    /**
     * Show.
     */
    public static void show() {
        if (mProgressDialog != null) {
            // The Handler binds to the calling thread's Looper, so call this from the main thread.
            // The dialog shows after 6000 ms. Hiding it before then cancels the pending show.
            mShowHandler = new Handler();
            mPendingShow = new Runnable() {
                public void run() {
                    mProgressDialog.show();
                    System.out.println(mProgressDialog);
                }
            };
            mShowHandler.postDelayed(mPendingShow, 6000);
        }
    }

    /**
     * Hide progress dialog.
     */
    public static void hideProgressDialog() {
        // Dismisses but keeps the instance, so the next showProgress from its Activity reuses it.
        if (mShowHandler != null) {
            mShowHandler.removeCallbacks(mPendingShow);
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * To title case string.
     *
     * @param givenString the given string
     * @return the string
     */
    public static String toTitleCase(String givenString) {
        // Null in, null out. Whitespace is kept as is. For example, "hELLO   wORLD" becomes "Hello
        // World".
        if (givenString == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder(givenString);
        boolean capitalizeNext = true;

        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);

            // If the character is a whitespace, set the flag to capitalize the next character
            if (Character.isWhitespace(c)) {
                capitalizeNext = true;
                continue;
            }

            // If the flag is set, capitalize the current character and reset the flag
            if (capitalizeNext) {
                sb.setCharAt(i, Character.toTitleCase(c));
                capitalizeNext = false;
            } else {
                // Lowercase any other character
                sb.setCharAt(i, Character.toLowerCase(c));
            }
        }

        return sb.toString();
    }

    /**
     * Gets initials.
     *
     * @param name the name
     * @return the initials
     */
    public static String getInitials(String name) {
        // Null or blank input returns "". At most two initials are taken, for example "  jane q
        // doe " gives "JQ". Later words are skipped.
        if (name == null || name.trim().isEmpty()) {
            return "";
        }

        // Trim input and split by runs of whitespace
        String[] names = name.trim().split("\\s+");

        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            if (initials.length() < 2) {  // Limit to two initials
                if (!names[i].isEmpty()) {
                    initials.append(Character.toUpperCase(names[i].charAt(0)));
                }
            }
        }
        return initials.toString();
    }
}
