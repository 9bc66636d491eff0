/*
 * Shows an interstitial ad automatically when the user switches activities or when fragment
 * lifecycle callbacks fire, but only if auto interstitials are enabled in the configuration.
 * initialize registers a single activity-callbacks object with the application, and destroy
 * removes it. Activity resumes pass through handleActivityResume and then
 * checkShowingInterstitial, while fragment events are filtered inside the hook added to each
 * created activity. The three skip flags are one-shot: the first check that sees a flag clears it,
 * and the transition flag is tested before the others. isHappyMomentShowing is set only by callers
 * and blocks every ad while it is true.
 */
package com.telriro.premiumhelper.ui.relaunch

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.telriro.ads.NoAutoInterstitialActivity
import com.telriro.ads.NoAutoInterstitialFragment
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.isAdActivity
import com.telriro.premiumhelper.isAllowedForRelaunch
import com.telriro.premiumhelper.ui.support.ContactSupportActivity
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import com.telriro.premiumhelper.util.registerFragmentLifecycleCallbacks

import timber.log.Timber

internal class ActivitySwitchCoordinator(
    private val application: Application,
    private val configuration: Configuration
) {

    private var activityCallbacksAdapter: ActivityLifecycleCallbacksAdapter? = null

    /**
     * Overwritten on every pause and post-resume from isAdActivity. Example: an ad activity pauses
     * and sets it true, so the next app activity's resume is ignored; that activity's post-resume
     * then sets it back to false.
     */
    private var isReturningFromAdActivity = false
    /**
     * Set only after an activity passes the ignore checks. A later resume of the same class,
     * compared by class name, is then ignored, so returning to that screen shows no second ad.
     */
    private var recentActivity: Activity? = null
    private var previousActivity: Activity? = null

    private var skipNextFragment = false
    private var skipNextActivity = false
    private var skipNextTransition = false
    /**
     * Never reset in this class, so the caller must clear it before auto ads resume.
     */
    var isHappyMomentShowing = false
    /**
     * True once destroy has removed a registered callback; initialize sets it back to false when
     * it registers again.
     */
    var hasReceiverDestroyed = false

    fun initialize() {
        // When the setting is false nothing is registered, and the other public methods only
        // change flags.
        val isLocalActive = configuration.get(Configuration.AUTO_INTERSTITIALS_ENABLED)
        if (isLocalActive) {
            // A second call while registered only logs an error, so callbacks are never added
            // twice.
            if (activityCallbacksAdapter != null) {
                Timber.tag(TAG).e("Trying to register second ActivitySwitchCoordinator!")
            } else {
                activityCallbacksAdapter =
                    CommonActivityLifecycleCallbacks(configuration.appConfig.introActivityClass).also {
                        application.registerActivityLifecycleCallbacks(it)
                        hasReceiverDestroyed = false
                        Timber.tag(TAG).v("AutoInterstitial callback initialized.")
                    }
            }
        }
    }

    fun destroy() {
        // Does nothing if initialize never registered or destroy already ran; after this,
        // initialize can register again.
        activityCallbacksAdapter?.let {
            application.unregisterActivityLifecycleCallbacks(it)
            activityCallbacksAdapter = null
            hasReceiverDestroyed = true
            Timber.tag(TAG).v("AutoInterstitial callback destroyed.")
        }
    }

    private inner class CommonActivityLifecycleCallbacks(val introActivityClass: Class<out Activity>?) :
        ActivityLifecycleCallbacksAdapter() {
        override fun onActivityResumed(activity: Activity) {
            // The intro activity is matched by class name, so a null intro class lets every
            // activity through this check. Resumes that happen before relaunch completes are
            // dropped, not deferred.
            if (activity.javaClass.name != introActivityClass?.name && RelaunchCoordinator.isRelaunchComplete()) {
                handleActivityResume(activity)
            } else {
                Timber.tag(TAG).v(
                    "ActivityAutoInterstitial: ${activity::class.java.simpleName}" +
                            " Ignored. Activity is IntroActivity or relaunch is not completed yet."
                )
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            super.onActivityCreated(activity, savedInstanceState)
            // Each created activity gets its own fragment hook, and the hook reads the shared
            // flags when it fires rather than when it is registered.
            activity.registerFragmentLifecycleCallbacks {
                // Uses the same order as checkShowingInterstitial, so a pending skip flag is
                // consumed by whichever fragment or activity event comes first.
                if (skipNextTransition) {
                    skipNextTransition = false
                    Timber.tag(TAG)
                        .v("FragmentAutoInterstitial: Skipping interstitial on fragment because of 'skipNextTransitionInterstitial'")
                } else if (skipNextFragment) {
                    Timber.tag(TAG)
                        .v("FragmentAutoInterstitial: Skipping interstitial because of 'skipNextFragmentInterstitial'")
                    skipNextFragment = false
                } else if (isHappyMomentShowing) {
                    Timber.tag(TAG)
                        .v("FragmentAutoInterstitial: Skipping interstitial because of 'onHappyMoment' is called prior.")
                } else if (isFragmentIgnored(it)) {
                    Timber.tag(TAG).v("FragmentAutoInterstitial: ${it.javaClass.simpleName} is ignored.")
                } else {
                    PremiumHelper.getInstance().showInterstitialAd(activity, null, false)
                    Timber.tag(TAG).v("FragmentAutoInterstitial: ${it.javaClass.simpleName} showing interstitial")
                }
            }
        }

        override fun onActivityPostResumed(activity: Activity) {
            super.onActivityPostResumed(activity)
            isReturningFromAdActivity = activity.isAdActivity()
        }

        override fun onActivityPaused(activity: Activity) {
            isReturningFromAdActivity = activity.isAdActivity()
            previousActivity = activity
        }


    }

    private fun handleActivityResume(activity: Activity) {
        // A resume is dropped if the activity is not allowed for relaunch, repeats the last
        // accepted class, opts out, or follows an ad activity.
        if (!activity.isAllowedForRelaunch() || isActivityIgnored(activity) || isReturningFromAdActivity) {
            Timber.tag(TAG).v("ActivityAutoInterstitial: ${activity::class.java.simpleName} is ignored.")
        } else {
            checkShowingInterstitial(activity)
        }
    }

    private fun checkShowingInterstitial(activity: Activity) {
        // Recorded before the skip checks, so a resume skipped by a flag still counts as the last
        // accepted class.
        recentActivity = activity
        if (skipNextTransition) {
            skipNextTransition = false
            Timber.tag(TAG)
                .v("ActivityAutoInterstitial: Skipping interstitial on Activity because of 'skipNextTransitionInterstitial'")
        } else if (skipNextActivity) {
            Timber.tag(TAG)
                .v("ActivityAutoInterstitial: Skipping interstitial because of 'skipNextActivityInterstitial'")
            skipNextActivity = false
        } else if (isHappyMomentShowing) {
            Timber.tag(TAG)
                .v("ActivityAutoInterstitial: Skipping interstitial because of 'onHappyMoment' is called prior.")
        } else {
            Timber.tag(TAG).v("ActivityAutoInterstitial: ${activity::class.java.simpleName} showing interstitial")
            PremiumHelper.getInstance().showInterstitialAd(activity, null, false)
        }
    }

    /**
     * ContactSupportActivity and NoAutoInterstitialActivity never trigger an ad on resume.
     */
    private fun isActivityIgnored(activity: Activity): Boolean = recentActivity?.javaClass?.name == activity.javaClass.name ||
            activity is NoAutoInterstitialActivity ||
            activity is ContactSupportActivity

    /**
     * Fragments hosted by the intro activity are ignored, and so are fragments that fire right
     * after an ad activity paused.
     */
    private fun isFragmentIgnored(fragment: Fragment): Boolean =
        fragment is NoAutoInterstitialFragment ||
                configuration.appConfig.introActivityClass?.name == fragment.activity?.javaClass?.name ||
                isReturningFromAdActivity

    /**
     * Consumed by the next activity resume that passes the ignore checks, unless the transition
     * flag is consumed first.
     */
    fun skipNextActivityInterstitial() {
        skipNextActivity = true
    }

    fun skipNextFragmentInterstitial() {
        skipNextFragment = true
    }

    /**
     * Cancels exactly one upcoming ad, from either a fragment or an activity.
     */
    fun skipNextTransitionInterstitial() {
        skipNextTransition = true
    }

    companion object {
        private val TAG = ActivitySwitchCoordinator::class.java.simpleName
    }
}
