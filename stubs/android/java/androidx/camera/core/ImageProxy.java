// Stand-in of the camera (CameraX), for runs under Robolectric: see ProcessCameraProvider.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** One frame: a YUV_420_888 image whose Y plane holds the picture's luminance, grey chroma. */
public final class ImageProxy {

    private final FrameImage image;
    private final Runnable onClose;
    private boolean closed;

    ImageProxy(int width, int height, byte[] luminance, Runnable onClose) {
        this.image = new FrameImage(width, height, luminance);
        this.onClose = onClose;
    }

    public Image getImage() {
        return image;
    }

    public ImageInfo getImageInfo() {
        return new ImageInfo();
    }

    /** Gives the frame back; the camera then sends the next one. */
    public synchronized void close() {
        if (!closed) {
            closed = true;
            image.close();
            onClose.run();
        }
    }

    private static final class FrameImage extends Image {

        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane[] planes;

        FrameImage(int width, int height, byte[] luminance) {
            this.width = width;
            this.height = height;
            int chromaWidth = (width + 1) / 2;
            byte[] chroma = new byte[chromaWidth * ((height + 1) / 2)];
            // Unlike a real camera's frame, this one has no colour: both chroma planes share this
            // one array of neutral 128.
            Arrays.fill(chroma, (byte) 128);
            planes = new Plane[] {
                    new FramePlane(luminance, width), new FramePlane(chroma, chromaWidth), new FramePlane(chroma, chromaWidth)
            };
            mIsImageValid = true;
        }

        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }

        @Override
        public Plane[] getPlanes() {
            throwISEIfImageIsInvalid();
            return planes;
        }

        @Override
        public void close() {
            mIsImageValid = false;
        }
    }

    private static final class FramePlane extends Image.Plane {

        private final byte[] bytes;
        private final int rowStride;

        FramePlane(byte[] bytes, int rowStride) {
            this.bytes = bytes;
            this.rowStride = rowStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return 1; }
        @Override public ByteBuffer getBuffer() { return ByteBuffer.wrap(bytes).asReadOnlyBuffer(); }
    }
}
