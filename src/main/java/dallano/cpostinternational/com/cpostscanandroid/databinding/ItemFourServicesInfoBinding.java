/*
 * Provides the item_four_services_info layout's LinearLayout root and two TextViews, a label and a
 * value. bind looks up tv_info_row_label and then tv_info_row_value below the root, and builds the
 * binding only when both exist. Each inflate overload ends in bind, so instances never hold a null
 * view.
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

public final class ItemFourServicesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInfoRowLabel;

  @NonNull
  public final TextView tvInfoRowValue;

  private ItemFourServicesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInfoRowLabel, @NonNull TextView tvInfoRowValue) {
    this.rootView = rootView;
    this.tvInfoRowLabel = tvInfoRowLabel;
    this.tvInfoRowValue = tvInfoRowValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourServicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourServicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which bind needs.
    // parent then only provides layout params unless attachToParent triggers addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_four_services_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourServicesInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_info_row_label;
      TextView tvInfoRowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRowLabel == null) {
        break missingId;
      }

      id = R.id.tv_info_row_value;
      TextView tvInfoRowValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoRowValue == null) {
        break missingId;
      }

      return new ItemFourServicesInfoBinding((LinearLayout) rootView, tvInfoRowLabel,
          tvInfoRowValue);
    }
    // If tv_info_row_label is absent, the value lookup never runs, and the message names the label
    // id even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
