/*
 * Binds the airwaybills layout, whose LinearLayout root holds TextViews with IDs awbnew_number and
 * warehouselocation. inflate builds the layout and hands its root to bind. bind looks up both
 * TextViews, throws a NullPointerException naming the first missing ID, and otherwise returns a
 * binding whose fields are all set.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class AirwaybillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awbnewNumber;

  /**
   * Refers to the same object as rootView, because the layout root itself carries this ID.
   */
  @NonNull
  public final LinearLayout elementset;

  @NonNull
  public final TextView warehouselocation;

  private AirwaybillsBinding(@NonNull LinearLayout rootView, @NonNull TextView awbnewNumber,
      @NonNull LinearLayout elementset, @NonNull TextView warehouselocation) {
    this.rootView = rootView;
    this.awbnewNumber = awbnewNumber;
    this.elementset = elementset;
    this.warehouselocation = warehouselocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirwaybillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirwaybillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.airwaybills, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirwaybillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.awbnew_number;
      TextView awbnewNumber = ViewBindings.findChildViewById(rootView, id);
      if (awbnewNumber == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by a lookup, so id is not changed and no null
      // check is needed. A root of another type throws ClassCastException here.
      LinearLayout elementset = (LinearLayout) rootView;

      id = R.id.warehouselocation;
      TextView warehouselocation = ViewBindings.findChildViewById(rootView, id);
      if (warehouselocation == null) {
        break missingId;
      }

      return new AirwaybillsBinding((LinearLayout) rootView, awbnewNumber, elementset,
          warehouselocation);
    }
    // id still holds the ID of the lookup that failed, because each search sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
