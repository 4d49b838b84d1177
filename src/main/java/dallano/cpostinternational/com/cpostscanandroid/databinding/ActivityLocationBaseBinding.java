/*
 * Holds typed references to the views of the activity_location_base layout: an app bar, a map
 * fragment container with quick-action buttons, and a card used as a bottom sheet with scrollable
 * info. inflate creates the view tree, optionally adding it to a parent, and then hands it to
 * bind. bind looks up 21 children by id in a fixed order and passes them, together with the root,
 * to the private constructor. The first failed lookup aborts with a NullPointerException naming
 * that id. A returned binding therefore has every field non-null, and the layout root must be a
 * CoordinatorLayout.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityLocationBaseBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind also stores this same object in coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as a plain View, so callers need a cast to use any subclass method on it.
   */
  @NonNull
  public final View anchorFullscreen;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout bottomButtons;

  @NonNull
  public final CardView bottomSheet;

  @NonNull
  public final LinearLayout bottomSheetRoot;

  @NonNull
  public final ImageButton btnEndRoute;

  @NonNull
  public final ImageButton btnList;

  @NonNull
  public final ImageButton btnMapType;

  @NonNull
  public final ImageButton btnNavigate;

  @NonNull
  public final ImageButton btnOpenMaps;

  @NonNull
  public final ImageButton btnSearch;

  /**
   * bind does not look this up by id; it is the root view itself, so changes to it affect
   * getRoot's result.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FrameLayout dragHandle;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final NestedScrollView infoScrollView;

  @NonNull
  public final LinearLayout layoutLmdInfo;

  @NonNull
  public final FrameLayout lmdContentContainer;

  /**
   * Holds only the container view; the fragment placed inside it is not part of this binding.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final LinearLayout mapQuickActions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtStatus;

  /**
   * The 23 arguments are positional and several share a type, such as the six ImageButtons.
   * Swapping two of them in the call from bind would still compile but would wire the wrong view
   * to a field.
   */
  private ActivityLocationBaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View anchorFullscreen, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout bottomButtons, @NonNull CardView bottomSheet,
      @NonNull LinearLayout bottomSheetRoot, @NonNull ImageButton btnEndRoute,
      @NonNull ImageButton btnList, @NonNull ImageButton btnMapType,
      @NonNull ImageButton btnNavigate, @NonNull ImageButton btnOpenMaps,
      @NonNull ImageButton btnSearch, @NonNull CoordinatorLayout coordinator,
      @NonNull FrameLayout dragHandle, @NonNull ImageView imageView3,
      @NonNull NestedScrollView infoScrollView, @NonNull LinearLayout layoutLmdInfo,
      @NonNull FrameLayout lmdContentContainer, @NonNull FragmentContainerView mapFragment,
      @NonNull LinearLayout mapQuickActions, @NonNull Toolbar toolbar, @NonNull TextView txtOrderId,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.anchorFullscreen = anchorFullscreen;
    this.appBar = appBar;
    this.bottomButtons = bottomButtons;
    this.bottomSheet = bottomSheet;
    this.bottomSheetRoot = bottomSheetRoot;
    this.btnEndRoute = btnEndRoute;
    this.btnList = btnList;
    this.btnMapType = btnMapType;
    this.btnNavigate = btnNavigate;
    this.btnOpenMaps = btnOpenMaps;
    this.btnSearch = btnSearch;
    this.coordinator = coordinator;
    this.dragHandle = dragHandle;
    this.imageView3 = imageView3;
    this.infoScrollView = infoScrollView;
    this.layoutLmdInfo = layoutLmdInfo;
    this.lmdContentContainer = lmdContentContainer;
    this.mapFragment = mapFragment;
    this.mapQuickActions = mapQuickActions;
    this.toolbar = toolbar;
    this.txtOrderId = txtOrderId;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; callers usually
   * set it as the activity content.
   */
  @NonNull
  public static ActivityLocationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, supplies layout params while the inflater is told not to attach. The
   * view is then added here only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityLocationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any already-inflated view tree, such as one produced by inflate or set by the
   * activity.
   */
  @NonNull
  public static ActivityLocationBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The lookup order decides which id the error reports. With both btnList and txtStatus
    // missing, the break happens while id holds R.id.btnList, and txtStatus is never searched.
    missingId: {
      // Field names turn snake_case ids into camelCase, so anchor_fullscreen becomes
      // anchorFullscreen; the lookup must use the id exactly as written in the layout.
      id = R.id.anchor_fullscreen;
      View anchorFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (anchorFullscreen == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      FrameLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      CardView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.bottomSheetRoot;
      LinearLayout bottomSheetRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRoot == null) {
        break missingId;
      }

      id = R.id.btnEndRoute;
      ImageButton btnEndRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnEndRoute == null) {
        break missingId;
      }

      id = R.id.btnList;
      ImageButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      ImageButton btnMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.btnNavigate;
      ImageButton btnNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigate == null) {
        break missingId;
      }

      id = R.id.btnOpenMaps;
      ImageButton btnOpenMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMaps == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Casts rather than searches, because this view is the root; a root of any other type throws
      // ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dragHandle;
      FrameLayout dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.infoScrollView;
      NestedScrollView infoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (infoScrollView == null) {
        break missingId;
      }

      id = R.id.layoutLmdInfo;
      LinearLayout layoutLmdInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLmdInfo == null) {
        break missingId;
      }

      id = R.id.lmd_content_container;
      FrameLayout lmdContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lmdContentContainer == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.mapQuickActions;
      LinearLayout mapQuickActions = ViewBindings.findChildViewById(rootView, id);
      if (mapQuickActions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and coordinator refer to one
      // object.
      return new ActivityLocationBaseBinding((CoordinatorLayout) rootView, anchorFullscreen,
          appBar, bottomButtons, bottomSheet, bottomSheetRoot, btnEndRoute, btnList, btnMapType,
          btnNavigate, btnOpenMaps, btnSearch, coordinator, dragHandle, imageView3, infoScrollView,
          layoutLmdInfo, lmdContentContainer, mapFragment, mapQuickActions, toolbar, txtOrderId,
          txtStatus);
    }
    // Only a break reaches this line, so id names the lookup that returned null, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
