// Stand-in of the camera (CameraX) coordinate transforms, for runs under Robolectric: see
// androidx.camera.lifecycle.ProcessCameraProvider.
package androidx.camera.view.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Maps coordinates of one output (the source) to another's (the target). */
public final class CoordinateTransform {

    private final Matrix matrix = new Matrix();

    public CoordinateTransform(OutputTransform source, OutputTransform target) {
        target.matrix.invert(matrix);
        matrix.preConcat(source.matrix);
    }

    public void mapRect(RectF rect) {
        matrix.mapRect(rect);
    }
}
