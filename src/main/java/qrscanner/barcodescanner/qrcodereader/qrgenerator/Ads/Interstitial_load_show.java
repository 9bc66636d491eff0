/*
 * Loads one interstitial ad at a time and keeps it on a shared instance so it can be shown later.
 * Each loadGoogleAd call first reads the Paper flag "inapp" and stops if it is true. Otherwise the
 * stored "inter_splash" unit id picks the network: without it an AppLovin MaxInterstitialAd is
 * built and loaded, and with it an AdMob InterstitialAd is requested. The interstitialAd and
 * googleInterstitial fields act as caches, and a non-null value stops a second load. When an
 * AppLovin ad is hidden, or InterstitialFullScreenCallback sees an AdMob ad dismissed, the field
 * is cleared and loadGoogleAd runs again.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import io.paperdb.Paper;

import java.util.Arrays;

public class Interstitial_load_show {

    /*    *************************  Google Ads  Start         ***********************     */

    public static Interstitial_load_show googleInstance;
    public MaxInterstitialAd interstitialAd;
    public Context mContext;


    public Interstitial_load_show(Context context) {
        mContext = context;

        Log.e("Google_Fb_ads", "Call HUZI_GoogleAds class");
    }

    /**
     * This is a lazy singleton: the context of the first caller is kept, and contexts passed on
     * later calls are ignored.
     */
    public static Interstitial_load_show getInstance(Context context) {
        if (googleInstance == null) {
            googleInstance = new Interstitial_load_show(context);
        }
        return googleInstance;
    }

    /**
     * Holds the loaded AdMob ad, or null while none is ready or after it has been dismissed or has
     * failed.
     */
    public InterstitialAd googleInterstitial;
    public String adsMob_id_globle;

    public final void loadGoogleAd(Activity activity) {

        // When the "inapp" flag is true, nothing is loaded on either network.
        boolean checked = Paper.book().read("inapp",false);
        if (checked) {
            return;

        }

        String SplashAdsId = Paper.book().read("inter_splash","");

        // No AdMob unit id stored: fall back to AppLovin
        if (SplashAdsId.equals("")) {

            // A non-null interstitialAd means a load is in flight or finished. It returns to null
            // on hide, load failure and display failure, and only then can the next call build a
            // new one.
            if (interstitialAd != null) {
                Log.e("Google_Fb_ads", "Google Ad Already loaded");
            } else {

                AppLovinSdk.getInstance(activity).getSettings().setTestDeviceAdvertisingIds(Arrays.asList( "YOUR_TEST_DEVICE_ADVERTISING_ID" ));

                // The activity passed to loadGoogleAd is captured by the listener below and reused
                // for the reload in onAdHidden.
                interstitialAd = new MaxInterstitialAd("YOUR_APPLOVIN_AD_UNIT_ID", activity);

                interstitialAd.setListener(new MaxAdListener() {
                    @Override
                    public void onAdLoaded(MaxAd maxAd) {
                        Log.e("Google_Fb_ads", "onAdLoaded" );

                    }

                    @Override
                    public void onAdDisplayed(MaxAd maxAd) {
                        Log.e("Google_Fb_ads", "onAdDisplayed" );

                    }

                    @Override
                    public void onAdHidden(MaxAd maxAd) {
                        Log.e("Google_Fb_ads", "onAdHidden" );

                        // Clearing the field before the recursive call lets loadGoogleAd pass its
                        // null check and create a new ad.
                        interstitialAd = null;
                        loadGoogleAd(activity);
                    }

                    @Override
                    public void onAdClicked(MaxAd maxAd) {
                        Log.e("Google_Fb_ads", "onAdClicked" );

                    }

                    @Override
                    public void onAdLoadFailed(String s, MaxError maxError) {
                        Log.e("Google_Fb_ads", "onAdLoadFailed" );

                        // A failed load only clears the field, so another load starts only when
                        // loadGoogleAd is called again.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                        Log.e("Google_Fb_ads", "onAdDisplayFailed" );

                        interstitialAd = null;

                    }
                });
                interstitialAd.loadAd();
            }
        } else {


            if (googleInterstitial != null) {
                Log.e("Google_Fb_ads", "Google Ad Already loaded");
            } else {


                // Now Load the Google Ads
                AdRequest adRequest = new AdRequest.Builder().build();
                // The request uses the stored mContext rather than the activity argument, and the
                // result arrives in one of the two callbacks below.
                InterstitialAd.load(mContext, SplashAdsId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // googleInterstitial stays null until an ad is loaded.

                        googleInterstitial = interstitialAd;


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        googleInterstitial = null;

                    }
                });
            }

        }

    }

    public Intent whereWantToGo = null;

    /********************  Google Ads End  *****************/


}
