/*
 * Runs startup as two parallel IO batches, then the offer cache update, InitWorker cancellation,
 * the install data report and a Main-thread task.
 */
package com.telriro.premiumhelper

import androidx.work.WorkManager
import com.telriro.ads.AdManager
import com.telriro.premiumhelper.util.FacebookInstallData
import com.telriro.premiumhelper.util.ShakeDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal suspend fun PremiumHelper.initializeAll(scope: CoroutineScope) {
    awaitAll(
        scope.async(Dispatchers.IO) { initTask1() },
        scope.async(Dispatchers.IO) { initTask2() },
        scope.async(Dispatchers.IO) { initTask3() },
    )
    // The second batch starts only after all three first-batch tasks finish; awaitAll rethrows a
    // failure, which skips every later step.
    awaitAll(
        scope.async(Dispatchers.IO) { initTask4() },
        scope.async(Dispatchers.IO) { initTask5() },
    )

    billing.updateOfferCache()

    WorkManager.getInstance(application).cancelAllWorkByTag("InitWorker")
    FacebookInstallData(application).fetchAndReport()
    withContext(Dispatchers.Main) {
        initTask6()
    }
    // Set only after every step above returns, so observers see true only after a complete run.
    _isInitialized.value = true

    // The shake listener is attached only in debug mode with an ads provider from the debug screen
    // list.
    if (isDebugMode() &&
        adManager.currentAdsProvider in AdManager.DEBUG_SCREEN_PROVIDERS
    ) {
        ShakeDetector(application).shakeListener = debugShakeListener()
    }
}
