// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

/** The preview use case: tells its surface provider the size of the frames the camera streams. */
public final class Preview extends UseCase {

    /** Where the preview is shown: PreviewView's. */
    public interface SurfaceProvider {
        void onStreamStarted(int width, int height);
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    void start(int width, int height) {
        if (surfaceProvider != null) {
            surfaceProvider.onStreamStarted(width, height);
        }
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
