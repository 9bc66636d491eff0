/*
 * Saves the generated QR image as a timestamped PNG under the public Pictures folder. It then adds
 * an entry to the created history kept in Paper and returns to the home screen. The entry stores
 * the image again as PNG bytes, together with the type and scan text shown on screen and the
 * activity's createQRModel.
 */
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

public final class ShowDetailSaveClickListener implements View.OnClickListener {
    public final ShowDetailActivity activity;

    public ShowDetailSaveClickListener(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The name holds the time down to the second, so two saves in the same second map to the
        // same file, and the older one is deleted first.
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy_HH_mm_ss").format(new Date());
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File myDir = new File(root + "/QR Code Scanner");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        File file = new File(myDir, "QR_Scanner_" + timeStamp + ".png");
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            activity.qrImage.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // Without the file nothing is added to the history and the screen stays open.
            e.printStackTrace();
            Toast.makeText(activity, activity.getString(R.string.not_saved), Toast.LENGTH_SHORT).show();
            return;
        }
        // The stored list is read again on each save, so earlier entries are kept. A missing key
        // yields null, and a new list is started.
        activity.createdModelArrayList = Paper.book().read("created_list", null);
        if (activity.createdModelArrayList == null) {
            activity.createdModelArrayList = new ArrayList<>();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The bitmap is compressed a second time into memory because the entry takes the PNG as a
        // byte array.
        activity.qrImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        activity.createdModelArrayList.add(new CreatedModel(activity.type_text.getText().toString(), byteArrayOutputStream.toByteArray(), activity.scan_text.getText().toString(), activity.createQRModel));
        Paper.book().write("created_list", activity.createdModelArrayList);
        PhUtils.showInterstitialAdOnNextActivity(activity);
        Toast.makeText(activity, activity.getString(R.string.qr_saved), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
        // CLEAR_TOP brings an existing HomeActivity forward and finishes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
