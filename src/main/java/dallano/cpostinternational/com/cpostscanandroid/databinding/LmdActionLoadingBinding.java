/*
 * Wraps the lmd_action_loading layout in typed fields. inflate builds the view tree without
 * attaching it, adds it to a parent only when asked, and then hands it to bind. bind looks up the
 * one required child and throws if it is absent. The root FrameLayout itself serves as the
 * lmdActionLoaderStrip field, so only the Lottie icon has to be searched for.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LmdActionLoadingBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lmdActionLoaderStrip;

  @NonNull
  public final LottieAnimationView lmdStripLoaderIcon;

  private LmdActionLoadingBinding(
      @NonNull FrameLayout rootView,
      @NonNull FrameLayout lmdActionLoaderStrip,
      @NonNull LottieAnimationView lmdStripLoaderIcon) {
    this.rootView = rootView;
    this.lmdActionLoaderStrip = lmdActionLoaderStrip;
    this.lmdStripLoaderIcon = lmdStripLoaderIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LmdActionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LmdActionLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view separately keeps the returned root
    // as the layout's own FrameLayout rather than the parent. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.lmd_action_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LmdActionLoadingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The strip is the root itself, so this lookup cannot fail. The cast throws
      // ClassCastException if the view passed in is not a FrameLayout.
      FrameLayout lmdActionLoaderStrip = (FrameLayout) rootView;

      id = R.id.lmdStripLoaderIcon;
      LottieAnimationView lmdStripLoaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (lmdStripLoaderIcon == null) {
        break missingId;
      }

      return new LmdActionLoadingBinding((FrameLayout) rootView, lmdActionLoaderStrip,
          lmdStripLoaderIcon);
    }
    // This line is reached only through the break, so id still holds R.id.lmdStripLoaderIcon, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
