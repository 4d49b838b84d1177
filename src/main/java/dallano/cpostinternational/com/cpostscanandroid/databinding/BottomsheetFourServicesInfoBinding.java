/*
 * Binds the info bottom sheet. Its LinearLayout root holds a close TextView, a NestedScrollView
 * for payment content and a LinearLayout for charge rows. It also holds text views for the AWB,
 * consignee and description, the consignee and description labels, a payment heading and a title.
 * inflate creates the tree from bottomsheet_four_services_info and hands it to bind. bind resolves
 * all ten children by id in a fixed order and builds the binding only when every one is found. The
 * fields are public and final, so callers read and fill these views directly through one instance
 * tied to that tree.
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

public final class BottomsheetFourServicesInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCloseInfoSheet;

  @NonNull
  public final NestedScrollView infoPaymentScroll;

  @NonNull
  public final LinearLayout layoutInfoChargeRows;

  @NonNull
  public final TextView tvInfoAwb;

  @NonNull
  public final TextView tvInfoConsignee;

  @NonNull
  public final TextView tvInfoConsigneeLabel;

  @NonNull
  public final TextView tvInfoDescription;

  @NonNull
  public final TextView tvInfoDescriptionLabel;

  @NonNull
  public final TextView tvInfoPaymentHeading;

  @NonNull
  public final TextView tvInfoSheetTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BottomsheetFourServicesInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCloseInfoSheet, @NonNull NestedScrollView infoPaymentScroll,
      @NonNull LinearLayout layoutInfoChargeRows, @NonNull TextView tvInfoAwb,
      @NonNull TextView tvInfoConsignee, @NonNull TextView tvInfoConsigneeLabel,
      @NonNull TextView tvInfoDescription, @NonNull TextView tvInfoDescriptionLabel,
      @NonNull TextView tvInfoPaymentHeading, @NonNull TextView tvInfoSheetTitle) {
    this.rootView = rootView;
    this.btnCloseInfoSheet = btnCloseInfoSheet;
    this.infoPaymentScroll = infoPaymentScroll;
    this.layoutInfoChargeRows = layoutInfoChargeRows;
    this.tvInfoAwb = tvInfoAwb;
    this.tvInfoConsignee = tvInfoConsignee;
    this.tvInfoConsigneeLabel = tvInfoConsigneeLabel;
    this.tvInfoDescription = tvInfoDescription;
    this.tvInfoDescriptionLabel = tvInfoDescriptionLabel;
    this.tvInfoPaymentHeading = tvInfoPaymentHeading;
    this.tvInfoSheetTitle = tvInfoSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFourServicesInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot apply the root element's layout_ attributes against a
    // container, and the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFourServicesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the same return value in
    // both cases. Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottomsheet_four_services_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFourServicesInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. If both tv_info_awb and
    // tv_info_consignee are absent, only tv_info_awb is reported, because the break happens before
    // the consignee lookup.
    missingId: {
      id = R.id.btn_close_info_sheet;
      TextView btnCloseInfoSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseInfoSheet == null) {
        break missingId;
      }

      id = R.id.info_payment_scroll;
      NestedScrollView infoPaymentScroll = ViewBindings.findChildViewById(rootView, id);
      if (infoPaymentScroll == null) {
        break missingId;
      }

      id = R.id.layout_info_charge_rows;
      LinearLayout layoutInfoChargeRows = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoChargeRows == null) {
        break missingId;
      }

      id = R.id.tv_info_awb;
      TextView tvInfoAwb = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoAwb == null) {
        break missingId;
      }

      id = R.id.tv_info_consignee;
      TextView tvInfoConsignee = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoConsignee == null) {
        break missingId;
      }

      id = R.id.tv_info_consignee_label;
      TextView tvInfoConsigneeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoConsigneeLabel == null) {
        break missingId;
      }

      id = R.id.tv_info_description;
      TextView tvInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescription == null) {
        break missingId;
      }

      id = R.id.tv_info_description_label;
      TextView tvInfoDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_info_payment_heading;
      TextView tvInfoPaymentHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPaymentHeading == null) {
        break missingId;
      }

      id = R.id.tv_info_sheet_title;
      TextView tvInfoSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSheetTitle == null) {
        break missingId;
      }

      // The root is cast without a check. A layout whose root is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new BottomsheetFourServicesInfoBinding((LinearLayout) rootView, btnCloseInfoSheet,
          infoPaymentScroll, layoutInfoChargeRows, tvInfoAwb, tvInfoConsignee, tvInfoConsigneeLabel,
          tvInfoDescription, tvInfoDescriptionLabel, tvInfoPaymentHeading, tvInfoSheetTitle);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
