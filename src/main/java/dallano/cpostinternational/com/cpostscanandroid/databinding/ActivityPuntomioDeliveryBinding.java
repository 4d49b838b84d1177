/*
 * Binds the views of the activity_puntomio_delivery layout to typed, final fields, so calling code
 * can reach each widget without its own findViewById calls. Control runs from either inflate
 * overload to bind, and bind alone calls the private constructor. bind looks up every id under the
 * root. If any one is absent, it throws a NullPointerException that names the first missing id,
 * and no partly filled binding is ever returned. The layout root must be a ConstraintLayout,
 * because bind casts it to that class. The fields can be used only once inflate or bind has
 * returned.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import dallano.cpostinternational.com.cpostscanandroid.R;

/**
 * Holds one reference per bound view plus the root. Every field is final and set exactly once by
 * the private constructor, which only bind calls. An instance is therefore either fully populated
 * or never created. It implements ViewBinding, so getRoot is the view that a host places on
 * screen.
 */
public final class ActivityPuntomioDeliveryBinding implements ViewBinding {
  /**
   * The layout root. It stays private and is read through getRoot. Its type is ConstraintLayout
   * because bind casts the incoming root to that class before passing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Button found under id addphoto. Like every public field in this class, it holds the view that
   * bind located, and it is non-null once a binding exists.
   */
  @NonNull
  public final Button addphoto;

  /**
   * First of three parallel groups, attempt1 to attempt3. Each group is a TextView box, a
   * LinearLayout container and a TextView text, bound from ids of the form attemptN_box,
   * attemptN_container and attemptN_text.
   */
  @NonNull
  public final TextView attempt1Box;

  @NonNull
  public final LinearLayout attempt1Container;

  @NonNull
  public final TextView attempt1Text;

  /**
   * Second attempt group, bound from attempt2_box; it has the same shape as the first.
   */
  @NonNull
  public final TextView attempt2Box;

  @NonNull
  public final LinearLayout attempt2Container;

  @NonNull
  public final TextView attempt2Text;

  /**
   * Third attempt group, bound from attempt3_box; it has the same shape as the first two.
   */
  @NonNull
  public final TextView attempt3Box;

  @NonNull
  public final LinearLayout attempt3Container;

  @NonNull
  public final TextView attempt3Text;

  /**
   * awbDescription, awbInfo1 and awbNumber come from ids awb_description, awb_info1 and
   * awb_number; only awbInfo1 is a container (a LinearLayout).
   */
  @NonNull
  public final TextView awbDescription;

  @NonNull
  public final LinearLayout awbInfo1;

  @NonNull
  public final TextView awbNumber;

  /**
   * Typed as the Material TextInputEditText, which is narrower than the plain EditText fields
   * below. The layout must declare this class or a subclass under id barcodetext for the lookup to
   * be assigned here.
   */
  @NonNull
  public final TextInputEditText barcodetext;

  /**
   * Declared as a TextView, so only TextView members are available on it without a cast.
   */
  @NonNull
  public final TextView cameraScan;

  @NonNull
  public final TextView commonDescription;

  @NonNull
  public final TextView commonInfo;

  @NonNull
  public final TextView consignee;

  @NonNull
  public final Button createSignature;

  @NonNull
  public final TextView deliverDateLabel;

  @NonNull
  public final TextView deliverDateText;

  /**
   * First of five CheckBox fields: deliveredThis, missedYou, parcelLeft, reattempt and refuse.
   * Each one sits alongside a LinearLayout with the Subc suffix and a TextView with the Text
   * suffix, bound from ids that share the same prefix.
   */
  @NonNull
  public final CheckBox deliveredThis;

  @NonNull
  public final LinearLayout deliveredThisSubc;

  @NonNull
  public final TextView deliveredThisText;

  @NonNull
  public final LinearLayout deliveryActions;

  /**
   * Bound as an ImageView, not a Button, so it exposes ImageView members only.
   */
  @NonNull
  public final ImageView deliveryButton;

  @NonNull
  public final LinearLayout deliveryRow;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout formbox;

  @NonNull
  public final TextView hintBox;

  @NonNull
  public final LinearLayout infolayout;

  /**
   * A TableLayout found under id message_du; it is the only table-typed view in this binding.
   */
  @NonNull
  public final TableLayout messageDu;

  @NonNull
  public final TextView missedDateLabel;

  @NonNull
  public final TextView missedDateText;

  @NonNull
  public final CheckBox missedYou;

  /**
   * missedYouDatepick and missedYouTimepick are separate Buttons, bound from missed_you_datepick
   * and missed_you_timepick.
   */
  @NonNull
  public final Button missedYouDatepick;

  @NonNull
  public final LinearLayout missedYouSubc;

  @NonNull
  public final TextView missedYouText;

  @NonNull
  public final Button missedYouTimepick;

  @NonNull
  public final CheckBox parcelLeft;

  /**
   * Plain EditText, as is refuseComment; neither has the Material type that barcodetext uses.
   */
  @NonNull
  public final EditText parcelLeftComment;

  @NonNull
  public final TextView parcelLeftDatatext;

  @NonNull
  public final TextView parcelLeftLabel;

  @NonNull
  public final LinearLayout parcelLeftSubc;

  @NonNull
  public final TextView parcelLeftText;

  /**
   * Bound from id photoAttach, which is written in camel case unlike most ids here. A rename in
   * the layout must keep this exact spelling or bind will fail on it.
   */
  @NonNull
  public final ImageView photoAttach;

  @NonNull
  public final CheckBox reattempt;

  @NonNull
  public final Button reattemptDatepick;

  @NonNull
  public final LinearLayout reattemptSubc;

  @NonNull
  public final TextView reattemptText;

  @NonNull
  public final TextView redeliverDateLabel;

  @NonNull
  public final TextView redeliverDateText;

  @NonNull
  public final CheckBox refuse;

  @NonNull
  public final EditText refuseComment;

  @NonNull
  public final LinearLayout refuseSubc;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final LinearLayout resultbox;

  @NonNull
  public final TextView returntoLabel;

  @NonNull
  public final TextView returntoText;

  @NonNull
  public final LinearLayout scanHint;

  /**
   * The ScrollView found under id scroll_box. It is a descendant of the root, not the root itself.
   */
  @NonNull
  public final ScrollView scrollBox;

  @NonNull
  public final Button showadditionalitems;

  @NonNull
  public final Button showinvoicePopup;

  @NonNull
  public final ImageView signaturePreview;

  /**
   * Refers to the ViewStub object itself, not to whatever it inflates. Once a stub is inflated it
   * removes itself from the hierarchy. The reference here then points at a detached stub, and
   * binding the same root again can fail on this id.
   */
  @NonNull
  public final ViewStub signatureStub;

  @NonNull
  public final Button signatureclear;

  @NonNull
  public final Button submitInformation;

  @NonNull
  public final TextView submitMessageText;

  @NonNull
  public final Button submitsignature;

  /**
   * Bound from the id literally named textView.
   */
  @NonNull
  public final TextView textView;

  /**
   * Stores the references without null checks, because bind has already rejected any missing view.
   * Parameter order must match the argument list in bind. Adding a view means adding a field, a
   * parameter, an assignment, a lookup and an argument in the same position.
   */
  private ActivityPuntomioDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull Button addphoto,
      @NonNull TextView attempt1Box, @NonNull LinearLayout attempt1Container,
      @NonNull TextView attempt1Text, @NonNull TextView attempt2Box,
      @NonNull LinearLayout attempt2Container, @NonNull TextView attempt2Text,
      @NonNull TextView attempt3Box, @NonNull LinearLayout attempt3Container,
      @NonNull TextView attempt3Text, @NonNull TextView awbDescription,
      @NonNull LinearLayout awbInfo1, @NonNull TextView awbNumber,
      @NonNull TextInputEditText barcodetext, @NonNull TextView cameraScan,
      @NonNull TextView commonDescription, @NonNull TextView commonInfo,
      @NonNull TextView consignee, @NonNull Button createSignature,
      @NonNull TextView deliverDateLabel, @NonNull TextView deliverDateText,
      @NonNull CheckBox deliveredThis, @NonNull LinearLayout deliveredThisSubc,
      @NonNull TextView deliveredThisText, @NonNull LinearLayout deliveryActions,
      @NonNull ImageView deliveryButton, @NonNull LinearLayout deliveryRow,
      @NonNull TextView deliveryText, @NonNull Button doneButton, @NonNull LinearLayout formbox,
      @NonNull TextView hintBox, @NonNull LinearLayout infolayout, @NonNull TableLayout messageDu,
      @NonNull TextView missedDateLabel, @NonNull TextView missedDateText,
      @NonNull CheckBox missedYou, @NonNull Button missedYouDatepick,
      @NonNull LinearLayout missedYouSubc, @NonNull TextView missedYouText,
      @NonNull Button missedYouTimepick, @NonNull CheckBox parcelLeft,
      @NonNull EditText parcelLeftComment, @NonNull TextView parcelLeftDatatext,
      @NonNull TextView parcelLeftLabel, @NonNull LinearLayout parcelLeftSubc,
      @NonNull TextView parcelLeftText, @NonNull ImageView photoAttach, @NonNull CheckBox reattempt,
      @NonNull Button reattemptDatepick, @NonNull LinearLayout reattemptSubc,
      @NonNull TextView reattemptText, @NonNull TextView redeliverDateLabel,
      @NonNull TextView redeliverDateText, @NonNull CheckBox refuse,
      @NonNull EditText refuseComment, @NonNull LinearLayout refuseSubc,
      @NonNull TextView refuseText, @NonNull LinearLayout resultbox,
      @NonNull TextView returntoLabel, @NonNull TextView returntoText,
      @NonNull LinearLayout scanHint, @NonNull ScrollView scrollBox,
      @NonNull Button showadditionalitems, @NonNull Button showinvoicePopup,
      @NonNull ImageView signaturePreview, @NonNull ViewStub signatureStub,
      @NonNull Button signatureclear, @NonNull Button submitInformation,
      @NonNull TextView submitMessageText, @NonNull Button submitsignature,
      @NonNull TextView textView) {
    // Receives the same root object that bind was given, already cast to ConstraintLayout.
    this.rootView = rootView;
    this.addphoto = addphoto;
    this.attempt1Box = attempt1Box;
    this.attempt1Container = attempt1Container;
    this.attempt1Text = attempt1Text;
    this.attempt2Box = attempt2Box;
    this.attempt2Container = attempt2Container;
    this.attempt2Text = attempt2Text;
    this.attempt3Box = attempt3Box;
    this.attempt3Container = attempt3Container;
    this.attempt3Text = attempt3Text;
    this.awbDescription = awbDescription;
    this.awbInfo1 = awbInfo1;
    this.awbNumber = awbNumber;
    this.barcodetext = barcodetext;
    this.cameraScan = cameraScan;
    this.commonDescription = commonDescription;
    this.commonInfo = commonInfo;
    this.consignee = consignee;
    this.createSignature = createSignature;
    this.deliverDateLabel = deliverDateLabel;
    this.deliverDateText = deliverDateText;
    this.deliveredThis = deliveredThis;
    this.deliveredThisSubc = deliveredThisSubc;
    this.deliveredThisText = deliveredThisText;
    this.deliveryActions = deliveryActions;
    this.deliveryButton = deliveryButton;
    this.deliveryRow = deliveryRow;
    this.deliveryText = deliveryText;
    this.doneButton = doneButton;
    this.formbox = formbox;
    this.hintBox = hintBox;
    this.infolayout = infolayout;
    this.messageDu = messageDu;
    this.missedDateLabel = missedDateLabel;
    this.missedDateText = missedDateText;
    this.missedYou = missedYou;
    this.missedYouDatepick = missedYouDatepick;
    this.missedYouSubc = missedYouSubc;
    this.missedYouText = missedYouText;
    this.missedYouTimepick = missedYouTimepick;
    this.parcelLeft = parcelLeft;
    this.parcelLeftComment = parcelLeftComment;
    this.parcelLeftDatatext = parcelLeftDatatext;
    this.parcelLeftLabel = parcelLeftLabel;
    this.parcelLeftSubc = parcelLeftSubc;
    this.parcelLeftText = parcelLeftText;
    this.photoAttach = photoAttach;
    this.reattempt = reattempt;
    this.reattemptDatepick = reattemptDatepick;
    this.reattemptSubc = reattemptSubc;
    this.reattemptText = reattemptText;
    this.redeliverDateLabel = redeliverDateLabel;
    this.redeliverDateText = redeliverDateText;
    this.refuse = refuse;
    this.refuseComment = refuseComment;
    this.refuseSubc = refuseSubc;
    this.refuseText = refuseText;
    this.resultbox = resultbox;
    this.returntoLabel = returntoLabel;
    this.returntoText = returntoText;
    this.scanHint = scanHint;
    this.scrollBox = scrollBox;
    this.showadditionalitems = showadditionalitems;
    this.showinvoicePopup = showinvoicePopup;
    this.signaturePreview = signaturePreview;
    this.signatureStub = signatureStub;
    this.signatureclear = signatureclear;
    this.submitInformation = submitInformation;
    this.submitMessageText = submitMessageText;
    this.submitsignature = submitsignature;
    // Every final field must be assigned exactly once here, or the class does not compile; the
    // order of the assignments has no effect.
    this.textView = textView;
  }

  /**
   * Returns the root passed to bind, so a host can use it as the content view or add it to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout parameters are not resolved against any
   * container, and the returned root is detached.
   */
  @NonNull
  public static ActivityPuntomioDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be null only when attachToParent is false. With a null parent and attachToParent
   * true, the addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityPuntomioDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With true, LayoutInflater returns
    // the parent instead of the layout root, and bind needs the layout root. The parent, when
    // given, still supplies layout parameters for the inflated root.
    View root = inflater.inflate(R.layout.activity_puntomio_delivery, parent, false);
    // Attaching happens by hand after inflation, so the root is added to the parent exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path: any id missing from the inflated layout surfaces here
    // as bind's exception.
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of this layout and is a ConstraintLayout. A root of another
   * class passes all lookups but then fails with a ClassCastException at the final cast. Each call
   * does a fresh search and returns a new binding.
   */
  @NonNull
  public static ActivityPuntomioDeliveryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block gives a single exit for every failed lookup. A break jumps past the
    // return straight to the exception code, and only the success path returns from inside the
    // block.
    missingId: {
      // id is declared outside the block so it still holds the last attempted id after a break.
      // For example, if hint_box is absent, the lookups from addphoto through formbox succeed, id
      // is set to R.id.hint_box, the break fires, and the message names hint_box.
      id = R.id.addphoto;
      // ViewBindings.findChildViewById searches the root's children and their descendants. The
      // result is cast to the declared type at this assignment, so a view of an incompatible class
      // under this id fails with a ClassCastException rather than a null.
      Button addphoto = ViewBindings.findChildViewById(rootView, id);
      if (addphoto == null) {
        break missingId;
      }

      id = R.id.attempt1_box;
      TextView attempt1Box = ViewBindings.findChildViewById(rootView, id);
      if (attempt1Box == null) {
        break missingId;
      }

      id = R.id.attempt1_container;
      LinearLayout attempt1Container = ViewBindings.findChildViewById(rootView, id);
      if (attempt1Container == null) {
        break missingId;
      }

      id = R.id.attempt1_text;
      TextView attempt1Text = ViewBindings.findChildViewById(rootView, id);
      if (attempt1Text == null) {
        break missingId;
      }

      id = R.id.attempt2_box;
      TextView attempt2Box = ViewBindings.findChildViewById(rootView, id);
      if (attempt2Box == null) {
        break missingId;
      }

      id = R.id.attempt2_container;
      LinearLayout attempt2Container = ViewBindings.findChildViewById(rootView, id);
      if (attempt2Container == null) {
        break missingId;
      }

      id = R.id.attempt2_text;
      TextView attempt2Text = ViewBindings.findChildViewById(rootView, id);
      if (attempt2Text == null) {
        break missingId;
      }

      id = R.id.attempt3_box;
      TextView attempt3Box = ViewBindings.findChildViewById(rootView, id);
      if (attempt3Box == null) {
        break missingId;
      }

      id = R.id.attempt3_container;
      LinearLayout attempt3Container = ViewBindings.findChildViewById(rootView, id);
      if (attempt3Container == null) {
        break missingId;
      }

      id = R.id.attempt3_text;
      TextView attempt3Text = ViewBindings.findChildViewById(rootView, id);
      if (attempt3Text == null) {
        break missingId;
      }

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

      // The assignment target is TextInputEditText, so a plain EditText declared under barcodetext
      // would fail the cast here.
      id = R.id.barcodetext;
      TextInputEditText barcodetext = ViewBindings.findChildViewById(rootView, id);
      if (barcodetext == null) {
        break missingId;
      }

      id = R.id.camera_scan;
      TextView cameraScan = ViewBindings.findChildViewById(rootView, id);
      if (cameraScan == null) {
        break missingId;
      }

      id = R.id.common_description;
      TextView commonDescription = ViewBindings.findChildViewById(rootView, id);
      if (commonDescription == null) {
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

      id = R.id.create_signature;
      Button createSignature = ViewBindings.findChildViewById(rootView, id);
      if (createSignature == null) {
        break missingId;
      }

      id = R.id.deliver_date_label;
      TextView deliverDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliverDateLabel == null) {
        break missingId;
      }

      id = R.id.deliver_date_text;
      TextView deliverDateText = ViewBindings.findChildViewById(rootView, id);
      if (deliverDateText == null) {
        break missingId;
      }

      // The CheckBox lookups follow the same pattern as every other view. A missing checkbox
      // aborts the whole bind, even though the other views were already found.
      id = R.id.delivered_this;
      CheckBox deliveredThis = ViewBindings.findChildViewById(rootView, id);
      if (deliveredThis == null) {
        break missingId;
      }

      id = R.id.delivered_this_subc;
      LinearLayout deliveredThisSubc = ViewBindings.findChildViewById(rootView, id);
      if (deliveredThisSubc == null) {
        break missingId;
      }

      id = R.id.delivered_this_text;
      TextView deliveredThisText = ViewBindings.findChildViewById(rootView, id);
      if (deliveredThisText == null) {
        break missingId;
      }

      id = R.id.delivery_actions;
      LinearLayout deliveryActions = ViewBindings.findChildViewById(rootView, id);
      if (deliveryActions == null) {
        break missingId;
      }

      id = R.id.delivery_button;
      ImageView deliveryButton = ViewBindings.findChildViewById(rootView, id);
      if (deliveryButton == null) {
        break missingId;
      }

      id = R.id.delivery_row;
      LinearLayout deliveryRow = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRow == null) {
        break missingId;
      }

      id = R.id.delivery_text;
      TextView deliveryText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.formbox;
      LinearLayout formbox = ViewBindings.findChildViewById(rootView, id);
      if (formbox == null) {
        break missingId;
      }

      id = R.id.hint_box;
      TextView hintBox = ViewBindings.findChildViewById(rootView, id);
      if (hintBox == null) {
        break missingId;
      }

      id = R.id.infolayout;
      LinearLayout infolayout = ViewBindings.findChildViewById(rootView, id);
      if (infolayout == null) {
        break missingId;
      }

      id = R.id.message_du;
      TableLayout messageDu = ViewBindings.findChildViewById(rootView, id);
      if (messageDu == null) {
        break missingId;
      }

      id = R.id.missed_date_label;
      TextView missedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (missedDateLabel == null) {
        break missingId;
      }

      id = R.id.missed_date_text;
      TextView missedDateText = ViewBindings.findChildViewById(rootView, id);
      if (missedDateText == null) {
        break missingId;
      }

      id = R.id.missed_you;
      CheckBox missedYou = ViewBindings.findChildViewById(rootView, id);
      if (missedYou == null) {
        break missingId;
      }

      id = R.id.missed_you_datepick;
      Button missedYouDatepick = ViewBindings.findChildViewById(rootView, id);
      if (missedYouDatepick == null) {
        break missingId;
      }

      id = R.id.missed_you_subc;
      LinearLayout missedYouSubc = ViewBindings.findChildViewById(rootView, id);
      if (missedYouSubc == null) {
        break missingId;
      }

      id = R.id.missed_you_text;
      TextView missedYouText = ViewBindings.findChildViewById(rootView, id);
      if (missedYouText == null) {
        break missingId;
      }

      id = R.id.missed_you_timepick;
      Button missedYouTimepick = ViewBindings.findChildViewById(rootView, id);
      if (missedYouTimepick == null) {
        break missingId;
      }

      id = R.id.parcel_left;
      CheckBox parcelLeft = ViewBindings.findChildViewById(rootView, id);
      if (parcelLeft == null) {
        break missingId;
      }

      id = R.id.parcel_left_comment;
      EditText parcelLeftComment = ViewBindings.findChildViewById(rootView, id);
      if (parcelLeftComment == null) {
        break missingId;
      }

      id = R.id.parcel_left_datatext;
      TextView parcelLeftDatatext = ViewBindings.findChildViewById(rootView, id);
      if (parcelLeftDatatext == null) {
        break missingId;
      }

      id = R.id.parcel_left_label;
      TextView parcelLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (parcelLeftLabel == null) {
        break missingId;
      }

      id = R.id.parcel_left_subc;
      LinearLayout parcelLeftSubc = ViewBindings.findChildViewById(rootView, id);
      if (parcelLeftSubc == null) {
        break missingId;
      }

      id = R.id.parcel_left_text;
      TextView parcelLeftText = ViewBindings.findChildViewById(rootView, id);
      if (parcelLeftText == null) {
        break missingId;
      }

      // The id is spelled photoAttach in camel case; R.id.photoAttach must exist in the layout
      // under exactly that name.
      id = R.id.photoAttach;
      ImageView photoAttach = ViewBindings.findChildViewById(rootView, id);
      if (photoAttach == null) {
        break missingId;
      }

      id = R.id.reattempt;
      CheckBox reattempt = ViewBindings.findChildViewById(rootView, id);
      if (reattempt == null) {
        break missingId;
      }

      id = R.id.reattempt_datepick;
      Button reattemptDatepick = ViewBindings.findChildViewById(rootView, id);
      if (reattemptDatepick == null) {
        break missingId;
      }

      id = R.id.reattempt_subc;
      LinearLayout reattemptSubc = ViewBindings.findChildViewById(rootView, id);
      if (reattemptSubc == null) {
        break missingId;
      }

      id = R.id.reattempt_text;
      TextView reattemptText = ViewBindings.findChildViewById(rootView, id);
      if (reattemptText == null) {
        break missingId;
      }

      id = R.id.redeliver_date_label;
      TextView redeliverDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (redeliverDateLabel == null) {
        break missingId;
      }

      id = R.id.redeliver_date_text;
      TextView redeliverDateText = ViewBindings.findChildViewById(rootView, id);
      if (redeliverDateText == null) {
        break missingId;
      }

      id = R.id.refuse;
      CheckBox refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.refuse_comment;
      EditText refuseComment = ViewBindings.findChildViewById(rootView, id);
      if (refuseComment == null) {
        break missingId;
      }

      id = R.id.refuse_subc;
      LinearLayout refuseSubc = ViewBindings.findChildViewById(rootView, id);
      if (refuseSubc == null) {
        break missingId;
      }

      id = R.id.refuse_text;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.resultbox;
      LinearLayout resultbox = ViewBindings.findChildViewById(rootView, id);
      if (resultbox == null) {
        break missingId;
      }

      id = R.id.returnto_label;
      TextView returntoLabel = ViewBindings.findChildViewById(rootView, id);
      if (returntoLabel == null) {
        break missingId;
      }

      id = R.id.returnto_text;
      TextView returntoText = ViewBindings.findChildViewById(rootView, id);
      if (returntoText == null) {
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

      id = R.id.showadditionalitems;
      Button showadditionalitems = ViewBindings.findChildViewById(rootView, id);
      if (showadditionalitems == null) {
        break missingId;
      }

      id = R.id.showinvoice_popup;
      Button showinvoicePopup = ViewBindings.findChildViewById(rootView, id);
      if (showinvoicePopup == null) {
        break missingId;
      }

      id = R.id.signature_preview;
      ImageView signaturePreview = ViewBindings.findChildViewById(rootView, id);
      if (signaturePreview == null) {
        break missingId;
      }

      // The stub is found only while it is still uninflated in the hierarchy. If it has already
      // been inflated, this lookup returns null and bind reports signature_stub as missing.
      id = R.id.signature_stub;
      ViewStub signatureStub = ViewBindings.findChildViewById(rootView, id);
      if (signatureStub == null) {
        break missingId;
      }

      id = R.id.signatureclear;
      Button signatureclear = ViewBindings.findChildViewById(rootView, id);
      if (signatureclear == null) {
        break missingId;
      }

      id = R.id.submit_information;
      Button submitInformation = ViewBindings.findChildViewById(rootView, id);
      if (submitInformation == null) {
        break missingId;
      }

      id = R.id.submit_message_text;
      TextView submitMessageText = ViewBindings.findChildViewById(rootView, id);
      if (submitMessageText == null) {
        break missingId;
      }

      id = R.id.submitsignature;
      Button submitsignature = ViewBindings.findChildViewById(rootView, id);
      if (submitsignature == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all seventy-two views were
      // found.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casts the root for the constructor's first parameter. The remaining arguments follow the
      // constructor's parameter order exactly, and since most share a type, swapping two would
      // still compile but bind the wrong views.
      return new ActivityPuntomioDeliveryBinding((ConstraintLayout) rootView, addphoto,
          attempt1Box, attempt1Container, attempt1Text, attempt2Box, attempt2Container,
          attempt2Text, attempt3Box, attempt3Container, attempt3Text, awbDescription, awbInfo1,
          awbNumber, barcodetext, cameraScan, commonDescription, commonInfo, consignee,
          createSignature, deliverDateLabel, deliverDateText, deliveredThis, deliveredThisSubc,
          deliveredThisText, deliveryActions, deliveryButton, deliveryRow, deliveryText,
          doneButton, formbox, hintBox, infolayout, messageDu, missedDateLabel, missedDateText,
          missedYou, missedYouDatepick, missedYouSubc, missedYouText, missedYouTimepick,
          parcelLeft, parcelLeftComment, parcelLeftDatatext, parcelLeftLabel, parcelLeftSubc,
          parcelLeftText, photoAttach, reattempt, reattemptDatepick, reattemptSubc, reattemptText,
          redeliverDateLabel, redeliverDateText, refuse, refuseComment, refuseSubc, refuseText,
          resultbox, returntoLabel, returntoText, scanHint, scrollBox, showadditionalitems,
          showinvoicePopup, signaturePreview, signatureStub, signatureclear, submitInformation,
          submitMessageText, submitsignature, textView);
    }
    // Resolves the numeric id held by id to its full resource name, which includes package, type
    // and entry, so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time makes a mismatch between layout and binding show up as soon as the
    // screen is bound, rather than as a null at some later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
