// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;

/** Torch, zoom and focus of the stand-in camera. Called on the main thread. */
public final class CameraControl {

    private final CameraInfo info;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean torch;
    private MeteringPoint focusPoint;

    CameraControl(CameraInfo info) {
        this.info = info;
    }

    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    public void setZoomRatio(float ratio) {
        ZoomState zoom = info.zoomState.getValue();
        float clamped = Math.max(zoom.getMinZoomRatio(), Math.min(ratio, zoom.getMaxZoomRatio()));
        info.zoomState.setValue(new ZoomState(clamped, zoom.getMinZoomRatio(), zoom.getMaxZoomRatio()));
    }

    /** Focuses on the action's point until its auto-cancel duration has passed. */
    public void startFocusAndMetering(FocusMeteringAction action) {
        focusPoint = action.point;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> focusPoint = null, action.autoCancelMillis);
    }
}
