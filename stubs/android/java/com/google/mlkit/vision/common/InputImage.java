// Stand-in of the barcode decoder (ML Kit barcode scanning), for runs under Robolectric, where its
// native decoder cannot load: see com.google.mlkit.vision.barcode.BarcodeScanner.
package com.google.mlkit.vision.common;

import android.media.Image;

/** A camera frame to decode. */
public final class InputImage {

    private final Image image;

    private InputImage(Image image) {
        this.image = image;
    }

    /** The stand-in camera's frames are upright, so the rotation is 0 and not needed. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        return new InputImage(image);
    }

    public Image getMediaImage() {
        return image;
    }
}
