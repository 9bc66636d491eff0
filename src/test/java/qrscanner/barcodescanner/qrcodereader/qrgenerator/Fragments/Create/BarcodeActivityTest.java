/*
 * Drives barcode creation through BarcodeActivity with the Codes test helper. BarcodeActivity
 * reads its format heading from the "createQRModel" entry in Paper, so open() writes that entry
 * before building the activity and then types the input. Refused inputs are checked against the
 * latest toast text. Accepted inputs are checked by decoding the image stored under "code_img"
 * once ShowDetailActivity has started.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.CreateFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class BarcodeActivityTest {

    @Before
    public void freshState() throws Exception {
        Codes.freshState();
    }

    /** Create tab -> Barcode page -> EAN 13 -> a barcode on ShowDetail that reads back with its check digit. */
    @Test
    public void createEan13FromCreateTab() throws Exception {
        // The Barcode page is tab index 1 of CreateFragment.
        MainActivity main = Codes.openTab("create");
        ((CreateFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_container)).tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2's state adapter tags its fragments "f" plus the item id, so "f1" is the page
        // at position 1 under default ids.
        RecyclerView list = ((BarcodeListFragment) main.getSupportFragmentManager().findFragmentByTag("f1")).recycler;
        // Twelve formats are listed, and row 6 is EAN 13, as the type text then confirms.
        assertEquals(12, list.getAdapter().getItemCount());
        Codes.tapRow(list, 6, R.id.imageView);
        BarcodeActivity bc = Codes.next(BarcodeActivity.class);
        assertEquals("EAN 13", bc.type_text.getText().toString());
        bc.edit_text.setText("123456789012");
        bc.create_btn.performClick();
        ShowDetailActivity show = Codes.next(ShowDetailActivity.class);
        // Twelve digits go in and thirteen come back: the odd positions sum to 26, the even ones
        // to 22 times 3, which is 66, and 92 needs 8 to reach 100.
        assertEquals("1234567890128", Codes.decode(show.qrImage));
        assertEquals(main.getString(R.string.scanned_bar), show.text1.getText().toString());
        assertEquals(main.getString(R.string.merchant_account), show.type_text.getText().toString());
    }

    /** Each format's input rule and message; each accepted input gives a code that reads back to it; back leaves. */
    @Test
    public void inputRulesPerFormat() throws Exception {
        // Each refused row holds a format, an input, the expected message id, and either a format
        // argument or null for a message without one. The second UPC E row has the accepted length
        // of seven digits but gets a different message.
        Object[][] refused = {
                {"Aztec", "", R.string.please_enter_text, null},
                {"EAN 8", "123456", R.string.barcde_typenlength, 7},
                {"EAN 13", "12345678901", R.string.barcde_typenlength, 12},
                {"UPC A", "1234567890", R.string.barcde_typenlength, 11},
                {"UPC E", "012345", R.string.barcde_typenlength, 7},
                {"UPC E", "2345678", R.string.valid_barcde_type_01, null},
                {"ITF", "123", R.string.en_even_num, null},
        };
        for (Object[] row : refused) {
            BarcodeActivity bc = open((String) row[0], (String) row[1]);
            bc.create_btn.performClick();
            // Messages with a length argument are formatted with it; for example, EAN 8 expects 7.
            String msg = row[3] == null ? bc.getString((int) row[2]) : bc.getString((int) row[2], row[3]);
            assertEquals(row[0] + " " + row[1], msg, ShadowToast.getTextOfLatestToast());
        }
        // Each accepted row holds a format, an input and the text the image decodes to.
        // Check-digit formats gain a digit: EAN 8 1234567 has a weighted sum of 60, so it decodes
        // as 12345670. The CODA row decodes as only its digits, 123.
        String[][] accepted = {
                {"Aztec", "Hello Aztec", "Hello Aztec"},
                {"CODE 93", "ABC-123", "ABC-123"},
                {"CODA barcode", "A123B", "123"},
                {"CODE 128", "Hello-128", "Hello-128"},
                {"DATA MATRIX", "matrix 1", "matrix 1"},
                {"EAN 8", "1234567", "12345670"},
                {"UPC E", "0123456", "01234565"},
                {"ITF", "123456", "123456"},
                {"PDF 417", "pdf text", "pdf text"},
                {"UPC A", "01234567890", "012345678905"},
        };
        for (String[] row : accepted) {
            open(row[0], row[1]).create_btn.performClick();
            // Once ShowDetailActivity has started, the image BarcodeActivity stored is read and
            // decoded.
            assertNotNull(row[0], Codes.awaitStarted(ShowDetailActivity.class));
            assertEquals(row[0], row[2], Codes.decode(Paper.book().read("code_img")));
        }
        BarcodeActivity bc = open("ITF", "");
        // Back finishes the screen even with an empty input.
        bc.backBtn.performClick();
        assertTrue(bc.isFinishing());
    }

    private static BarcodeActivity open(String heading, String input) {
        // BarcodeActivity is built after this write, so it sees the heading of the format under
        // test.
        Paper.book().write("createQRModel", new CreateQRModel(0, heading, ""));
        BarcodeActivity bc = Robolectric.buildActivity(BarcodeActivity.class).setup().get();
        bc.edit_text.setText(input);
        return bc;
    }
}
