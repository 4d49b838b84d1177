/*
 * Binds the activity_letterboxpopup layout, a FrameLayout root whose single bound child is the
 * lettercount EditText. inflate passes the inflated root to bind. If that child is missing, bind
 * throws a NullPointerException naming it.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityLetterboxpopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain EditText. Nothing here parses or checks what it holds.
   */
  @NonNull
  public final EditText lettercount;

  private ActivityLetterboxpopupBinding(@NonNull FrameLayout rootView,
      @NonNull EditText lettercount) {
    this.rootView = rootView;
    this.lettercount = lettercount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetterboxpopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetterboxpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_letterboxpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetterboxpopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // With one lookup, the label block either returns the binding or exits with id set to
      // R.id.lettercount.
      id = R.id.lettercount;
      EditText lettercount = ViewBindings.findChildViewById(rootView, id);
      if (lettercount == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ActivityLetterboxpopupBinding((FrameLayout) rootView, lettercount);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
