/*
 * Binds the history bottom sheet: a LinearLayout root holding a title TextView and a LinearLayout
 * for history entries, exposed as final fields. The inflate methods build the view tree and always
 * pass it to bind. bind looks up each required child by id and either builds the binding or
 * throws, so an instance never holds a null view.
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

public final class BottomsheetFourServicesHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHistoryItems;

  @NonNull
  public final TextView tvHistorySheetTitle;

  private BottomsheetFourServicesHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHistoryItems, @NonNull TextView tvHistorySheetTitle) {
    this.rootView = rootView;
    this.layoutHistoryItems = layoutHistoryItems;
    this.tvHistorySheetTitle = tvHistorySheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFourServicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFourServicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be resolved, and attaching is
    // done by hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_four_services_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFourServicesHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_history_items;
      LinearLayout layoutHistoryItems = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItems == null) {
        break missingId;
      }

      id = R.id.tv_history_sheet_title;
      TextView tvHistorySheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySheetTitle == null) {
        break missingId;
      }

      return new BottomsheetFourServicesHistoryBinding((LinearLayout) rootView, layoutHistoryItems,
          tvHistorySheetTitle);
    }
    // Reached only through a break, so id is the first lookup that failed. For example, if only
    // the title is absent, the message ends with the resource name of tv_history_sheet_title in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
