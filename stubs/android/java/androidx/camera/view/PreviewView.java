// Stand-in of the camera's preview view (CameraX), for runs under Robolectric: see
// ProcessCameraProvider. A plain view: no camera stream reaches a surface here.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;
import androidx.camera.view.transform.OutputTransform;

public class PreviewView extends View {

    public enum ScaleType {
        FILL_CENTER
    }

    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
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

    /** Null while no preview stream is shown, which is always here. */
    public OutputTransform getOutputTransform() {
        return null;
    }
}
