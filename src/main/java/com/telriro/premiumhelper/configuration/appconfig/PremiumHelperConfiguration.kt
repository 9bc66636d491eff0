/*
 * Bundles the app's activity classes, layout ids, flags and the config map that Configuration
 * reads. The Builder is a mutable set of public vars plus a map filled through set(). The non-null
 * mainActivityClass in the constructor means the app has to supply one that the builder leaves
 * nullable.
 */
package com.telriro.premiumhelper.configuration.appconfig

import android.app.Activity
import com.telriro.premiumhelper.configuration.Configuration

/**
 * What the app hands to PremiumHelper.initialize; the app fills a Builder, checks it and calls
 * this constructor itself.
 */
class PremiumHelperConfiguration(
    val mainActivityClass: Class<out Activity>,
    val introActivityClass: Class<out Activity>?,
    val pushMessageListener: Any?,
    val rateDialogLayout: Int?,
    val startLikeProActivityLayout: IntArray,
    val startLikeProTextNoTrial: Int?,
    val startLikeProTextTrial: Int?,
    val relaunchPremiumActivityLayout: IntArray,
    val relaunchOneTimeActivityLayout: IntArray,
    val isDebugMode: Boolean,
    val adManagerTestAds: Boolean,
    val useTestLayouts: Boolean,
    val testAdvertisingIds: List<String>,
    val configMap: Map<String, String>
) {

    class Builder(var isDebugMode: Boolean) {
        val configMap = mutableMapOf<String, String>()
        var mainActivityClass: Class<out Activity>? = null
        var introActivityClass: Class<out Activity>? = null
        var pushMessageListener: Any? = null
        var rateDialogLayout: Int? = null
        /**
         * Starts empty. StartLikeProActivity reads index 0, so at least one layout id has to be
         * present before the offering is opened.
         */
        var startLikeProActivityLayout = intArrayOf()
        var startLikeProTextNoTrial: Int? = null
        var startLikeProTextTrial: Int? = null
        var relaunchPremiumActivityLayout = intArrayOf()
        var relaunchOneTimeActivityLayout = intArrayOf()
        var adManagerTestAds = false
        var useTestLayouts = false
        var testAdvertisingIds: List<String> = emptyList()

        /** Stores the value's text form, which is how Configuration reads it back. */
        fun <T> set(param: Configuration.ConfigParam<T>, value: T) {
            // For example, set(INTERSTITIAL_CAPPING_SECONDS, 30L) stores "30", and
            // set(ADS_PROVIDER, APPLOVIN) stores "APPLOVIN", which valueOf turns back into the
            // enum. Setting a key again replaces the earlier text.
            configMap[param.key] = value.toString()
        }
    }
}
