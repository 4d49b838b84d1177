/*
 * Defines the key strings under which SaveSharedPreference stores session, branch, locker and
 * impersonation values in the default shared preferences. Every read, write and removal there goes
 * through these constants, so changing a value here leaves data saved under the old key
 * unreachable.
 */
package dallano.cpostinternational.utils;

public class PrefrencesUtility {
    public static final String LOGGED_IN_PREF = "logged_in_status";
    public static final String TOKEN = "token";
    public static final String BRANCH_ID = "branch_id";
    public static final String SERVICE_ID = "service_id";
    public static final String BRANCH_NAME = "branch_name";
    public static final String SHOW_UPDATE_ALERT = "show_update_alert";
    public static final String USER_ABILITIES = "user_abilities";
    public static final String USER = "user";
    public static final String IMPERSONATOR_ABILITIES = "impersonator_abilities";
    /**
     * The three impersonator keys keep the original session's token, user and abilities while
     * another user's values occupy TOKEN, USER and USER_ABILITIES.
     */
    public static final String IMPERSONATOR_USER = "impersonator_user";
    public static final String IMPERSONATOR_TOKEN = "impersonator_token";
    public static final String IMPERSONATING = "impersonating";
    public static final String LOCKER_MAC = "locker_mac";
    public static final String LOCKER_NAME = "locker_name";
    public static final String KIOSK_TICKET_PREFIX = "kiosk_ticket_prefix";
    public static final String SETTINGS = "settings";
    public static final String PICKED_DATE = "picked_date";
}
