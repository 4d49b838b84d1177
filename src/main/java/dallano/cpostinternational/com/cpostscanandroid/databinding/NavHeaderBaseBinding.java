/*
 * Binds the nav_header_base layout, a LinearLayout holding a CircleImageView and two text views
 * for the user's email and name, to an object with one typed field per view. Callers inflate it or
 * hand an inflated view to bind. bind resolves all three children in order and builds the object
 * only when none is missing.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class NavHeaderBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView profileimage;

  @NonNull
  public final TextView useremail;

  @NonNull
  public final TextView username;

  private NavHeaderBaseBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView profileimage, @NonNull TextView useremail,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.profileimage = profileimage;
    this.useremail = useremail;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBaseBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first absent view. With
    // useremail and username both gone, the exception names useremail.
    missingId: {
      id = R.id.profileimage;
      CircleImageView profileimage = ViewBindings.findChildViewById(rootView, id);
      if (profileimage == null) {
        break missingId;
      }

      id = R.id.useremail;
      TextView useremail = ViewBindings.findChildViewById(rootView, id);
      if (useremail == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new NavHeaderBaseBinding((LinearLayout) rootView, profileimage, useremail, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
