/*
 * Exercises the home screen starting from a launcher intent. Each test builds HomeActivity through
 * setup(), acts on buttons found by their text, drawer menu items or back presses, and then takes
 * the next started intent from the shadow application. The drawer slide, the rate dialog fragment
 * and the permission results all complete on posted work, so the helpers idle or advance the main
 * looper before checking. tearDown restores the purchase test state and the default locale, both
 * of which one test changes.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.android.billingclient.api.TestPurchases;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Locale;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.MyApplication;

@RunWith(AndroidJUnit4.class)
public class HomeActivityTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Captured when the test instance is built, so tearDown can restore it after a test changes
     * it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        TestPurchases.reset();
        Locale.setDefault(locale);
    }

    /** The app as a launcher starts it. */
    private ActivityController<HomeActivity> launch() {
        // Builds the MAIN/LAUNCHER intent the manifest declares, so the activity receives what a
        // tap on the app icon sends.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    private Intent next() {
        // Runs posted work first, because some intents are started from it. The result is null
        // when nothing was started, and tests use that to show nothing opened.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The drawer slides on frames, which the host never draws: run one after the slide's time. */
    private static void settle(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Steps the drawer's scroller to where the slide ends; the idle after it runs the
        // callbacks that follow.
        home.drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button button(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText can also return views whose text only contains the search text, so the
        // loop requires an exact match on a Button.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        }
        // Fails with the button text as the message when no exact match exists.
        throw new AssertionError(text);
    }

    private static void click(Activity activity, String text) {
        button(activity, text).performClick();
    }

    private static AlertDialog rateDialog(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        // The rate prompt is a DialogFragment tagged "rate_dialog". A null result means no prompt
        // is showing.
        Object rate = home.getSupportFragmentManager().findFragmentByTag("rate_dialog");
        return rate == null ? null : (AlertDialog) ((DialogFragment) rate).getDialog();
    }

    private static void item(HomeActivity home, int id) {
        // Runs the item as if it were tapped, without opening the drawer first.
        home.navigationView.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void appStartsThroughMyApplicationIntoHome() {
        assertTrue(app instanceof MyApplication);
        HomeActivity home = launch().get();
        // The ad manager already exists once the app has started.
        assertNotNull(PremiumHelper.getInstance().getAdManager());
        assertEquals(View.VISIBLE, home.findViewById(R.id.remove_ad_btn).getVisibility());
        assertNotNull(home.drawer);
        for (String button : new String[]{"Scan", "Create", "Profile", "History"}) {
            assertTrue(button, button(home, button).isShown());
        }
    }

    @Test
    public void drawerButtonAndItems() {
        HomeActivity home = launch().get();
        home.findViewById(R.id.drawer_btn).performClick();
        settle(home);
        assertTrue(home.drawer.isDrawerOpen(GravityCompat.START));
        home.findViewById(R.id.drawer_btn).performClick();
        settle(home);
        assertFalse(home.drawer.isDrawerVisible(GravityCompat.START));

        item(home, R.id.nav_fav);
        assertEquals(FavActivity.class.getName(), next().getComponent().getClassName());
        item(home, R.id.nav_setting);
        Intent settings = next();
        assertEquals(MainActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("setting", settings.getStringExtra("type"));
        item(home, R.id.nav_customer_support);
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        item(home, R.id.nav_privacy);
        // The expected address comes from the same string resource the activity uses.
        assertEquals(Uri.parse(home.getString(R.string.privacy_policy_url)), next().getData());
        item(home, R.id.nav_terms);
        assertEquals(Uri.parse(home.getString(R.string.terms_conditions_url)), next().getData());
        item(home, R.id.nav_share);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));

        item(home, R.id.nav_rate);
        // Rating from the drawer opens the store page and leaves the home screen running.
        rateDialog(home).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = next();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(home.isFinishing());
    }

    @Test
    public void removeAdsOpensOfferingWhichStaysUnpaidAndCloses() {
        HomeActivity home = launch().get();
        home.findViewById(R.id.remove_ad_btn).performClick();
        Intent offer = next();
        assertEquals(StartLikeProActivity.class.getName(), offer.getComponent().getClassName());
        item(home, R.id.nav_remove_ads);
        // The drawer item and the button open the same offering screen.
        assertEquals(offer.getComponent(), next().getComponent());

        StartLikeProActivity pro = Robolectric.buildActivity(StartLikeProActivity.class, offer).setup().get();
        assertNotNull(pro.findViewById(R.id.start_like_pro_premium_purchase_button));
        // No purchase is registered, so the purchase attempt leaves the screen open; only the
        // close button finishes it.
        pro.findViewById(R.id.start_like_pro_premium_purchase_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pro.isFinishing());
        pro.findViewById(R.id.close_button).performClick();
        assertTrue(pro.isFinishing());
    }

    @Test
    public void updateViewsFollowsPurchaseAndConsent() {
        Locale.setDefault(Locale.US);
        ActivityController<HomeActivity> controller = launch();
        HomeActivity home = controller.get();
        Menu menu = home.navigationView.getMenu();
        assertEquals("Customer support", menu.findItem(R.id.nav_customer_support).getTitle().toString());
        assertTrue(menu.findItem(R.id.nav_remove_ads).isVisible());
        assertFalse(menu.findItem(R.id.nav_personalised_ads).isVisible());

        // Registers a paid purchase for the default annual product and switches the locale to
        // Germany. Both are in place before pause and resume, when the menu and buttons are
        // refreshed.
        TestPurchases.paid(home.getString(R.string.default_annual));
        Locale.setDefault(Locale.GERMANY);
        controller.pause().resume();
        assertEquals(home.getString(R.string.vip_customer_support),
                menu.findItem(R.id.nav_customer_support).getTitle().toString());
        assertFalse(menu.findItem(R.id.nav_remove_ads).isVisible());
        assertEquals(View.GONE, home.findViewById(R.id.remove_ad_btn).getVisibility());
        assertTrue(menu.findItem(R.id.nav_personalised_ads).isVisible());
        item(home, R.id.nav_personalised_ads);
        // The personalised ads item now shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backClosesDrawerThenRunsRateThenExitFlow() {
        HomeActivity home = launch().get();
        // Opens the drawer without animation, so the first back press has an open drawer to close.
        home.drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        settle(home);
        assertFalse(home.drawer.isDrawerOpen(GravityCompat.START));
        // Closing the drawer uses up that back press: no rate prompt and no exit.
        assertNull(rateDialog(home));
        assertFalse(home.isFinishing());

        // Not rated yet: RATE_US_MODE shows the rate dialog; "not now" goes on to the exit ad (never
        // filled), so the activity finishes.
        home.onBackPressed();
        AlertDialog rate = rateDialog(home);
        assertFalse(home.isFinishing());
        rate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the exit flow posted after "not now".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());

        // Once rated, back goes straight to the exit flow.
        HomeActivity again = launch().get();
        item(again, R.id.nav_rate);
        rateDialog(again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once rated, back skips the prompt and finishes.
        again.onBackPressed();
        assertNull(rateDialog(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void homeButtonsOpenMainActivityWithTheirType() {
        // Granted up front so every button opens MainActivity without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        HomeActivity home = launch().get();
        // Each button label is paired with the "type" extra it must send; History sends "his".
        String[][] buttons = {{"Scan", "scan"}, {"Create", "create"}, {"Profile", "profile"}, {"History", "his"}};
        for (String[] button : buttons) {
            click(home, button[0]);
            Intent intent = next();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(button[1], intent.getStringExtra("type"));
        }
    }

    /** The system's answer to the camera request the home screen started. */
    private void answer(HomeActivity home, int grant) {
        // Pops the permission request intent the activity started.
        Intent ask = next();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // Also updates the shadow grant, so later permission checks agree with the answer
        // delivered below.
        if (grant == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the names and results arrays the system would return, which reaches the
        // activity's permission callback.
        shadowOf(home).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant}));
    }

    @Test
    public void cameraIsAskedForFirstThenDeniedGrantedPermanentlyDenied() {
        HomeActivity home = launch().get();

        // Denied while a rationale applies: explained, then asked again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        click(home, "Scan");
        answer(home, PackageManager.PERMISSION_DENIED);
        // With a rationale, denial opens an explanation dialog instead of any intent. Its positive
        // button asks again, and the next answer pops that second request.
        assertNull(next());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Granted: MainActivity opens with the type of the button.
        answer(home, PackageManager.PERMISSION_GRANTED);
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("scan", main.getStringExtra("type"));

        // Permanently denied (no rationale): the app's settings screen.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Revokes the earlier grant so History asks again. With no rationale, a denial counts as
        // permanent.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        click(home, "History");
        answer(home, PackageManager.PERMISSION_DENIED);
        Intent settings = next();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app's own package URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
