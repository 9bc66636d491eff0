/*
 * Wires a click to the barcode screen's onBackPressed, so tapping the control acts the same as the
 * system back button.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.view.View;

public final class BarcodeActivityBackClickListener implements View.OnClickListener {
    public final BarcodeActivity activity;

    public BarcodeActivityBackClickListener(BarcodeActivity barcodeActivity) {
        this.activity = barcodeActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
