/*
 * Checks the live-scan path of the Scan tab. Scans.scan feeds it one code and gives back the
 * intent it started, or null. The tests then inspect what the fragment stored in Paper ("type",
 * "data", "barcode"), the media players created for the sound, and the shadow vibrator. setUp
 * registers a known notification sound and records every shadow player as it is created, so sounds
 * can be counted and their final state checked. Feedback settings are written before scanning,
 * because they are read when a code arrives.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.mlkit.vision.barcode.Barcode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.paperdb.Paper;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.Scan.ResultActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Scans;

@RunWith(AndroidJUnit4.class)
public class ScanFragmentTest {
    private final Context app = ApplicationProvider.getApplicationContext();
    /**
     * JUnit builds a new test instance per test, so this list only holds players created in the
     * current test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        Paper.book().destroy();
        // Gives the default notification sound a known 300 ms length with no preparation delay, so
        // the player can play through to completion.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(300, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        // Removes the property a scan may set, so it can't carry into the next test in the same
        // JVM.
        System.clearProperty(Scans.CAMERA_IMAGE);
    }

    /**
     * A code before the camera of the Scan tab -> sound, vibration, one Result with its type
     * and data; back on the tab, it scans again.
     */
    @Test
    public void scanTabOpensResultWithFeedback() throws Exception {
        Intent next = Scans.scan("https://example.com/menu");

        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Web URL", Paper.book().read("type"));
        assertEquals("https://example.com/menu", Paper.book().read("data"));
        // The stored Barcode comes back from Paper with its URL field intact.
        assertEquals("https://example.com/menu", Paper.book().<Barcode>read("barcode").getUrl().getUrl());
        // One sound, played through and released on completion.
        assertEquals(1, players.size());
        // END is the state after release, so the player was both completed and freed.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // The vibration ran for 300 ms.
        assertEquals(300, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Scans.scan already took the Result intent, so an empty queue shows that one code opened
        // only one Result.
        assertNull(shadowOf((Application) app).getNextStartedActivity());

        Scans.main.restart().resume();
        // Advances the main looper 100 ms so the work posted by resume runs. The same code then
        // opens another Result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ResultActivity.class.getName(), shadowOf((Application) app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Sound and vibration follow their settings; a frame without a code opens nothing. */
    @Test
    public void feedbackFollowsSettingsAndBlankFramesOpenNothing() throws Exception {
        Paper.book().write("Sound_setting", false);
        Paper.book().write("Vib_setting", false);
        // With sound and vibration off, the text code still opens Result.
        assertEquals(ResultActivity.class.getName(), Scans.scan("plain words").getComponent().getClassName());
        assertEquals("Text", Paper.book().read("type"));
        assertTrue(players.isEmpty());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());

        // Cleared so a "type" left from the text scan can't satisfy the null check below.
        Paper.book().destroy();
        // A null code stands for a frame with no barcode: no activity is started and nothing is
        // stored.
        assertNull(Scans.scan(null));
        assertNull(Paper.book().read("type"));
    }
}
