/*
 * Gives typed access to the views of the lmd_failure_attempt layout: two buttons, a radio group
 * with two options, and a reason input with its selected and error text views. inflate creates the
 * tree, attaches it if asked, and passes it to bind. bind resolves each of the eight child ids in
 * order and stops at the first that is absent. Every field is final and checked before
 * construction, so a returned binding never holds a null view.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LmdFailureAttemptBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelFailurePopup;

  @NonNull
  public final Button btnSubmitFailure;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RadioButton rbNextDay;

  @NonNull
  public final RadioButton rbRejected;

  @NonNull
  public final TextView reasonError;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final TextView reasonSelected;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private LmdFailureAttemptBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelFailurePopup, @NonNull Button btnSubmitFailure,
      @NonNull RadioGroup optionGroup, @NonNull RadioButton rbNextDay, @NonNull RadioButton rbRejected,
      @NonNull TextView reasonError, @NonNull EditText reasonInput,
      @NonNull TextView reasonSelected) {
    this.rootView = rootView;
    this.btnCancelFailurePopup = btnCancelFailurePopup;
    this.btnSubmitFailure = btnSubmitFailure;
    this.optionGroup = optionGroup;
    this.rbNextDay = rbNextDay;
    this.rbRejected = rbRejected;
    this.reasonError = reasonError;
    this.reasonInput = reasonInput;
    this.reasonSelected = reasonSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdFailureAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmdFailureAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means root is always the layout's own
    // LinearLayout. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.lmd_failure_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmdFailureAttemptBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.btnCancelFailurePopup;
      Button btnCancelFailurePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelFailurePopup == null) {
        break missingId;
      }

      id = R.id.btnSubmitFailure;
      Button btnSubmitFailure = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitFailure == null) {
        break missingId;
      }

      // findChildViewById searches inside each child of rootView, so the radio buttons can sit
      // inside optionGroup and still be found from the root.
      id = R.id.optionGroup;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = R.id.rbNextDay;
      RadioButton rbNextDay = ViewBindings.findChildViewById(rootView, id);
      if (rbNextDay == null) {
        break missingId;
      }

      id = R.id.rbRejected;
      RadioButton rbRejected = ViewBindings.findChildViewById(rootView, id);
      if (rbRejected == null) {
        break missingId;
      }

      id = R.id.reasonError;
      TextView reasonError = ViewBindings.findChildViewById(rootView, id);
      if (reasonError == null) {
        break missingId;
      }

      id = R.id.reasonInput;
      EditText reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.reasonSelected;
      TextView reasonSelected = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelected == null) {
        break missingId;
      }

      // The cast to LinearLayout is checked only here, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new LmdFailureAttemptBinding((LinearLayout) rootView, btnCancelFailurePopup,
          btnSubmitFailure, optionGroup, rbNextDay, rbRejected, reasonError, reasonInput,
          reasonSelected);
    }
    // Reached only through a break, so id holds the last id tried, which is the missing one.
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
