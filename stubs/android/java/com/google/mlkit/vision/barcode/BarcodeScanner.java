// Stand-in of the barcode decoder (ML Kit barcode scanning), for runs under Robolectric, where its
// native decoder cannot load. It decodes a frame's Y plane (luminance) with ZXing.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BarcodeScanner {

    private static final Object[][] FORMATS = {
            {Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128}, {Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39},
            {Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93}, {Barcode.FORMAT_CODABAR, BarcodeFormat.CODABAR},
            {Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX}, {Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13},
            {Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8}, {Barcode.FORMAT_ITF, BarcodeFormat.ITF},
            {Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE}, {Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A},
            {Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E}, {Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417},
            {Barcode.FORMAT_AZTEC, BarcodeFormat.AZTEC},
    };

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    BarcodeScanner(BarcodeScannerOptions options) {
        Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        for (Object[] format : FORMATS) {
            if (options.formats == Barcode.FORMAT_ALL_FORMATS || (options.formats & (int) format[0]) != 0) {
                formats.add((BarcodeFormat) format[1]);
            }
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    }

    /** Decodes on the main thread; the task completes there with every barcode found. */
    public Task<List<Barcode>> process(InputImage inputImage) {
        // The InputImage's rotation is ignored, so boxes stay in the unrotated frame's pixels,
        // whereas ML Kit reports them for the upright image.
        return Tasks.call(() -> decode(inputImage.getMediaImage()));
    }

    /** Nothing to release. */
    public void close() {
    }

    private List<Barcode> decode(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luminance[y * width + x] = buffer.get(y * plane.getRowStride() + x * plane.getPixelStride());
            }
        }
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)));
        List<Barcode> barcodes = new ArrayList<>();
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints)) {
                barcodes.add(new Barcode(result.getText(), box(result.getResultPoints())));
            }
        } catch (NotFoundException e) {
            // No barcode in this frame.
        }
        return barcodes;
    }

    /**
     * The box spans only ZXing's result points, such as a QR code's finder-pattern centres or a 1D
     * code's two ends on one scan row. So it can be smaller than ML Kit's box around the whole
     * code, and a 1D code gives a Rect of zero height.
     */
    private static Rect box(ResultPoint[] points) {
        if (points == null || points.length == 0) {
            return null;
        }
        Rect box = null;
        for (ResultPoint point : points) {
            int x = Math.round(point.getX());
            int y = Math.round(point.getY());
            if (box == null) {
                box = new Rect(x, y, x, y);
            } else {
                box.union(x, y);
            }
        }
        return box;
    }
}
