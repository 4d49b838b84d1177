// Stand-in of the camera (CameraX), for runs under Robolectric, where there is no camera device.
// The stand-in camera films a picture: the file that the system property "camera.picture" names
// (read when a camera is bound). Each frame is that picture's luminance.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public final class ProcessCameraProvider {

    public static final String PICTURE_PROPERTY = "camera.picture";

    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Camera> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    /** Already complete: listeners run on the executor they are added with. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    /** Starts the camera for the use cases until they are unbound or the owner is destroyed. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        String path = System.getProperty(PICTURE_PROPERTY);
        BufferedImage picture;
        try {
            picture = path == null ? null : ImageIO.read(new File(path));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the camera picture " + path, e);
        }
        if (picture == null) {
            throw new IllegalStateException("No camera picture: set " + PICTURE_PROPERTY + " to a PNG or JPEG file");
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
                luminance[y * width + x] = (byte) ((299 * r + 587 * g + 114 * b) / 1000);
            }
        }
        Camera camera = new Camera(width, height, luminance, useCases);
        synchronized (bound) {
            bound.add(camera);
        }
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind(camera);
            }
        });
        return camera;
    }

    public void unbindAll() {
        synchronized (bound) {
            for (Camera camera : new ArrayList<>(bound)) {
                unbind(camera);
            }
        }
    }

    private void unbind(Camera camera) {
        synchronized (bound) {
            bound.remove(camera);
        }
        camera.close();
    }
}
