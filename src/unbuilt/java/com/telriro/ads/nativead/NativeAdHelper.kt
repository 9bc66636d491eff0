/*
 * Fills a NativeAdView's child views from a loaded NativeAd. Each filled view is registered on the
 * ad view under its asset role, and views whose asset is missing are hidden. Advertiser and store
 * share one label. After filling, the ad layout is shown and the placeholder container hidden.
 * Binding the ad with setNativeAd is the final step.
 */
package com.telriro.ads.nativead

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

object NativeAdHelper {

    @JvmStatic
    fun populateView(nativeAd: NativeAd, adView: NativeAdView) {
        // Set other ad assets.
        val headlineView: TextView = adView.findViewById(R.id.native_ad_title)
        headlineView.text = nativeAd.headline
        adView.headlineView = headlineView

        val icon: NativeAd.Image? = nativeAd.icon
        val advertiserTextView: TextView = adView.findViewById(R.id.native_ad_sponsored_label)

        // The store is shown only when there is no advertiser.
        if (nativeAd.store.isNullOrEmpty() || !nativeAd.advertiser.isNullOrEmpty()) {
            if (!TextUtils.isEmpty(nativeAd.advertiser)) {
                advertiserTextView.text = nativeAd.advertiser
                adView.advertiserView = advertiserTextView
            } else {
                // With neither advertiser nor store, the label is blanked but stays visible, and
                // no asset view is registered for it.
                advertiserTextView.text = ""
            }
        } else {
            advertiserTextView.text = nativeAd.store
            adView.storeView = advertiserTextView
        }
        val bodyView: TextView = adView.findViewById(R.id.native_ad_body)
        bodyView.text = nativeAd.body
        adView.bodyView = bodyView
        // The rating bar and media view may be absent from the layout, so a null lookup skips
        // them. The title, body and button lookups assume their ids exist.
        val starRatingView: RatingBar? = adView.findViewById(R.id.ad_stars)
        if (starRatingView != null) {
            // A null rating becomes 0 and hides the bar. A rating of 4.5 shows 4.5 stars.
            val starRating = nativeAd.starRating?.toFloat() ?: 0f
            if (starRating > 0) {
                starRatingView.visibility = View.VISIBLE
                starRatingView.rating = starRating
                adView.starRatingView = starRatingView
            } else {
                starRatingView.visibility = View.GONE
            }
        }

        val mediaView: MediaView? = adView.findViewById(R.id.ad_media)
        // The icon is handled only inside this branch, so a layout without a media view leaves the
        // icon view untouched.
        mediaView?.let {
            adView.mediaView = it
            val iconView: ImageView = adView.findViewById(R.id.native_ad_icon)

            if (icon != null) {
                iconView.visibility = View.VISIBLE
                iconView.setImageDrawable(icon.drawable)
                adView.iconView = iconView
            } else {
                iconView.visibility = View.GONE
            }

        }


        val callToActionBtn: Button = adView.findViewById(R.id.native_ad_call_to_action)
        // Only a null call to action hides the button. An empty string still shows it, with blank
        // text.
        if (nativeAd.callToAction != null) {
            callToActionBtn.visibility = View.VISIBLE
            callToActionBtn.text = nativeAd.callToAction
            adView.callToActionView = callToActionBtn
        } else {
            callToActionBtn.visibility = View.GONE
        }

        adView.visibility = View.VISIBLE;
        // The filled content is revealed and the placeholder hidden before the ad is bound.
        adView.findViewById<ConstraintLayout>(R.id.native_ad_layout).visibility = View.VISIBLE;
        adView.findViewById<FrameLayout>(R.id.ad_placeholder_container).visibility = View.GONE;

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }
}
