/*
 * Binds the lmd_parcels screen, a CoordinatorLayout holding a toolbar, a heading row, filter
 * controls, a route list, two swipe-to-refresh containers and an included empty-state layout.
 * inflate builds the tree and attaches it if asked, then bind resolves all fifteen children by id
 * and fails on the first one missing. The included empty-state view is not exposed as a raw View.
 * Instead it is wrapped in its own ActivityLastmiledeliveryBinding, so callers reach its children
 * through emptyState.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LmdParcelsBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnSearch2;

  /**
   * Holds a nested binding rather than a View, built by passing the view found under empty_state
   * to ActivityLastmiledeliveryBinding.bind.
   */
  @NonNull
  public final ActivityLastmiledeliveryBinding emptyState;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final AppCompatButton lmdClearFilterResults;

  @NonNull
  public final ImageView lmdHeadingButton;

  @NonNull
  public final LinearLayout lmdHeadingRow;

  @NonNull
  public final TextView lmdHeadingText;

  @NonNull
  public final ConstraintLayout parcelsContent;

  @NonNull
  public final RecyclerView recyclerRoutes;

  @NonNull
  public final SwipeRefreshLayout swipeEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeRoutes;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  @NonNull
  public final TextView tvChangeFilter;

  @NonNull
  public final TextView tvFilteredHeading;

  /**
   * Private; all sixteen references arrive already checked by bind, so none is null.
   */
  private LmdParcelsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnSearch2, @NonNull ActivityLastmiledeliveryBinding emptyState,
      @NonNull ImageView imageView3, @NonNull AppCompatButton lmdClearFilterResults,
      @NonNull ImageView lmdHeadingButton, @NonNull LinearLayout lmdHeadingRow,
      @NonNull TextView lmdHeadingText, @NonNull ConstraintLayout parcelsContent,
      @NonNull RecyclerView recyclerRoutes, @NonNull SwipeRefreshLayout swipeEmpty,
      @NonNull SwipeRefreshLayout swipeRoutes, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarAvatar, @NonNull TextView tvChangeFilter,
      @NonNull TextView tvFilteredHeading) {
    this.rootView = rootView;
    this.btnSearch2 = btnSearch2;
    this.emptyState = emptyState;
    this.imageView3 = imageView3;
    this.lmdClearFilterResults = lmdClearFilterResults;
    this.lmdHeadingButton = lmdHeadingButton;
    this.lmdHeadingRow = lmdHeadingRow;
    this.lmdHeadingText = lmdHeadingText;
    this.parcelsContent = parcelsContent;
    this.recyclerRoutes = recyclerRoutes;
    this.swipeEmpty = swipeEmpty;
    this.swipeRoutes = swipeRoutes;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.tvChangeFilter = tvChangeFilter;
    this.tvFilteredHeading = tvFilteredHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdParcelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmdParcelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only while inflating, and the view is attached afterwards with addView,
    // so root stays the layout's own CoordinatorLayout. A true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.lmd_parcels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmdParcelsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btnSearch2;
      ImageButton btnSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch2 == null) {
        break missingId;
      }

      id = R.id.empty_state;
      // Looked up as a plain View because only its presence is checked here. Its typed children
      // are resolved by the nested bind call that follows.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids here are checked, so any exception it throws
      // propagates straight out of this method first.
      ActivityLastmiledeliveryBinding binding_emptyState = ActivityLastmiledeliveryBinding.bind(emptyState);

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.lmd_ClearFilterResults;
      AppCompatButton lmdClearFilterResults = ViewBindings.findChildViewById(rootView, id);
      if (lmdClearFilterResults == null) {
        break missingId;
      }

      id = R.id.lmd_heading_button;
      ImageView lmdHeadingButton = ViewBindings.findChildViewById(rootView, id);
      if (lmdHeadingButton == null) {
        break missingId;
      }

      id = R.id.lmd_heading_row;
      LinearLayout lmdHeadingRow = ViewBindings.findChildViewById(rootView, id);
      if (lmdHeadingRow == null) {
        break missingId;
      }

      id = R.id.lmd_heading_text;
      TextView lmdHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (lmdHeadingText == null) {
        break missingId;
      }

      id = R.id.parcels_content;
      ConstraintLayout parcelsContent = ViewBindings.findChildViewById(rootView, id);
      if (parcelsContent == null) {
        break missingId;
      }

      id = R.id.recycler_routes;
      // Found from rootView even if it sits inside another container, because findChildViewById
      // searches inside each child of the root.
      RecyclerView recyclerRoutes = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRoutes == null) {
        break missingId;
      }

      id = R.id.swipe_empty;
      SwipeRefreshLayout swipeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (swipeEmpty == null) {
        break missingId;
      }

      id = R.id.swipe_routes;
      SwipeRefreshLayout swipeRoutes = ViewBindings.findChildViewById(rootView, id);
      if (swipeRoutes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_avatar;
      TextView toolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      id = R.id.tvChangeFilter;
      TextView tvChangeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeFilter == null) {
        break missingId;
      }

      id = R.id.tvFilteredHeading;
      TextView tvFilteredHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvFilteredHeading == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, so a root of another type gets through
      // every lookup and then fails with ClassCastException.
      return new LmdParcelsBinding((CoordinatorLayout) rootView, btnSearch2, binding_emptyState,
          imageView3, lmdClearFilterResults, lmdHeadingButton, lmdHeadingRow, lmdHeadingText,
          parcelsContent, recyclerRoutes, swipeEmpty, swipeRoutes, toolbar, toolbarAvatar,
          tvChangeFilter, tvFilteredHeading);
    }
    // id still holds the value set just before the failed lookup, so the message names the missing
    // view. For example, it ends in id/swipe_empty when that lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
