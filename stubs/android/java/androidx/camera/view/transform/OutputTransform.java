// Stand-in of the camera (CameraX) coordinate transforms, for runs under Robolectric: see
// androidx.camera.lifecycle.ProcessCameraProvider.
package androidx.camera.view.transform;

import android.graphics.Matrix;

/** Maps an output's coordinates into a shared space: the camera's upright frame, in its pixels. */
public final class OutputTransform {

    final Matrix matrix;

    public OutputTransform(Matrix matrix) {
        this.matrix = matrix;
    }
}
