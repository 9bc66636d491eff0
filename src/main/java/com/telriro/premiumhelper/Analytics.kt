/*
 * Logs each event name through Timber at info level and sends it nowhere else.
 */
package com.telriro.premiumhelper

import timber.log.Timber

class Analytics {

    fun sendEvent(name: String) {
        Timber.i("Analytics event: %s", name)
    }
}
