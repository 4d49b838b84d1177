/*
 * Ties the item_four_services_option layout to a LinearLayout root holding an ImageView, ivArrow,
 * and two TextViews, tvBadge and tvTitle. The inflate overloads create the tree and pass it to
 * bind. bind looks up iv_arrow, tv_badge and tv_title below the root in that order and throws
 * naming the first absent id. Otherwise it casts the root and builds the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ItemFourServicesOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and every field is known to be non-null once one
   * exists.
   */
  private ItemFourServicesOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tvBadge, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvBadge = tvBadge;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFourServicesOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFourServicesOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_four_services_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFourServicesOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      // An id match of the wrong class, such as a TextView here, throws ClassCastException at this
      // assignment, not the missing-view NullPointerException.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFourServicesOptionBinding((LinearLayout) rootView, ivArrow, tvBadge, tvTitle);
    }
    // For example, with iv_arrow present and tv_badge absent, id holds R.id.tv_badge here and
    // tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
