/*
 * Gives typed, final references to the twenty-four child views of the activity_four_services
 * layout, rooted in a CoordinatorLayout. Callers get an instance only through inflate or bind, and
 * both inflate overloads inflate without attaching and end in bind. bind resolves every id in
 * alphabetical order of the id names. It stops at the first one not present and throws a
 * NullPointerException naming it, so a built instance always has every field non-null. Several
 * field types differ from what their prefixes suggest, and each lookup casts to the declared type,
 * so the layout and this class must agree on view classes.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityFourServicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton btnCameraScan;

  /**
   * Typed as TextView, not a button class; the lookup only needs the layout's view under this id
   * to be a TextView or subclass.
   */
  @NonNull
  public final TextView btnChangeLocation;

  @NonNull
  public final ImageButton btnInfo;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup for this and the
   * next divider.
   */
  @NonNull
  public final View dividerAfterStatus;

  @NonNull
  public final View dividerBeforeHistory;

  /**
   * The only EditText bound here; reading and checking its text is left to the caller.
   */
  @NonNull
  public final EditText etAwb;

  @NonNull
  public final ConstraintLayout eventsContent;

  /**
   * An ImageView rather than a button type, despite the name.
   */
  @NonNull
  public final ImageView fourServicesHeaderButton;

  @NonNull
  public final LinearLayout fourServicesHeaderRow;

  @NonNull
  public final TextView fourServicesHeaderText;

  @NonNull
  public final LinearLayout historySection;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout layoutOptionsContainer;

  @NonNull
  public final LinearLayout locationRow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  @NonNull
  public final TextView tvCurrentStatusHeading;

  @NonNull
  public final TextView tvCurrentStatusValue;

  @NonNull
  public final TextView tvHistoryHeading;

  /**
   * Typed as LinearLayout despite the tv prefix, so the layout must put a LinearLayout or subclass
   * under tv_history_link, not a TextView.
   */
  @NonNull
  public final LinearLayout tvHistoryLink;

  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvNextActionHeading;

  @NonNull
  public final TextView tvNextActionMode;

  @NonNull
  public final TextView tvNextActionQuestion;

  /**
   * Private so that instances come only from bind, which guarantees each argument was found; the
   * parameters follow the field order and the argument list in bind.
   */
  private ActivityFourServicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton btnCameraScan, @NonNull TextView btnChangeLocation,
      @NonNull ImageButton btnInfo, @NonNull View dividerAfterStatus,
      @NonNull View dividerBeforeHistory, @NonNull EditText etAwb,
      @NonNull ConstraintLayout eventsContent, @NonNull ImageView fourServicesHeaderButton,
      @NonNull LinearLayout fourServicesHeaderRow, @NonNull TextView fourServicesHeaderText,
      @NonNull LinearLayout historySection, @NonNull ImageView imageView4,
      @NonNull LinearLayout layoutOptionsContainer, @NonNull LinearLayout locationRow,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarAvatar,
      @NonNull TextView tvCurrentStatusHeading, @NonNull TextView tvCurrentStatusValue,
      @NonNull TextView tvHistoryHeading, @NonNull LinearLayout tvHistoryLink,
      @NonNull TextView tvLocationValue, @NonNull TextView tvNextActionHeading,
      @NonNull TextView tvNextActionMode, @NonNull TextView tvNextActionQuestion) {
    this.rootView = rootView;
    this.btnCameraScan = btnCameraScan;
    this.btnChangeLocation = btnChangeLocation;
    this.btnInfo = btnInfo;
    this.dividerAfterStatus = dividerAfterStatus;
    this.dividerBeforeHistory = dividerBeforeHistory;
    this.etAwb = etAwb;
    this.eventsContent = eventsContent;
    this.fourServicesHeaderButton = fourServicesHeaderButton;
    this.fourServicesHeaderRow = fourServicesHeaderRow;
    this.fourServicesHeaderText = fourServicesHeaderText;
    this.historySection = historySection;
    this.imageView4 = imageView4;
    this.layoutOptionsContainer = layoutOptionsContainer;
    this.locationRow = locationRow;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.tvCurrentStatusHeading = tvCurrentStatusHeading;
    this.tvCurrentStatusValue = tvCurrentStatusValue;
    this.tvHistoryHeading = tvHistoryHeading;
    this.tvHistoryLink = tvHistoryLink;
    this.tvLocationValue = tvLocationValue;
    this.tvNextActionHeading = tvNextActionHeading;
    this.tvNextActionMode = tvNextActionMode;
    this.tvNextActionQuestion = tvNextActionQuestion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout itself, a narrower type than the View that ViewBinding
    // declares.
    return rootView;
  }

  /**
   * No-parent form, so the root gets no layout parameters from a parent and is never attached.
   */
  @NonNull
  public static ActivityFourServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFourServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, when given, only supplies layout parameters, and
    // the manual add below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_four_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourServicesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_camera_scan;
      // Each assignment casts the generic result of findChildViewById to the local's type, so a
      // view with the right id but the wrong class throws ClassCastException here instead of
      // breaking out.
      ImageButton btnCameraScan = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraScan == null) {
        break missingId;
      }

      id = R.id.btn_change_location;
      TextView btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ImageButton btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.divider_after_status;
      View dividerAfterStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterStatus == null) {
        break missingId;
      }

      id = R.id.divider_before_history;
      View dividerBeforeHistory = ViewBindings.findChildViewById(rootView, id);
      if (dividerBeforeHistory == null) {
        break missingId;
      }

      id = R.id.et_awb;
      EditText etAwb = ViewBindings.findChildViewById(rootView, id);
      if (etAwb == null) {
        break missingId;
      }

      id = R.id.events_content;
      ConstraintLayout eventsContent = ViewBindings.findChildViewById(rootView, id);
      if (eventsContent == null) {
        break missingId;
      }

      id = R.id.four_services_header_button;
      ImageView fourServicesHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (fourServicesHeaderButton == null) {
        break missingId;
      }

      id = R.id.four_services_header_row;
      LinearLayout fourServicesHeaderRow = ViewBindings.findChildViewById(rootView, id);
      if (fourServicesHeaderRow == null) {
        break missingId;
      }

      id = R.id.four_services_header_text;
      TextView fourServicesHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (fourServicesHeaderText == null) {
        break missingId;
      }

      id = R.id.history_section;
      LinearLayout historySection = ViewBindings.findChildViewById(rootView, id);
      if (historySection == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.layout_options_container;
      LinearLayout layoutOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptionsContainer == null) {
        break missingId;
      }

      id = R.id.location_row;
      LinearLayout locationRow = ViewBindings.findChildViewById(rootView, id);
      if (locationRow == null) {
        break missingId;
      }

      // toolbar and toolbar_avatar come after location_row only because the lookups follow
      // alphabetical id order.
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

      id = R.id.tv_current_status_heading;
      TextView tvCurrentStatusHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatusHeading == null) {
        break missingId;
      }

      id = R.id.tv_current_status_value;
      TextView tvCurrentStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_history_heading;
      TextView tvHistoryHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryHeading == null) {
        break missingId;
      }

      id = R.id.tv_history_link;
      LinearLayout tvHistoryLink = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryLink == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_next_action_heading;
      TextView tvNextActionHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvNextActionHeading == null) {
        break missingId;
      }

      id = R.id.tv_next_action_mode;
      TextView tvNextActionMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNextActionMode == null) {
        break missingId;
      }

      id = R.id.tv_next_action_question;
      TextView tvNextActionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvNextActionQuestion == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; swapping two of the same type, such as the many
      // TextViews, would still build an instance but bind views to the wrong fields.
      return new ActivityFourServicesBinding((CoordinatorLayout) rootView, btnCameraScan,
          btnChangeLocation, btnInfo, dividerAfterStatus, dividerBeforeHistory, etAwb,
          eventsContent, fourServicesHeaderButton, fourServicesHeaderRow, fourServicesHeaderText,
          historySection, imageView4, layoutOptionsContainer, locationRow, toolbar, toolbarAvatar,
          tvCurrentStatusHeading, tvCurrentStatusValue, tvHistoryHeading, tvHistoryLink,
          tvLocationValue, tvNextActionHeading, tvNextActionMode, tvNextActionQuestion);
    }
    // Only reached via break; if every view up to et_awb exists but events_content is missing, for
    // example, id holds events_content's id and the message is the fixed prefix followed by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as this NullPointerException, so code catching binding
    // failures by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
