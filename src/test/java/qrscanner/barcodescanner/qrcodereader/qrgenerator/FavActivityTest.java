/*
 * Tests FavActivity on a Paper "historylist" of three entries, two of them starred. setUp clears
 * Paper and writes that list before each test. list() drains the main looper so the RecyclerView
 * has laid out its rows before holders are read. One test reaches the screen from the HomeActivity
 * drawer and checks that only starred entries show, in history order. The other unstars rows,
 * checks what is written back on pause, and checks that no starred entries, or no history at all,
 * leave the list without an adapter.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Adapter.FLViewHolder;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.HistoryModel;

@RunWith(AndroidJUnit4.class)
public class FavActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() {
        // Starts from an empty book so nothing from an earlier test stays in "historylist".
        Paper.book().destroy();
        ArrayList<HistoryModel> history = new ArrayList<>();
        history.add(new HistoryModel("Web URL", "https://example.com/a", true, null));
        history.add(new HistoryModel("Text", "plain", false, null));
        history.add(new HistoryModel("Phone", "+15550002", true, null));
        Paper.book().write("historylist", history);
    }

    private static RecyclerView list(FavActivity fav) {
        // Without idling, the adapter or its laid-out holders may not be there yet.
        shadowOf(Looper.getMainLooper()).idle();
        return fav.findViewById(R.id.MostRecycler);
    }

    /** The Home drawer's Favorites opens the starred scans only. */
    @Test
    public void drawerFavoritesShowsStarredScans() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The drawer opens without animation, so it is open at once when the menu action runs.
        home.drawer.openDrawer(GravityCompat.START, false);
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_fav, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FavActivity.class.getName(), next.getComponent().getClassName());

        // Built from the started intent, so FavActivity receives exactly what the drawer sent.
        RecyclerView rows = list(Robolectric.buildActivity(FavActivity.class, next).setup().get());
        // Two of the three entries are starred, so the unstarred "plain" text is left out, and
        // rows 0 and 1 are history entries 0 and 2.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("https://example.com/a", ((FLViewHolder) rows.findViewHolderForAdapterPosition(0)).sub_data.getText().toString());
        assertEquals("+15550002", ((FLViewHolder) rows.findViewHolderForAdapterPosition(1)).sub_data.getText().toString());
    }

    /** Unstarring drops the row (quick taps included) and the whole history is written back; no starred or no history: no list. */
    @Test
    public void unstarRemovesRowAndWritesWholeHistory() {
        ActivityController<FavActivity> controller = Robolectric.buildActivity(FavActivity.class).setup();
        RecyclerView rows = list(controller.get());
        // Kept before the first click: this is the Phone row's holder, which moves to position 0
        // once row 0 is removed.
        FLViewHolder last = (FLViewHolder) rows.findViewHolderForAdapterPosition(1);
        ((FLViewHolder) rows.findViewHolderForAdapterPosition(0)).star_btn.performClick();
        assertEquals(1, rows.getAdapter().getItemCount());
        // Quick taps before the list is laid out again: the last row is now row 0, then it is gone.
        last.star_btn.performClick();
        // A second tap on the same holder must neither fail nor remove another row, so the count
        // ends at zero.
        last.star_btn.performClick();
        assertEquals(0, rows.getAdapter().getItemCount());
        // The history is written back on pause, with all three entries and the Web URL and Phone
        // stars now off.
        controller.pause();
        List<HistoryModel> written = Paper.book().read("historylist");
        assertEquals(3, written.size());
        assertFalse(written.get(0).star);
        assertFalse(written.get(2).star);

        // A new FavActivity on a history with no starred entries sets no adapter.
        assertNull(list(Robolectric.buildActivity(FavActivity.class).setup().get()).getAdapter());
        Paper.book().destroy();
        ActivityController<FavActivity> none = Robolectric.buildActivity(FavActivity.class).setup();
        assertNull(list(none.get()).getAdapter());
        none.pause();
        // With no history, pausing writes nothing, so the key stays unset.
        assertNull(Paper.book().read("historylist"));
    }
}
