package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Saves the QR as a PNG in public Pictures, appends it to the Paper "created_list" history, then
 * returns to HomeActivity.
 */
public final class ShowDetailSaveClickListener implements View.OnClickListener {
    public final ShowDetailActivity activity;

    public ShowDetailSaveClickListener(ShowDetailActivity showDetailActivity) {
        this.activity = showDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        ShowDetailActivity showDetailActivity = this.activity;
        Bitmap bitmap = showDetailActivity.qrImage;
        // File names have one-second resolution, so a second save within the same second replaces
        // the earlier file.
        String format = new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(new Date());
        String file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File file2 = new File(file + "/QR Code Scanner");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File file3 = new File(file2, "QR_Scanner_" + format + ".png");
        if (file3.exists()) {
            file3.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file3)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Without the file nothing is added to the history and the screen stays open.
            e.printStackTrace();
            Toast.makeText(showDetailActivity, showDetailActivity.getString(R.string.not_saved), 0).show();
            return;
        }
        // The whole list is read, extended by one entry and written back. A missing key starts an
        // empty list.
        showDetailActivity.createdModelArrayList = Paper.book().read("created_list", null);
        if (showDetailActivity.createdModelArrayList == null) {
            showDetailActivity.createdModelArrayList = new ArrayList<>();
        }
        Bitmap bitmap2 = showDetailActivity.qrImage;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The history keeps its own PNG bytes, encoded separately from the file written above.
        bitmap2.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        showDetailActivity.createdModelArrayList.add(new CreatedModel(showDetailActivity.type_text.getText().toString(), byteArrayOutputStream.toByteArray(), showDetailActivity.scan_text.getText().toString(), showDetailActivity.createQRModel));
        Paper.book().write("created_list", showDetailActivity.createdModelArrayList);
        PhUtils.showInterstitialAdOnNextActivity(showDetailActivity);
        Toast.makeText(showDetailActivity, showDetailActivity.getString(R.string.qr_saved), 0).show();
        Intent intent = new Intent(showDetailActivity.getApplicationContext(), HomeActivity.class);
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP, so an existing HomeActivity is brought forward and
        // the activities above it are finished.
        intent.addFlags(67108864);
        showDetailActivity.startActivity(intent);
    }
}
