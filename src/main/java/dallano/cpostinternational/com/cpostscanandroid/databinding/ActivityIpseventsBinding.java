/*
 * Binds the activity_ipsevents layout and exposes twenty-six typed views under a CoordinatorLayout
 * root. These include the awb text views, a barcode input, three buttons, hint panels, a
 * NestedScrollView, a RecyclerView of scanned items and the toolbar. The two inflate overloads
 * funnel into bind, which looks up every child by id in a fixed order and either builds the
 * binding with all fields non-null or throws naming the first absent view. Callers hold the
 * binding and reach views through its fields instead of repeated id lookups.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityIpseventsBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView awbDescription;

  @NonNull
  public final LinearLayout awbInfo1;

  @NonNull
  public final TextView awbNumber;

  /**
   * The only editable text input in this binding. The other text-bearing fields are plain
   * TextViews.
   */
  @NonNull
  public final TextInputEditText barcodetext;

  @NonNull
  public final TextView cameraScan;

  @NonNull
  public final Button changeEvent;

  @NonNull
  public final LinearLayout chooseServiceHint;

  @NonNull
  public final TextView commonInfo;

  @NonNull
  public final TextView consignee;

  @NonNull
  public final LinearLayout eventLayout;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView hintBox;

  /**
   * Shares its id with the field of the same name in ActivityImpersonateUserBinding, but each
   * binding looks it up only under its own root.
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * Declared as an ImageView, not a Button, so only ImageView and View methods apply to it.
   */
  @NonNull
  public final ImageView ipseventsButton;

  @NonNull
  public final LinearLayout ipseventsRow;

  @NonNull
  public final TextView ipseventsText;

  @NonNull
  public final LinearLayout manualInputLayout;

  @NonNull
  public final LinearLayout resultbox;

  @NonNull
  public final Button retryEvent;

  /**
   * A CardView, so it is shown or hidden as one block with whatever it contains.
   */
  @NonNull
  public final CardView scanHint;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are attached to it.
   */
  @NonNull
  public final RecyclerView scannedItemList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button submitevent;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a TextView, not an ImageView, so it displays text.
   */
  @NonNull
  public final TextView toolbarAvatar;

  /**
   * Private so that instances come only from bind, which passes every argument after checking it
   * is non-null.
   */
  private ActivityIpseventsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView awbDescription, @NonNull LinearLayout awbInfo1,
      @NonNull TextView awbNumber, @NonNull TextInputEditText barcodetext,
      @NonNull TextView cameraScan, @NonNull Button changeEvent,
      @NonNull LinearLayout chooseServiceHint, @NonNull TextView commonInfo,
      @NonNull TextView consignee, @NonNull LinearLayout eventLayout,
      @NonNull TextView eventName, @NonNull TextView hintBox, @NonNull ImageView imageView3,
      @NonNull ImageView ipseventsButton, @NonNull LinearLayout ipseventsRow,
      @NonNull TextView ipseventsText, @NonNull LinearLayout manualInputLayout,
      @NonNull LinearLayout resultbox, @NonNull Button retryEvent, @NonNull CardView scanHint,
      @NonNull RecyclerView scannedItemList, @NonNull NestedScrollView scrollView,
      @NonNull Button submitevent, @NonNull TextView textView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarAvatar) {
    this.rootView = rootView;
    this.awbDescription = awbDescription;
    this.awbInfo1 = awbInfo1;
    this.awbNumber = awbNumber;
    this.barcodetext = barcodetext;
    this.cameraScan = cameraScan;
    this.changeEvent = changeEvent;
    this.chooseServiceHint = chooseServiceHint;
    this.commonInfo = commonInfo;
    this.consignee = consignee;
    this.eventLayout = eventLayout;
    this.eventName = eventName;
    this.hintBox = hintBox;
    this.imageView3 = imageView3;
    this.ipseventsButton = ipseventsButton;
    this.ipseventsRow = ipseventsRow;
    this.ipseventsText = ipseventsText;
    this.manualInputLayout = manualInputLayout;
    this.resultbox = resultbox;
    this.retryEvent = retryEvent;
    this.scanHint = scanHint;
    this.scannedItemList = scannedItemList;
    this.scrollView = scrollView;
    this.submitevent = submitevent;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpseventsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpseventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false only to obtain layout params, and attaching
    // happens below. attachToParent true with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ipsevents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpseventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the same order as the fields are declared, and only the first missing
      // view is reported. If both hint_box and toolbar were absent, id would stop at R.id.hint_box
      // and the message would name only that entry.
      id = R.id.awb_description;
      TextView awbDescription = ViewBindings.findChildViewById(rootView, id);
      if (awbDescription == null) {
        break missingId;
      }

      id = R.id.awb_info1;
      LinearLayout awbInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (awbInfo1 == null) {
        break missingId;
      }

      id = R.id.awb_number;
      TextView awbNumber = ViewBindings.findChildViewById(rootView, id);
      if (awbNumber == null) {
        break missingId;
      }

      id = R.id.barcodetext;
      TextInputEditText barcodetext = ViewBindings.findChildViewById(rootView, id);
      if (barcodetext == null) {
        break missingId;
      }

      // camera_scan is bound as a TextView, so a click handler on it works on a TextView rather
      // than a Button.
      id = R.id.camera_scan;
      TextView cameraScan = ViewBindings.findChildViewById(rootView, id);
      if (cameraScan == null) {
        break missingId;
      }

      id = R.id.change_event;
      Button changeEvent = ViewBindings.findChildViewById(rootView, id);
      if (changeEvent == null) {
        break missingId;
      }

      id = R.id.choose_service_hint;
      LinearLayout chooseServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (chooseServiceHint == null) {
        break missingId;
      }

      id = R.id.common_info;
      TextView commonInfo = ViewBindings.findChildViewById(rootView, id);
      if (commonInfo == null) {
        break missingId;
      }

      id = R.id.consignee;
      TextView consignee = ViewBindings.findChildViewById(rootView, id);
      if (consignee == null) {
        break missingId;
      }

      id = R.id.event_layout;
      LinearLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLayout == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.hint_box;
      TextView hintBox = ViewBindings.findChildViewById(rootView, id);
      if (hintBox == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ipsevents_button;
      ImageView ipseventsButton = ViewBindings.findChildViewById(rootView, id);
      if (ipseventsButton == null) {
        break missingId;
      }

      id = R.id.ipsevents_row;
      LinearLayout ipseventsRow = ViewBindings.findChildViewById(rootView, id);
      if (ipseventsRow == null) {
        break missingId;
      }

      id = R.id.ipsevents_text;
      TextView ipseventsText = ViewBindings.findChildViewById(rootView, id);
      if (ipseventsText == null) {
        break missingId;
      }

      id = R.id.manual_input_layout;
      LinearLayout manualInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (manualInputLayout == null) {
        break missingId;
      }

      id = R.id.resultbox;
      LinearLayout resultbox = ViewBindings.findChildViewById(rootView, id);
      if (resultbox == null) {
        break missingId;
      }

      id = R.id.retry_event;
      Button retryEvent = ViewBindings.findChildViewById(rootView, id);
      if (retryEvent == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      CardView scanHint = ViewBindings.findChildViewById(rootView, id);
      if (scanHint == null) {
        break missingId;
      }

      // This id and scrollView and textView below use camel case while most others use
      // underscores, so the R.id name must match the layout exactly as written.
      id = R.id.scannedItemList;
      RecyclerView scannedItemList = ViewBindings.findChildViewById(rootView, id);
      if (scannedItemList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitevent;
      Button submitevent = ViewBindings.findChildViewById(rootView, id);
      if (submitevent == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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

      // All twenty-six children were found, but the root must still be a CoordinatorLayout or this
      // cast throws ClassCastException.
      return new ActivityIpseventsBinding((CoordinatorLayout) rootView, awbDescription, awbInfo1,
          awbNumber, barcodetext, cameraScan, changeEvent, chooseServiceHint, commonInfo, consignee,
          eventLayout, eventName, hintBox, imageView3, ipseventsButton, ipseventsRow, ipseventsText,
          manualInputLayout, resultbox, retryEvent, scanHint, scannedItemList, scrollView,
          submitevent, textView, toolbar, toolbarAvatar);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
