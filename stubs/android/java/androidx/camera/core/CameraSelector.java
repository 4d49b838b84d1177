// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

public final class CameraSelector {

    /** The stand-in has one camera, on the back. */
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
