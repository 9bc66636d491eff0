/*
 * Tests which interstitial Interstitial_load_show loads, based on values in Paper. With no
 * "inter_splash" unit it sets interstitialAd to a MaxInterstitialAd; with a unit it queues a load
 * and leaves that field null; with "inapp" true it does neither. Whether the main looper is idle
 * shows whether a load was posted. tearDown destroys the Paper book so stored keys do not carry
 * into the next test.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import io.paperdb.Paper;

@RunWith(AndroidJUnit4.class)
public class Interstitial_load_showTest {

    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private Activity activity;
    private Interstitial_load_show loader;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        loader = new Interstitial_load_show(activity);
        looper.idle();
    }

    @After
    public void tearDown() {
        Paper.book().destroy();
    }

    @Test
    public void appLovinWithoutUnitIdRetriesAfterNoFill() {
        loader.loadGoogleAd(activity);
        // A pending ad stays the same object on a second call. After the looper runs and the load
        // fails, the field is cleared, and the next call creates a new ad.
        MaxInterstitialAd pending = loader.interstitialAd;
        assertNotNull(pending);
        loader.loadGoogleAd(activity);
        assertSame(pending, loader.interstitialAd);
        looper.idle();
        assertNull(loader.interstitialAd);
        loader.loadGoogleAd(activity);
        assertNotSame(pending, loader.interstitialAd);
        assertNotNull(loader.interstitialAd);
    }

    @Test
    public void adMobWithUnitIdLoadsAgainAfterFailureAndDismiss() {
        Paper.book().write("inter_splash", "admob-unit");
        loader.loadGoogleAd(activity);
        assertNull(loader.interstitialAd);
        // With a unit id, interstitialAd stays null and work is queued on the main looper. After
        // the failure, googleInterstitial is still null, and a second call queues another load.
        assertFalse(looper.isIdle());
        looper.idle();
        assertNull(loader.googleInterstitial);
        loader.loadGoogleAd(activity);
        assertFalse(looper.isIdle());
        looper.idle();

        // An ad with empty callback and show methods plays the part of a loaded ad. While it is
        // present, loadGoogleAd posts nothing.
        loader.googleInterstitial = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
            }
        };
        loader.loadGoogleAd(activity);
        assertTrue(looper.isIdle());
        // Dismissing the ad clears it and starts a new load, which shows up as queued looper work.
        new InterstitialFullScreenCallback(loader, activity).onAdDismissedFullScreenContent();
        assertNull(loader.googleInterstitial);
        assertFalse(looper.isIdle());
    }

    @Test
    public void inAppPurchaseLoadsNothing() {
        // With "inapp" true, neither kind of load runs, even after a unit id is stored: no ad
        // object is made and no work is queued.
        Paper.book().write("inapp", true);
        loader.loadGoogleAd(activity);
        Paper.book().write("inter_splash", "admob-unit");
        loader.loadGoogleAd(activity);
        assertNull(loader.interstitialAd);
        assertTrue(looper.isIdle());
    }
}
