// Stand-in of the camera's preview view (CameraX), for runs under Robolectric: see
// ProcessCameraProvider. A plain view that knows the size of the frames the camera streams to it.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.view.transform.OutputTransform;

public class PreviewView extends View {

    public enum ScaleType {
        FILL_CENTER
    }

    private volatile int frameWidth;
    private volatile int frameHeight;
    private final Preview.SurfaceProvider surfaceProvider = (width, height) -> {
        frameWidth = width;
        frameHeight = height;
    };
    private ScaleType scaleType = ScaleType.FILL_CENTER;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory(getWidth(), getHeight());
    }

    /**
     * Maps this view's coordinates to the shown frame's, or null until the view is laid out and
     * the camera streams. FILL_CENTER (the only scale type): the frame scaled to cover the view, centred.
     */
    public OutputTransform getOutputTransform() {
        if (frameWidth == 0 || frameHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        float scale = Math.max((float) getWidth() / frameWidth, (float) getHeight() / frameHeight);
        float width = frameWidth * scale;
        float height = frameHeight * scale;
        RectF shown = new RectF((getWidth() - width) / 2, (getHeight() - height) / 2,
                (getWidth() + width) / 2, (getHeight() + height) / 2);
        Matrix matrix = new Matrix();
        matrix.setRectToRect(shown, new RectF(0, 0, frameWidth, frameHeight), Matrix.ScaleToFit.FILL);
        return new OutputTransform(matrix);
    }
}
