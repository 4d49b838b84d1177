/*
 * Gives typed access to the dialog_image layout's LinearLayout root and enlargedImageView. The
 * one-argument inflate delegates with no parent, which leaves the root without parent layout
 * params. The three-argument form inflates and optionally attaches the tree. Both forms end in
 * bind, the only place instances are built.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once in the constructor. bind guarantees it is non-null, so callers can use it
   * without checks.
   */
  @NonNull
  public final ImageView enlargedImageView;

  private DialogImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView enlargedImageView) {
    this.rootView = rootView;
    this.enlargedImageView = enlargedImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.enlargedImageView;
      ImageView enlargedImageView = ViewBindings.findChildViewById(rootView, id);
      if (enlargedImageView == null) {
        break missingId;
      }

      return new DialogImageBinding((LinearLayout) rootView, enlargedImageView);
    }
    // Reached only through the break above, when id still holds R.id.enlargedImageView. The
    // message then carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
