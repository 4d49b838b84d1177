/*
 * Holds typed references to the lmd_success_attempt layout, a LinearLayout with a title, a message
 * and two buttons. inflate creates the tree, adds it to a parent only when asked, and calls bind.
 * bind finds the four children by id in order and throws a NullPointerException naming the first
 * missing one.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LmdSuccessAttemptBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Button lmdBtnCancel;

  @NonNull
  public final Button lmdBtnOk;

  private LmdSuccessAttemptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogMessage, @NonNull TextView dialogTitle,
      @NonNull Button lmdBtnCancel, @NonNull Button lmdBtnOk) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.lmdBtnCancel = lmdBtnCancel;
    this.lmdBtnOk = lmdBtnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdSuccessAttemptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmdSuccessAttemptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout's LinearLayout. Attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lmd_success_attempt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmdSuccessAttemptBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.dialogMessage;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.lmdBtnCancel;
      Button lmdBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (lmdBtnCancel == null) {
        break missingId;
      }

      id = R.id.lmdBtnOk;
      Button lmdBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (lmdBtnOk == null) {
        break missingId;
      }

      return new LmdSuccessAttemptBinding((LinearLayout) rootView, dialogMessage, dialogTitle,
          lmdBtnCancel, lmdBtnOk);
    }
    // Only reached by a break; id then names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
