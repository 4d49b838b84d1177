/*
 * Binds the app_header layout: a LinearLayout root holding branch, date and service rows, a loader
 * bar, an impersonation banner with its text and exit views, and the RelativeLayouts with IDs
 * offline_tag and testmode. It is used on its own through inflate, or nested:
 * ActivityWelcomeScreenBinding.bind calls bind here on its child with ID framelayout. That means
 * every view required below must exist wherever this layout is included, or the outer bind fails
 * too. Lookups run in a fixed order, and the first missing ID throws a NullPointerException naming
 * it.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class AppHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView changebranch;

  @NonNull
  public final TextView changedate;

  @NonNull
  public final TextView changeservice;

  /**
   * Refers to the same object as rootView, because the header root carries this ID.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerLoader;

  /**
   * A LinearLayout, separate from the headerLoader TextView; the two are looked up by different
   * IDs.
   */
  @NonNull
  public final LinearLayout headerLoaderBar;

  @NonNull
  public final LinearLayout headerRelativeBranch;

  @NonNull
  public final TableRow headerRelativeBranchRow;

  @NonNull
  public final TableRow headerRelativeDateRow;

  @NonNull
  public final TableRow headerRelativeServiceRow;

  /**
   * Its text and exit children are found from the header root, not from inside the banner, so bind
   * does not depend on how they are nested.
   */
  @NonNull
  public final RelativeLayout impersonationBanner;

  @NonNull
  public final TextView impersonationBannerText;

  @NonNull
  public final TextView impersonationExit;

  @NonNull
  public final RelativeLayout offlineTag;

  @NonNull
  public final TextView pickedDate;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final RelativeLayout testmode;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private AppHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView branchName,
      @NonNull TextView changebranch, @NonNull TextView changedate,
      @NonNull TextView changeservice, @NonNull LinearLayout headerLayout,
      @NonNull TextView headerLoader, @NonNull LinearLayout headerLoaderBar,
      @NonNull LinearLayout headerRelativeBranch, @NonNull TableRow headerRelativeBranchRow,
      @NonNull TableRow headerRelativeDateRow, @NonNull TableRow headerRelativeServiceRow,
      @NonNull RelativeLayout impersonationBanner, @NonNull TextView impersonationBannerText,
      @NonNull TextView impersonationExit, @NonNull RelativeLayout offlineTag,
      @NonNull TextView pickedDate, @NonNull TextView serviceName,
      @NonNull RelativeLayout testmode) {
    this.rootView = rootView;
    this.branchName = branchName;
    this.changebranch = changebranch;
    this.changedate = changedate;
    this.changeservice = changeservice;
    this.headerLayout = headerLayout;
    this.headerLoader = headerLoader;
    this.headerLoaderBar = headerLoaderBar;
    this.headerRelativeBranch = headerRelativeBranch;
    this.headerRelativeBranchRow = headerRelativeBranchRow;
    this.headerRelativeDateRow = headerRelativeDateRow;
    this.headerRelativeServiceRow = headerRelativeServiceRow;
    this.impersonationBanner = impersonationBanner;
    this.impersonationBannerText = impersonationBannerText;
    this.impersonationExit = impersonationExit;
    this.offlineTag = offlineTag;
    this.pickedDate = pickedDate;
    this.serviceName = serviceName;
    this.testmode = testmode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received; when nested, this is the view with ID
    // framelayout in the outer layout.
    return rootView;
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_header, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so breaking out leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.branch_name;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.changebranch;
      TextView changebranch = ViewBindings.findChildViewById(rootView, id);
      if (changebranch == null) {
        break missingId;
      }

      id = R.id.changedate;
      TextView changedate = ViewBindings.findChildViewById(rootView, id);
      if (changedate == null) {
        break missingId;
      }

      id = R.id.changeservice;
      TextView changeservice = ViewBindings.findChildViewById(rootView, id);
      if (changeservice == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup; a root that is not a LinearLayout throws
      // ClassCastException, including when bind is reached from the outer binding.
      LinearLayout headerLayout = (LinearLayout) rootView;

      id = R.id.header_loader;
      TextView headerLoader = ViewBindings.findChildViewById(rootView, id);
      if (headerLoader == null) {
        break missingId;
      }

      id = R.id.header_loader_bar;
      // A view found under this ID that is not a LinearLayout makes the assignment throw
      // ClassCastException, not break to missingId; the same holds for every typed lookup here.
      LinearLayout headerLoaderBar = ViewBindings.findChildViewById(rootView, id);
      if (headerLoaderBar == null) {
        break missingId;
      }

      id = R.id.header_relative_branch;
      LinearLayout headerRelativeBranch = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeBranch == null) {
        break missingId;
      }

      id = R.id.header_relative_branch_row;
      TableRow headerRelativeBranchRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeBranchRow == null) {
        break missingId;
      }

      id = R.id.header_relative_date_row;
      TableRow headerRelativeDateRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeDateRow == null) {
        break missingId;
      }

      id = R.id.header_relative_service_row;
      TableRow headerRelativeServiceRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRelativeServiceRow == null) {
        break missingId;
      }

      id = R.id.impersonation_banner;
      RelativeLayout impersonationBanner = ViewBindings.findChildViewById(rootView, id);
      if (impersonationBanner == null) {
        break missingId;
      }

      id = R.id.impersonation_banner_text;
      TextView impersonationBannerText = ViewBindings.findChildViewById(rootView, id);
      if (impersonationBannerText == null) {
        break missingId;
      }

      id = R.id.impersonation_exit;
      TextView impersonationExit = ViewBindings.findChildViewById(rootView, id);
      if (impersonationExit == null) {
        break missingId;
      }

      id = R.id.offline_tag;
      RelativeLayout offlineTag = ViewBindings.findChildViewById(rootView, id);
      if (offlineTag == null) {
        break missingId;
      }

      id = R.id.picked_date;
      TextView pickedDate = ViewBindings.findChildViewById(rootView, id);
      if (pickedDate == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.testmode;
      RelativeLayout testmode = ViewBindings.findChildViewById(rootView, id);
      if (testmode == null) {
        break missingId;
      }

      // Reached only after all lookups have returned non-null, so every field of the new binding
      // is set.
      return new AppHeaderBinding((LinearLayout) rootView, branchName, changebranch, changedate,
          changeservice, headerLayout, headerLoader, headerLoaderBar, headerRelativeBranch,
          headerRelativeBranchRow, headerRelativeDateRow, headerRelativeServiceRow,
          impersonationBanner, impersonationBannerText, impersonationExit, offlineTag, pickedDate,
          serviceName, testmode);
    }
    // Builds the error text from the resource name of the failed ID, for example one ending in
    // id/testmode if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
