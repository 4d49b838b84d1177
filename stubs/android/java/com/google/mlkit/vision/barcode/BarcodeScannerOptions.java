// Stand-in of the barcode decoder (ML Kit barcode scanning), for runs under Robolectric, where its
// native decoder cannot load: see com.google.mlkit.vision.barcode.BarcodeScanner.
package com.google.mlkit.vision.barcode;

public final class BarcodeScannerOptions {

    final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static final class Builder {

        private int formats;

        /** A bit mask of Barcode.FORMAT_* values. */
        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }
}
