/*
 * Binds the activity_delivery layout, a CoordinatorLayout with an image, a toolbar, an avatar text
 * view and an included layout under puntomio_layout. inflate creates the tree unattached and calls
 * bind, which finds each child by id and wraps the included one in its own
 * ActivityPuntomioDeliveryBinding. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ActivityDeliveryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Holds the nested binding for the included layout; views inside it are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ActivityPuntomioDeliveryBinding puntomioLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarAvatar;

  private ActivityDeliveryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageView3, @NonNull ActivityPuntomioDeliveryBinding puntomioLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarAvatar) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.puntomioLayout = puntomioLayout;
    this.toolbar = toolbar;
    this.toolbarAvatar = toolbarAvatar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards only on request, so a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.puntomio_layout;
      // Found as a plain View because only its presence is checked here; its typed children come
      // from the nested bind call below.
      View puntomioLayout = ViewBindings.findChildViewById(rootView, id);
      if (puntomioLayout == null) {
        break missingId;
      }
      // Runs before toolbar and toolbar_avatar are looked up, so anything this call throws is
      // raised ahead of their checks.
      ActivityPuntomioDeliveryBinding binding_puntomioLayout = ActivityPuntomioDeliveryBinding.bind(puntomioLayout);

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

      // The cast requires the root passed to bind to be a CoordinatorLayout, otherwise it throws
      // ClassCastException.
      return new ActivityDeliveryBinding((CoordinatorLayout) rootView, imageView3,
          binding_puntomioLayout, toolbar, toolbarAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
