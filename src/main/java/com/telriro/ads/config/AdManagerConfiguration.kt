/*
 * Holds the ad unit ids of one network as read-only values and is filled through a chaining
 * Builder. In the builder, interstitial starts as an empty string, the other ids start as null and
 * the test ids start as an empty list. Each setter returns the builder, and build copies the
 * current values, so one builder can produce several configurations.
 */
package com.telriro.ads.config

/**
 * The ad unit ids of one ad network.
 */
class AdManagerConfiguration(
    val banner: String?,
    val bannerMRec: String?,
    val interstitial: String,
    val native: String?,
    val rewarded: String?,
    val exit_banner: String?,
    val exit_native: String?,
    val testAdvertisingIds: List<String>
) {

    class Builder {
        private var banner: String? = null
        private var bannerMRec: String? = null
        private var interstitial = ""
        private var native: String? = null
        private var rewarded: String? = null
        private var exitBanner: String? = null
        private var exitNative: String? = null
        private var testAdvertisingIds: List<String> = emptyList()

        fun bannerAd(id: String) = apply { banner = id }
        fun bannerMRecAd(id: String) = apply { bannerMRec = id }
        fun interstitialAd(id: String) = apply { interstitial = id }
        fun nativeAd(id: String) = apply { native = id }
        fun rewardedAd(id: String) = apply { rewarded = id }
        fun exitBannerAd(id: String) = apply { exitBanner = id }
        fun exitNativeAd(id: String) = apply { exitNative = id }
        fun testAdvertisingIds(ids: List<String>) = apply { testAdvertisingIds = ids }

        /**
         * Arguments are positional and must follow the constructor order; exitBanner lands in
         * exit_banner and exitNative in exit_native.
         */
        fun build() = AdManagerConfiguration(
            banner, bannerMRec, interstitial, native, rewarded, exitBanner, exitNative, testAdvertisingIds
        )
    }
}
