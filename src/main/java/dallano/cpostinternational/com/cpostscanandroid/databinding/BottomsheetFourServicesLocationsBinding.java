/*
 * Binds the locations bottom sheet. Its LinearLayout root holds a close TextView, a
 * NestedScrollView, a LinearLayout that receives the location entries, and title and subtitle
 * TextViews. Both inflate overloads end in bind. bind finds the five children by id and builds the
 * binding, or throws naming the first one missing. Callers work with the views only through the
 * public final fields of the returned instance.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class BottomsheetFourServicesLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseLocationSheet;

  @NonNull
  public final LinearLayout layoutLocationItems;

  @NonNull
  public final NestedScrollView locationSheetScroll;

  @NonNull
  public final TextView tvLocationSheetSubtitle;

  @NonNull
  public final TextView tvLocationSheetTitle;

  /**
   * Private, so the only way in is bind, which guarantees every view passed here is non-null.
   */
  private BottomsheetFourServicesLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCloseLocationSheet, @NonNull LinearLayout layoutLocationItems,
      @NonNull NestedScrollView locationSheetScroll, @NonNull TextView tvLocationSheetSubtitle,
      @NonNull TextView tvLocationSheetTitle) {
    this.rootView = rootView;
    this.btnCloseLocationSheet = btnCloseLocationSheet;
    this.layoutLocationItems = layoutLocationItems;
    this.locationSheetScroll = locationSheetScroll;
    this.tvLocationSheetSubtitle = tvLocationSheetSubtitle;
    this.tvLocationSheetTitle = tvLocationSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFourServicesLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the root's layout_ attributes are not resolved, because there is
    // no parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFourServicesLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so attachToParent true requires a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_four_services_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFourServicesLocationsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the missing view. For
    // example, if layout_location_items is absent, lookup stops there, and location_sheet_scroll
    // and the title views are never searched.
    missingId: {
      id = R.id.btn_close_location_sheet;
      TextView btnCloseLocationSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseLocationSheet == null) {
        break missingId;
      }

      id = R.id.layout_location_items;
      LinearLayout layoutLocationItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationItems == null) {
        break missingId;
      }

      id = R.id.location_sheet_scroll;
      NestedScrollView locationSheetScroll = ViewBindings.findChildViewById(rootView, id);
      if (locationSheetScroll == null) {
        break missingId;
      }

      id = R.id.tv_location_sheet_subtitle;
      TextView tvLocationSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_location_sheet_title;
      TextView tvLocationSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationSheetTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout; otherwise
      // ClassCastException is thrown after all children were found.
      return new BottomsheetFourServicesLocationsBinding((LinearLayout) rootView,
          btnCloseLocationSheet, layoutLocationItems, locationSheetScroll,
          tvLocationSheetSubtitle, tvLocationSheetTitle);
    }
    // Runs only after a break, and reports the resource name of the first failed id in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
