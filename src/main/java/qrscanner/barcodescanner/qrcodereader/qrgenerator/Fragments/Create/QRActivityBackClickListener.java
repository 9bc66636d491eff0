/*
 * Sends a click on the QR creation screen's back control to onBackPressed, matching the system
 * back button.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.view.View;

public final class QRActivityBackClickListener implements View.OnClickListener {
    public final QRActivity activity;

    public QRActivityBackClickListener(QRActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
