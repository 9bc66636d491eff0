/*
 * Sets up app-wide services when the process starts: it initializes Paper storage, forces light
 * mode, and builds AdMob and AppLovin ad-unit settings from string resources. It copies those
 * settings, along with capping rules, the main SKU, legal URLs and paywall layouts, into the
 * config map of a PremiumHelperConfiguration builder. The builder is then checked rule by rule,
 * and the first missing required value throws IllegalArgumentException, which stops startup. Only
 * if every check passes is the configuration built and handed to PremiumHelper.initialize. The map
 * must be filled before the checks read it.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.telriro.ads.config.AdManagerConfiguration
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.rate.RateHelper
import io.paperdb.Paper
import qrscanner.barcodescanner.qrcodereader.qrgenerator.HomeActivity
import qrscanner.barcodescanner.qrcodereader.qrgenerator.R

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Paper is initialized first, before any ad or premium setup in this method.
        Paper.init(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Only the AppLovin builder receives this list, and it later replaces the builder's
        // testAdvertisingIds, so no test device IDs are registered.
        val testAdvertisingIds = emptyList<String>()

        // The exit banner and exit native slots reuse the regular banner and native unit IDs
        // rather than separate resources.
        val admob = AdManagerConfiguration.Builder()
            .bannerAd(getString(R.string.ads_banner_inapp))
            .interstitialAd(getString(R.string.ads_interstitial_inapp))
            .rewardedAd(getString(R.string.ads_reward_inapp))
            .nativeAd(getString(R.string.ads_native_inapp))
            .exitBannerAd(getString(R.string.ads_banner_inapp))
            .exitNativeAd(getString(R.string.ads_native_inapp))
            .build()


        val applovin = AdManagerConfiguration.Builder()
            .bannerAd(getString(R.string.ad_id_banner_applovin_max))
            .bannerMRecAd(getString(R.string.ad_id_mrec_applovin_max))
            .interstitialAd(getString(R.string.ad_id_inter_applovin_max))
            .rewardedAd(getString(R.string.ad_id_reward_applovin_Max))
            .nativeAd(getString(R.string.ad_id_native_applovin_max))
            .testAdvertisingIds(testAdvertisingIds)
            .build()

        val builder = PremiumHelperConfiguration.Builder(false)
        // Config map values are strings, so enum options are stored by their name.
        builder.configMap[Configuration.RATE_US_MODE.key] = RateHelper.RateMode.VALIDATE_INTENT.name
        builder.startLikeProActivityLayout = intArrayOf(R.layout.activity_like_pro)
        builder.relaunchPremiumActivityLayout = intArrayOf(R.layout.activity_relaunch_plus)
        builder.relaunchOneTimeActivityLayout = intArrayOf(R.layout.activity_relaunch_one_time)
        builder.mainActivityClass = HomeActivity::class.java
        // Null unit IDs become empty strings, so the map never holds null for these keys. The
        // interstitial is stored without that fallback.
        builder.configMap[Configuration.AD_UNIT_ADMOB_BANNER.key] = admob.banner ?: ""
        builder.configMap[Configuration.AD_UNIT_ADMOB_INTERSTITIAL.key] = admob.interstitial
        builder.configMap[Configuration.AD_UNIT_ADMOB_NATIVE.key] = admob.native ?: ""
        builder.configMap[Configuration.AD_UNIT_ADMOB_REWARDED.key] = admob.rewarded ?: ""
        builder.configMap[Configuration.AD_UNIT_ADMOB_BANNER_EXIT.key] = admob.exit_banner ?: ""
        builder.configMap[Configuration.AD_UNIT_ADMOB_NATIVE_EXIT.key] = admob.exit_native ?: ""

        if (applovin != null) {
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_BANNER.key] = applovin.banner ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_MREC_BANNER.key] = applovin.bannerMRec ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_INTERSTITIAL.key] = applovin.interstitial
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_NATIVE.key] = applovin.native ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_REWARDED.key] = applovin.rewarded ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_BANNER_EXIT.key] = applovin.exit_banner ?: ""
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_NATIVE_EXIT.key] = applovin.exit_native ?: ""
            // This overwrites any test IDs on the PremiumHelper builder with the AppLovin list,
            // which is empty here.
            builder.testAdvertisingIds = applovin.testAdvertisingIds
        }
        // ADMOB is the chosen provider, so the AppLovin MREC check further down throws only if the
        // stored provider value is "APPLOVIN".
        builder.set(Configuration.ADS_PROVIDER, Configuration.AdsProvider.ADMOB)
        builder.adManagerTestAds = false

        // Interstitials are capped at one per 20 seconds, with the cap scoped to the session.
        builder.set(Configuration.INTERSTITIAL_CAPPING_SECONDS, 20L)
        builder.set(Configuration.INTERSTITIAL_CAPPING_TYPE, Configuration.CappingType.SESSION)
        // Happy moments use a longer 120-second session-scoped cap.
        builder.set(Configuration.HAPPY_MOMENT_CAPPING_SECONDS, 120L)
        builder.set(Configuration.HAPPY_MOMENT_CAPPING_TYPE, Configuration.CappingType.SESSION)

        builder.configMap[Configuration.MAIN_SKU.key] = getString(R.string.default_annual)
        builder.configMap[Configuration.TERMS_URL.key] = getString(R.string.terms_conditions_url)
        builder.configMap[Configuration.PRIVACY_URL.key] = getString(R.string.privacy_policy_url)
        // The boolean is stored as the string "true" because the map holds strings.
        builder.configMap[Configuration.SHOW_AD_ON_APP_EXIT.key] = true.toString()

        // Validate the collected settings before creating the configuration
        if (builder.mainActivityClass == null) {
            throw IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.")
        }
        val useTestLayouts = builder.useTestLayouts
        // When useTestLayouts is true, all three layout checks are skipped.
        if (!useTestLayouts && builder.startLikeProActivityLayout.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.")
        }
        if (!useTestLayouts && builder.relaunchPremiumActivityLayout.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.")
        }
        if (!useTestLayouts && builder.relaunchOneTimeActivityLayout.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.")
        }
        // A null or empty main SKU is rejected. Here it comes from the default_annual resource, so
        // an empty resource string would stop startup.
        if (builder.configMap[Configuration.MAIN_SKU.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.")
        }
        val oneTimeOffer = builder.configMap[Configuration.ONETIME_OFFER.key]
        val oneTimeStrikethrough = builder.configMap[Configuration.ONETIME_OFFER_STRIKETHROUGH.key]
        // An absent one-time key passes this check, but a key that is present with an empty value
        // is rejected.
        if ((oneTimeOffer != null && oneTimeOffer.isEmpty()) ||
            (oneTimeStrikethrough != null && oneTimeStrikethrough.isEmpty())
        ) {
            throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
        }
        // A one-time offer needs its strikethrough SKU as well. Setting the offer without the
        // strikethrough throws.
        if (!builder.configMap[Configuration.ONETIME_OFFER.key].isNullOrEmpty() &&
            builder.configMap[Configuration.ONETIME_OFFER_STRIKETHROUGH.key].isNullOrEmpty()
        ) {
            throw IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.")
        }
        if (!builder.useTestLayouts && builder.configMap[Configuration.ONETIME_OFFER.key] != null &&
            builder.relaunchOneTimeActivityLayout.isEmpty()
        ) {
            throw IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.")
        }
        // This throws only when both the banner and the interstitial are empty. Because a null
        // banner is stored as "", a missing banner with a valid interstitial still passes.
        if (builder.configMap[Configuration.AD_UNIT_ADMOB_BANNER.key].isNullOrEmpty() &&
            builder.configMap[Configuration.AD_UNIT_ADMOB_INTERSTITIAL.key].isNullOrEmpty()
        ) {
            throw IllegalArgumentException("Please provide ads configuration.")
        }
        if (builder.configMap[Configuration.TERMS_URL.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url")
        }
        if (builder.configMap[Configuration.PRIVACY_URL.key].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: You must configure Privacy url")
        }
        // This compares the raw stored string, so it matches only the exact value "APPLOVIN".
        if (builder.configMap[Configuration.ADS_PROVIDER.key] == "APPLOVIN" &&
            builder.configMap[Configuration.AD_UNIT_APPLOVIN_MREC_BANNER.key].isNullOrEmpty()
        ) {
            throw IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined")
        }

        // The !! relies on the null check of mainActivityClass at the start of validation.
        val config = PremiumHelperConfiguration(
            builder.mainActivityClass!!,
            builder.introActivityClass,
            builder.pushMessageListener,
            builder.rateDialogLayout,
            builder.startLikeProActivityLayout,
            builder.startLikeProTextNoTrial,
            builder.startLikeProTextTrial,
            builder.relaunchPremiumActivityLayout,
            builder.relaunchOneTimeActivityLayout,
            builder.isDebugMode,
            builder.adManagerTestAds,
            builder.useTestLayouts,
            builder.testAdvertisingIds,
            builder.configMap
        )

        // Initialization runs last, so PremiumHelper only ever receives a configuration that
        // passed every check above.
        PremiumHelper.initialize(this, config)
    }
}
