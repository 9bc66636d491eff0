package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Writes the current QR bitmap to a cache PNG and offers it through a share chooser.
 */
public final class ShowDetailShareClickListener implements View.OnClickListener {
    public final ShowDetailActivity activity;

    public ShowDetailShareClickListener(ShowDetailActivity showDetailActivity) {
        this.activity = showDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ShowDetailActivity showDetailActivity = this.activity;
        Objects.requireNonNull(showDetailActivity);
        try {
            File file = new File(showDetailActivity.getApplicationContext().getCacheDir(), "images");
            file.mkdirs();
            // The file name is always the same, so each share overwrites the previous image.
            FileOutputStream fileOutputStream = new FileOutputStream(file + "/image.png");
            showDetailActivity.qrImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            // Nothing is shared when the image can't be written.
            e.printStackTrace();
            return;
        }
        // The authority and the cache "images" path must match the app's FileProvider declaration,
        // or getUriForFile throws.
        Uri uriForFile = FileProvider.getUriForFile(showDetailActivity, "qrscanner.barcodescanner.qrcodereader.qrgenerator.fileprovider", new File(new File(showDetailActivity.getApplicationContext().getCacheDir(), "images"), "image.png"));
        if (uriForFile != null) {
            PhUtils.ignoreNextAppStart();
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read the
            // content URI.
            intent.addFlags(1);
            intent.setDataAndType(uriForFile, showDetailActivity.getContentResolver().getType(uriForFile));
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            showDetailActivity.startActivity(Intent.createChooser(intent, showDetailActivity.getString(R.string.share_via)));
        }
    }
}
