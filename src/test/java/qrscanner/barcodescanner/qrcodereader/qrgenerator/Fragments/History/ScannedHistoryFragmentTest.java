/*
 * Tests the scanned page of the History tab, which lists the HistoryModel entries stored under the
 * Paper key "historylist". Entries come either from Scans.scanToResult or from a list written
 * directly. historyTab builds a fresh MainActivity on "his" at each call and keeps its controller
 * in main, so a test can pause it and have the list written back. Setup only destroys Paper and
 * grants the camera, and the Scans.CAMERA_IMAGE system property is cleared after every test.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.History;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter.FLViewHolder;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Scan.ResultActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.HistoryModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Scans;

@RunWith(AndroidJUnit4.class)
public class ScannedHistoryFragmentTest {
    /**
     * The application context that holds the granted permission and the started intents.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The latest controller from historyTab, used to pause the activity so its page writes the
     * list back.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // historylist starts absent, so the first historyTab shows the empty state.
        Paper.book().destroy();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // System properties last for the whole JVM, so this key must not reach the next test.
        System.clearProperty(Scans.CAMERA_IMAGE);
    }

    /** Opens the History tab as HomeActivity's History button does; its first page is the scanned history. */
    private ScannedHistoryFragment historyTab() {
        // Each call replaces main with a newly set up activity, so the page reloads whatever is in
        // Paper right now.
        main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("type", "his")).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (ScannedHistoryFragment) main.get().getSupportFragmentManager().findFragmentByTag("f0");
    }

    private static FLViewHolder row(ScannedHistoryFragment page, int position) {
        // Returns null for a position that is not laid out; the lists here are short enough to
        // have all rows bound.
        return (FLViewHolder) page.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static int icon(ImageView view) {
        // The drawable resource the ImageView was set from, compared with R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Scans are listed; a row opens Result without saving the scan again. */
    @Test
    public void scansAreListedAndARowOpensResult() throws Exception {
        Scans.scanToResult("https://example.com/a");
        Scans.scanToResult("hello");
        ScannedHistoryFragment page = historyTab();

        // Two scans give two rows; the URL scan is labelled "Web URL".
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        assertEquals("Web URL", row(page, 0).fileName.getText().toString());
        assertEquals("hello", row(page, 1).sub_data.getText().toString());
        row(page, 1).rowLayout.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, next).setup().get();
        assertEquals("hello", result.scan_text.getText().toString());
        assertEquals("Text", result.scantype_text.getText().toString());
        // Opening Result from a row keeps the stored count at 2, so viewing an old scan adds no
        // entry.
        assertEquals(2, Paper.book().<List<HistoryModel>>read("historylist").size());
    }

    /** Type icons, star toggle, delete only after "yes", the list written back on pause; empty state. */
    @Test
    public void starDeleteIconsAndEmptyState() {
        ScannedHistoryFragment empty = historyTab();
        assertEquals(View.VISIBLE, empty.no_text.getVisibility());
        assertEquals(View.GONE, empty.recyclerView.getVisibility());

        ArrayList<HistoryModel> stored = new ArrayList<>();
        stored.add(new HistoryModel("Web URL", "https://example.com/a", false, null));
        // Starred already, so its row must show star_filled, and its "Product" type gets the
        // barcode icon.
        stored.add(new HistoryModel("Product", "4006381333931", true, null));
        Paper.book().write("historylist", stored);
        ScannedHistoryFragment page = historyTab();
        assertEquals(View.GONE, page.no_text.getVisibility());
        assertEquals(R.drawable.internet_icon, icon(row(page, 0).imageView));
        assertEquals(R.drawable.barcode_g, icon(row(page, 1).imageView));
        assertEquals(R.drawable.star_filled, icon(row(page, 1).star_btn));
        assertEquals(View.VISIBLE, row(page, 0).delete_btn.getVisibility());

        // Starring row 0 changes its icon at once; the stored list only changes on pause.
        row(page, 0).star_btn.performClick();
        assertEquals(R.drawable.star_filled, icon(row(page, 0).star_btn));
        row(page, 1).delete_btn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No keeps both rows.
        dialog.findViewById(R.id.btn_no).performClick();
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());
        row(page, 1).delete_btn.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Yes dismisses the dialog as well as removing row 1.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, page.recyclerView.getAdapter().getItemCount());

        // Pausing writes the list back: only the URL entry is left, now starred.
        main.pause();
        List<HistoryModel> written = Paper.book().read("historylist");
        assertEquals(1, written.size());
        assertEquals("https://example.com/a", written.get(0).data);
        assertTrue(written.get(0).star);
    }
}
