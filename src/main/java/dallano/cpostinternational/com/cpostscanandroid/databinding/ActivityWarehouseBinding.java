/*
 * Binds the views of the activity_warehouse layout to typed final fields, so callers reach each
 * widget without their own id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind, and both routes end in bind. bind
 * looks up thirty-two views by id in a fixed order and throws a NullPointerException naming the
 * first absent id. Only after every lookup succeeds does it call the private constructor, so an
 * instance exists only when every field holds a found view. An instance keeps no state beyond
 * these references.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import dallano.cpostinternational.com.cpostscanandroid.R;

/**
 * getRoot is the only method the ViewBinding interface asks for here. The static factories below
 * are how instances are made.
 */
public final class ActivityWarehouseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as CoordinatorLayout because bind casts the incoming view
   * to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and cannot be null, because only bind calls the constructor
   * and it does so after a successful lookup. Field order matches both the constructor parameters
   * and the lookup order in bind.
   */
  @NonNull
  public final TextView awbDescription;

  @NonNull
  public final RelativeLayout awbInfo1;

  @NonNull
  public final LinearLayout awbInfo2;

  @NonNull
  public final LinearLayout awbInfo3;

  @NonNull
  public final TextView awbNumber;

  @NonNull
  public final TextInputEditText barcodetext;

  @NonNull
  public final Button changeButton;

  @NonNull
  public final TextView consignee;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout doneContainer;

  @NonNull
  public final TextView hintBox;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView inDate;

  @NonNull
  public final TextView inText;

  @NonNull
  public final RelativeLayout locationBox;

  @NonNull
  public final TextView locationNumber;

  @NonNull
  public final LinearLayout manualEntryContainer;

  @NonNull
  public final Button markButton;

  @NonNull
  public final LinearLayout markContainer;

  @NonNull
  public final TextView outDate;

  @NonNull
  public final TextView outText;

  @NonNull
  public final LinearLayout scanHint;

  @NonNull
  public final ScrollView scrollBox;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  @NonNull
  public final Button updateOnlyLocation;

  @NonNull
  public final ImageView vdcurscanButton;

  @NonNull
  public final LinearLayout vdcurscanRow;

  @NonNull
  public final TextView vdcurscanText;

  @NonNull
  public final ImageView warehouseHeroIcon;

  @NonNull
  public final LinearLayout warehouseHintRow;

  /**
   * Private, so bind is the only way to build an instance. It assigns each argument as given and
   * does no checks of its own, relying on bind having already rejected every failed lookup.
   */
  private ActivityWarehouseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView awbDescription, @NonNull RelativeLayout awbInfo1,
      @NonNull LinearLayout awbInfo2, @NonNull LinearLayout awbInfo3, @NonNull TextView awbNumber,
      @NonNull TextInputEditText barcodetext, @NonNull Button changeButton,
      @NonNull TextView consignee, @NonNull Button doneButton, @NonNull LinearLayout doneContainer,
      @NonNull TextView hintBox, @NonNull ImageView imageView3, @NonNull TextView inDate,
      @NonNull TextView inText, @NonNull RelativeLayout locationBox,
      @NonNull TextView locationNumber, @NonNull LinearLayout manualEntryContainer,
      @NonNull Button markButton, @NonNull LinearLayout markContainer, @NonNull TextView outDate,
      @NonNull TextView outText, @NonNull LinearLayout scanHint, @NonNull ScrollView scrollBox,
      @NonNull TextView textView, @NonNull Toolbar toolbar, @NonNull TextView toolbarAvatar,
      @NonNull Button updateOnlyLocation, @NonNull ImageView vdcurscanButton,
      @NonNull LinearLayout vdcurscanRow, @NonNull TextView vdcurscanText,
      @NonNull ImageView warehouseHeroIcon, @NonNull LinearLayout warehouseHintRow) {
    this.rootView = rootView;
    this.awbDescription = awbDescription;
    this.awbInfo1 = awbInfo1;
    this.awbInfo2 = awbInfo2;
    this.awbInfo3 = awbInfo3;
    this.awbNumber = awbNumber;
    this.barcodetext = barcodetext;
    this.changeButton = changeButton;
    this.consignee = consignee;
    this.doneButton = doneButton;
    this.doneContainer = doneContainer;
    this.hintBox = hintBox;
    this.imageView3 = imageView3;
    this.inDate = inDate;
    this.inText = inText;
    this.locationBox = locationBox;
    this.locationNumber = locationNumber;
    this.manualEntryContainer = manualEntryContainer;
    this.markButton = markButton;
    this.markContainer = markContainer;
    this.outDate = outDate;
    this.outText = outText;
    this.scanHint = scanHint;
    this.scrollBox = scrollBox;
    this.textView = textView;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.updateOnlyLocation = updateOnlyLocation;
    this.vdcurscanButton = vdcurscanButton;
    this.vdcurscanRow = vdcurscanRow;
    this.vdcurscanText = vdcurscanText;
    this.warehouseHeroIcon = warehouseHeroIcon;
    this.warehouseHintRow = warehouseHintRow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was handed to bind. On the inflate paths this is the freshly
    // inflated layout root, which is inside parent only when attaching was requested.
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is not attached anywhere and gets no layout params
    // generated from a parent. Placing the returned root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false even when attaching is requested, because with true LayoutInflater
    // returns parent rather than the layout root, and bind needs the layout root. A non-null
    // parent still supplies layout params. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_warehouse, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails the same way as a
    // direct bind call. When attaching was requested, root is already in parent by the time bind
    // can throw.
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first failure. Example: if hint_box and toolbar
    // are both absent, the hint_box lookup runs first and breaks with id set to R.id.hint_box.
    // toolbar is then never checked, so the error names only hint_box.
    missingId: {
      // Each assignment to id must come before its lookup. If the order were swapped, a failed
      // lookup would report the id of the previous view instead of the one that was not found.
      id = R.id.awb_description;
      // findChildViewById returns null when no view with this id exists under rootView. The
      // generic result is cast to the local's type, so a view of another class under this id fails
      // here with a ClassCastException, not with the missing-view error.
      TextView awbDescription = ViewBindings.findChildViewById(rootView, id);
      if (awbDescription == null) {
        break missingId;
      }

      id = R.id.awb_info1;
      RelativeLayout awbInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (awbInfo1 == null) {
        break missingId;
      }

      id = R.id.awb_info2;
      LinearLayout awbInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (awbInfo2 == null) {
        break missingId;
      }

      id = R.id.awb_info3;
      LinearLayout awbInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (awbInfo3 == null) {
        break missingId;
      }

      id = R.id.awb_number;
      TextView awbNumber = ViewBindings.findChildViewById(rootView, id);
      if (awbNumber == null) {
        break missingId;
      }

      id = R.id.barcodetext;
      // The cast here requires the layout to use the Material TextInputEditText under barcodetext.
      // A plain EditText would not pass.
      TextInputEditText barcodetext = ViewBindings.findChildViewById(rootView, id);
      if (barcodetext == null) {
        break missingId;
      }

      id = R.id.change_button;
      Button changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.consignee;
      TextView consignee = ViewBindings.findChildViewById(rootView, id);
      if (consignee == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_container;
      LinearLayout doneContainer = ViewBindings.findChildViewById(rootView, id);
      if (doneContainer == null) {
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

      id = R.id.in_date;
      TextView inDate = ViewBindings.findChildViewById(rootView, id);
      if (inDate == null) {
        break missingId;
      }

      id = R.id.in_text;
      TextView inText = ViewBindings.findChildViewById(rootView, id);
      if (inText == null) {
        break missingId;
      }

      id = R.id.location_box;
      RelativeLayout locationBox = ViewBindings.findChildViewById(rootView, id);
      if (locationBox == null) {
        break missingId;
      }

      id = R.id.location_number;
      TextView locationNumber = ViewBindings.findChildViewById(rootView, id);
      if (locationNumber == null) {
        break missingId;
      }

      id = R.id.manual_entry_container;
      LinearLayout manualEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (manualEntryContainer == null) {
        break missingId;
      }

      id = R.id.mark_button;
      Button markButton = ViewBindings.findChildViewById(rootView, id);
      if (markButton == null) {
        break missingId;
      }

      id = R.id.mark_container;
      LinearLayout markContainer = ViewBindings.findChildViewById(rootView, id);
      if (markContainer == null) {
        break missingId;
      }

      id = R.id.out_date;
      TextView outDate = ViewBindings.findChildViewById(rootView, id);
      if (outDate == null) {
        break missingId;
      }

      id = R.id.out_text;
      TextView outText = ViewBindings.findChildViewById(rootView, id);
      if (outText == null) {
        break missingId;
      }

      id = R.id.scan_hint;
      LinearLayout scanHint = ViewBindings.findChildViewById(rootView, id);
      if (scanHint == null) {
        break missingId;
      }

      id = R.id.scroll_box;
      ScrollView scrollBox = ViewBindings.findChildViewById(rootView, id);
      if (scrollBox == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local is the androidx.appcompat Toolbar. A platform android.widget.Toolbar under this
      // id would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_avatar;
      TextView toolbarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAvatar == null) {
        break missingId;
      }

      id = R.id.update_only_location;
      Button updateOnlyLocation = ViewBindings.findChildViewById(rootView, id);
      if (updateOnlyLocation == null) {
        break missingId;
      }

      id = R.id.vdcurscan_button;
      ImageView vdcurscanButton = ViewBindings.findChildViewById(rootView, id);
      if (vdcurscanButton == null) {
        break missingId;
      }

      id = R.id.vdcurscan_row;
      LinearLayout vdcurscanRow = ViewBindings.findChildViewById(rootView, id);
      if (vdcurscanRow == null) {
        break missingId;
      }

      id = R.id.vdcurscan_text;
      TextView vdcurscanText = ViewBindings.findChildViewById(rootView, id);
      if (vdcurscanText == null) {
        break missingId;
      }

      id = R.id.warehouse_hero_icon;
      ImageView warehouseHeroIcon = ViewBindings.findChildViewById(rootView, id);
      if (warehouseHeroIcon == null) {
        break missingId;
      }

      id = R.id.warehouse_hint_row;
      LinearLayout warehouseHintRow = ViewBindings.findChildViewById(rootView, id);
      if (warehouseHintRow == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups returned non-null. The CoordinatorLayout cast on
      // rootView is the last check, so a layout whose root is another class fails here with a
      // ClassCastException after all children were found.
      return new ActivityWarehouseBinding((CoordinatorLayout) rootView, awbDescription, awbInfo1,
          awbInfo2, awbInfo3, awbNumber, barcodetext, changeButton, consignee, doneButton,
          doneContainer, hintBox, imageView3, inDate, inText, locationBox, locationNumber,
          manualEntryContainer, markButton, markContainer, outDate, outText, scanHint, scrollBox,
          textView, toolbar, toolbarAvatar, updateOnlyLocation, vdcurscanButton, vdcurscanRow,
          vdcurscanText, warehouseHeroIcon, warehouseHintRow);
    }
    // The id always comes from R, so the name resolves. The name has the package:type/entry form,
    // for example "dallano.cpostinternational.com.cpostscanandroid:id/awb_description" when
    // awb_description is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Runs only after a break, since the successful path returns inside the block. The message is
    // the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
