package com.android.billingclient.api;

/** Test code alone switches the billing stand-in to paid, and back. */
public final class TestPurchases {

    public static void paid(String sku) {
        PlayBilling.purchased.add(sku);
    }

    public static void reset() {
        PlayBilling.purchased.clear();
    }
}
