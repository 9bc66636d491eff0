/*
 * Gates performance events on the SEND_PERFORMANCE_EVENTS configuration flag, which is read from
 * PremiumHelper afresh on every call.
 */
package com.telriro.premiumhelper.performance

import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.configuration.Configuration

internal open class BaseTracker {
    fun isEnabled() = PremiumHelper.getInstance().configuration.get(Configuration.SEND_PERFORMANCE_EVENTS)
    fun sendEvent(doSendEvent: () -> Unit) {
        // Otherwise the lambda never runs.
        if (isEnabled()) {
            doSendEvent()
        }
    }
}
