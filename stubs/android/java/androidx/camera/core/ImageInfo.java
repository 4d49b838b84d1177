// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

public final class ImageInfo {

    ImageInfo() {
    }

    /** The stand-in camera's frames are upright. */
    public int getRotationDegrees() {
        return 0;
    }
}
