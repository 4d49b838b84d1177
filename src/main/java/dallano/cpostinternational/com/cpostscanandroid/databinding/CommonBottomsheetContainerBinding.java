/*
 * Binds a reusable bottom-sheet container: a LinearLayout root with a drag-handle FrameLayout and
 * a content FrameLayout. inflate creates the tree and passes it to bind. bind finds the two
 * FrameLayouts among the root's children and throws if either is missing. The root is exposed
 * twice, as getRoot and as bottomsheetRoot, and both refer to the same view.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class CommonBottomsheetContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bottomsheetContentContainer;

  @NonNull
  public final FrameLayout bottomsheetDragHandle;

  /**
   * Not looked up: bind assigns the cast root here, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomsheetRoot;

  private CommonBottomsheetContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomsheetContentContainer,
      @NonNull FrameLayout bottomsheetDragHandle, @NonNull LinearLayout bottomsheetRoot) {
    this.rootView = rootView;
    this.bottomsheetContentContainer = bottomsheetContentContainer;
    this.bottomsheetDragHandle = bottomsheetDragHandle;
    this.bottomsheetRoot = bottomsheetRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomsheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomsheetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so attachToParent true needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.common_bottomsheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomsheetContainerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Searches the content container first, so when both FrameLayouts are absent the exception
    // names bottomsheet_content_container.
    missingId: {
      id = R.id.bottomsheet_content_container;
      FrameLayout bottomsheetContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetContentContainer == null) {
        break missingId;
      }

      id = R.id.bottomsheet_drag_handle;
      FrameLayout bottomsheetDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDragHandle == null) {
        break missingId;
      }

      // The root is taken as is rather than searched for among its own children; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomsheetRoot = (LinearLayout) rootView;

      return new CommonBottomsheetContainerBinding((LinearLayout) rootView,
          bottomsheetContentContainer, bottomsheetDragHandle, bottomsheetRoot);
    }
    // Reached only after a break; id holds the first FrameLayout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
