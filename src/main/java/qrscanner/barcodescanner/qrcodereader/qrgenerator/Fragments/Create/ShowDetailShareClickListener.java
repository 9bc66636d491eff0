/*
 * Shares the generated QR image by writing it to the app cache and offering it through a share
 * chooser as a FileProvider content URI.
 */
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

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

public final class ShowDetailShareClickListener implements View.OnClickListener {
    public final ShowDetailActivity activity;

    public ShowDetailShareClickListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Every share overwrites the same cache file, images/image.png, so only the latest
            // image is kept there.
            File file = new File(activity.getApplicationContext().getCacheDir(), "images");
            file.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(file + "/image.png");
            activity.qrImage.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
        } catch (IOException e) {
            // Nothing is shared when the image can't be written.
            e.printStackTrace();
            return;
        }
        // The authority must match a FileProvider declared in the manifest, and the file must sit
        // in a path it exposes, or getUriForFile throws.
        Uri uriForFile = FileProvider.getUriForFile(activity, "qrscanner.barcodescanner.qrcodereader.qrgenerator.fileprovider", new File(new File(activity.getApplicationContext().getCacheDir(), "images"), "image.png"));
        if (uriForFile != null) {
            // Called just before leaving for the chooser, whose return brings the app back to the
            // foreground.
            PhUtils.ignoreNextAppStart();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Lets the receiving app read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the content resolver for the URI; for this .png file that
            // is image/png.
            intent.setDataAndType(uriForFile, activity.getContentResolver().getType(uriForFile));
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)));
        }
    }
}
