/*
 * Drives QR creation under Robolectric, from the Create tab's list or from QRActivity opened
 * directly, and checks each result by decoding the image. Each test first clears Paper,
 * FileProvider roots and Pictures through Codes.freshState. Values go into the form's allEds
 * fields in list order, then create_btn is clicked. The outcome is followed in one of two ways:
 * into ShowDetailActivity with Codes.next, or, where only the stored result matters, through the
 * Paper entry "code_img". Dialogs are reached through ShadowDialog and toasts through ShadowToast,
 * so what a test reads is whatever was shown last.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Create;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.CreateQRModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

@RunWith(AndroidJUnit4.class)
public class QRActivityTest {

    @Before
    public void freshState() throws Exception {
        // Paper entries such as createQRModel and code_img outlive a test, so each one starts from
        // an empty book and no Pictures folder.
        Codes.freshState();
    }

    /** Create tab -> each QR type -> its form -> a QR on ShowDetail that reads back as its payload, with its label. */
    @Test
    public void createEveryQrTypeFromCreateTab() throws Exception {
        // Opens MainActivity as HomeActivity does, with the camera granted, so the first page of
        // the Create tab is the QR type list.
        MainActivity main = Codes.openTab("create");
        ((ClipboardManager) main.getSystemService(ClipboardManager.class)).setPrimaryClip(ClipData.newPlainText("t", "copied"));
        // Columns are list position, values in allEds order, expected decoded text and expected
        // label resource; for example position 5 with "12.5" and "-3.25" must decode as
        // "geo:12.5,-3.25". Wi-Fi is last so show holds its screen after the loop.
        Object[][] table = {
                {0, new String[]{"example.com"}, "example.com", R.string.url},
                {1, new String[]{"Ann", "555", "a@b.co", "Main St", "Acme"},
                        "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nORG:Acme\nTEL:555\nEMAIL:a@b.co\nADR:Main St\nEND:VCARD", R.string.contact},
                {2, new String[]{"hello"}, "hello", R.string.text},
                {3, new String[]{"a@b.co", "Hi", "Body"}, "MATMSG:TO:a@b.co;SUB:Hi;BODY:Body;;", R.string.email},
                {5, new String[]{"12.5", "-3.25"}, "geo:12.5,-3.25", R.string.location},
                {6, new String[]{"555"}, "TEL:555", R.string.phone},
                {8, new String[]{null}, "copied", R.string.clipboard},
                {9, new String[]{"https://fb.com/x"}, "https://fb.com/x", R.string.facebook},
                {10, new String[]{"https://insta.com/x"}, "https://insta.com/x", R.string.instagram},
                {11, new String[]{"http://x.com/y"}, "http://x.com/y", R.string.twitter},
                {12, new String[]{"15551234"}, "SMSTO:15551234", R.string.what_s_app},
                {13, new String[]{"https://youtu.be/z"}, "https://youtu.be/z", R.string.youtube},
                {14, new String[]{"https://play.google.com/a"}, "https://play.google.com/a", R.string.play_store},
                {4, new String[]{"Home", "WPA", "secret"}, "WIFI:T:WPA;S:Home;P:secret;;", R.string.wi_fi},
        };
        RecyclerView recycler = ((QRListFragment) main.getSupportFragmentManager().findFragmentByTag("f0")).recycler;
        assertEquals(15, recycler.getAdapter().getItemCount());
        ShowDetailActivity show = null;
        for (Object[] row : table) {
            Codes.tapRow(recycler, (int) row[0], R.id.imageView);
            QRActivity qr = Codes.next(QRActivity.class);
            // Checking the field count first ties each table row to the form's shape and keeps
            // fill from indexing past allEds.
            assertEquals("fields of " + row[2], ((String[]) row[1]).length, qr.allEds.size());
            fill(qr, (String[]) row[1]);
            qr.create_btn.performClick();
            // Creation posts from a thread, so Codes.next polls up to 300 rounds of 20 ms before
            // building the started ShowDetailActivity.
            show = Codes.next(ShowDetailActivity.class);
            assertEquals(row[2], Codes.decode(show.qrImage));
            assertEquals(main.getString((int) row[3]), show.type_text.getText().toString());
        }
        // The Wi-Fi password "secret" has six characters and is shown as six asterisks, while name
        // and security type appear as typed, one per line.
        assertEquals("Home\nWPA\n******\n", show.scan_text.getText().toString());
        assertEquals(R.drawable.wifi_icon, shadowOf(show.type_img.getDrawable()).getCreatedFromResId());
        assertEquals(main.getString(R.string.scanned_qr), show.text1.getText().toString());
    }

    /** Empty fields, a bad e-mail and a bad URL are refused with their messages; location and contact may stay partly empty. */
    @Test
    public void inputRules() throws Exception {
        // Each row gives the type written to CreateQRModel, the field values, and then either an
        // Integer message resource for a refused form or the text the stored code must decode to;
        // a blank location yields "geo:1.00,1.00".
        Object[][] table = {
                {"text", new String[]{""}, R.string.all_field_req},
                {"email", new String[]{"a@b", "s", "b"}, R.string.enter_valid_email},
                {"fb", new String[]{"fb.com/x"}, R.string.enter_valid_url},
                {"location", new String[]{"", ""}, "geo:1.00,1.00"},
                {"contact", new String[]{"Ann", "", "", "", ""}, "BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nORG:\nTEL:\nEMAIL:\nADR:\nEND:VCARD"},
        };
        for (Object[] row : table) {
            QRActivity qr = open((String) row[0]);
            fill(qr, (String[]) row[1]);
            qr.create_btn.performClick();
            // The type of the third column picks the branch: a resource id means refusal, a String
            // means a code was made.
            if (row[2] instanceof Integer) {
                // A refused form shows its message and never reaches the "generated" toast.
                assertEquals(qr.getString((int) row[2]), ShadowToast.getTextOfLatestToast());
            } else {
                // awaitStarted returns null after its polling ends, so this fails if
                // ShowDetailActivity never started.
                assertNotNull(Codes.awaitStarted(ShowDetailActivity.class));
                // The code_img entry is read as a Bitmap, which is what Codes.decode takes.
                assertEquals(row[2], Codes.decode(Paper.book().read("code_img")));
            }
        }
    }

    /** The calendar dates are the ones picked in the date dialog. */
    @Test
    public void calendarDatesComeFromPicker() throws Exception {
        // "calender" is the type key as the activity spells it.
        QRActivity qr = open("calender");
        qr.start_date_btn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One AlertDialog holds both pickers; Codes.find walks its decor view depth first and
        // returns the first view of each class.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) Codes.find(dialog.getWindow().getDecorView(), DatePicker.class)).updateDate(2024, 2, 15);
        TimePicker time = (TimePicker) Codes.find(dialog.getWindow().getDecorView(), TimePicker.class);
        time.setHour(9);
        time.setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored form is year, month, day, "T", hour, minute, seconds: 2024 03 15 T 09 30 00.
        assertEquals("20240315T093000", Paper.book().read("calender_start_date"));
        // Fields run summary, location, description, so "Hall" lands in LOCATION and "Fun" in
        // DESCRIPTION even though the event text lists DESCRIPTION first.
        fill(qr, "Party", "Hall", "Fun");
        qr.create_btn.performClick();
        ShowDetailActivity show = Codes.next(ShowDetailActivity.class);
        // No end date is picked, so the expected DTEND is whatever the activity stored under
        // calender_end_date.
        assertEquals("BEGIN:VEVENT\nSUMMARY:Party\nDESCRIPTION:Fun\nLOCATION:Hall\nDTSTART:20240315T093000\nDTEND:"
                + Paper.book().read("calender_end_date") + "\nEND:VEVENT", Codes.decode(show.qrImage));
        assertEquals(qr.getString(R.string.calendar), show.type_text.getText().toString());
    }

    /** Back with a full form asks first (No stays, Yes leaves); with an empty field it leaves at once. */
    @Test
    public void backAsksOnlyWithFullForm() {
        QRActivity qr = open("text");
        qr.backbtn.performClick();
        // With its one field empty the form finishes at once, without a dialog.
        assertTrue(qr.isFinishing());
        qr = open("text");
        fill(qr, "kept");
        qr.backbtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(qr.getString(R.string.back_text), ((TextView) dialog.findViewById(R.id.title_txt)).getText().toString());
        // No only closes the dialog; a second back click must raise it again before Yes can
        // finish.
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(qr.isFinishing());
        qr.backbtn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(qr.isFinishing());
    }

    private static QRActivity open(String type) {
        // The type reaches QRActivity only through this Paper entry, since it is built with no
        // intent, so the write must come first.
        Paper.book().write("createQRModel", new CreateQRModel(0, "", type));
        return Robolectric.buildActivity(QRActivity.class).setup().get();
    }

    private static void fill(QRActivity qr, String... values) {
        // A null value skips its field, and more values than allEds holds would throw from
        // List.get.
        for (int f = 0; f < values.length; f++) {
            if (values[f] != null) qr.allEds.get(f).setText(values[f]);
        }
    }
}
