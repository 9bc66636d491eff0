/*
 * Runs the result screen under Robolectric. Each test empties the Paper store and registers fake
 * activities so the package manager can resolve web-search, view and dial intents. It then opens a
 * result, either through Scans.scanToResult or by building ResultActivity over values already
 * stored. Assertions read the shown text views, the Paper keys the activity writes ("historylist",
 * "history"), the clipboard, and the intents recorded by the shadow application. Settings keys are
 * written before the activity is built, because they take effect while it opens.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.SearchManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.CalendarContract;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Models.HistoryModel;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Scans;

@RunWith(AndroidJUnit4.class)
public class ResultActivityTest {
    /**
     * The "https" scheme matches a data scheme in the viewer filter from setUp, so the Web URL
     * action can resolve.
     */
    private static final String URL = "https://example.com/a";
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Shared by clip() and the copy checks, so reads and writes go to the same clipboard the
     * activity uses.
     */
    private final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

    @Before
    public void setUp() throws Exception {
        // Empties every key, so settings, history and scan values from an earlier test can't
        // change the defaults each test expects.
        Paper.book().destroy();
        // A browser, a dialer and the search app the Text action names.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName search = new ComponentName("com.google.android.googlequicksearchbox",
                "com.google.android.googlequicksearchbox.SearchActivity");
        ComponentName viewer = new ComponentName("test.viewer", "test.viewer.Main");
        pm.addActivityIfNotPresent(search);
        pm.addActivityIfNotPresent(viewer);
        // Implicit intents only match filters that carry CATEGORY_DEFAULT, so both filters add it.
        IntentFilter searches = new IntentFilter(Intent.ACTION_WEB_SEARCH);
        searches.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(search, searches);
        // One filter covers both VIEW and DIAL with the https and tel schemes, so the Web URL and
        // Phone actions both resolve to the same viewer activity.
        IntentFilter views = new IntentFilter(Intent.ACTION_VIEW);
        views.addAction(Intent.ACTION_DIAL);
        views.addCategory(Intent.CATEGORY_DEFAULT);
        views.addDataScheme("https");
        views.addDataScheme("tel");
        pm.addIntentFilterForActivity(viewer, views);
    }

    @After
    public void tearDown() {
        // Removes the property a scan may set, so it can't carry into later tests running in the
        // same JVM.
        System.clearProperty(Scans.CAMERA_IMAGE);
    }

    private String text(ResultActivity activity, int id) {
        // Throws NullPointerException if the id is not in the activity's layout.
        return activity.<android.widget.TextView>findViewById(id).getText().toString();
    }

    private String clip() {
        // Returns null when nothing was copied, which is different from an empty copied text.
        // Later checks rely on that difference.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    /** A scan opens Result with type, data and time, and is saved to the history once. */
    @Test
    public void scanShowsTypeDataTimeAndIsSaved() throws Exception {
        ResultActivity result = Scans.scanToResult(URL);

        assertEquals("Web URL", text(result, R.id.scantype_text));
        assertEquals(URL, text(result, R.id.scan_text));
        // The pattern is two-digit day, two-digit month and four-digit year with dashes, then two
        // spaces, hh:mm, one space and a single non-blank token.
        assertTrue(text(result, R.id.current_time).matches("\\d\\d-\\d\\d-\\d{4}  \\d\\d:\\d\\d \\S+"));
        List<HistoryModel> history = Paper.book().read("historylist");
        // Exactly one entry proves that opening after a scan saves once. A false star means new
        // entries start unstarred.
        assertEquals(1, history.size());
        assertEquals(URL, history.get(0).data);
        assertEquals("Web URL", history.get(0).type);
        assertFalse(history.get(0).star);
    }

    /** Auto copy, auto web search and history run per settings, not when opened from history; no code: closes. */
    @Test
    public void openingStepsFollowSettingsAndHistoryFlag() throws Exception {
        Paper.book().write("Clip_setting", true);
        Paper.book().write("Web_setting", true);
        // Saving is off here, so no list is ever created and the read further down returns null.
        Paper.book().write("Save_his_setting", false);
        Scans.scanToResult(URL);
        assertEquals(URL, clip());
        // getNextStartedActivity pops the oldest recorded intent, and the automatic web search is
        // the first one started.
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals(URL, search.getStringExtra(SearchManager.QUERY));
        assertNull(Paper.book().read("historylist"));

        // Cleared so that a null clip afterwards proves this second open copied nothing.
        clipboard.clearPrimaryClip();
        Paper.book().write("Save_his_setting", true);
        // Marks an open from the history screen. The activity then skips copy, search and saving,
        // and writes the flag back to false so the next open acts as a fresh scan.
        Paper.book().write("history", true);
        // No intent is passed. The activity works from the "barcode", "type" and "data" values the
        // first scan left in the store.
        Robolectric.buildActivity(ResultActivity.class).setup();
        assertNull(clip());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertNull(Paper.book().read("historylist"));
        assertEquals(false, Paper.book().read("history"));

        // Without a stored "barcode" the activity has no code to show and finishes during setup.
        Paper.book().delete("barcode");
        assertTrue(Robolectric.buildActivity(ResultActivity.class).setup().get().isFinishing());
    }

    /** Share sends type and data; Save writes a .txt in Documents/QR Code Scanner; Copy copies, not empty data. */
    @Test
    public void shareSaveAndCopy() throws Exception {
        ResultActivity result = Scans.scanToResult(URL);
        result.share_btn.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is a newline, the type label, a blank line, then the data.
        assertEquals("\nWeb URL\n\n" + URL, share.getStringExtra(Intent.EXTRA_TEXT));

        result.save_btn.performClick();
        // listFiles returns null if the folder was never created, so a missing save fails here
        // with a NullPointerException rather than an assertion.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS),
                "QR Code Scanner").listFiles();
        assertEquals(1, saved.length);
        // Only the prefix (including the type label) and the ".txt" extension are checked.
        assertTrue(saved[0].getName().startsWith("QR Code Scanner Web URL ") && saved[0].getName().endsWith(".txt"));
        // The file holds only the data in UTF-8, with no type heading.
        assertEquals(URL, new String(Files.readAllBytes(saved[0].toPath()), "UTF-8"));

        result.copy_btn.performClick();
        assertEquals(URL, clip());
        // Plants a known clip, then empties the data. If copying an empty value is correctly
        // ignored, "before" survives.
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "before"));
        result.data = "";
        result.copy_btn.performClick();
        assertEquals("before", clip());
    }

    /** Each type's code -> its label and the action's intent (action, and its data, extra or copied text). */
    @Test
    public void typeActionsStartTheirIntents() throws Exception {
        // Each row holds the raw code, its expected label, the expected intent action, and a value
        // that must appear in the intent data, an extra or the clipboard. In the geo row, the
        // point 12.5,77.25 becomes a query with the comma encoded as %2C, the label "(Navigation)"
        // and zoom 16.
        String[][] rows = {
                {"SMSTO:+15551234:Hello", "SMS", Intent.ACTION_VIEW, "sms:+15551234"},
                {"MATMSG:TO:ann@example.com;SUB:Hi;BODY:Yo;;", "Email", Intent.ACTION_SEND, "ann@example.com"},
                {"geo:12.5,77.25", "Geo point", Intent.ACTION_VIEW, "geo:12.5,77.25?q=12.5%2C77.25(Navigation)&z=16"},
                {"MECARD:N:Ann Lee;TEL:+15550001;EMAIL:ann@example.com;;", "Contact", Intent.ACTION_INSERT, "+15550001"},
                {"tel:+15550002", "Phone", Intent.ACTION_DIAL, "tel:+15550002"},
                {URL, "Web URL", Intent.ACTION_VIEW, URL},
                {"hello world", "Text", Intent.ACTION_WEB_SEARCH, "hello world"},
                {"BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20250314T100000\nDTEND:20250314T110000\nEND:VEVENT",
                        "Calender Event", Intent.ACTION_INSERT, "Meet"},
                {"WIFI:T:WPA;S:Home;P:secret;;", "Wifi", WifiManager.ACTION_PICK_WIFI_NETWORK, "secret"},
        };
        // Keeps the calendar intent so its begin time can be checked after the loop.
        Intent event = null;
        for (String[] row : rows) {
            // Each row gets a fresh scan. Earlier intents were already popped, so the next started
            // intent belongs to this row.
            ResultActivity result = Scans.scanToResult(row[0]);
            assertEquals(row[1], text(result, R.id.scantype_text));
            result.dynamic_img.performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
                // Some actions wrap their intent in a chooser; the inner intent carries the action
                // and data.
                intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            // The label is the failure message, so a mismatch names the type.
            assertEquals(row[1], row[2], intent.getAction());
            // String.valueOf turns a missing data URI or clip into the text "null". That keeps
            // List.of, which rejects null elements, from throwing.
            Set<String> seen = new HashSet<>(List.of(String.valueOf(intent.getData()), String.valueOf(clip())));
            // getExtras returns null when the intent has no extras.
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // Array extras, such as an email's recipients, contribute only their first
                // element.
                seen.add(value instanceof String[] ? ((String[]) value)[0] : String.valueOf(value));
            }
            // The message lists everything that was collected, so a failure shows what the intent
            // actually carried.
            assertTrue(row[1] + " " + seen, seen.contains(row[3]));
            if (row[1].equals("Calender Event")) event = intent;
        }
        // The event's month (1-12 in the code) lands as the same month.
        Calendar begin = Calendar.getInstance();
        // Defaults to 0 when the extra is missing, which gives a time in the epoch year and fails
        // the checks below.
        begin.setTimeInMillis(event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The code's month "03" must come out as Calendar.MARCH, whose value is 2, because
        // Calendar counts months from 0. Day and hour are read in the default time zone.
        assertEquals(Calendar.MARCH, begin.get(Calendar.MONTH));
        assertEquals(14, begin.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, begin.get(Calendar.HOUR_OF_DAY));
    }
}
