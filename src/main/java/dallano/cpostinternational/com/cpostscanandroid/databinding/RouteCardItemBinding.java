/*
 * Binds the route_card_item layout, a CardView with an arrow image, a linear_total_parcels
 * container and text views for route number, status, total parcels, success, failed and not
 * delivered, to an object whose public fields expose those views. Both inflate overloads funnel
 * into bind, which resolves the children in a fixed order and throws as soon as one is absent. The
 * private constructor therefore only ever receives non-null views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class RouteCardItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView deliveryCard;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linearTotalParcels;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvNotDelivered;

  @NonNull
  public final TextView tvRouteNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTotalParcelsNumber;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private RouteCardItemBinding(@NonNull CardView rootView, @NonNull CardView deliveryCard,
      @NonNull ImageView ivArrow, @NonNull LinearLayout linearTotalParcels,
      @NonNull TextView tvFailed, @NonNull TextView tvNotDelivered, @NonNull TextView tvRouteNo,
      @NonNull TextView tvStatus, @NonNull TextView tvSuccess,
      @NonNull TextView tvTotalParcelsNumber) {
    this.rootView = rootView;
    this.deliveryCard = deliveryCard;
    this.ivArrow = ivArrow;
    this.linearTotalParcels = linearTotalParcels;
    this.tvFailed = tvFailed;
    this.tvNotDelivered = tvNotDelivered;
    this.tvRouteNo = tvRouteNo;
    this.tvStatus = tvStatus;
    this.tvSuccess = tvSuccess;
    this.tvTotalParcelsNumber = tvTotalParcelsNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets the parent's layout parameters but is attached only when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.route_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteCardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // deliveryCard is the root itself, cast rather than searched for, so it and rootView are the
      // same CardView. A root of another type fails here with ClassCastException.
      CardView deliveryCard = (CardView) rootView;

      // From here each lookup sets id first. With tv_failed and tv_success both missing, the break
      // happens at tv_failed and the message names that ID.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linear_total_parcels;
      LinearLayout linearTotalParcels = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalParcels == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = ViewBindings.findChildViewById(rootView, id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_not_delivered;
      TextView tvNotDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDelivered == null) {
        break missingId;
      }

      id = R.id.tv_route_no;
      TextView tvRouteNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_total_parcels_number;
      TextView tvTotalParcelsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalParcelsNumber == null) {
        break missingId;
      }

      return new RouteCardItemBinding((CardView) rootView, deliveryCard, ivArrow,
          linearTotalParcels, tvFailed, tvNotDelivered, tvRouteNo, tvStatus, tvSuccess,
          tvTotalParcelsNumber);
    }
    // Only a break reaches this point, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
