// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;

/** Hands frames to the analyzer on its executor, one at a time: the next after close(). */
public final class ImageAnalysis extends UseCase {

    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /** About 20 frames a second. */
    private static final long FRAME_MILLIS = 50;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;
    private Thread feeder;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    synchronized void start(int width, int height, byte[] luminance) {
        Semaphore free = new Semaphore(1);
        feeder = new Thread(() -> {
            try {
                while (true) {
                    free.acquire();
                    Thread.sleep(FRAME_MILLIS);
                    ImageProxy frame = new ImageProxy(width, height, luminance, free::release);
                    executor.execute(() -> analyzer.analyze(frame));
                }
            } catch (InterruptedException | RejectedExecutionException e) {
                // Unbound, or the analyzer's executor was shut down.
            }
        }, "stand-in camera");
        feeder.setDaemon(true);
        feeder.start();
    }

    synchronized void stop() {
        if (feeder != null) {
            feeder.interrupt();
            feeder = null;
        }
    }

    public static final class Builder {

        /** The stand-in never queues frames (the next comes after close()), as with keep-only-latest. */
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
