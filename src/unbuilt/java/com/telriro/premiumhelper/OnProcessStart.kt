/*
 * On process start, fetches active purchases in a GlobalScope coroutine, so the caller does not
 * wait for it.
 */
package com.telriro.premiumhelper

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class OnProcessStart(private val helper: PremiumHelper) : () -> Unit {
    override fun invoke() {
        GlobalScope.launch {
            helper.billing.getActivePurchases()
        }
    }
}
