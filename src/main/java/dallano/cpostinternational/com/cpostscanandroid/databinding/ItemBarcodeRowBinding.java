/*
 * Represents one item_barcode_row: a CardView root with three TextViews, rowBarcode, rowSerial and
 * rowStatus. Either inflate overload builds the tree, attaching it to parent only when asked, and
 * hands it to bind. bind looks up the three views in that order and builds the binding when all
 * are found. Calling the three-argument inflate with a parent and false gives the card layout
 * params from that parent without attaching it.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ItemBarcodeRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView rowBarcode;

  @NonNull
  public final TextView rowSerial;

  @NonNull
  public final TextView rowStatus;

  /**
   * Private; bind passes the views in lookup order, so a new field needs its own lookup, argument
   * and assignment kept in step.
   */
  private ItemBarcodeRowBinding(@NonNull CardView rootView, @NonNull TextView rowBarcode,
      @NonNull TextView rowSerial, @NonNull TextView rowStatus) {
    this.rootView = rootView;
    this.rowBarcode = rowBarcode;
    this.rowSerial = rowSerial;
    this.rowStatus = rowStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarcodeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarcodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_barcode_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarcodeRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rowBarcode;
      TextView rowBarcode = ViewBindings.findChildViewById(rootView, id);
      if (rowBarcode == null) {
        break missingId;
      }

      id = R.id.rowSerial;
      TextView rowSerial = ViewBindings.findChildViewById(rootView, id);
      if (rowSerial == null) {
        break missingId;
      }

      id = R.id.rowStatus;
      TextView rowStatus = ViewBindings.findChildViewById(rootView, id);
      if (rowStatus == null) {
        break missingId;
      }

      // The CardView cast comes last, after all three lookups, so a root of another type throws
      // ClassCastException only when every child is present.
      return new ItemBarcodeRowBinding((CardView) rootView, rowBarcode, rowSerial, rowStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
