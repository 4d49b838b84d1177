/*
 * Maps the localdeliverycharge layout, a LinearLayout with a delivery message and a shipment rate
 * text view, to typed fields. inflate builds the tree and forwards it to bind, which requires both
 * children and throws when either is absent.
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

public final class LocaldeliverychargeBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryMessage;

  @NonNull
  public final TextView shipmentRate;

  private LocaldeliverychargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryMessage, @NonNull TextView shipmentRate) {
    this.rootView = rootView;
    this.deliveryMessage = deliveryMessage;
    this.shipmentRate = shipmentRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocaldeliverychargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocaldeliverychargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to supply layout parameters. The view is attached afterwards, so
    // the returned root stays the inflated LinearLayout.
    View root = inflater.inflate(R.layout.localdeliverycharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocaldeliverychargeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // delivery_message is checked first, so if both ids are missing the exception names it
      // rather than shipment_rate.
      id = R.id.delivery_message;
      TextView deliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (deliveryMessage == null) {
        break missingId;
      }

      id = R.id.shipment_rate;
      TextView shipmentRate = ViewBindings.findChildViewById(rootView, id);
      if (shipmentRate == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new LocaldeliverychargeBinding((LinearLayout) rootView, deliveryMessage,
          shipmentRate);
    }
    // getResourceName gives the full name, such as one ending in id/shipment_rate, so the message
    // identifies the view without a bare numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
