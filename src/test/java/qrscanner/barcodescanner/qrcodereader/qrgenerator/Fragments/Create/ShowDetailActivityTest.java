package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class ShowDetailActivityTest {

    /** Create tab -> Text QR -> ShowDetail -> Save: PNG in Pictures/QR Code Scanner, entry in created_list, back Home. */
    @Test
    public void saveCreatedQrFromCreateTab() throws Exception {
        MainActivity main = Codes.openTab("create");
        Codes.tapRow(((QRListFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).recycler, 2, R.id.imageView);
        QRActivity qr = Robolectric.buildActivity(QRActivity.class, Codes.awaitStarted(QRActivity.class)).setup().get();
        qr.allEds.get(0).setText("hello world");
        qr.create_btn.performClick();
        ShowDetailActivity show = Robolectric.buildActivity(ShowDetailActivity.class,
                Codes.awaitStarted(ShowDetailActivity.class)).setup().get();
        show.save_btn.performClick();

        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QR Code Scanner").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertEquals("hello world", Codes.decode(Codes.read(saved[0])));
        ArrayList<CreatedModel> list = Paper.book().read("created_list");
        assertEquals(1, list.size());
        assertEquals("hello world\n", list.get(0).string_data);
        assertEquals(show.getString(R.string.text), list.get(0).created_type);
        assertEquals("text", list.get(0).createQRModel.create_type);
        assertEquals(show.getString(R.string.qr_saved), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertHome(shadowOf(show).getNextStartedActivity());
    }

    /** A QR made after a barcode shows the QR heading; Share offers the FileProvider PNG; Home and Back leave. */
    @Test
    public void headingShareHomeAndBack() throws Exception {
        Paper.book().write("createQRModel", new CreateQRModel(0, "ITF", "Even Number of digits"));
        BarcodeActivity bc = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        bc.edit_text.setText("123456");
        bc.create_btn.performClick();
        Codes.awaitStarted(ShowDetailActivity.class);
        Paper.book().write("createQRModel", new CreateQRModel(0, "", "phone"));
        QRActivity qr = Robolectric.buildActivity(QRActivity.class).setup().get();
        qr.allEds.get(0).setText("5551234");
        qr.create_btn.performClick();
        ShowDetailActivity show = Robolectric.buildActivity(ShowDetailActivity.class,
                Codes.awaitStarted(ShowDetailActivity.class)).setup().get();
        assertEquals(show.getString(R.string.scanned_qr), show.text1.getText().toString());
        assertEquals(show.getString(R.string.phone), show.type_text.getText().toString());

        show.share_img.performClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("qrscanner.barcodescanner.qrcodereader.qrgenerator.fileprovider", uri.getAuthority());
        assertEquals("image/png", send.getType());
        assertEquals("TEL:5551234", Codes.decode(Codes.read(new File(show.getCacheDir(), uri.getPath().replaceFirst("^/images", "images")))));

        show.findViewById(R.id.home_btn).performClick();
        assertHome(shadowOf(show).getNextStartedActivity());
        show.findViewById(R.id.back_btn).performClick();
        assertTrue(show.isFinishing());
    }

    private static void assertHome(Intent intent) {
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
