/*
 * Wraps the content_dallano layout so callers reach its CoordinatorLayout root, image view and
 * toolbar as typed fields instead of repeated lookups. Both inflate overloads build the view tree
 * and hand it to bind. bind finds both children, checks that each exists and builds the single
 * immutable instance. bind can also be called directly on a tree inflated elsewhere.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

/**
 * Holds the views of R.layout.content_dallano. The layout root must be a CoordinatorLayout, or bind
 * fails with a ClassCastException.
 */
public final class ContentDallanoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed the null
   * check there.
   */
  private ContentDallanoBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageView3,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDallanoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDallanoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params here.
    // The addView below does the attaching, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_dallano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDallanoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView3;
      // A view with this id that is not an ImageView fails at this assignment with a
      // ClassCastException, not with the missing-view error below.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ContentDallanoBinding((CoordinatorLayout) rootView, imageView3, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
