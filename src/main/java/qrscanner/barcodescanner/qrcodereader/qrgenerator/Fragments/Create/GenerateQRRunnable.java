/*
 * Runs on a worker thread: ZXing encodes qrCodeData as a QR matrix, which is copied pixel by pixel
 * into the activity's qrImage field. The encoding and pixel copy run off the main thread; only the
 * storage writes, the screen start and the event run on the UI thread. qrImage is filled before
 * the UI task is posted, so the task always reads a finished bitmap.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import io.paperdb.Paper;

import java.util.EnumMap;

/**
 * Encodes the payload as a QR bitmap, then stores it and opens ShowDetailActivity on the UI thread.
 */
public final class GenerateQRRunnable implements Runnable {
    public final QRActivity activity;
    public final String qrCodeData;

    public GenerateQRRunnable(QRActivity activity, String qrCodeData) {
        this.activity = activity;
        this.qrCodeData = qrCodeData;
    }

    @Override
    public void run() {
        EnumMap<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module keeps the code large within the bitmap; ZXing's default is
        // four.
        hints.put(EncodeHintType.MARGIN, 1); // Set margin to 1

        QRCodeWriter writer = new QRCodeWriter();
        try {
            BitMatrix bitMatrix = writer.encode(qrCodeData, BarcodeFormat.QR_CODE, 260, 260, hints);
            // 260 is a minimum: ZXing never renders below it but can render larger, so the real
            // size is read back.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Only black and white are drawn, so the format without alpha is enough.
            activity.qrImage = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    activity.qrImage.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // These values are stored before the intent is started, so they are
                    // already in storage when ShowDetailActivity opens.
                    Paper.book().write("data_String", activity.strings);
                    // The stored text is activity.strings, not the encoded qrCodeData.
                    Paper.book().write("code_img", activity.qrImage);
                    Paper.book().write("validate_type", "qr");
                    PhUtils.showHappyMomentOnNextActivity(activity);
                    Intent intent = new Intent(activity, ShowDetailActivity.class);
                    activity.startActivity(intent);

                    //event
                    Bundle eventParams = new Bundle();
                    eventParams.putString("proceed_btn_click", "true");
                    activity.mFirebaseAnalytics.logEvent("proceed_btn_click", eventParams);
                }
            });

        } catch (WriterException e) {
            // When encoding fails, for example on a payload too long for a QR code, nothing is
            // stored and no screen opens.
            e.printStackTrace();
        }
    }
}
