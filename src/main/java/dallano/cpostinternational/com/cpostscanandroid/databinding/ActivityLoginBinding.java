/*
 * Holds typed references to the views of the activity_login layout: two text input fields, two
 * buttons, a footer text, an image and a testmode container. inflate builds the layout, optionally
 * adds it to a parent, and calls bind. bind resolves each required child by id and then creates
 * the binding through the private constructor. If any lookup fails, it throws a
 * NullPointerException naming the first missing id. The root must be a ConstraintLayout, which
 * bind both casts and stores twice.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object as relativeLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final TextView footerversion;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final Button loginbtn;

  @NonNull
  public final Button logindummy;

  @NonNull
  public final TextInputEditText password;

  /**
   * Despite its name this is a ConstraintLayout; bind sets it to the root view itself rather than
   * looking it up by id.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final RelativeLayout testmode;

  /**
   * Arguments are positional. The two TextInputEditTexts, and likewise the two Buttons, share a
   * type, so swapping them in the call from bind would compile but bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailAddress, @NonNull TextView footerversion,
      @NonNull ImageView imageView2, @NonNull Button loginbtn, @NonNull Button logindummy,
      @NonNull TextInputEditText password, @NonNull ConstraintLayout relativeLayout,
      @NonNull RelativeLayout testmode) {
    this.rootView = rootView;
    this.emailAddress = emailAddress;
    this.footerversion = footerversion;
    this.imageView2 = imageView2;
    this.loginbtn = loginbtn;
    this.logindummy = logindummy;
    this.password = password;
    this.relativeLayout = relativeLayout;
    this.testmode = testmode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the view is added afterwards only
   * if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Checks run in this order and stop at the first null. With both loginbtn and testmode
    // missing, the error names loginbtn.
    missingId: {
      id = R.id.email_address;
      TextInputEditText emailAddress = ViewBindings.findChildViewById(rootView, id);
      if (emailAddress == null) {
        break missingId;
      }

      id = R.id.footerversion;
      TextView footerversion = ViewBindings.findChildViewById(rootView, id);
      if (footerversion == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loginbtn;
      Button loginbtn = ViewBindings.findChildViewById(rootView, id);
      if (loginbtn == null) {
        break missingId;
      }

      id = R.id.logindummy;
      Button logindummy = ViewBindings.findChildViewById(rootView, id);
      if (logindummy == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Casts the root instead of searching for it, so a root of another type throws
      // ClassCastException before testmode is checked.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.testmode;
      RelativeLayout testmode = ViewBindings.findChildViewById(rootView, id);
      if (testmode == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, emailAddress, footerversion,
          imageView2, loginbtn, logindummy, password, relativeLayout, testmode);
    }
    // Only a break reaches here, so id holds the failed lookup, and the message gives its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
