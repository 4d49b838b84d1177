/*
 * Binds the shimmer_loader layout, whose ShimmerFrameLayout root holds an info column and text
 * views for a number, barcode, location and status, to an object with typed fields for each.
 * Inflating goes through bind, which finds the five children in order and takes the root itself as
 * shimmerLayout. Only then does it call the private constructor.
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

import com.facebook.shimmer.ShimmerFrameLayout;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ShimmerLoaderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final LinearLayout infoColumn;

  @NonNull
  public final TextView numberOne;

  @NonNull
  public final TextView shimBarcode;

  @NonNull
  public final TextView shimLocation;

  @NonNull
  public final TextView shimStatus;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ShimmerLoaderBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull LinearLayout infoColumn, @NonNull TextView numberOne, @NonNull TextView shimBarcode,
      @NonNull TextView shimLocation, @NonNull TextView shimStatus,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.infoColumn = infoColumn;
    this.numberOne = numberOne;
    this.shimBarcode = shimBarcode;
    this.shimLocation = shimLocation;
    this.shimStatus = shimStatus;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root view, not the parent, is returned. It is added by
    // hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first. If shim_location and shim_status were both absent,
    // the break at shim_location leaves id on it and the message names that view.
    missingId: {
      id = R.id.infoColumn;
      LinearLayout infoColumn = ViewBindings.findChildViewById(rootView, id);
      if (infoColumn == null) {
        break missingId;
      }

      id = R.id.numberOne;
      TextView numberOne = ViewBindings.findChildViewById(rootView, id);
      if (numberOne == null) {
        break missingId;
      }

      id = R.id.shim_barcode;
      TextView shimBarcode = ViewBindings.findChildViewById(rootView, id);
      if (shimBarcode == null) {
        break missingId;
      }

      id = R.id.shim_location;
      TextView shimLocation = ViewBindings.findChildViewById(rootView, id);
      if (shimLocation == null) {
        break missingId;
      }

      id = R.id.shim_status;
      TextView shimStatus = ViewBindings.findChildViewById(rootView, id);
      if (shimStatus == null) {
        break missingId;
      }

      // shimmerLayout and rootView are the same object. The cast throws ClassCastException if the
      // root is not a ShimmerFrameLayout.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

      return new ShimmerLoaderBinding((ShimmerFrameLayout) rootView, infoColumn, numberOne,
          shimBarcode, shimLocation, shimStatus, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
