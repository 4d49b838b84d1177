/*
 * Holds typed references to the child views of the activity_barcode_list layout so callers avoid
 * repeated lookups. A caller either inflates the layout through an inflate overload, both of which
 * end in bind, or passes an already inflated tree straight to bind. bind looks up each required
 * child by id in a fixed order. If every child is found, it builds an instance whose fields never
 * change afterwards. The first child not found stops binding with a NullPointerException naming
 * that id.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityBarcodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final LmdActionLoadingBinding listLoaderOverlay;

  @NonNull
  public final RecyclerView recyclerBarcodes;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBarcodeListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyState,
      @NonNull LmdActionLoadingBinding listLoaderOverlay,
      @NonNull RecyclerView recyclerBarcodes, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.listLoaderOverlay = listLoaderOverlay;
    this.recyclerBarcodes = recyclerBarcodes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarcodeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarcodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters; the view is added by hand below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_barcode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarcodeListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.listLoaderOverlay;
      View listLoaderOverlay = ViewBindings.findChildViewById(rootView, id);
      if (listLoaderOverlay == null) {
        break missingId;
      }
      LmdActionLoadingBinding binding_listLoaderOverlay = LmdActionLoadingBinding.bind(listLoaderOverlay);

      id = R.id.recycler_barcodes;
      RecyclerView recyclerBarcodes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBarcodes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ActivityBarcodeListBinding((LinearLayout) rootView, emptyState,
          binding_listLoaderOverlay, recyclerBarcodes, toolbar);
    }
    // Reached only through a break, while id still holds the id that was just not found; with
    // empty_state present but listLoaderOverlay absent, for example, the message names
    // listLoaderOverlay's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
