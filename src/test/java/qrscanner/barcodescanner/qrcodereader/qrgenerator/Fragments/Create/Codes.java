package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;

/** Shared steps of the create, history and profile tests. */
public final class Codes {
    private Codes() {
    }

    /** Paper's books, FileProvider's roots and external storage outlive a Robolectric test: start from nothing. */
    public static void freshState() throws ReflectiveOperationException {
        Paper.book().destroy();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        File[] old = picturesFolder().listFiles();
        for (int i = 0; old != null && i < old.length; i++) old[i].delete();
        picturesFolder().delete();
    }

    /** A file where the pictures folder goes, so the folder can't be made or written. */
    public static File blockPictures() throws Exception {
        picturesFolder().getParentFile().mkdirs();
        assertTrue(picturesFolder().createNewFile());
        return picturesFolder();
    }

    /** MainActivity as HomeActivity opens it, with the camera already granted. */
    public static MainActivity openTab(String type) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("type", type)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Idles the main looper until an activity of cls starts (the encoders post from a thread). */
    public static Intent awaitStarted(Class<? extends Activity> cls) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(cls.getName())) return next;
            Thread.sleep(20);
        }
        return null;
    }

    /** The activity of cls that the app starts next, created as the system would create it. */
    public static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        return Robolectric.buildActivity(cls, awaitStarted(cls)).setup().get();
    }

    /** Lays the list out and taps the view viewId of row pos, as the user does. */
    public static View tapRow(RecyclerView list, int pos, int viewId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        row.findViewById(viewId).performClick();
        return row;
    }

    /** Reads a code from the image as a scanner would, on a white background. */
    public static String decode(Bitmap code) throws Exception {
        Bitmap page = Bitmap.createBitmap(code.getWidth() + 80, code.getHeight() + 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(code, 40, 40, null);
        int w = page.getWidth(), h = page.getHeight();
        int[] px = new int[w * h];
        page.getPixels(px, 0, w, 0, 0, w, h);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
    }

    /** PNG bytes of a code, as the created history stores it. */
    public static byte[] png(String content, BarcodeFormat format) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(content, format, 240, 240);
        Bitmap image = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.RGB_565);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) image.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The code a share click offered: a chooser around SEND of the FileProvider PNG. */
    public static String sharedCode(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("qrscanner.barcodescanner.qrcodereader.qrgenerator.fileprovider", uri.getAuthority());
        return decode(read(new File(activity.getCacheDir(), "images/image.png")));
    }

    /** The code in the one picture a save click wrote to Pictures/QR Code Scanner. */
    public static String savedCode(String extension) throws Exception {
        File[] saved = picturesFolder().listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(extension));
        return decode(read(saved[0]));
    }

    public static void assertHome(Intent intent) {
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    public static View find(View root, Class<?> cls) {
        if (cls.isInstance(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), cls);
            if (v != null) return v;
        }
        return null;
    }

    private static File picturesFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QR Code Scanner");
    }

    /** Not BitmapFactory.decodeFile: its close needs java.io opened to Robolectric. */
    private static Bitmap read(File file) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
