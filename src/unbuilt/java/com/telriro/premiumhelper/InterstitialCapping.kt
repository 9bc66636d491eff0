/*
 * Builds the interstitial TimeCapping from the configured interval and the stored time of the last
 * attempt.
 */
package com.telriro.premiumhelper

import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.util.TimeCapping

internal class InterstitialCapping(private val helper: PremiumHelper) : () -> TimeCapping {

    /**
     * Seconds become milliseconds, so a setting of 30 gives a cap of 30000; the stored timestamp
     * is read with 0L as its default.
     */
    @Suppress("MagicNumber")
    override fun invoke(): TimeCapping = TimeCapping(
        capValue = helper.configuration.get(Configuration.INTERSTITIAL_CAPPING_SECONDS)
            .toLong() * 1_000,
        lastAttemptTimestamp = helper.preferences.get(
            "interstitial_capping_timestamp",
            0L
        ),
        debugMode = false
    )
}
