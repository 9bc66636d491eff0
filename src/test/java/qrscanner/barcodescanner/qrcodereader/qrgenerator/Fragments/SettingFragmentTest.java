/*
 * Covers the settings screen. openSettings reaches MainActivity's Settings entry through
 * MainActivityTest.openFromHome and takes the SettingFragment from the frame container. The
 * helpers compare its five switches with the five Paper keys. Tests start from an empty store, so
 * the first open shows defaults. Each click writes its key at once, and a later open reads the
 * stored values back. The second test shows that the save-history switch reaches ResultActivity
 * through the store.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Scan.ResultActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivityTest;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class SettingFragmentTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private SettingFragment openSettings() {
        MainActivity main = MainActivityTest.openFromHome(app, false, "Settings").get();
        // Runs the pending fragment transaction; before it commits, findFragmentById can return
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /**
     * Arguments follow the screen's order: vibration, sound, save history, web search, clipboard.
     */
    private static void assertShown(SettingFragment s, boolean vib, boolean sound, boolean save, boolean web, boolean clip) {
        assertEquals(vib, s.vib_switch.isChecked());
        assertEquals(sound, s.sound_switch.isChecked());
        assertEquals(save, s.save_his_swich.isChecked());
        assertEquals(web, s.web_swich.isChecked());
        assertEquals(clip, s.clip_swich.isChecked());
    }

    /**
     * A key that was never written reads as null and fails the comparison, so this also proves
     * each click stored its value.
     */
    private static void assertStored(boolean vib, boolean sound, boolean save, boolean web, boolean clip) {
        assertEquals(vib, Paper.book().read("Vib_setting"));
        assertEquals(sound, Paper.book().read("Sound_setting"));
        assertEquals(save, Paper.book().read("Save_his_setting"));
        assertEquals(web, Paper.book().read("Web_setting"));
        assertEquals(clip, Paper.book().read("Clip_setting"));
    }

    @Test
    public void switchesShowAndStoreTheSettings() {
        Paper.book().destroy();
        SettingFragment settings = openSettings();
        // On an empty store, vibration, sound and history saving are on, and web search and auto
        // copy are off.
        assertShown(settings, true, true, true, false, false);
        for (Switch s : new Switch[]{settings.vib_switch, settings.sound_switch, settings.save_his_swich,
                settings.web_swich, settings.clip_swich}) {
            s.performClick();
        }
        // One click on each switch flips every default.
        assertStored(false, false, false, true, true);
        settings = openSettings();
        assertShown(settings, false, false, false, true, true);
        settings.vib_switch.performClick();
        settings.web_swich.performClick();
        settings.clip_swich.performClick();
        // The three clicks turn vibration back on and web search and clipboard off. Sound and
        // history saving were not touched and stay off.
        assertStored(true, false, false, false, false);
    }

    @Test
    public void saveHistoryOffKeepsAScanOutOfHistory() throws Exception {
        Paper.book().destroy();
        // Turns history saving off, since it starts on.
        openSettings().save_his_swich.performClick();

        // Draws a real QR image with ZXing and reads it back through the ML Kit client, so the
        // stored barcode is a genuine Barcode object. Set matrix cells become black pixels.
        BitMatrix matrix = new QRCodeWriter().encode("hello settings", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        Barcode barcode = BarcodeScanning.getClient().process(InputImage.fromBitmap(bitmap, 0)).get(0);
        // Writes the same three keys the Scan tab writes, so ResultActivity opens as it would
        // after a live scan.
        Paper.book().write("type", "Text");
        Paper.book().write("data", barcode.getDisplayValue());
        Paper.book().write("barcode", barcode);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // The stored barcode keeps the activity open.
        assertFalse(result.isFinishing());
        assertEquals("hello settings", ((TextView) result.findViewById(R.id.scan_text)).getText().toString());
        assertNull(Paper.book().read("historylist"));

        // With saving back on, one more open adds exactly one history entry.
        openSettings().save_his_swich.performClick();
        Robolectric.buildActivity(ResultActivity.class).setup();
        assertEquals(1, Paper.book().<java.util.List<?>>read("historylist").size());
    }
}
