/*
 * Binds the service_list layout, a LinearLayout with one servicekey text view, to an object that
 * exposes that view as a field. Both inflate overloads go through the lookup in bind.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ServiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView servicekey;

  private ServiceListBinding(@NonNull LinearLayout rootView, @NonNull TextView servicekey) {
    this.rootView = rootView;
    this.servicekey = servicekey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without attaching, then added only if attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // servicekey is the only required child, so a missing-view exception from this method always
      // names it. The root must also be a LinearLayout, or the cast on return throws.
      id = R.id.servicekey;
      TextView servicekey = ViewBindings.findChildViewById(rootView, id);
      if (servicekey == null) {
        break missingId;
      }

      return new ServiceListBinding((LinearLayout) rootView, servicekey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
