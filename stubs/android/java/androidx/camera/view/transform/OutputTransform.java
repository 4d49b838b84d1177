// Stand-in of the camera (CameraX) coordinate transforms, for runs under Robolectric: see
// androidx.camera.lifecycle.ProcessCameraProvider.
package androidx.camera.view.transform;

import android.graphics.Matrix;

/** Maps an output's coordinates into a shared space, where (-1,-1)..(1,1) is the camera's view. */
public final class OutputTransform {

    final Matrix matrix;

    OutputTransform(Matrix matrix) {
        this.matrix = matrix;
    }
}
