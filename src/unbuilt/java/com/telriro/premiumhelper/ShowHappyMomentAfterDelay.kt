/*
 * Waits the given number of milliseconds, then acts on the configured happy moment rate mode.
 * APP_RATING only invokes the callback. Every other mode passes the results of its own pair of
 * happyMomentShow helpers to runWithSkipAndCapping.
 */
package com.telriro.premiumhelper

import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.configuration.Configuration
import com.telriro.premiumhelper.ui.happymoment.HappyMoment.HappyMomentRateMode

internal suspend fun PremiumHelper.showHappyMomentAfterDelay(
    delay: Int,
    activity: AppCompatActivity,
    theme: Int,
    onFulfilled: (() -> Unit)?
) {
    @Suppress("MagicNumber")
    kotlinx.coroutines.delay(delay.toLong())
    happyMoment.run {
        // The mode is read after the delay, so a config change made during the wait is still
        // applied.
        val rateMode = configuration.get(Configuration.HAPPY_MOMENT_RATE_MODE)
        when (rateMode) {
            // No show helper runs in this mode; onFulfilled is called only when it is non-null.
            HappyMomentRateMode.APP_RATING -> {
                onFulfilled?.invoke()
            }

            // ALWAYS, EVERY_5_DAYS and EVERY_7_DAYS pass theme to their first helper;
            // EVERY_3_TIMES and EVERY_3_DAYS do not.
            HappyMomentRateMode.ALWAYS -> {
                runWithSkipAndCapping(
                    happyMomentShow1(rateMode, happyMoment, activity, theme, onFulfilled),
                    happyMomentShow2(activity, onFulfilled)
                )
            }

            HappyMomentRateMode.EVERY_3_TIMES -> {
                runWithSkipAndCapping(
                    happyMomentShow3(rateMode, happyMoment, activity, onFulfilled),
                    happyMomentShow4(onFulfilled)
                )
            }

            HappyMomentRateMode.EVERY_5_DAYS -> {
                runWithSkipAndCapping(
                    happyMomentShow5(rateMode, happyMoment, activity, theme, onFulfilled),
                    happyMomentShow6(onFulfilled)
                )
            }

            HappyMomentRateMode.EVERY_3_DAYS -> {
                runWithSkipAndCapping(
                    happyMomentShow7(rateMode, happyMoment, activity, onFulfilled),
                    happyMomentShow8(activity, onFulfilled)
                )
            }

            HappyMomentRateMode.EVERY_7_DAYS -> {
                runWithSkipAndCapping(
                    happyMomentShow9(rateMode, happyMoment, activity, theme, onFulfilled),
                    happyMomentShow10(activity, onFulfilled)
                )
            }
        }
    }
}
