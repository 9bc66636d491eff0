package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Scan.ResultActivity;

/** Test helper: shows a QR code to the stand-in camera of the Scan tab, as HomeActivity opens it. */
public final class Scans {
    public static final String CAMERA_IMAGE = "qrscanner.camera.image";
    /** The MainActivity of the last scan, stopped under the started screen. */
    public static ActivityController<MainActivity> main;

    private Scans() {
    }

    /** Returns the intent the app starts on the scan (null when nothing is started). */
    public static Intent scan(String content) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        int size = 240;
        int[] pixels = new int[size * size];
        if (content != null) {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
            for (int i = 0; i < pixels.length; i++) pixels[i] = matrix.get(i % size, i / size) ? 0xFF000000 : 0xFFFFFFFF;
        } else {
            java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        }
        File png = File.createTempFile("code", ".png");
        png.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(CAMERA_IMAGE, png.getPath());
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("type", "scan")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The started screen covers MainActivity, which stops its camera; until then, as on a
        // phone, the camera goes on sending frames.
        main.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.stop();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Scans the code and opens the Result screen the scan starts. */
    public static ResultActivity scanToResult(String content) throws Exception {
        return Robolectric.buildActivity(ResultActivity.class, scan(content)).setup().get();
    }
}
