/*
 * Binds the activity_branch layout, a CoordinatorLayout whose list, image, toolbar and avatar text
 * view are looked up once and kept as final fields. Both inflate overloads inflate without
 * attaching and delegate to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one absent, so an instance exists only when all four views
 * were found.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityBranchBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A plain ListView, so its rows come from an adapter set elsewhere, not from this class.
   */
  @NonNull
  public final ListView branchlist;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  private ActivityBranchBinding(@NonNull CoordinatorLayout rootView, @NonNull ListView branchlist,
      @NonNull ImageView imageView3, @NonNull Toolbar toolbar, @NonNull TextView toolbarAvatar) {
    this.rootView = rootView;
    this.branchlist = branchlist;
    this.imageView3 = imageView3;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // without adding the view; adding is left to the next step.
    View root = inflater.inflate(R.layout.activity_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.branchlist;
      // The result is cast to ListView by the assignment, so a layout that gives branchlist
      // another view class fails here with ClassCastException rather than breaking out.
      ListView branchlist = ViewBindings.findChildViewById(rootView, id);
      if (branchlist == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      return new ActivityBranchBinding((CoordinatorLayout) rootView, branchlist, imageView3,
          toolbar, toolbarAvatar);
    }
    // With branchlist and imageView3 found but toolbar missing, id equals toolbar's id here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
