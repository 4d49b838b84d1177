/*
 * Persists the logged-in session and device settings as key-value pairs in the app's default
 * shared preferences, keyed by the PrefrencesUtility constants. Setters write through an editor
 * and apply; getters read strings back and rebuild JSON for the user, abilities, settings and
 * branch. Ability checks use a static in-memory list of ability names that is filled lazily from
 * the stored abilities, refilled when impersonation starts or ends, and emptied on logout.
 * Impersonation swaps the active token, user and abilities with saved copies and later swaps them
 * back.
 */
package dallano.cpostinternational.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaveSharedPreference {

    /**
     * Ability-name cache shared by every caller in the process; it stays empty until the first can
     * or processAbilities call and is rebuilt only when forced or empty.
     */
    private static ArrayList<String> _abilities = new ArrayList<>();

    /**
     * Every accessor goes through the app-wide default preferences file, so all keys here share
     * one namespace.
     */
    static SharedPreferences getPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static void setLoggedIn(Context ctx, boolean loggedIn) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putBoolean(PrefrencesUtility.LOGGED_IN_PREF, loggedIn);
        editor.apply();
    }

    public static boolean getLoggedStatus(Context ctx) {
        return getPreferences(ctx).getBoolean(PrefrencesUtility.LOGGED_IN_PREF, false);
    }

    public static void setToken(Context ctx, String token) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.TOKEN, token);
        editor.apply();
    }

    /**
     * The id, name and ticket prefix go through one editor and land together in a single apply;
     * getBranch reads them back as one object.
     */
    public static void setBranch(Context ctx, String branchId, String branchName, String branchPrefix) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.BRANCH_ID, branchId);
        editor.putString(PrefrencesUtility.BRANCH_NAME, branchName);
        editor.putString(PrefrencesUtility.KIOSK_TICKET_PREFIX, branchPrefix);
        editor.apply();
    }

    public static void setService(Context ctx, String serviceId) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.SERVICE_ID, serviceId);
        editor.apply();
    }

    public static void setPickedDate(Context ctx, String date) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.PICKED_DATE, date);
        editor.apply();
    }

    public static void setUser(Context ctx, String user) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.USER, user);
        editor.apply();
    }

    /**
     * Stores the raw JSON string only; the cached list is not refreshed here, so for can to see
     * new abilities the caller must also call processAbilities with force set to true.
     */
    public static void setAbilities(Context ctx, String abilities) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.USER_ABILITIES, abilities);
        editor.apply();
    }

    public static void setSettings(Context ctx, String settings) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.SETTINGS, settings);
        editor.apply();
    }

    public static void shownUpdateAlert(Context ctx, Boolean show) {

        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putBoolean(PrefrencesUtility.SHOW_UPDATE_ALERT, show);
        editor.apply();
    }

    /**
     * Any exception while building the object, such as from a missing or malformed saved string,
     * is caught and reported as null.
     */
    public static JSONObject getUser(Context ctx) {
        String userSaved =  getPreferences(ctx).getString(PrefrencesUtility.USER, null);
        try {
            return new JSONObject(userSaved);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Returns null on the same terms as getUser. processAbilities expects an array of objects,
     * each with a "name" string.
     */
    public static JSONArray getAbilities(Context ctx) {
        String abilities =  getPreferences(ctx).getString(PrefrencesUtility.USER_ABILITIES, null);
        try {
            return new JSONArray(abilities);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Does nothing unless force is true or the cache is empty. If the stored array is missing or
     * empty, the cache stays empty and is re-read from preferences on every later call.
     */
    public static void processAbilities(Context ctx, Boolean force) {
        if(force || _abilities.isEmpty()) {
            _abilities.clear();
            try {
                JSONArray abilities = getAbilities(ctx);
                if(abilities != null) {
                    JSONObject ability;
                    // A bad element, meaning one that is not an object or has no "name", ends the
                    // loop through the catch below and keeps the names added before it. For
                    // example, [{"name":"a"},{}] caches only "a".
                    for (int i = 0, len = abilities.length(); i < len; i++) {
                        ability = abilities.getJSONObject(i);
                        _abilities.add(ability.getString("name"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads the cache lazily, then grants the ability on an exact name match or on the "*"
     * wildcard. For example, a cache of ["*"] makes can(ctx, "scan") true, while ["print"] makes
     * it false.
     */
    public static boolean can(Context ctx, String ability) {
        processAbilities(ctx, false);
        return _abilities.contains(ability) || _abilities.contains("*");
    }

    /**
     * Checks for a missing value before parsing, and returns null both when nothing is stored and
     * when the string is not a JSON object.
     */
    public static JSONObject getSettings(Context ctx) {
        String settings =  getPreferences(ctx).getString(PrefrencesUtility.SETTINGS, null);
        if(settings != null) {
            try {
                return new JSONObject(settings);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
    public static String getToken(Context ctx) {
        return  getPreferences(ctx).getString(PrefrencesUtility.TOKEN, null);
    }

    /**
     * Defaults to an empty string rather than null, so an unset service and a saved empty id look
     * the same to callers.
     */
    public static String getService(Context ctx) {
        return  getPreferences(ctx).getString(PrefrencesUtility.SERVICE_ID, "");
    }
    public static String getDate(Context ctx) {
        return  getPreferences(ctx).getString(PrefrencesUtility.PICKED_DATE, null);
    }

    public static Boolean getUpdateAlert(Context ctx) {
        return  getPreferences(ctx).getBoolean(PrefrencesUtility.SHOW_UPDATE_ALERT, false);
    }

    /**
     * Builds a fresh object from three separately stored keys on each call.
     */
    public static JSONObject getBranch(Context ctx) {
        String branchId =  getPreferences(ctx).getString(PrefrencesUtility.BRANCH_ID, null);
        String branchName =  getPreferences(ctx).getString(PrefrencesUtility.BRANCH_NAME, null);
        String branchPrefix =  getPreferences(ctx).getString(PrefrencesUtility.KIOSK_TICKET_PREFIX, null);

        try {
            JSONObject branch = new JSONObject();
            branch.put("id", branchId);
            branch.put("branch_name", branchName);
            branch.put("kiosk_ticket_prefix", branchPrefix);
            return branch;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The reads from prefs happen before apply, so the impersonator keys receive the session
     * values in place at entry. A second call before endImpersonation copies the impersonated
     * values over those saved originals.
     */
    public static void startImpersonation(Context ctx, String token, String user, String abilities) {
        SharedPreferences prefs = getPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PrefrencesUtility.IMPERSONATING, true);

        editor.putString(PrefrencesUtility.IMPERSONATOR_TOKEN, prefs.getString(PrefrencesUtility.TOKEN, null));
        editor.putString(PrefrencesUtility.IMPERSONATOR_USER, prefs.getString(PrefrencesUtility.USER, null));
        editor.putString(PrefrencesUtility.IMPERSONATOR_ABILITIES, prefs.getString(PrefrencesUtility.USER_ABILITIES, null));

        editor.putString(PrefrencesUtility.TOKEN, token);
        editor.putString(PrefrencesUtility.USER, user);
        editor.putString(PrefrencesUtility.USER_ABILITIES, abilities);
        editor.apply();
        // apply updates the in-memory preferences at once, so this forced reload reads the
        // impersonated abilities rather than the old ones.
        processAbilities(ctx, true);
    }

    public static boolean isImpersonating(Context ctx) {
        return  getPreferences(ctx).getBoolean(PrefrencesUtility.IMPERSONATING, false);
    }
    /**
     * Copies the saved originals back into the active keys, then drops the flag and the copies in
     * the same apply. With no impersonation active the copies are absent, and putString with null
     * removes TOKEN, USER and USER_ABILITIES.
     */
    public static void endImpersonation(Context ctx) {
        SharedPreferences prefs = getPreferences(ctx);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(PrefrencesUtility.TOKEN, prefs.getString(PrefrencesUtility.IMPERSONATOR_TOKEN, null));
        editor.putString(PrefrencesUtility.USER, prefs.getString(PrefrencesUtility.IMPERSONATOR_USER, null));
        editor.putString(PrefrencesUtility.USER_ABILITIES, prefs.getString(PrefrencesUtility.IMPERSONATOR_ABILITIES, null));

        editor.putBoolean(PrefrencesUtility.IMPERSONATING, false);
        editor.remove(PrefrencesUtility.IMPERSONATOR_TOKEN);
        editor.remove(PrefrencesUtility.IMPERSONATOR_USER);
        editor.remove(PrefrencesUtility.IMPERSONATOR_ABILITIES);
        editor.apply();

        // The forced reload replaces the impersonated ability names with the restored ones.
        processAbilities(ctx, true);
    }

    public static void setLockerMac(Context ctx, String lockerMac) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.LOCKER_MAC, lockerMac);
        editor.apply();
    }

    public static String getLockerMac(Context ctx) {
        return  getPreferences(ctx).getString(PrefrencesUtility.LOCKER_MAC, null);
    }

    public static void setLockerName(Context ctx, String lockerName) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.putString(PrefrencesUtility.LOCKER_NAME, lockerName);
        editor.apply();
    }

    public static String getLockerName(Context ctx) {
        return  getPreferences(ctx).getString(PrefrencesUtility.LOCKER_NAME, null);
    }

    /**
     * Removes every key defined in PrefrencesUtility, then empties the cache so the next can call
     * reloads from the now-empty store and grants nothing.
     */
    public static void logout(Context ctx) {
        SharedPreferences.Editor editor = getPreferences(ctx).edit();
        editor.remove(PrefrencesUtility.LOGGED_IN_PREF);
        editor.remove(PrefrencesUtility.TOKEN);
        editor.remove(PrefrencesUtility.BRANCH_ID);
        editor.remove(PrefrencesUtility.BRANCH_NAME);
        editor.remove(PrefrencesUtility.KIOSK_TICKET_PREFIX);
        editor.remove(PrefrencesUtility.SERVICE_ID);
        editor.remove(PrefrencesUtility.SHOW_UPDATE_ALERT);
        editor.remove(PrefrencesUtility.USER_ABILITIES);
        editor.remove(PrefrencesUtility.IMPERSONATING);
        editor.remove(PrefrencesUtility.IMPERSONATOR_TOKEN);
        editor.remove(PrefrencesUtility.IMPERSONATOR_USER);
        editor.remove(PrefrencesUtility.IMPERSONATOR_ABILITIES);
        editor.remove(PrefrencesUtility.USER);
        editor.remove(PrefrencesUtility.SETTINGS);
        editor.remove(PrefrencesUtility.PICKED_DATE);
        editor.remove(PrefrencesUtility.LOCKER_MAC);
        editor.remove(PrefrencesUtility.LOCKER_NAME);
        editor.apply();
        _abilities.clear();
    }
}
