/*
 * Wraps each screen's layout in a shell with a navigation drawer, toolbar and optional app header,
 * and ties that shell to the session stored in SaveSharedPreference. A subclass calls
 * setContentView first, which inflates the shell, puts its layout inside and binds the drawer, the
 * nav header and the app header. It then calls loadLoginInstance, which either sends the user to
 * Login or fills the drawer, toolbar avatar and header from the stored session; loadLoginInstance
 * dereferences navHeader, so it must come after setContentView. onResume refreshes the header so
 * choices made on the branch, service or date screens show on return. The class also offers the
 * loader, handling of a refused token, alerts, bottom sheets and a per-activity local socket that
 * is built lazily.
 */
package dallano.cpostinternational.com.cpostscanandroid;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.android.volley.VolleyError;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import dallano.cpostinternational.Helper;
import dallano.cpostinternational.com.cpostscanandroid.databinding.ActivityBaseBinding;
import dallano.cpostinternational.com.cpostscanandroid.databinding.AppHeaderBinding;
import dallano.cpostinternational.com.cpostscanandroid.databinding.CommonBottomsheetContainerBinding;
import dallano.cpostinternational.com.cpostscanandroid.databinding.NavHeaderBaseBinding;
import dallano.cpostinternational.utils.SaveSharedPreference;

/**
 * Frames every logged-in screen: the drawer with its menu, the toolbar, the app header where the
 * layout includes one, the session, the loader and the local connector socket.
 */
public class BaseActivity extends AppCompatActivity {

    protected String referrer;
    /**
     * The shell binding; each setContentView call replaces it, and every drawer and nav view
     * lookup goes through it.
     */
    private ActivityBaseBinding base;
    /**
     * Null until setContentView has run.
     */
    private NavHeaderBaseBinding navHeader;
    /**
     * Null when the screen's layout has no view with id framelayout, so every use checks it first.
     */
    private AppHeaderBinding appHeader;
    /**
     * Cached by getLocalSocketInstance and rebuilt only by createLocalSocketInstance.
     */
    private Socket localSocket;

    /**
     * getHeight is read twice: once for the dialog's layout params and again when the sheet shows.
     * configure runs after that second resize.
     */
    public interface BottomSheetConfigurator {
        void configure(View bottomSheet, BottomSheetBehavior<View> behavior);
        int getHeight();
    }

    /**
     * The hiding happens only when hide() is called, and it reads appHeader at that moment.
     */
    public interface HeaderAdjuster {
        void hide();
    }

    @Override
    public void setContentView(int layoutResID) {
        base = ActivityBaseBinding.inflate(getLayoutInflater());
        // The layout is attached into the shell's content frame, so its root keeps its own layout
        // params there.
        getLayoutInflater().inflate(layoutResID, base.activityContent, true);
        setupShell();
    }

    @Override
    public void setContentView(View view) {
        base = ActivityBaseBinding.inflate(getLayoutInflater());
        base.activityContent.addView(view);
        setupShell();
    }

    private void setupShell() {
        // Goes to the superclass because this class's own setContentView overrides would inflate
        // the shell again.
        super.setContentView(base.getRoot());
        // The search covers the whole shell. Screens that later call getSupportActionBar() rely on
        // a toolbar being found here.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // The drawer's first header view holds the user's name and email.
        navHeader = NavHeaderBaseBinding.bind(base.navView.getHeaderView(0));
        base.navView.inflateMenu(R.menu.activity_base_drawer);
        base.navView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        // A view with id framelayout marks a layout that includes the app header.
        View header = findViewById(R.id.framelayout);
        appHeader = header != null ? AppHeaderBinding.bind(header) : null;
    }

    /**
     * Subclasses return true so that the toolbar's home item goes to the default handling instead
     * of acting as back.
     */
    protected boolean isHome() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home && !isHome()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private boolean onDrawerItemSelected(MenuItem item) {
        // The drawer is closed first, so the screen isn't left with it open when the user comes
        // back.
        base.drawerLayout.closeDrawers();
        int id = item.getItemId();
        // CLEAR_TOP with SINGLE_TOP reuses a WelcomeScreen already in the stack and drops the
        // screens above it, instead of stacking a new one.
        if (id == R.id.nav_home) {
            startActivity(new Intent(this, WelcomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else if (id == R.id.nav_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.nav_impersonate) {
            startActivity(new Intent(this, ImpersonateUserActivity.class));
        } else if (id == R.id.nav_logout) {
            // The session is cleared before Login opens, so loadLoginInstance there finds no
            // token.
            SaveSharedPreference.logout(this);
            openLogin();
        }
        return true;
    }

    private void openLogin() {
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from Login can't return to a
        // logged-in screen.
        startActivity(new Intent(this, Login.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Binds the stored session to the drawer, the toolbar avatar and the app header. Without a
     * session it opens Login instead.
     */
    protected void loadLoginInstance() {
        JSONObject user = SaveSharedPreference.getUser(this);
        String token = SaveSharedPreference.getToken(this);
        // Any one of four conditions counts as no session: the logged-in flag is false, the token
        // is null or blank, or no user is stored.
        if (!SaveSharedPreference.getLoggedStatus(this) || token == null || token.trim().isEmpty() || user == null) {
            openLogin();
            return;
        }
        // optString yields an empty string when the key is missing, so the row shows blank.
        navHeader.username.setText(user.optString("name"));
        navHeader.useremail.setText(user.optString("email"));
        setupToolbarAvatar();

        if (appHeader != null) {
            // These listeners exist only on screens whose layout has the app header.
            appHeader.changebranch.setOnClickListener(v -> startActivity(new Intent(this, BranchActivity.class)));
            appHeader.changeservice.setOnClickListener(v -> startActivity(new Intent(this, ServiceActivity.class)));
            appHeader.changedate.setOnClickListener(v -> pickDate());
            appHeader.impersonationExit.setOnClickListener(v -> {
                // Impersonation ends before WelcomeScreen reopens, so it loads with the restored
                // session.
                SaveSharedPreference.endImpersonation(this);
                startActivity(new Intent(this, WelcomeScreen.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                finish();
            });
            fillHeader();
        }
    }

    private void fillHeader() {
        appHeader.branchName.setText("Branch: " + SaveSharedPreference.getBranch(this).optString("branch_name", "not selected"));
        String service = SaveSharedPreference.getService(this);
        // An empty service shows "not selected", and a null date shows "today".
        appHeader.serviceName.setText("Service: " + (service.isEmpty() ? "not selected" : service));
        String date = SaveSharedPreference.getDate(this);
        appHeader.pickedDate.setText("Date: " + (date != null ? date : "today"));
        boolean impersonating = SaveSharedPreference.isImpersonating(this);
        appHeader.impersonationBanner.setVisibility(impersonating ? View.VISIBLE : View.GONE);
        JSONObject user = SaveSharedPreference.getUser(this);
        // While impersonating, the stored user is the impersonated one, so the banner names that
        // user.
        if (impersonating && user != null) {
            appHeader.impersonationBannerText.setText("Impersonating " + user.optString("name"));
        }
    }

    private void pickDate() {
        // This calendar seeds the picker with today and is reused to format the chosen date; set
        // keeps the current time of day.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            c.set(year, month, day);
            // The picker's month is zero-based, as Calendar.set expects, and the pattern writes it
            // one-based with zero padding. Locale.US keeps the digits ASCII on any device locale.
            SaveSharedPreference.setPickedDate(this, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()));
            fillHeader();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilling here shows a branch or service picked on another screen once the user is back.
        if (appHeader != null) {
            fillHeader();
        }
    }

    protected void setupToolbarAvatar() {
        TextView avatar = findViewById(R.id.toolbar_avatar);
        if (avatar == null) {
            return;
        }
        JSONObject user = SaveSharedPreference.getUser(this);
        // With no stored user, getInitials receives null.
        avatar.setText(Helper.getInitials(user != null ? user.optString("name") : null));
        avatar.setOnClickListener(v -> base.drawerLayout.openDrawer(GravityCompat.START));
    }

    /**
     * Hides the named rows ("branch", "service", "date") of the app header, if the screen has one.
     */
    protected HeaderAdjuster adjustHeader(String[] parts) {
        return () -> {
            if (appHeader == null) return;
            for (String part : parts) {
                // Unknown names match no row and are skipped. GONE frees the row's space, and
                // nothing here shows it again.
                View row = part.equals("branch") ? appHeader.headerRelativeBranchRow
                        : part.equals("service") ? appHeader.headerRelativeServiceRow
                        : part.equals("date") ? appHeader.headerRelativeDateRow : null;
                if (row != null) row.setVisibility(View.GONE);
            }
        };
    }

    protected void showLoader() {
        showLoader("Loading...");
    }

    protected void showLoader(String message) {
        Helper.showProgress(this, message);
    }

    protected void hideLoader() {
        Helper.hideProgressDialog();
    }

    /**
     * Answers true after logging out and opening Login when the server refused the token (401).
     */
    protected boolean handleAuthenticationError(VolleyError error) {
        // Only a 401 counts. A null error or one without a network response returns false, so the
        // caller shows its own message.
        if (error == null || error.networkResponse == null || error.networkResponse.statusCode != 401) {
            return false;
        }
        // The loader is hidden first, so it doesn't outlive the screen being finished.
        hideLoader();
        SaveSharedPreference.logout(this);
        openLogin();
        return true;
    }

    protected void showStyledAlert(int icon, String title, String message, String positive,
                                   DialogInterface.OnClickListener onPositive, String negative,
                                   DialogInterface.OnClickListener onNegative) {
        new AlertDialog.Builder(this)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, onPositive)
                .setNegativeButton(negative, onNegative)
                .show();
    }

    /**
     * The connector socket on the local_socket_url stored by SettingsActivity, or null when none
     * is set. Not connected here.
     */
    protected Socket getLocalSocketInstance() {
        if (localSocket == null) {
            createLocalSocketInstance();
        }
        return localSocket;
    }

    protected void createLocalSocketInstance() {
        // Clearing the field first means a missing URL or a failed build leaves null rather than
        // the previous socket.
        localSocket = null;
        JSONObject settings = SaveSharedPreference.getSettings(this);
        // Missing settings and a missing key both give an empty URL, so the method returns with no
        // socket.
        String url = settings != null ? settings.optString("local_socket_url") : "";
        if (url.trim().isEmpty()) {
            return;
        }
        try {
            IO.Options options = new IO.Options();
            // forceNew makes the socket.io client create a new manager instead of reusing one
            // cached for the same URL.
            options.forceNew = true;
            localSocket = IO.socket(url.trim(), options);
        } catch (Exception e) {
            // A URL the client can't parse leaves localSocket null.
            e.printStackTrace();
        }
    }

    protected BottomSheetDialog createCommonBottomSheet(int layout, BottomSheetConfigurator configurator) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        CommonBottomsheetContainerBinding container = CommonBottomsheetContainerBinding.inflate(getLayoutInflater());
        // The screen's layout becomes the only child of the container, which is what
        // getBottomSheetContentView reads back.
        getLayoutInflater().inflate(layout, container.bottomsheetContentContainer, true);
        dialog.setContentView(container.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, configurator.getHeight()));
        dialog.setOnShowListener(d -> {
            // Once shown, the container sits inside the dialog's sheet frame. That frame gets the
            // configured height, and BottomSheetBehavior.from needs it because the behavior is set
            // in its layout params.
            View sheet = (View) container.getRoot().getParent();
            sheet.getLayoutParams().height = configurator.getHeight();
            sheet.requestLayout();
            configurator.configure(sheet, BottomSheetBehavior.from(sheet));
        });
        return dialog;
    }

    protected View getBottomSheetContentView(BottomSheetDialog dialog) {
        ViewGroup container = dialog.findViewById(R.id.bottomsheet_content_container);
        // Child 0 is the root of the layout passed to createCommonBottomSheet. The result is null
        // when the container isn't found.
        return container != null ? container.getChildAt(0) : null;
    }

    /**
     * Keeps the sheet from taking the drag while one of these fields is touched, so they can be
     * focused and scrolled.
     */
    protected void applyBottomSheetEditTextTouchFix(EditText... fields) {
        for (EditText field : fields) {
            field.setOnTouchListener((v, event) -> {
                int action = event.getActionMasked();
                // Intercepting is blocked from down through move and released on up or cancel, so
                // the sheet can drag again afterwards. Returning false lets the field handle the
                // touch as usual.
                v.getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
                return false;
            });
        }
    }
}
