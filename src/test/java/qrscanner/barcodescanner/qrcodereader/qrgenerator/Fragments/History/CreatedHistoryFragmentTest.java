/*
 * Tests the Created page of the History tab against a created_list written straight into Paper.
 * Its CreatedModel entries carry PNG bytes built by Codes.png. createdPage selects the
 * HistoryFragment's second tab and idles the looper, so that the page tagged "f1" is attached
 * before it is used. The tests cover row binding and opening HistoryDetailActivity, the empty
 * state, and delete with confirmation, which is written back to Paper on pause. The last test
 * covers share and save for a barcode entry, which is saved as a JPEG rather than the PNG that
 * ShowDetailActivity writes.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.zxing.BarcodeFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create.Codes;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.HistoryFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreatedModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class CreatedHistoryFragmentTest {

    @Before
    public void freshState() throws Exception {
        Codes.freshState();
    }

    /** History tab -> Created page: rows with label, text and type icon; a row opens its detail. */
    @Test
    public void openCreatedEntryFromHistoryTab() throws Exception {
        // Stored before the tab opens, so the page lists exactly these two entries.
        store(entry("Text", "note", "text"), entry("URL", "https://a.b", "url"));
        View row = Codes.tapRow(createdPage(Codes.openTab("his")).recyclerView2, 1, R.id.row_layout);
        assertEquals("URL", ((TextView) row.findViewById(R.id.file_name)).getText().toString());
        assertEquals("https://a.b", ((TextView) row.findViewById(R.id.sub_data)).getText().toString());
        // A url type gets the internet icon.
        assertEquals(R.drawable.internet_icon, shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        HistoryDetailActivity detail = Codes.next(HistoryDetailActivity.class);
        assertEquals("https://a.b", Codes.decode(detail.qrImage));
        assertEquals("https://a.b", detail.scan_text.getText().toString());
        assertEquals(detail.getString(R.string.url), detail.type_text.getText().toString());
    }

    /** No entries shows the empty state; delete asks first, No keeps the row, Yes removes it and the list is written back. */
    @Test
    public void emptyStateAndDeleteWithConfirmation() throws Exception {
        // freshState destroyed the book, so there is no created_list and the page shows no_text in
        // place of the list.
        CreatedHistoryFragment empty = createdPage(Codes.openTab("his"));
        assertEquals(View.VISIBLE, empty.no_text.getVisibility());
        assertEquals(View.GONE, empty.recyclerView2.getVisibility());

        store(entry("Text", "one", "text"), entry("Text", "two", "text"));
        // A new MainActivity is built after storing so the page reads the list again; the
        // controller is kept so it can be paused later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new android.content.Intent().putExtra("type", "his")).setup();
        RecyclerView list = createdPage(main.get()).recyclerView2;
        Codes.tapRow(list, 0, R.id.delete_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.get().getString(R.string.delete_msg), ((TextView) dialog.findViewById(R.id.title_txt)).getText().toString());
        dialog.findViewById(R.id.btn_no).performClick();
        assertEquals(2, list.getAdapter().getItemCount());
        Codes.tapRow(list, 0, R.id.delete_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is written back on pause, so Paper is read only after this.
        main.pause();
        ArrayList<CreatedModel> kept = Paper.book().read("created_list");
        assertEquals(1, kept.size());
        // Row 0 held "one", so only "two" remains.
        assertEquals("two", kept.get(0).string_data);
    }

    /** A barcode entry gets the fallback label; Share offers the FileProvider PNG; Save writes a JPEG to Pictures/QR Code Scanner. */
    @Test
    public void detailShareAndSaveJpeg() throws Exception {
        // EAN-13 gets its check digit from the writer: with 590123412345, the odd places sum to 17
        // and the even places to 22, weighted by 3 to make 66; 17 + 66 = 83, so the check digit is
        // 7 and the code reads 5901234123457.
        store(new CreatedModel("Barcode", Codes.png("590123412345", BarcodeFormat.EAN_13), "", new CreateQRModel(0, "EAN 13", "12 digits")));
        HistoryDetailActivity detail = Robolectric.buildActivity(HistoryDetailActivity.class).setup().get();
        // The label shown is the CreateQRModel's second value, not the entry's "Barcode", and the
        // unknown type "12 digits" falls back to ic_logo.
        assertEquals("EAN 13", detail.type_text.getText().toString());
        assertEquals(R.drawable.ic_logo, shadowOf(detail.type_img.getDrawable()).getCreatedFromResId());
        detail.share_img.performClick();
        assertEquals("5901234123457", Codes.sharedCode(detail));
        detail.save_btn.performClick();
        assertEquals("5901234123457", Codes.savedCode(".jpg"));
        assertEquals(detail.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
    }

    private static CreatedHistoryFragment createdPage(MainActivity main) {
        ((HistoryFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return (CreatedHistoryFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
    }

    private static void store(CreatedModel... entries) {
        // Arrays.asList alone is a fixed-size list rather than java.util.ArrayList, and the tests
        // read created_list back as ArrayList.
        Paper.book().write("created_list", new ArrayList<>(Arrays.asList(entries)));
    }

    private static CreatedModel entry(String label, String text, String type) throws Exception {
        // A QR entry whose image and string_data hold the same text, so decoding and the shown
        // text can be compared with the input.
        return new CreatedModel(label, Codes.png(text, BarcodeFormat.QR_CODE), text, new CreateQRModel(0, "", type));
    }
}
