/*
 * Binds the activity_picker_popup_localdelivery layout: a LinearLayout root holding a close button
 * and two checkboxes. inflate creates the tree and adds it to a parent if asked before calling
 * bind. bind looks up the three children by id in order and either builds the binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

/**
 * Only bind can create an instance, because the constructor is private, so all three view fields
 * are non-null once a caller has one.
 */
public final class ActivityPickerPopupLocaldeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closePopupBtn;

  @NonNull
  public final CheckBox outofdeliverycheckbox;

  @NonNull
  public final CheckBox pickupcheckbox;

  private ActivityPickerPopupLocaldeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull Button closePopupBtn, @NonNull CheckBox outofdeliverycheckbox,
      @NonNull CheckBox pickupcheckbox) {
    this.rootView = rootView;
    this.closePopupBtn = closePopupBtn;
    this.outofdeliverycheckbox = outofdeliverycheckbox;
    this.pickupcheckbox = pickupcheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickerPopupLocaldeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root is returned rather than the parent because the inflater is never asked to
   * attach; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityPickerPopupLocaldeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picker_popup_localdelivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all three lookups succeed, so a missing child is
   * reported before a root of the wrong type would throw ClassCastException.
   */
  @NonNull
  public static ActivityPickerPopupLocaldeliveryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closePopupBtn;
      Button closePopupBtn = ViewBindings.findChildViewById(rootView, id);
      if (closePopupBtn == null) {
        break missingId;
      }

      id = R.id.outofdeliverycheckbox;
      CheckBox outofdeliverycheckbox = ViewBindings.findChildViewById(rootView, id);
      if (outofdeliverycheckbox == null) {
        break missingId;
      }

      id = R.id.pickupcheckbox;
      CheckBox pickupcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pickupcheckbox == null) {
        break missingId;
      }

      return new ActivityPickerPopupLocaldeliveryBinding((LinearLayout) rootView, closePopupBtn,
          outofdeliverycheckbox, pickupcheckbox);
    }
    // For a missing close button this reports
    // "dallano.cpostinternational.com.cpostscanandroid:id/closePopupBtn". Later checkboxes are not
    // checked once one lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
