// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class CameraInfo {

    /** The stand-in camera zooms from 1x to 8x. */
    final MutableLiveData<ZoomState> zoomState = new MutableLiveData<>(new ZoomState(1f, 1f, 8f));

    CameraInfo() {
    }

    public boolean hasFlashUnit() {
        return true;
    }

    public LiveData<ZoomState> getZoomState() {
        return zoomState;
    }
}
