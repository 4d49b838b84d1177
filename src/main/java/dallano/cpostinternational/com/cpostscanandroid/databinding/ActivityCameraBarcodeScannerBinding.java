/*
 * Binds the activity_camera_barcode_scanner layout: a FrameLayout holding a camera PreviewView, a
 * ScannerOverlayView, two image buttons and a hint text. A caller inflates through inflate or
 * passes an existing tree to bind, which resolves the five children by id in a fixed order. All
 * five are required, and the first one not found stops binding with a NullPointerException
 * carrying its resource name. The resulting object only hands out these references; it attaches no
 * listeners and starts no camera.
 */
package dallano.cpostinternational.com.cpostscanandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import dallano.cpostinternational.com.cpostscanandroid.R;
import dallano.cpostinternational.com.cpostscanandroid.ScannerOverlayView;

public final class ActivityCameraBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnFlashlight;

  @NonNull
  public final PreviewView previewView;

  /**
   * Typed as the project's own ScannerOverlayView, so the layout must use exactly that class or a
   * subclass under this id, or the lookup cast fails.
   */
  @NonNull
  public final ScannerOverlayView scannerOverlay;

  @NonNull
  public final TextView txtHint;

  private ActivityCameraBarcodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnFlashlight,
      @NonNull PreviewView previewView, @NonNull ScannerOverlayView scannerOverlay,
      @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFlashlight = btnFlashlight;
    this.previewView = previewView;
    this.scannerOverlay = scannerOverlay;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching so that the add below is the only attach; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_camera_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBarcodeScannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFlashlight;
      ImageButton btnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (btnFlashlight == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scannerOverlay;
      // Looked up like the platform views; nothing here configures the overlay or links it to
      // previewView.
      ScannerOverlayView scannerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scannerOverlay == null) {
        break missingId;
      }

      id = R.id.txtHint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      return new ActivityCameraBarcodeScannerBinding((FrameLayout) rootView, btnBack, btnFlashlight,
          previewView, scannerOverlay, txtHint);
    }
    // Reached only by a break, so id is the last one assigned, for example txtHint's when every
    // other child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
