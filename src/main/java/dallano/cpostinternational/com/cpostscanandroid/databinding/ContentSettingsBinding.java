/*
 * Binds a settings screen with a ConstraintLayout root. It holds a TextInputEditText for a local
 * socket URL, a TextView for a connection message and a save Button. inflate builds the tree and
 * always passes it to bind. bind resolves the three children by id and throws naming the first one
 * missing. Callers read the entered URL and attach save handling through the public final fields.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText localSocketUrl;

  @NonNull
  public final TextView localconnectionMessage;

  @NonNull
  public final Button savesettings;

  private ContentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText localSocketUrl, @NonNull TextView localconnectionMessage,
      @NonNull Button savesettings) {
    this.rootView = rootView;
    this.localSocketUrl = localSocketUrl;
    this.localconnectionMessage = localconnectionMessage;
    this.savesettings = savesettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching is done by addView afterwards.
    // A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The three ids are searched in order. If the layout lacks localconnectionMessage, the URL
    // field is found first and the exception then names localconnectionMessage, so savesettings is
    // never searched.
    missingId: {
      id = R.id.local_socket_url;
      TextInputEditText localSocketUrl = ViewBindings.findChildViewById(rootView, id);
      if (localSocketUrl == null) {
        break missingId;
      }

      id = R.id.localconnectionMessage;
      TextView localconnectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (localconnectionMessage == null) {
        break missingId;
      }

      id = R.id.savesettings;
      Button savesettings = ViewBindings.findChildViewById(rootView, id);
      if (savesettings == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ContentSettingsBinding((ConstraintLayout) rootView, localSocketUrl,
          localconnectionMessage, savesettings);
    }
    // id holds the id whose lookup returned null when the block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
