// Stand-in of the barcode decoder (ML Kit barcode scanning), for runs under Robolectric, where its
// native decoder cannot load: see com.google.mlkit.vision.barcode.BarcodeScanner.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScanner(options);
    }
}
