// Stand-in of the camera (CameraX) coordinate transforms, for runs under Robolectric: see
// androidx.camera.lifecycle.ProcessCameraProvider.
package androidx.camera.view.transform;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;

import androidx.camera.core.ImageProxy;

/** Gives an analysis frame's OutputTransform: its crop rect and rotation, if asked to use them. */
public final class ImageProxyTransformFactory {

    private boolean usingCropRect;
    private boolean usingRotationDegrees;

    public void setUsingCropRect(boolean usingCropRect) {
        this.usingCropRect = usingCropRect;
    }

    public void setUsingRotationDegrees(boolean usingRotationDegrees) {
        this.usingRotationDegrees = usingRotationDegrees;
    }

    public OutputTransform getOutputTransform(ImageProxy imageProxy) {
        Image image = imageProxy.getImage();
        Rect area = usingCropRect ? image.getCropRect() : new Rect(0, 0, image.getWidth(), image.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(area), new RectF(0, 0, image.getWidth(), image.getHeight()), Matrix.ScaleToFit.FILL);
        if (usingRotationDegrees) {
            // Turns the frame upright, with its top left corner back at (0, 0).
            matrix.postRotate(imageProxy.getImageInfo().getRotationDegrees());
            RectF upright = new RectF(area);
            matrix.mapRect(upright);
            matrix.postTranslate(-upright.left, -upright.top);
        }
        return new OutputTransform(matrix);
    }
}
