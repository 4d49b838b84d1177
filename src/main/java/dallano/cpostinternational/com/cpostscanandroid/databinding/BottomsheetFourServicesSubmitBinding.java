/*
 * Binds the submit bottom sheet. It covers a cancel TextView and a confirm Button, EditTexts for
 * an event description and remarks, and the LinearLayout boxes and footer around them. It also
 * covers a NestedScrollView and title and subtitle TextViews. inflate builds the tree from
 * bottomsheet_four_services_submit and always finishes in bind. bind resolves the ten children by
 * id in field order and throws on the first one missing. The returned instance gives callers
 * direct references to the input fields and buttons, so reading entered text and wiring clicks
 * both go through these fields.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class BottomsheetFourServicesSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancelSubmit;

  @NonNull
  public final Button btnConfirmSubmit;

  @NonNull
  public final EditText etEventDescription;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final LinearLayout layoutEventBox;

  @NonNull
  public final LinearLayout layoutRemarksBox;

  @NonNull
  public final LinearLayout layoutSubmitFooter;

  @NonNull
  public final NestedScrollView submitSheetScroll;

  @NonNull
  public final TextView tvSubmitSubtitle;

  @NonNull
  public final TextView tvSubmitTitle;

  /**
   * Private; bind is the sole caller and supplies only views it has already found.
   */
  private BottomsheetFourServicesSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancelSubmit, @NonNull Button btnConfirmSubmit,
      @NonNull EditText etEventDescription, @NonNull EditText etRemarks,
      @NonNull LinearLayout layoutEventBox, @NonNull LinearLayout layoutRemarksBox,
      @NonNull LinearLayout layoutSubmitFooter, @NonNull NestedScrollView submitSheetScroll,
      @NonNull TextView tvSubmitSubtitle, @NonNull TextView tvSubmitTitle) {
    this.rootView = rootView;
    this.btnCancelSubmit = btnCancelSubmit;
    this.btnConfirmSubmit = btnConfirmSubmit;
    this.etEventDescription = etEventDescription;
    this.etRemarks = etRemarks;
    this.layoutEventBox = layoutEventBox;
    this.layoutRemarksBox = layoutRemarksBox;
    this.layoutSubmitFooter = layoutSubmitFooter;
    this.submitSheetScroll = submitSheetScroll;
    this.tvSubmitSubtitle = tvSubmitSubtitle;
    this.tvSubmitTitle = tvSubmitTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetFourServicesSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetFourServicesSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. When attachToParent is true
    // the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.bottomsheet_four_services_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetFourServicesSubmitBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. If et_remarks and tv_submit_title are both absent, the
    // exception names et_remarks, since it comes first in the sequence.
    missingId: {
      id = R.id.btn_cancel_submit;
      TextView btnCancelSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSubmit == null) {
        break missingId;
      }

      id = R.id.btn_confirm_submit;
      // findChildViewById returns whatever view has the id, and the assignment casts it. A view at
      // btn_confirm_submit that is not a Button fails here with ClassCastException, not the
      // missing-view message.
      Button btnConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSubmit == null) {
        break missingId;
      }

      id = R.id.et_event_description;
      EditText etEventDescription = ViewBindings.findChildViewById(rootView, id);
      if (etEventDescription == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.layout_event_box;
      LinearLayout layoutEventBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventBox == null) {
        break missingId;
      }

      id = R.id.layout_remarks_box;
      LinearLayout layoutRemarksBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarksBox == null) {
        break missingId;
      }

      id = R.id.layout_submit_footer;
      LinearLayout layoutSubmitFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmitFooter == null) {
        break missingId;
      }

      id = R.id.submit_sheet_scroll;
      NestedScrollView submitSheetScroll = ViewBindings.findChildViewById(rootView, id);
      if (submitSheetScroll == null) {
        break missingId;
      }

      id = R.id.tv_submit_subtitle;
      TextView tvSubmitSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_submit_title;
      TextView tvSubmitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type in the layout
      // throws ClassCastException.
      return new BottomsheetFourServicesSubmitBinding((LinearLayout) rootView, btnCancelSubmit,
          btnConfirmSubmit, etEventDescription, etRemarks, layoutEventBox, layoutRemarksBox,
          layoutSubmitFooter, submitSheetScroll, tvSubmitSubtitle, tvSubmitTitle);
    }
    // id is the last value assigned before the break, which is the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
