/*
 * Wraps the activity_impersonate_user layout in one object whose public final fields give typed
 * access to its header loader, image, button, target-user input and toolbar. Both inflate
 * overloads end in bind, and a caller can also pass an already inflated root straight to bind.
 * bind resolves every view once and aborts on the first absent id, so a returned binding never
 * holds a null field.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityImpersonateUserBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the view to put on screen.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView headerLoader;

  @NonNull
  public final LinearLayout headerLoaderBar;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Button impersonateButton;

  @NonNull
  public final TextInputEditText impersonateTargetUser;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImpersonateUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView headerLoader, @NonNull LinearLayout headerLoaderBar,
      @NonNull ImageView imageView3, @NonNull Button impersonateButton,
      @NonNull TextInputEditText impersonateTargetUser, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.headerLoader = headerLoader;
    this.headerLoaderBar = headerLoaderBar;
    this.imageView3 = imageView3;
    this.impersonateButton = impersonateButton;
    this.impersonateTargetUser = impersonateTargetUser;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImpersonateUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout detached, without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImpersonateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can supply layout params, and
    // attaching is done separately below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_impersonate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImpersonateUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves id naming the view that was not
      // found. For example, if header_loader exists but header_loader_bar does not, id holds
      // R.id.header_loader_bar and the remaining lookups are skipped.
      id = R.id.header_loader;
      TextView headerLoader = ViewBindings.findChildViewById(rootView, id);
      if (headerLoader == null) {
        break missingId;
      }

      id = R.id.header_loader_bar;
      LinearLayout headerLoaderBar = ViewBindings.findChildViewById(rootView, id);
      if (headerLoaderBar == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.impersonate_button;
      Button impersonateButton = ViewBindings.findChildViewById(rootView, id);
      if (impersonateButton == null) {
        break missingId;
      }

      id = R.id.impersonate_target_user;
      TextInputEditText impersonateTargetUser = ViewBindings.findChildViewById(rootView, id);
      if (impersonateTargetUser == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout, otherwise this cast throws ClassCastException
      // even after all six children were found.
      return new ActivityImpersonateUserBinding((CoordinatorLayout) rootView, headerLoader,
          headerLoaderBar, imageView3, impersonateButton, impersonateTargetUser, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
