/*
 * A process-wide singleton, created by initialize() and fetched with getInstance(). getInstance
 * throws until initialize has run. Construction builds Configuration from the app's configuration
 * and then AdManager, which at once registers lifecycle callbacks and starts loading an ad.
 * AdManager reads the purchase state back through a lambda, so every ad decision uses the current
 * billing answer. The back-press flow tries the rate dialog first and falls back to the exit ad.
 */
package com.telriro.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.android.billingclient.api.PlayBilling
import com.google.android.ump.UserMessagingPlatform
import com.telriro.ads.AdManager
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.rate.RateHelper
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity

/**
 * Premium state, the offering screen, ads, rating, consent and the app's support links, set up
 * once from the Application with initialize().
 */
class PremiumHelper private constructor(
    val application: Application,
    appConfiguration: PremiumHelperConfiguration
) {
    val configuration = Configuration(appConfiguration)
    val analytics = Analytics()
    /**
     * Declaration order matters: configuration is set up before this line, and AdManager's
     * constructor reads it for the ad unit id.
     */
    val adManager = AdManager(application, configuration) { hasActivePurchase() }

    fun hasActivePurchase(): Boolean = PlayBilling.isPurchased(configuration.get(Configuration.MAIN_SKU))

    fun showPremiumOffering(activity: Activity, source: String) {
        // The source is appended to the event name, so "settings" gives premium_offering_settings.
        analytics.sendEvent("premium_offering_$source")
        activity.startActivity(Intent(activity, StartLikeProActivity::class.java))
    }

    fun showPrivacyPolicy(activity: Activity) = openUrl(activity, configuration.get(Configuration.PRIVACY_URL))

    fun showTermsAndConditions(activity: Activity) = openUrl(activity, configuration.get(Configuration.TERMS_URL))

    /**
     * Uri.parse does no checking. If no installed app handles the view intent, startActivity
     * throws ActivityNotFoundException.
     */
    private fun openUrl(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Passes no listener, so the dialog's answer triggers nothing further here.
     */
    fun showRateDialog(fm: FragmentManager) = RateHelper.showRateDialog(fm, null)

    fun isConsentAvailable(): Boolean =
        UserMessagingPlatform.getConsentInformation(application).isConsentFormAvailable()

    fun showConsentDialog(activity: AppCompatActivity) = UserMessagingPlatform.showPrivacyOptionsForm(activity)

    fun shareMyApp(context: Context) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(
            Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.packageName
        )
        // The chooser has no title and lists every app that accepts plain text.
        context.startActivity(Intent.createChooser(intent, null))
    }

    fun sendSupportEmail(activity: Activity) {
        // The subject string is chosen by the purchase state at the moment of sending.
        val subject = if (hasActivePurchase()) R.string.ph_support_subject_vip else R.string.ph_support_subject
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.ph_support_email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(subject))
        activity.startActivity(intent)
    }

    /**
     * The exit flow: the rate dialog when RATE_US_MODE asks for it (its answer goes on through
     * MainActivityBackPressedListener), else the exit ad. Returns true when the activity may
     * finish now.
     */
    fun onMainActivityBackPressed(activity: Activity): Boolean {
        // Only a FragmentActivity can host the DialogFragment, so any other activity goes straight
        // to the exit ad.
        if (activity is FragmentActivity &&
            RateHelper.shouldShowOnExit(activity, configuration.get(Configuration.RATE_US_MODE))
        ) {
            RateHelper.showRateDialog(activity.supportFragmentManager, MainActivityBackPressedListener(activity, this))
            // Returning false keeps the activity open while the dialog is up.
            return false
        }
        return adManager.onMainActivityBackPressed(activity)
    }

    companion object {
        /**
         * Each call to initialize builds a new instance, including a new AdManager that registers
         * its own lifecycle callbacks.
         */
        private var instance: PremiumHelper? = null

        @JvmStatic
        fun getInstance(): PremiumHelper = checkNotNull(instance) { "PremiumHelper is not initialized" }

        @JvmStatic
        fun initialize(application: Application, appConfiguration: PremiumHelperConfiguration) {
            instance = PremiumHelper(application, appConfiguration)
        }
    }
}
