/*
 * Returns from the result screen to HomeActivity when its home control is clicked.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.view.View;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;

public final class ShowDetailHomeClickListener implements View.OnClickListener {
    public final ShowDetailActivity activity;

    public ShowDetailHomeClickListener(ShowDetailActivity showDetailActivity) {
        this.activity = showDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The application context only names the target class here. Starting the intent from the
        // activity keeps it in the current task without a new-task flag.
        Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
        // CLEAR_TOP finishes the activities stacked above an existing HomeActivity, this one
        // included.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
