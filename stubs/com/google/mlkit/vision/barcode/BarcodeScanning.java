// Stand-in for ML Kit's BarcodeScanning (barcode-scanning before 17.0): gives a barcode scanner.
package com.google.mlkit.vision.barcode;

public class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
