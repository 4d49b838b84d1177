/*
 * Wraps the location_details_btn layout, a LinearLayout holding a divider, two image buttons for
 * previous and next shipment and two buttons for out-for-delivery and submit, in an object with
 * one typed field per view. Both inflate overloads end in bind, which finds every child by ID
 * before the private constructor runs, so a returned instance never holds a null field.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LocationDetailsBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final ImageButton btnNextShipment;

  @NonNull
  public final Button btnOutForDelivery;

  @NonNull
  public final ImageButton btnPreviousShipment;

  @NonNull
  public final Button btnSubmitShipment;

  private LocationDetailsBtnBinding(@NonNull LinearLayout rootView, @NonNull View btnDivider,
      @NonNull ImageButton btnNextShipment, @NonNull Button btnOutForDelivery,
      @NonNull ImageButton btnPreviousShipment, @NonNull Button btnSubmitShipment) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.btnNextShipment = btnNextShipment;
    this.btnOutForDelivery = btnOutForDelivery;
    this.btnPreviousShipment = btnPreviousShipment;
    this.btnSubmitShipment = btnSubmitShipment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false applies the parent's layout parameters but still returns
    // the root itself. The view is added by hand only when attachToParent is true, and that case
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.location_details_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsBtnBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view in lookup
    // order. With btnNextShipment and btnSubmitShipment both absent, the message names
    // btnNextShipment.
    missingId: {
      id = R.id.btnDivider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.btnNextShipment;
      ImageButton btnNextShipment = ViewBindings.findChildViewById(rootView, id);
      if (btnNextShipment == null) {
        break missingId;
      }

      id = R.id.btnOutForDelivery;
      Button btnOutForDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnOutForDelivery == null) {
        break missingId;
      }

      id = R.id.btnPreviousShipment;
      ImageButton btnPreviousShipment = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousShipment == null) {
        break missingId;
      }

      id = R.id.btnSubmitShipment;
      Button btnSubmitShipment = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitShipment == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LocationDetailsBtnBinding((LinearLayout) rootView, btnDivider, btnNextShipment,
          btnOutForDelivery, btnPreviousShipment, btnSubmitShipment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
