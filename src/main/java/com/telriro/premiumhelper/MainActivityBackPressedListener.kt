/*
 * Listens for the end of the rate flow and decides whether the main activity should close; the
 * success flag does not change the outcome.
 */
package com.telriro.premiumhelper

import android.app.Activity
import com.telriro.premiumhelper.ui.rate.RateHelper

internal class MainActivityBackPressedListener(
    private val activity: Activity,
    private val helper: PremiumHelper
) : RateHelper.OnRateFlowCompleteListener {
    override fun onRateFlowComplete(reviewUiShown: RateHelper.RateUi, success: Boolean) {
        if (reviewUiShown == RateHelper.RateUi.IN_APP_REVIEW) {
            activity.finish()
        } else if (helper.adManager.onMainActivityBackPressed(activity)) {
            activity.finish()
        }
    }
}
