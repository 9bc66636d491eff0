/*
 * Sends a click on the result screen's back control to the activity's onBackPressed, the same path
 * as the system back button.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.view.View;

public final class ShowDetailBackClickListener implements View.OnClickListener {
    public final ShowDetailActivity activity;

    public ShowDetailBackClickListener(ShowDetailActivity showDetailActivity) {
        this.activity = showDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
