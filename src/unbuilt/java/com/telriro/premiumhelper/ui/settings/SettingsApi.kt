/*
 * Connects settings rows and screens to PremiumHelper features. Each bind method sets a click
 * listener that calls the matching open method. Most open methods cast the context to Activity or
 * AppCompatActivity and do nothing when the cast fails. The remove-ads and consent views also get
 * a lifecycle observer that sets their visibility on resume from the purchase state. Settings
 * screens are opened through PHSettingsActivity.start or built as a fragment that carries the
 * config in its arguments.
 */
package com.telriro.premiumhelper.ui.settings

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.telriro.premiumhelper.Premium
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.testy.TestyUtils
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import com.telriro.premiumhelper.util.ContactSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsApi {
    fun openSettingActivity(context: Context, config: Settings.Config) {
        PHSettingsActivity.start(context, config, PHSettingsActivity::class.java)
    }

    /**
     * Being inline and reified lets callers choose a PHSettingsActivity subclass by type argument
     * alone, without passing a Class object.
     */
    inline fun <reified T : PHSettingsActivity> openCustomSettingActivity(
        context: Context,
        config: Settings.Config,
    ) {
        PHSettingsActivity.start(context, config, T::class.java)
    }

    fun openSecretSettingActivity(activity: AppCompatActivity) {
        // The Testy check runs on the IO dispatcher within the activity's lifecycle scope, so it
        // is cancelled if the activity is destroyed. The secret screen starts only when the check
        // returns true.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            if (TestyUtils.checkIfTestyCouldBeUsed(activity)) {
                PhSecretSettingsActivity.start(activity)
            }
        }
    }

    fun buildSettingsFragment(config: Settings.Config): SettingsFragment {
        // The fragment receives the config only as its arguments bundle.
        return SettingsFragment().apply { arguments = config.asBundle() }
    }

    /**
     * Visibility is tied to the view's lifecycle owner, and the default source "preferences" is
     * forwarded to the premium offering.
     */
    fun bindRemoveAdsView(view: View, source: String = "preferences") {
        hideIfNonPremium(view)

        view.setOnClickListener {
            openRemoveAdsScreen(source)
        }
    }

    fun openRemoveAdsScreen(source: String) {
        PremiumHelper.getInstance().showPremiumOffering(source)
    }

    fun bindCMPView(view: View) {
        // The context is captured once at bind time and reused on every click.
        val context = view.context
        hideIfNonPremium(view)

        view.setOnClickListener {
            openCMPDialog(context)
        }
    }

    fun openCMPDialog(context: Context) {
        (context as? AppCompatActivity)?.lifecycleScope?.launch {
            PremiumHelper.getInstance().showConsentDialog(context as AppCompatActivity)
        }
    }

    fun bindCustomerSupportView(view: View, email: String, vipEmail: String? = null) {
        view.setOnClickListener {
            openCustomerSupportScreen(view.context, email, vipEmail)
        }
    }

    fun openCustomerSupportScreen(context: Context, email: String, vipEmail: String?) {
        (context as? Activity)?.let { activity ->
            ContactSupport.sendEmail(activity, email, vipEmail)
        }
    }

    fun bindRateView(view: View, source: String = "preferences") {
        view.setOnClickListener {
            openRateAppDialog(view.context, source)
        }
    }

    fun openRateAppDialog(context: Context, source: String) {
        (context as? AppCompatActivity)
            ?.let { activity ->
                PremiumHelper.getInstance().showRateDialog(activity.supportFragmentManager, source = source)
            }
    }

    fun bindShareAppView(view: View) {
        view.setOnClickListener {
            openShareAppDialog(view.context)
        }
    }

    fun openShareAppDialog(context: Context) {
        Premium.Utils.shareMyApp(context)
    }

    fun bindPrivacyView(view: View) {
        view.setOnClickListener {
            openPrivacyScreen(view.context)
        }
    }

    fun openPrivacyScreen(context: Context) {
        (context as? Activity)?.let { activity ->
            PremiumHelper.getInstance().showPrivacyPolicy(activity)
        }
    }

    fun bindTermsView(view: View) {
        view.setOnClickListener {
            openTermsScreen(view.context)
        }
    }

    fun openTermsScreen(context: Context) {
        (context as? Activity)?.let { activity ->
            PremiumHelper.getInstance().showTermsAndConditions(activity)
        }
    }

    /**
     * This goes through the shared PremiumHelper settingsApi instance rather than this object.
     */
    fun bindAppVersionView(view: View) {
        view.setOnClickListener {
            (view.context as? AppCompatActivity)
                ?.let { activity ->
                    PremiumHelper.getInstance().settingsApi.openSecretSettingActivity(activity)
                }
        }
    }

    // On every resume, shows the view only while there is no active purchase.
    fun hideIfNonPremium(view: View) {
        (view.context as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            // An observer is attached only if view.context is a LifecycleOwner. Each call adds
            // another observer.
            override fun onResume(owner: LifecycleOwner) {
                view.isVisible = !PremiumHelper.getInstance().hasActivePurchase()
            }
        })
    }
}
