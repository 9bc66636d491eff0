package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;

/**
 * Returns to HomeActivity without saving.
 */
public final class ShowDetailHomeClickListener implements View.OnClickListener {
    public final ShowDetailActivity activity;

    public ShowDetailHomeClickListener(ShowDetailActivity showDetailActivity) {
        this.activity = showDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ShowDetailActivity showDetailActivity = this.activity;
        Objects.requireNonNull(showDetailActivity);
        Intent intent = new Intent(showDetailActivity.getApplicationContext(), HomeActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so activities stacked above an existing
        // HomeActivity are finished, this one included.
        intent.addFlags(67108864);
        showDetailActivity.startActivity(intent);
    }
}
