/*
 * Walks every button of ShowDetailActivity for a Phone QR made from the Create tab. An ITF barcode
 * is created first so the test can show that the QR screen still carries the QR heading. The steps
 * run in a fixed order: share, home, a save refused while Pictures is blocked, a save that works,
 * then back. Each step reads the next started intent, so each check only sees the intent its own
 * click produced.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class ShowDetailActivityTest {

    @Before
    public void freshState() throws Exception {
        Codes.freshState();
    }

    /**
     * Create tab -> Phone QR (made after a barcode, yet with the QR heading) -> ShowDetail: Share offers the
     * FileProvider PNG, Home goes Home, Save (refused while Pictures can't be written) writes a PNG to Pictures/QR Code Scanner and adds to created_list, Back leaves.
     */
    @Test
    public void shareHomeSaveAndBackFromCreateTab() throws Exception {
        // Creating the barcode first, and draining its ShowDetailActivity start with awaitStarted,
        // leaves the start queue clear for the QR that follows.
        Paper.book().write("createQRModel", new CreateQRModel(0, "ITF", ""));
        BarcodeActivity bc = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        bc.edit_text.setText("123456");
        bc.create_btn.performClick();
        Codes.awaitStarted(ShowDetailActivity.class);
        MainActivity main = Codes.openTab("create");
        // Position 6 of the type list is Phone.
        Codes.tapRow(((QRListFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).recycler, 6, R.id.imageView);
        QRActivity qr = Codes.next(QRActivity.class);
        qr.allEds.get(0).setText("5551234");
        qr.create_btn.performClick();
        ShowDetailActivity show = Codes.next(ShowDetailActivity.class);
        assertEquals(show.getString(R.string.scanned_qr), show.text1.getText().toString());

        show.share_img.performClick();
        assertEquals("TEL:5551234", Codes.sharedCode(show));
        show.findViewById(R.id.home_btn).performClick();
        Codes.assertHome(shadowOf(show).getNextStartedActivity());
        // With a file sitting at the folder's path the save must toast not_saved, leave
        // created_list unwritten and start nothing.
        File blocked = Codes.blockPictures();
        show.save_btn.performClick();
        assertEquals(show.getString(R.string.not_saved), ShadowToast.getTextOfLatestToast());
        assertNull(Paper.book().read("created_list"));
        assertNull(shadowOf(show).getNextStartedActivity());
        // Removing the blocker lets the second save create the folder and write the PNG.
        blocked.delete();
        show.save_btn.performClick();
        assertEquals("TEL:5551234", Codes.savedCode(".png"));
        ArrayList<CreatedModel> list = Paper.book().read("created_list");
        assertEquals(1, list.size());
        // The stored text keeps the trailing newline of the one-field summary shown on screen.
        assertEquals("5551234\n", list.get(0).string_data);
        assertEquals(show.getString(R.string.phone), list.get(0).created_type);
        assertEquals("phone", list.get(0).createQRModel.create_type);
        assertEquals(show.getString(R.string.qr_saved), ShadowToast.getTextOfLatestToast());
        // A successful save goes back to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP.
        Codes.assertHome(shadowOf(show).getNextStartedActivity());
        show.findViewById(R.id.back_btn).performClick();
        assertTrue(show.isFinishing());
    }
}
