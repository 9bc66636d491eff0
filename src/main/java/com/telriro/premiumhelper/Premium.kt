/*
 * Gives static access to PremiumHelper's analytics, fetched on each read.
 */
package com.telriro.premiumhelper

object Premium {

    @JvmStatic
    val analytics: Analytics
        get() = PremiumHelper.getInstance().analytics
}
