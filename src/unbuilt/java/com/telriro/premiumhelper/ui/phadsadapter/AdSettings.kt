/*
 * Turns an AdMode into flat fields where at most one of repeatInterval, oneAdPerScreen or
 * fixedAdPositions is set, while the others keep their defaults.
 */
package com.telriro.premiumhelper.ui.phadsadapter

import timber.log.Timber

class AdSettings(
    val adType: PhAdsAdapter.AdType,
    val adMode: AdMode
) {

    internal var fixedAdPositions: Set<Int> = emptySet()
    internal var repeatInterval: Int = 0
    internal var oneAdPerScreen = false

    init {
        if (adMode is AdMode.INTERVAL) {
            // A non-positive interval such as INTERVAL(0) or INTERVAL(-3) is only logged, so
            // repeatInterval stays 0.
            if (adMode.interval > 0) {
                repeatInterval = adMode.interval
            } else {
                Timber.e("AdSettings: adModeValue must be integer in AdDisplayType.INTERVAL")
            }
        } else if (adMode is AdMode.ONE_AD_PER_PAGE) {
            // ONE_AD_PER_PAGE(false) is only logged and leaves oneAdPerScreen false.
            if (adMode.enabled) {
                oneAdPerScreen = adMode.enabled
            } else {
                Timber.e("AdSettings: adModeValue must be enabled in AdDisplayType.ONE_AD_PER_SCREEN")
            }
        } else if (adMode is AdMode.FIXED_POSITIONS) {
            try {
                fixedAdPositions = adMode.listOfAdPositions
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("AdSettings: adModeValue must be Set<Int> in AdDisplayType.FIXED_POSITIONS")
            }
        }
    }
}
