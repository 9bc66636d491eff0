/*
 * Gathers the app's calls into the premium helper library behind static methods, so screens pass
 * an activity, context or fragment manager and never hold the helper themselves. Most methods
 * forward one call to PremiumHelper.getInstance() or to its ad manager. hasPermissions and
 * requestPermissions wrap the permission library. requestPermissions chains granted, denied and
 * permanently denied callbacks onto a MultiplePermissionsRequester before the request starts.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.telriro.permissions.PermissionUtils;
import com.telriro.premiumhelper.Premium;
import com.telriro.premiumhelper.PremiumHelper;

/**
 * The screens' one way into PremiumHelper (premium, ads, rating, consent, support links) and the
 * permission helpers.
 */
public class PhUtils {

    /**
     * Callback for requestPermissions. Only the requester's granted branch leads to onGranted.
     */
    public interface PermissionListener {
        void onGranted();
    }

    /**
     * Analytics events go through the Premium facade rather than the PremiumHelper instance the
     * other methods use.
     */
    public static void sendEvent(String name) {
        Premium.getAnalytics().sendEvent(name);
    }

    public static void showPremiumOffering(Activity activity, String source) {
        PremiumHelper.getInstance().showPremiumOffering(activity, source);
    }

    public static void sendEmail(Activity activity) {
        PremiumHelper.getInstance().sendSupportEmail(activity);
    }

    public static void showPrivacyPolicy(Activity activity) {
        PremiumHelper.getInstance().showPrivacyPolicy(activity);
    }

    public static void showTermsAndConditions(Activity activity) {
        PremiumHelper.getInstance().showTermsAndConditions(activity);
    }

    public static void shareMyApp(Context context) {
        PremiumHelper.getInstance().shareMyApp(context);
    }

    public static void showRateDialog(FragmentManager fragmentManager) {
        PremiumHelper.getInstance().showRateDialog(fragmentManager);
    }

    public static void showConsentDialog(AppCompatActivity activity) {
        PremiumHelper.getInstance().showConsentDialog(activity);
    }

    public static boolean isConsentAvailable() {
        return PremiumHelper.getInstance().isConsentAvailable();
    }

    public static boolean hasActivePurchase() {
        return PremiumHelper.getInstance().hasActivePurchase();
    }

    /** Returns true when the main activity may finish now. */
    public static boolean onMainActivityBackPressed(Activity activity) {
        return PremiumHelper.getInstance().onMainActivityBackPressed(activity);
    }

    public static void showInterstitialAd(Activity activity) {
        PremiumHelper.getInstance().getAdManager().showInterstitialAd(activity);
    }

    public static void showInterstitialAdOnNextActivity(Activity activity) {
        PremiumHelper.getInstance().getAdManager().showInterstitialAdOnNextActivity();
    }

    /**
     * This schedules the happy moment rather than showing it; AdManagerTest shows a load happening
     * only once another activity is created.
     */
    public static void showHappyMomentOnNextActivity(AppCompatActivity activity) {
        PremiumHelper.getInstance().getAdManager().showHappyMomentOnNextActivity();
    }

    /**
     * Skips the ad on exactly one return to the app. AdManagerTest shows that the following return
     * loads again.
     */
    public static void ignoreNextAppStart() {
        PremiumHelper.getInstance().getAdManager().ignoreNextAppStart();
    }

    /**
     * Returns false at the first missing permission. An empty array returns true, so the caller
     * requests nothing.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!PermissionUtils.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** Runs listener once every permission of the requester is granted. */
    public static void requestPermissions(AppCompatActivity activity, MultiplePermissionsRequester requester,
                                          PermissionListener listener) {
        // Only the granted callback reaches the listener. The denied callback gets the activity
        // and the requester, and the permanently denied one gets only the activity. request()
        // comes last, so all three callbacks are in place before any result arrives.
        requester.onGranted(new PhUtilsCallbackImpl(listener))
                .onDenied(new PhUtilsCallback2Impl(activity, requester))
                .onPermanentlyDenied(new PhUtilsCallback3Impl(activity))
                .request();
    }
}
