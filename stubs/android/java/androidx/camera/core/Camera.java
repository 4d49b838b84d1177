// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

/** A bound camera: its controls, its preview, and the analyses it feeds with the picture. */
public final class Camera {

    private final CameraInfo info = new CameraInfo();
    private final CameraControl control = new CameraControl(info);
    private final List<ImageAnalysis> analyses = new ArrayList<>();

    public Camera(int width, int height, byte[] luminance, UseCase... useCases) {
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis) {
                ((ImageAnalysis) useCase).start(width, height, luminance);
                analyses.add((ImageAnalysis) useCase);
            } else if (useCase instanceof Preview) {
                ((Preview) useCase).start(width, height);
            }
        }
    }

    public CameraInfo getCameraInfo() {
        return info;
    }

    public CameraControl getCameraControl() {
        return control;
    }

    /** Stops the frames and turns the torch off. */
    public void close() {
        for (ImageAnalysis analysis : analyses) {
            analysis.stop();
        }
        control.enableTorch(false);
    }
}
