/*
 * Holds the footer_nav layout's RelativeLayout root and the footerversion text view. Callers
 * inflate through either overload or pass an existing tree to bind. Each route ends in bind, which
 * looks up footerversion below the root and fails with a NullPointerException naming the id if it
 * is absent.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class FooterNavBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView footerversion;

  private FooterNavBinding(@NonNull RelativeLayout rootView, @NonNull TextView footerversion) {
    this.rootView = rootView;
    this.footerversion = footerversion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object the binding was built from, typed as RelativeLayout rather than
    // plain View.
    return rootView;
  }

  @NonNull
  public static FooterNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterNavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.footerversion;
      // A view with this id that is not a TextView makes this assignment throw ClassCastException
      // instead of taking the missing-view path.
      TextView footerversion = ViewBindings.findChildViewById(rootView, id);
      if (footerversion == null) {
        break missingId;
      }

      return new FooterNavBinding((RelativeLayout) rootView, footerversion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
