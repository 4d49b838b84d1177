/*
 * Covers the ipsbarcodes layout, whose RelativeLayout root is exposed twice, as the private
 * rootView and as the public RelativeLayout01, alongside four TextViews. bind casts the root
 * first. It then looks up barcodeNumber, consignee, receiver and statusmessage below the root in
 * that order, and builds the binding only if all four exist.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class IpsbarcodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both, so changes made through either
   * reference affect one view.
   */
  @NonNull
  public final RelativeLayout RelativeLayout01;

  @NonNull
  public final TextView barcodeNumber;

  @NonNull
  public final TextView consignee;

  @NonNull
  public final TextView receiver;

  @NonNull
  public final TextView statusmessage;

  private IpsbarcodesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout01, @NonNull TextView barcodeNumber,
      @NonNull TextView consignee, @NonNull TextView receiver, @NonNull TextView statusmessage) {
    this.rootView = rootView;
    this.RelativeLayout01 = RelativeLayout01;
    this.barcodeNumber = barcodeNumber;
    this.consignee = consignee;
    this.receiver = receiver;
    this.statusmessage = statusmessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IpsbarcodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IpsbarcodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ipsbarcodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IpsbarcodesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is used directly here instead of being looked up. This cast runs before any
      // lookup, so a root of the wrong type throws ClassCastException even when a child is also
      // missing.
      RelativeLayout RelativeLayout01 = (RelativeLayout) rootView;

      id = R.id.barcodeNumber;
      TextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.consignee;
      TextView consignee = ViewBindings.findChildViewById(rootView, id);
      if (consignee == null) {
        break missingId;
      }

      id = R.id.receiver;
      TextView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.statusmessage;
      TextView statusmessage = ViewBindings.findChildViewById(rootView, id);
      if (statusmessage == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same object, so it cannot fail once the first
      // has passed.
      return new IpsbarcodesBinding((RelativeLayout) rootView, RelativeLayout01, barcodeNumber,
          consignee, receiver, statusmessage);
    }
    // For example, if receiver is absent, id still holds R.id.receiver after the first two lookups
    // succeed, and that name appears in the message; statusmessage is not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
