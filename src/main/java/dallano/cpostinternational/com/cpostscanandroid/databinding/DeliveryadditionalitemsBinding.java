/*
 * Exposes the deliveryadditionalitems layout's LinearLayout root and its single ListView,
 * moreitemlist. An inflate overload builds the tree, then bind looks up the list below the root,
 * throws if it is absent, and casts the root to LinearLayout.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class DeliveryadditionalitemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView moreitemlist;

  private DeliveryadditionalitemsBinding(@NonNull LinearLayout rootView,
      @NonNull ListView moreitemlist) {
    this.rootView = rootView;
    this.moreitemlist = moreitemlist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryadditionalitemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryadditionalitemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated layout's own root, not parent.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.deliveryadditionalitems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryadditionalitemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.moreitemlist;
      ListView moreitemlist = ViewBindings.findChildViewById(rootView, id);
      if (moreitemlist == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout
      // surfaces as a ClassCastException, not as the missing-view error.
      return new DeliveryadditionalitemsBinding((LinearLayout) rootView, moreitemlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
