/*
 * Drives the ad manager through the PhUtils wrappers and activity lifecycles, using a Timber tree
 * that counts interstitial load failures as a measure of load attempts. setUp builds HomeActivity
 * and drains the main looper before planting the tree, so loads from startup are not counted.
 * tearDown removes the tree and clears test purchases, so one test's paid state does not carry
 * into the next.
 */
package com.telriro.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.android.billingclient.api.TestPurchases;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.FavActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;
import timber.log.Timber;

/** Each interstitial load the stand-in answers with no fill shows as one "Interstitial not loaded" log. */
@RunWith(AndroidJUnit4.class)
public class AdManagerTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final List<String> failedLoads = new ArrayList<>();
    private final Timber.Tree tree = new Timber.Tree() {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Only messages with this prefix are counted; every other log is ignored.
            if (message.startsWith("Interstitial not loaded")) failedLoads.add(message);
        }
    };
    private ActivityController<HomeActivity> home;

    @Before
    public void setUp() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        // The tree is planted after idle, so any log from a startup load is written before the
        // tree exists.
        Timber.plant(tree);
    }

    @After
    public void tearDown() {
        Timber.uproot(tree);
        // Clears the purchase added by loadRules, so later tests see a user who has not paid.
        TestPurchases.reset();
    }

    private void idle() {
        // Runs queued main-thread work, including load callbacks, so counts are read after the
        // results arrive.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favoritesAsksForInterstitialOnNextScreenAndGoesOn() {
        // openFavoritesActivity only starts the intent. The test builds FavActivity from that
        // intent, so the interstitial asked for on the next screen can fire when that screen is
        // created.
        home.get().openFavoritesActivity();
        FavActivity fav = Robolectric.buildActivity(FavActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        idle();
        // One failed load, yet FavActivity keeps running: an ad with no fill does not close the
        // screen.
        assertEquals(1, failedLoads.size());
        assertFalse(fav.isFinishing());
    }

    @Test
    public void loadRules() {
        // A pending load is not requested twice.
        PhUtils.showInterstitialAd(home.get());
        // The first load is still pending when this call is made.
        PhUtils.showInterstitialAd(home.get());
        idle();
        assertEquals(1, failedLoads.size());

        // The happy moment waits for the next screen.
        PhUtils.showHappyMomentOnNextActivity(home.get());
        idle();
        assertEquals(1, failedLoads.size());
        // Creating any new activity sets off the queued happy moment, which raises the count to
        // two.
        Robolectric.buildActivity(FavActivity.class).setup();
        idle();
        assertEquals(2, failedLoads.size());

        // A paying user gets no ad.
        TestPurchases.paid(app.getString(R.string.default_annual));
        PhUtils.showInterstitialAd(home.get());
        idle();
        assertEquals(2, failedLoads.size());
    }

    @Test
    public void ignoreNextAppStartSkipsOnlyOneReturn() {
        // A full pause, stop, restart and resume cycle counts as a return to the app and tries one
        // interstitial load.
        home.pause().stop().restart().resume();
        idle();
        assertEquals(1, failedLoads.size());

        PhUtils.ignoreNextAppStart();
        home.pause().stop().restart().resume();
        idle();
        // The ignored return adds no load.
        assertEquals(1, failedLoads.size());

        home.pause().stop().restart().resume();
        idle();
        // The flag is used up after one return, so this third cycle loads again.
        assertEquals(2, failedLoads.size());
    }
}
