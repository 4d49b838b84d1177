/*
 * Binds the location_start_btn layout, a FrameLayout root with a single start-delivery button, to
 * an object that exposes that button as a field. Both inflate and bind end with the button found
 * or an exception thrown.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LocationStartBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnStartDelivery;

  private LocationStartBtnBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnStartDelivery) {
    this.rootView = rootView;
    this.btnStartDelivery = btnStartDelivery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationStartBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationStartBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root view itself, which is then added to the
    // parent only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.location_start_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationStartBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnStartDelivery;
      Button btnStartDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDelivery == null) {
        break missingId;
      }

      return new LocationStartBtnBinding((FrameLayout) rootView, btnStartDelivery);
    }
    // Only btnStartDelivery can be missing, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
