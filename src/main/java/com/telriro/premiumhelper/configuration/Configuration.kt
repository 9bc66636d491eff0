/*
 * Gives a typed view over the app's string map. Each ConfigParam pairs a key with a default in
 * text form and a parser. get looks up the key, falls back to the default and parses on every
 * call. Nothing is cached, so a malformed value throws each time it is read. Values written by
 * PremiumHelperConfiguration.Builder.set are toString() forms that these parsers read back.
 */
package com.telriro.premiumhelper.configuration

import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.telriro.premiumhelper.ui.rate.RateHelper

/**
 * The effective configuration: every value is read from the app's config map, or the parameter's
 * default when the app did not set it.
 */
class Configuration(val appConfig: PremiumHelperConfiguration) {

    /**
     * The default is kept as text and goes through the same parser as a set value.
     */
    class ConfigParam<T>(val key: String, internal val default: String, internal val parse: (String) -> T)

    enum class AdsProvider { ADMOB, APPLOVIN }

    enum class CappingType { SESSION }

    /**
     * For example, a map entry "interstitial_capping_seconds" of "30" returns 30L, and a missing
     * entry parses the default "0" to 0L. Text such as "abc" makes toLong throw
     * NumberFormatException, and an unknown enum name makes valueOf throw
     * IllegalArgumentException; enum names are case-sensitive.
     */
    fun <T> get(param: ConfigParam<T>): T = param.parse(appConfig.configMap[param.key] ?: param.default)

    companion object {
        // Text params return the stored string unchanged.
        private fun text(key: String) = ConfigParam(key, "") { it }

        // Defaults to VALIDATE_INTENT, so rate-on-exit is on unless the app stores NONE.
        val RATE_US_MODE = ConfigParam("rate_us_mode", RateHelper.RateMode.VALIDATE_INTENT.name) {
            RateHelper.RateMode.valueOf(it)
        }
        val AD_UNIT_ADMOB_BANNER = text("ad_unit_admob_banner")
        val AD_UNIT_ADMOB_INTERSTITIAL = text("ad_unit_admob_interstitial")
        val AD_UNIT_ADMOB_NATIVE = text("ad_unit_admob_native")
        val AD_UNIT_ADMOB_REWARDED = text("ad_unit_admob_rewarded")
        val AD_UNIT_ADMOB_BANNER_EXIT = text("ad_unit_admob_banner_exit")
        val AD_UNIT_ADMOB_NATIVE_EXIT = text("ad_unit_admob_native_exit")
        val AD_UNIT_APPLOVIN_BANNER = text("ad_unit_applovin_banner")
        val AD_UNIT_APPLOVIN_MREC_BANNER = text("ad_unit_applovin_mrec_banner")
        val AD_UNIT_APPLOVIN_INTERSTITIAL = text("ad_unit_applovin_interstitial")
        val AD_UNIT_APPLOVIN_NATIVE = text("ad_unit_applovin_native")
        val AD_UNIT_APPLOVIN_REWARDED = text("ad_unit_applovin_rewarded")
        val AD_UNIT_APPLOVIN_BANNER_EXIT = text("ad_unit_applovin_banner_exit")
        val AD_UNIT_APPLOVIN_NATIVE_EXIT = text("ad_unit_applovin_native_exit")
        val ADS_PROVIDER = ConfigParam("ads_provider", AdsProvider.ADMOB.name) { AdsProvider.valueOf(it) }
        // Whole seconds; AdManager multiplies by 1000, and 0 means no cap.
        val INTERSTITIAL_CAPPING_SECONDS = ConfigParam("interstitial_capping_seconds", "0") { it.toLong() }
        val INTERSTITIAL_CAPPING_TYPE = ConfigParam("interstitial_capping_type", CappingType.SESSION.name) {
            CappingType.valueOf(it)
        }
        val HAPPY_MOMENT_CAPPING_SECONDS = ConfigParam("happy_moment_capping_seconds", "0") { it.toLong() }
        val HAPPY_MOMENT_CAPPING_TYPE = ConfigParam("happy_moment_capping_type", CappingType.SESSION.name) {
            CappingType.valueOf(it)
        }
        val MAIN_SKU = text("main_sku")
        val TERMS_URL = text("terms_url")
        val PRIVACY_URL = text("privacy_url")
        // toBoolean is true only for "true", in any letter case; every other value gives false.
        val SHOW_AD_ON_APP_EXIT = ConfigParam("show_ad_on_app_exit", "false") { it.toBoolean() }
        val ONETIME_OFFER = text("onetime_offer")
        val ONETIME_OFFER_STRIKETHROUGH = text("onetime_offer_strikethrough")
    }
}
