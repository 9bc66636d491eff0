/*
 * Holds one history entry: its type and data text, a boxed star flag that may be null, and the ML
 * Kit Barcode it came from.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Models;

import com.google.mlkit.vision.barcode.Barcode;

public class HistoryModel {
    public String type = "";
    public String data = "";
    public Boolean star ;
    public Barcode barcode;

    public HistoryModel(String type, String data, Boolean star, Barcode barcode) {
        this.type = type;
        this.data = data;
        this.star = star;
        this.barcode = barcode;
    }
}
