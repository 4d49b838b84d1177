/*
 * Wraps the welcome screen's view tree in one object whose final fields point straight at its
 * named children, so callers reach views without repeated lookups. A caller either uses inflate,
 * which builds R.layout.activity_welcome_screen and passes the new root to bind, or calls bind
 * directly on a tree that is already inflated. bind looks up every required ID in a fixed order
 * and throws on the first one it cannot find, so a binding that is returned never holds a null
 * field. The nested header is bound through AppHeaderBinding.bind, which checks that layout's own
 * required views as well.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each of the ten entries from here on (box, delivery, fourServices, ipsevents,
   * lastmiledelivery, letterbox, locker, puntomioevents, vdcurscan, warehouse) has an ImageView
   * button, a TableRow row and a TextView text, and bind finds each of the three separately by its
   * own ID.
   */
  @NonNull
  public final ImageView boxButton;

  @NonNull
  public final TableRow boxRow;

  @NonNull
  public final TextView boxText;

  @NonNull
  public final ImageView deliveryButton;

  @NonNull
  public final TableRow deliveryRow;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final ImageView fourServicesButton;

  @NonNull
  public final TableRow fourServicesRow;

  @NonNull
  public final TextView fourServicesText;

  /**
   * Not a View but a nested binding built from the child with ID framelayout, so header widgets
   * are reached as framelayout.branchName and so on.
   */
  @NonNull
  public final AppHeaderBinding framelayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ipseventsButton;

  @NonNull
  public final TableRow ipseventsRow;

  @NonNull
  public final TextView ipseventsText;

  @NonNull
  public final ImageView lastmiledeliveryButton;

  @NonNull
  public final TableRow lastmiledeliveryRow;

  @NonNull
  public final TextView lastmiledeliveryText;

  @NonNull
  public final ImageView letterboxButton;

  @NonNull
  public final TableRow letterboxRow;

  @NonNull
  public final TextView letterboxText;

  @NonNull
  public final ImageView lockerButton;

  @NonNull
  public final TableRow lockerRow;

  @NonNull
  public final TextView lockerText;

  @NonNull
  public final ImageView puntomioeventsButton;

  @NonNull
  public final TableRow puntomioeventsRow;

  @NonNull
  public final TextView puntomioeventsText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  @NonNull
  public final ImageView vdcurscanButton;

  @NonNull
  public final TableRow vdcurscanRow;

  @NonNull
  public final TextView vdcurscanText;

  @NonNull
  public final ImageView warehouseButton;

  @NonNull
  public final TableRow warehouseRow;

  @NonNull
  public final TextView warehouseText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before it
   * gets here.
   */
  private ActivityWelcomeScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView boxButton, @NonNull TableRow boxRow, @NonNull TextView boxText,
      @NonNull ImageView deliveryButton, @NonNull TableRow deliveryRow,
      @NonNull TextView deliveryText, @NonNull ImageView fourServicesButton,
      @NonNull TableRow fourServicesRow, @NonNull TextView fourServicesText,
      @NonNull AppHeaderBinding framelayout, @NonNull ImageView imageView3,
      @NonNull ImageView ipseventsButton, @NonNull TableRow ipseventsRow,
      @NonNull TextView ipseventsText, @NonNull ImageView lastmiledeliveryButton,
      @NonNull TableRow lastmiledeliveryRow, @NonNull TextView lastmiledeliveryText,
      @NonNull ImageView letterboxButton, @NonNull TableRow letterboxRow,
      @NonNull TextView letterboxText, @NonNull ImageView lockerButton,
      @NonNull TableRow lockerRow, @NonNull TextView lockerText,
      @NonNull ImageView puntomioeventsButton, @NonNull TableRow puntomioeventsRow,
      @NonNull TextView puntomioeventsText, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarAvatar, @NonNull ImageView vdcurscanButton,
      @NonNull TableRow vdcurscanRow, @NonNull TextView vdcurscanText,
      @NonNull ImageView warehouseButton, @NonNull TableRow warehouseRow,
      @NonNull TextView warehouseText) {
    this.rootView = rootView;
    this.boxButton = boxButton;
    this.boxRow = boxRow;
    this.boxText = boxText;
    this.deliveryButton = deliveryButton;
    this.deliveryRow = deliveryRow;
    this.deliveryText = deliveryText;
    this.fourServicesButton = fourServicesButton;
    this.fourServicesRow = fourServicesRow;
    this.fourServicesText = fourServicesText;
    this.framelayout = framelayout;
    this.imageView3 = imageView3;
    this.ipseventsButton = ipseventsButton;
    this.ipseventsRow = ipseventsRow;
    this.ipseventsText = ipseventsText;
    this.lastmiledeliveryButton = lastmiledeliveryButton;
    this.lastmiledeliveryRow = lastmiledeliveryRow;
    this.lastmiledeliveryText = lastmiledeliveryText;
    this.letterboxButton = letterboxButton;
    this.letterboxRow = letterboxRow;
    this.letterboxText = letterboxText;
    this.lockerButton = lockerButton;
    this.lockerRow = lockerRow;
    this.lockerText = lockerText;
    this.puntomioeventsButton = puntomioeventsButton;
    this.puntomioeventsRow = puntomioeventsRow;
    this.puntomioeventsText = puntomioeventsText;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
    this.vdcurscanButton = vdcurscanButton;
    this.vdcurscanRow = vdcurscanRow;
    this.vdcurscanText = vdcurscanText;
    this.warehouseButton = warehouseButton;
    this.warehouseRow = warehouseRow;
    this.warehouseText = warehouseText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout that bind received, the top of the tree that all the
    // public fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the XML root's layout parameters
    // against, so those parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, while a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_welcome_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach and searches only the new root, so the result is the same
    // whether or not it was added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A failed lookup breaks out of this block
    // with id still naming the missing view, and the code after the block reports it. For example,
    // if box_row is absent, the loop stops at the second step and id holds R.id.box_row.
    missingId: {
      id = R.id.box_button;
      // findChildViewById returns null when no view under rootView has this ID. A view that exists
      // but has another class does not give null: the assignment throws ClassCastException instead
      // of reaching missingId.
      ImageView boxButton = ViewBindings.findChildViewById(rootView, id);
      if (boxButton == null) {
        break missingId;
      }

      id = R.id.box_row;
      TableRow boxRow = ViewBindings.findChildViewById(rootView, id);
      if (boxRow == null) {
        break missingId;
      }

      id = R.id.box_text;
      TextView boxText = ViewBindings.findChildViewById(rootView, id);
      if (boxText == null) {
        break missingId;
      }

      id = R.id.delivery_button;
      ImageView deliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = R.id.delivery_row;
      TableRow deliveryRow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRow == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.four_services_button;
      ImageView fourServicesButton = ViewBindings.findChildViewById(rootView, id);
      if (fourServicesButton == null) {
        break missingId;
      }

      id = R.id.four_services_row;
      TableRow fourServicesRow = ViewBindings.findChildViewById(rootView, id);
      if (fourServicesRow == null) {
        break missingId;
      }

      id = R.id.four_services_text;
      TextView fourServicesText = ViewBindings.findChildViewById(rootView, id);
      if (fourServicesText == null) {
        break missingId;
      }

      id = R.id.framelayout;
      // Typed as plain View because it is only passed to AppHeaderBinding.bind.
      View framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }
      // If a header child is missing, AppHeaderBinding.bind throws its own NullPointerException
      // naming that ID, so the failure escapes this block rather than breaking to missingId. It
      // also requires the header root to be a LinearLayout.
      AppHeaderBinding binding_framelayout = AppHeaderBinding.bind(framelayout);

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
      TableRow ipseventsRow = ViewBindings.findChildViewById(rootView, id);
      if (ipseventsRow == null) {
        break missingId;
      }

      id = R.id.ipsevents_text;
      TextView ipseventsText = ViewBindings.findChildViewById(rootView, id);
      if (ipseventsText == null) {
        break missingId;
      }

      id = R.id.lastmiledelivery_button;
      ImageView lastmiledeliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (lastmiledeliveryButton == null) {
        break missingId;
      }

      id = R.id.lastmiledelivery_row;
      TableRow lastmiledeliveryRow = ViewBindings.findChildViewById(rootView, id);
      if (lastmiledeliveryRow == null) {
        break missingId;
      }

      id = R.id.lastmiledelivery_text;
      TextView lastmiledeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (lastmiledeliveryText == null) {
        break missingId;
      }

      id = R.id.letterbox_button;
      ImageView letterboxButton = ViewBindings.findChildViewById(rootView, id);
      if (letterboxButton == null) {
        break missingId;
      }

      id = R.id.letterbox_row;
      TableRow letterboxRow = ViewBindings.findChildViewById(rootView, id);
      if (letterboxRow == null) {
        break missingId;
      }

      id = R.id.letterbox_text;
      TextView letterboxText = ViewBindings.findChildViewById(rootView, id);
      if (letterboxText == null) {
        break missingId;
      }

      id = R.id.locker_button;
      ImageView lockerButton = ViewBindings.findChildViewById(rootView, id);
      if (lockerButton == null) {
        break missingId;
      }

      id = R.id.locker_row;
      TableRow lockerRow = ViewBindings.findChildViewById(rootView, id);
      if (lockerRow == null) {
        break missingId;
      }

      id = R.id.locker_text;
      TextView lockerText = ViewBindings.findChildViewById(rootView, id);
      if (lockerText == null) {
        break missingId;
      }

      id = R.id.puntomioevents_button;
      ImageView puntomioeventsButton = ViewBindings.findChildViewById(rootView, id);
      if (puntomioeventsButton == null) {
        break missingId;
      }

      id = R.id.puntomioevents_row;
      TableRow puntomioeventsRow = ViewBindings.findChildViewById(rootView, id);
      if (puntomioeventsRow == null) {
        break missingId;
      }

      id = R.id.puntomioevents_text;
      TextView puntomioeventsText = ViewBindings.findChildViewById(rootView, id);
      if (puntomioeventsText == null) {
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

      id = R.id.vdcurscan_button;
      ImageView vdcurscanButton = ViewBindings.findChildViewById(rootView, id);
      if (vdcurscanButton == null) {
        break missingId;
      }

      id = R.id.vdcurscan_row;
      TableRow vdcurscanRow = ViewBindings.findChildViewById(rootView, id);
      if (vdcurscanRow == null) {
        break missingId;
      }

      id = R.id.vdcurscan_text;
      TextView vdcurscanText = ViewBindings.findChildViewById(rootView, id);
      if (vdcurscanText == null) {
        break missingId;
      }

      id = R.id.warehouse_button;
      ImageView warehouseButton = ViewBindings.findChildViewById(rootView, id);
      if (warehouseButton == null) {
        break missingId;
      }

      id = R.id.warehouse_row;
      TableRow warehouseRow = ViewBindings.findChildViewById(rootView, id);
      if (warehouseRow == null) {
        break missingId;
      }

      id = R.id.warehouse_text;
      TextView warehouseText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseText == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a CoordinatorLayout.
      return new ActivityWelcomeScreenBinding((CoordinatorLayout) rootView, boxButton, boxRow,
          boxText, deliveryButton, deliveryRow, deliveryText, fourServicesButton, fourServicesRow,
          fourServicesText, binding_framelayout, imageView3, ipseventsButton, ipseventsRow,
          ipseventsText, lastmiledeliveryButton, lastmiledeliveryRow, lastmiledeliveryText,
          letterboxButton, letterboxRow, letterboxText, lockerButton, lockerRow, lockerText,
          puntomioeventsButton, puntomioeventsRow, puntomioeventsText, toolbar, toolbarAvatar,
          vdcurscanButton, vdcurscanRow, vdcurscanText, warehouseButton, warehouseRow,
          warehouseText);
    }
    // Turns the numeric ID into its resource name in package:type/entry form; a missing box_text
    // yields a message ending in id/box_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
