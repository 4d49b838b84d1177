/*
 * Holds typed references to the views of the activity_locker layout: a toolbar, a locker row, a
 * barcode image and text, a generate button and an auth information section. inflate builds the
 * view tree, optionally adds it to a parent, and passes it to bind. bind resolves ten children by
 * id in order and builds the binding only if all are found. Otherwise it throws a
 * NullPointerException naming the first id that was not found. The layout root must be a
 * CoordinatorLayout, because bind casts it.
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

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityLockerBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. Unlike the other roots here, no public field exposes it,
   * so callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout authInformation;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final Button generateCode;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView lockerButton;

  @NonNull
  public final LinearLayout lockerRow;

  @NonNull
  public final TextView lockerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  /**
   * Private, so the only way to get an instance is through bind, after every view lookup has
   * succeeded.
   */
  private ActivityLockerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout authInformation, @NonNull ImageView barcodeImageView,
      @NonNull TextView barcodeText, @NonNull Button generateCode, @NonNull ImageView imageView3,
      @NonNull ImageView lockerButton, @NonNull LinearLayout lockerRow,
      @NonNull TextView lockerText, @NonNull Toolbar toolbar, @NonNull TextView toolbarAvatar) {
    this.rootView = rootView;
    this.authInformation = authInformation;
    this.barcodeImageView = barcodeImageView;
    this.barcodeText = barcodeText;
    this.generateCode = generateCode;
    this.imageView3 = imageView3;
    this.lockerButton = lockerButton;
    this.lockerRow = lockerRow;
    this.lockerText = lockerText;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the view is added at most once, by the explicit
   * addView below. A null parent with attachToParent true fails there.
   */
  @NonNull
  public static ActivityLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_locker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the missing view. For
    // example, if only locker_row is absent, the first six lookups succeed and the error names
    // locker_row.
    missingId: {
      id = R.id.authInformation;
      LinearLayout authInformation = ViewBindings.findChildViewById(rootView, id);
      if (authInformation == null) {
        break missingId;
      }

      id = R.id.barcodeImageView;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      // Lookups use the layout's id, here barcode_text, while the field uses its camelCase form,
      // barcodeText; renaming one without the other breaks the lookup.
      id = R.id.barcode_text;
      TextView barcodeText = ViewBindings.findChildViewById(rootView, id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.generate_code;
      Button generateCode = ViewBindings.findChildViewById(rootView, id);
      if (generateCode == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.locker_button;
      ImageView lockerButton = ViewBindings.findChildViewById(rootView, id);
      if (lockerButton == null) {
        break missingId;
      }

      id = R.id.locker_row;
      LinearLayout lockerRow = ViewBindings.findChildViewById(rootView, id);
      if (lockerRow == null) {
        break missingId;
      }

      id = R.id.locker_text;
      TextView lockerText = ViewBindings.findChildViewById(rootView, id);
      if (lockerText == null) {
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

      // Reached only when all ten lookups returned non-null, which keeps the @NonNull promise on
      // every field.
      return new ActivityLockerBinding((CoordinatorLayout) rootView, authInformation,
          barcodeImageView, barcodeText, generateCode, imageView3, lockerButton, lockerRow,
          lockerText, toolbar, toolbarAvatar);
    }
    // getResourceName gives the package-qualified id name, so the message shows which layout entry
    // is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
