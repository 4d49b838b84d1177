/*
 * Binds the activity_offline layout, which has no child views bound by id, so the binding holds
 * only its RelativeLayout root. inflate builds the tree and adds it to a parent if asked, then
 * bind checks the root for null and casts it.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityOfflineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityOfflineBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand, so the returned root is the layout's own; parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflineBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here; the cast below throws
    // ClassCastException for any root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOfflineBinding((RelativeLayout) rootView);
  }
}
