/*
 * Fetches the toto config under capping; only a successful fetch restarts the capping, stores the
 * time and updates the offer cache.
 */
package com.telriro.premiumhelper

internal suspend fun PremiumHelper.refreshTotoConfig() {
    totoConfigCapping.runWithCapping {
        totoFeature.getConfig().onSuccess {
            totoConfigCapping.update()
            preferences.set("toto_get_config_timestamp", System.currentTimeMillis())
            billing.updateOfferCache()
        }
    }
}
