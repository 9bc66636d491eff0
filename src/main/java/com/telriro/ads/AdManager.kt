/*
 * Decides when to show the single cached interstitial, using one lifecycle listener registered on
 * the whole Application. The listener counts started activities to spot a return from the
 * background. When an activity resumes, it also runs any show that was deferred by the
 * OnNextActivity flags. Every show path goes through showInterstitial. That method checks the
 * purchase lambda and the capping clock, uses up the cached ad and starts the next load when the
 * ad is dismissed. loadInterstitial allows at most one load in flight and at most one cached ad.
 */
package com.telriro.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.telriro.premiumhelper.configuration.Configuration
import timber.log.Timber

/**
 * Loads the configured interstitial and shows it where the app asks, at most once per capping
 * period and never to a paying user. A show with no loaded ad is skipped and starts a new load.
 */
class AdManager(
    private val application: Application,
    private val configuration: Configuration,
    private val hasActivePurchase: () -> Boolean
) {
    private var interstitial: InterstitialAd? = null
    private var loading = false
    /**
     * Elapsed-realtime millis before which no interstitial may show, and 0 means no wait. For
     * example, a show at 10,000 ms with a 30 second cap sets this to 40,000.
     */
    private var interstitialAllowedAt = 0L
    /**
     * A separate clock for happy moments, checked in addition to the interstitial clock in
     * showInterstitial.
     */
    private var happyMomentAllowedAt = 0L
    private var interstitialOnNextActivity = false
    private var happyMomentOnNextActivity = false
    /**
     * Swallows one return-from-background show, then clears itself.
     */
    private var ignoreNextAppStart = false
    /**
     * Activities started but not yet stopped, so 0 means no activity of the app is visible.
     */
    private var startedActivities = 0
    /**
     * Set when the count first drops to 0 and never cleared. The first start after the process
     * begins therefore finds it false and shows no ad.
     */
    private var wentToBackground = false

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Coming back from the background is an app start.
                if (startedActivities++ == 0 && wentToBackground) {
                    // The post-increment compares the old count, so only the 0 to 1 step counts.
                    // Moving between activities starts the new one before the old one stops, so
                    // the count stays above 0.
                    if (ignoreNextAppStart) ignoreNextAppStart = false else showInterstitialAd(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (--startedActivities == 0) wentToBackground = true
            }

            override fun onActivityResumed(activity: Activity) {
                // Each flag is cleared before its show is tried, so one resume uses up the request
                // even when the show is skipped. If both flags are set, the happy moment runs
                // after the interstitial has already taken the ad, so it finds none.
                if (interstitialOnNextActivity) {
                    interstitialOnNextActivity = false
                    showInterstitialAd(activity)
                }
                if (happyMomentOnNextActivity) {
                    happyMomentOnNextActivity = false
                    showHappyMoment(activity)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Starts the first load at construction, so an ad can be ready by the first show.
        loadInterstitial()
    }

    fun showInterstitialAd(activity: Activity) {
        showInterstitial(activity) {}
    }

    fun showInterstitialAdOnNextActivity() {
        interstitialOnNextActivity = true
    }

    fun showHappyMomentOnNextActivity() {
        happyMomentOnNextActivity = true
    }

    fun ignoreNextAppStart() {
        ignoreNextAppStart = true
    }

    /** Shows the exit ad when configured; returns true when the activity may finish now. */
    fun onMainActivityBackPressed(activity: Activity): Boolean =
        !(configuration.get(Configuration.SHOW_AD_ON_APP_EXIT) && showInterstitial(activity) { activity.finish() })

    private fun showHappyMoment(activity: Activity) {
        if (SystemClock.elapsedRealtime() < happyMomentAllowedAt) return
        // The happy-moment clock moves only when an ad really showed, so a skipped attempt leaves
        // the next one free. With a 60 second cap, it is set to now plus 60,000 ms.
        if (showInterstitial(activity) {}) {
            happyMomentAllowedAt =
                SystemClock.elapsedRealtime() + configuration.get(Configuration.HAPPY_MOMENT_CAPPING_SECONDS) * 1000
        }
    }

    private fun showInterstitial(activity: Activity, onDismissed: () -> Unit): Boolean {
        // Paying users and an unexpired cap both end the attempt before the cached ad is touched.
        if (hasActivePurchase() || SystemClock.elapsedRealtime() < interstitialAllowedAt) return false
        val ad = interstitial
        // With nothing cached, the attempt starts a load and reports no show, so a later call may
        // succeed.
        if (ad == null) {
            loadInterstitial()
            return false
        }
        // Cleared before show, so an ad object is shown at most once and loadInterstitial's
        // non-null guard stops blocking the next load.
        interstitial = null
        // The cap counts from the moment of showing, not from dismissal.
        interstitialAllowedAt =
            SystemClock.elapsedRealtime() + configuration.get(Configuration.INTERSTITIAL_CAPPING_SECONDS) * 1000
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Preloads the next ad first, then runs the caller's action, such as finishing the
                // activity on exit.
                loadInterstitial()
                onDismissed()
            }
        })
        ad.show(activity)
        return true
    }

    private fun loadInterstitial() {
        // Any of these skips the load: a load in flight, an ad already cached or an active
        // purchase.
        if (loading || interstitial != null || hasActivePurchase()) return
        loading = true
        InterstitialAd.load(
            application,
            configuration.get(Configuration.AD_UNIT_ADMOB_INTERSTITIAL),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    loading = false
                    interstitial = interstitialAd
                }

                // A failure only clears the flag; the next show attempt starts a new load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loading = false
                    Timber.d("Interstitial not loaded: %s", loadAdError.message)
                }
            })
    }
}
