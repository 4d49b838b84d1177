/*
 * Presents the layout_signaturepad layout's LinearLayout root both as rootView and as the public
 * signatureBox, plus the SignaturePad view. bind casts the root first, then looks up signaturePad
 * below it. It builds the binding only if that view exists.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

import dallano.cpostinternational.com.cpostscanandroid.R;

public final class LayoutSignaturepadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns the cast root to it rather than looking it up.
   */
  @NonNull
  public final LinearLayout signatureBox;

  @NonNull
  public final SignaturePad signaturePad;

  private LayoutSignaturepadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout signatureBox, @NonNull SignaturePad signaturePad) {
    this.rootView = rootView;
    this.signatureBox = signatureBox;
    this.signaturePad = signaturePad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignaturepadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignaturepadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_signaturepad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignaturepadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast precedes the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing signaturePad can be reported.
      LinearLayout signatureBox = (LinearLayout) rootView;

      id = R.id.signaturePad;
      // The view with this id must be a SignaturePad; any other type throws ClassCastException at
      // this assignment.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      return new LayoutSignaturepadBinding((LinearLayout) rootView, signatureBox, signaturePad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
