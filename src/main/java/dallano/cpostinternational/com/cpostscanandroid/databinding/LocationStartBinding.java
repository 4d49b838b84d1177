/*
 * Gives typed access to the location_start layout, whose LinearLayout root also serves as
 * layoutLmdInfo and which holds the shipment text view. Both inflate overloads end in bind, which
 * checks the one required child before the private constructor runs.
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

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LocationStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLmdInfo;

  @NonNull
  public final TextView txtShipment;

  private LocationStartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutLmdInfo,
      @NonNull TextView txtShipment) {
    this.rootView = rootView;
    this.layoutLmdInfo = layoutLmdInfo;
    this.txtShipment = txtShipment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.location_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layoutLmdInfo is the root itself, taken by cast instead of a child lookup. It and rootView
      // therefore always refer to the same LinearLayout, and a root of another type throws
      // ClassCastException here.
      LinearLayout layoutLmdInfo = (LinearLayout) rootView;

      id = R.id.txtShipment;
      TextView txtShipment = ViewBindings.findChildViewById(rootView, id);
      if (txtShipment == null) {
        break missingId;
      }

      return new LocationStartBinding((LinearLayout) rootView, layoutLmdInfo, txtShipment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
