/*
 * Reacts to an AdMob full-screen ad closing by clearing the loader's stored interstitial and
 * asking the loader for the next one, so a fresh ad can be ready.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

class InterstitialFullScreenCallback extends FullScreenContentCallback {

    private final Interstitial_load_show loader;

    private final Activity activity;


    InterstitialFullScreenCallback(
            Interstitial_load_show loader,
            Activity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.e("Google_Fb_ads", "AdClosed");

        // This must be cleared first, because loadGoogleAd skips the AdMob load while
        // googleInterstitial is non-null.
        loader.googleInterstitial = null;
        loader.loadGoogleAd(activity);


    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
