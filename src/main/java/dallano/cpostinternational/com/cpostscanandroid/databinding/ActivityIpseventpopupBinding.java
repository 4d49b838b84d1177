/*
 * Gives typed access to the activity_ipseventpopup layout, whose root FrameLayout is the only
 * bound view, so getRoot and ipsEventsFrame return the same object. inflate hands the inflated
 * root to bind, which does no child lookups.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityIpseventpopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same reference as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout ipsEventsFrame;

  private ActivityIpseventpopupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout ipsEventsFrame) {
    this.rootView = rootView;
    this.ipsEventsFrame = ipsEventsFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpseventpopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpseventpopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.activity_ipseventpopup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpseventpopupBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below without error and yield a binding
    // whose two fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout ipsEventsFrame = (FrameLayout) rootView;

    return new ActivityIpseventpopupBinding((FrameLayout) rootView, ipsEventsFrame);
  }
}
