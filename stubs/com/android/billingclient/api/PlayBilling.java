// Stand-in for Google Play Billing. The store cannot be reached here, so nothing can be bought:
// a purchase answers with the product's state, which stays unpaid. Only test code (in this
// package) may put a product into `purchased`.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class PlayBilling {

    public interface PurchaseListener {
        void onPurchaseResult(boolean purchased);
    }

    static final Set<String> purchased = new HashSet<>();

    private PlayBilling() {
    }

    public static boolean isPurchased(String sku) {
        return purchased.contains(sku);
    }

    public static void launchPurchase(Activity activity, String sku, PurchaseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onPurchaseResult(isPurchased(sku)));
    }
}
