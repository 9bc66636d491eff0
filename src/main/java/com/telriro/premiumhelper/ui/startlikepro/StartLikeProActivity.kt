package com.telriro.premiumhelper.ui.startlikepro

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.android.billingclient.api.PlayBilling
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.configuration.Configuration

/**
 * The premium offering, shown with the app's layout; it closes once the purchase goes through.
 */
class StartLikeProActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // getInstance throws if PremiumHelper was never initialized.
        super.onCreate(savedInstanceState)
        val configuration = PremiumHelper.getInstance().configuration
        // Uses only the first layout id, so an empty array throws here.
        setContentView(configuration.appConfig.startLikeProActivityLayout[0])
        // requireViewById throws IllegalArgumentException when the layout lacks this id, so every
        // supplied layout has to contain both buttons.
        ActivityCompat.requireViewById<View>(this, R.id.start_like_pro_premium_purchase_button).setOnClickListener {
            // Each tap starts a new purchase flow. A false result leaves the screen open for
            // another try.
            PlayBilling.launchPurchase(this, configuration.get(Configuration.MAIN_SKU)) { purchased ->
                if (purchased) finish()
            }
        }
        ActivityCompat.requireViewById<View>(this, R.id.close_button).setOnClickListener { finish() }
    }
}
