/*
 * Pairs a product SKU with its optional type and billing SkuDetails.
 */
package com.telriro.premiumhelper

import com.android.billingclient.api.SkuDetails

data class Offer(
    @JvmField val sku: String,
    @JvmField val skuType: String?,
    @JvmField val skuDetails: SkuDetails?
)
