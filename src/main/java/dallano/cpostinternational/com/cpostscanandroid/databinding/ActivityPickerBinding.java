/*
 * Gives typed access to the views of the activity_picker layout: a list, a ticket-number input, a
 * toolbar, and rows and containers grouped under cargo, mrb, picker and done names. inflate
 * creates the tree, adds it to a parent if asked, and always passes the root to bind. bind finds
 * twenty-four child views by id in a fixed order and takes the remaining field from the root
 * itself. Either every field is set and a binding is returned, or a NullPointerException names the
 * first id that was not found.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableRow;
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
 * The constructor is private, so bind is the only way to get an instance, and every field has
 * already been checked for null by the time a caller reads it.
 */
public final class ActivityPickerBinding implements ViewBinding {
  /**
   * The same object as pickerlayout; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListView awbitemlist;

  @NonNull
  public final LinearLayout cargoContainer;

  @NonNull
  public final TableRow cargoCustomerRow;

  @NonNull
  public final TextView cargoSuite;

  @NonNull
  public final Button closeticket;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout doneContainer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView localdeliverymsg;

  @NonNull
  public final Button markMrbDeliveredButton;

  @NonNull
  public final Button markallpickedup;

  @NonNull
  public final LinearLayout mrbContainer;

  @NonNull
  public final TextView mrbCustomerName;

  @NonNull
  public final TableRow mrbCustomerRow;

  @NonNull
  public final TableRow mrbPlateRow;

  @NonNull
  public final TextView mrbPlatenumber;

  @NonNull
  public final TableRow mrbStickerRow;

  @NonNull
  public final TextView mrbStickernumber;

  /**
   * Typed as an ImageView despite the id picker_button, because bind reads it with that type; it
   * offers View click handling, not Button methods.
   */
  @NonNull
  public final ImageView pickerButton;

  @NonNull
  public final LinearLayout pickerRow;

  @NonNull
  public final TextView pickerText;

  /**
   * Set from the root view itself rather than an id lookup, so it always equals the root returned
   * by getRoot.
   */
  @NonNull
  public final CoordinatorLayout pickerlayout;

  @NonNull
  public final TextInputEditText ticketnumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  /**
   * Parameters follow the alphabetical field order that bind uses when passing them; the
   * constructor performs no checks of its own.
   */
  private ActivityPickerBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView awbitemlist,
      @NonNull LinearLayout cargoContainer, @NonNull TableRow cargoCustomerRow,
      @NonNull TextView cargoSuite, @NonNull Button closeticket, @NonNull Button doneButton,
      @NonNull LinearLayout doneContainer, @NonNull ImageView imageView3,
      @NonNull TextView localdeliverymsg, @NonNull Button markMrbDeliveredButton,
      @NonNull Button markallpickedup, @NonNull LinearLayout mrbContainer,
      @NonNull TextView mrbCustomerName, @NonNull TableRow mrbCustomerRow,
      @NonNull TableRow mrbPlateRow, @NonNull TextView mrbPlatenumber,
      @NonNull TableRow mrbStickerRow, @NonNull TextView mrbStickernumber,
      @NonNull ImageView pickerButton, @NonNull LinearLayout pickerRow,
      @NonNull TextView pickerText, @NonNull CoordinatorLayout pickerlayout,
      @NonNull TextInputEditText ticketnumber, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarAvatar) {
    this.rootView = rootView;
    this.awbitemlist = awbitemlist;
    this.cargoContainer = cargoContainer;
    this.cargoCustomerRow = cargoCustomerRow;
    this.cargoSuite = cargoSuite;
    this.closeticket = closeticket;
    this.doneButton = doneButton;
    this.doneContainer = doneContainer;
    this.imageView3 = imageView3;
    this.localdeliverymsg = localdeliverymsg;
    this.markMrbDeliveredButton = markMrbDeliveredButton;
    this.markallpickedup = markallpickedup;
    this.mrbContainer = mrbContainer;
    this.mrbCustomerName = mrbCustomerName;
    this.mrbCustomerRow = mrbCustomerRow;
    this.mrbPlateRow = mrbPlateRow;
    this.mrbPlatenumber = mrbPlatenumber;
    this.mrbStickerRow = mrbStickerRow;
    this.mrbStickernumber = mrbStickernumber;
    this.pickerButton = pickerButton;
    this.pickerRow = pickerRow;
    this.pickerText = pickerText;
    this.pickerlayout = pickerlayout;
    this.ticketnumber = ticketnumber;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
  }

  /**
   * Returns the CoordinatorLayout at the top of the tree, the view to display.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parentless form: the root is not attached and gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here and not by the inflater. Told to attach, the inflater would return the
   * parent, but bind needs the layout's own root. Passing parent still lets the inflater build
   * matching layout parameters. When attachToParent is true, parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static ActivityPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an inflated tree or on one already shown, as long as its root is a CoordinatorLayout
   * holding all the ids looked up below.
   */
  @NonNull
  public static ActivityPickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id. Falling off
    // the end is impossible because the block ends in a return.
    missingId: {
      id = R.id.awbitemlist;
      // findChildViewById hands back the view cast to the variable's type. If the layout declares
      // another widget class under an id, the assignment throws ClassCastException instead of
      // breaking out with the missing-view message.
      ListView awbitemlist = ViewBindings.findChildViewById(rootView, id);
      if (awbitemlist == null) {
        break missingId;
      }

      id = R.id.cargo_container;
      LinearLayout cargoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cargoContainer == null) {
        break missingId;
      }

      id = R.id.cargo_customer_row;
      TableRow cargoCustomerRow = ViewBindings.findChildViewById(rootView, id);
      if (cargoCustomerRow == null) {
        break missingId;
      }

      id = R.id.cargo_suite;
      TextView cargoSuite = ViewBindings.findChildViewById(rootView, id);
      if (cargoSuite == null) {
        break missingId;
      }

      id = R.id.closeticket;
      Button closeticket = ViewBindings.findChildViewById(rootView, id);
      if (closeticket == null) {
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

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.localdeliverymsg;
      TextView localdeliverymsg = ViewBindings.findChildViewById(rootView, id);
      if (localdeliverymsg == null) {
        break missingId;
      }

      id = R.id.mark_mrb_delivered_button;
      Button markMrbDeliveredButton = ViewBindings.findChildViewById(rootView, id);
      if (markMrbDeliveredButton == null) {
        break missingId;
      }

      id = R.id.markallpickedup;
      Button markallpickedup = ViewBindings.findChildViewById(rootView, id);
      if (markallpickedup == null) {
        break missingId;
      }

      id = R.id.mrb_container;
      LinearLayout mrbContainer = ViewBindings.findChildViewById(rootView, id);
      if (mrbContainer == null) {
        break missingId;
      }

      id = R.id.mrb_customer_name;
      TextView mrbCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (mrbCustomerName == null) {
        break missingId;
      }

      id = R.id.mrb_customer_row;
      TableRow mrbCustomerRow = ViewBindings.findChildViewById(rootView, id);
      if (mrbCustomerRow == null) {
        break missingId;
      }

      id = R.id.mrb_plate_row;
      TableRow mrbPlateRow = ViewBindings.findChildViewById(rootView, id);
      if (mrbPlateRow == null) {
        break missingId;
      }

      id = R.id.mrb_platenumber;
      TextView mrbPlatenumber = ViewBindings.findChildViewById(rootView, id);
      if (mrbPlatenumber == null) {
        break missingId;
      }

      id = R.id.mrb_sticker_row;
      TableRow mrbStickerRow = ViewBindings.findChildViewById(rootView, id);
      if (mrbStickerRow == null) {
        break missingId;
      }

      id = R.id.mrb_stickernumber;
      TextView mrbStickernumber = ViewBindings.findChildViewById(rootView, id);
      if (mrbStickernumber == null) {
        break missingId;
      }

      id = R.id.picker_button;
      ImageView pickerButton = ViewBindings.findChildViewById(rootView, id);
      if (pickerButton == null) {
        break missingId;
      }

      id = R.id.picker_row;
      LinearLayout pickerRow = ViewBindings.findChildViewById(rootView, id);
      if (pickerRow == null) {
        break missingId;
      }

      id = R.id.picker_text;
      TextView pickerText = ViewBindings.findChildViewById(rootView, id);
      if (pickerText == null) {
        break missingId;
      }

      // The cast is placed in alphabetical order, after picker_text. A root that is not a
      // CoordinatorLayout fails here with ClassCastException, but only once the twenty-one earlier
      // lookups have succeeded.
      CoordinatorLayout pickerlayout = (CoordinatorLayout) rootView;

      id = R.id.ticketnumber;
      TextInputEditText ticketnumber = ViewBindings.findChildViewById(rootView, id);
      if (ticketnumber == null) {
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

      // rootView is cast a second time for the first argument, so the binding's root and
      // pickerlayout are the same object.
      return new ActivityPickerBinding((CoordinatorLayout) rootView, awbitemlist, cargoContainer,
          cargoCustomerRow, cargoSuite, closeticket, doneButton, doneContainer, imageView3,
          localdeliverymsg, markMrbDeliveredButton, markallpickedup, mrbContainer, mrbCustomerName,
          mrbCustomerRow, mrbPlateRow, mrbPlatenumber, mrbStickerRow, mrbStickernumber, pickerButton,
          pickerRow, pickerText, pickerlayout, ticketnumber, toolbar, toolbarAvatar);
    }
    // The message uses the full resource name, e.g.
    // "dallano.cpostinternational.com.cpostscanandroid:id/toolbar". Because lookups stop at the
    // first null, fixing one missing view may expose the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
