// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

/** What a camera binding feeds: a preview or an image analysis. */
public abstract class UseCase {
}
