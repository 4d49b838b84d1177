/*
 * Holds typed references to the views of the activity_letterboxscan layout so callers can skip
 * repeated id lookups. Callers either inflate the layout, optionally adding it to a parent, or
 * pass an existing view to bind. bind looks up each required child by id and hands them all to the
 * private constructor. If any lookup finds nothing, binding stops and throws with that id's
 * resource name, so every field of a returned instance is non-null. The layout root must be a
 * CoordinatorLayout, because bind casts it to one.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityLetterboxscanBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is the same object as letterboxlayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cameraInitiate;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView letterboxButton;

  /**
   * bind does not look this up by id; it sets it to the root view itself.
   */
  @NonNull
  public final CoordinatorLayout letterboxlayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  @NonNull
  public final LinearLayout vdcurscanRow;

  @NonNull
  public final TextView vdcurscanText;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ActivityLetterboxscanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cameraInitiate, @NonNull ImageView imageView3,
      @NonNull ImageView letterboxButton, @NonNull CoordinatorLayout letterboxlayout,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarAvatar, @NonNull LinearLayout vdcurscanRow,
      @NonNull TextView vdcurscanText) {
    this.rootView = rootView;
    this.cameraInitiate = cameraInitiate;
    this.imageView3 = imageView3;
    this.letterboxButton = letterboxButton;
    this.letterboxlayout = letterboxlayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.vdcurscanRow = vdcurscanRow;
    this.vdcurscanText = vdcurscanText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterboxscanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets matching layout params. Attaching
   * is forced off there, and the view is added by hand below. Passing true with a null parent
   * fails at addView.
   */
  @NonNull
  public static ActivityLetterboxscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_letterboxscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a freshly inflated layout gets the same missing-view
    // check as an existing view.
    return bind(root);
  }

  @NonNull
  public static ActivityLetterboxscanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Views are checked in this fixed order, so when several are missing the error names the first
    // one. For example, with both textView and toolbar absent, id still holds R.id.textView when
    // the break happens.
    missingId: {
      id = R.id.cameraInitiate;
      LinearLayout cameraInitiate = ViewBindings.findChildViewById(rootView, id);
      if (cameraInitiate == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.letterbox_button;
      ImageView letterboxButton = ViewBindings.findChildViewById(rootView, id);
      if (letterboxButton == null) {
        break missingId;
      }

      // If the layout root is some other type, this throws ClassCastException rather than the
      // missing-view error.
      CoordinatorLayout letterboxlayout = (CoordinatorLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_avatar;
      TextView toolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      id = R.id.vdcurscan_row;
      LinearLayout vdcurscanRow = ViewBindings.findChildViewById(rootView, id);
      if (vdcurscanRow == null) {
        break missingId;
      }

      id = R.id.vdcurscan_text;
      TextView vdcurscanText = ViewBindings.findChildViewById(rootView, id);
      if (vdcurscanText == null) {
        break missingId;
      }

      return new ActivityLetterboxscanBinding((CoordinatorLayout) rootView, cameraInitiate,
          imageView3, letterboxButton, letterboxlayout, textView, textView2, toolbar,
          toolbarAvatar, vdcurscanRow, vdcurscanText);
    }
    // Reached only through a break, so id is the id whose lookup returned null, and the message
    // gives its full resource name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
