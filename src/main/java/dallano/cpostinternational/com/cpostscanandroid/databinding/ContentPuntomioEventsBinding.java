/*
 * Binds a layout with a ConstraintLayout root and no child views bound by id, so getRoot is the
 * only view it offers. inflate creates the tree and bind wraps the root.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ContentPuntomioEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentPuntomioEventsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPuntomioEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPuntomioEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_puntomio_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPuntomioEventsBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and it names the
    // parameter in the exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
    return new ContentPuntomioEventsBinding((ConstraintLayout) rootView);
  }
}
