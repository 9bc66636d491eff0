/*
 * Robolectric tests of MainActivity as HomeActivity opens it. openFromHome starts HomeActivity
 * from the manifest's launcher intent and presses one of its buttons or its Settings drawer item.
 * It then runs the main looper and checks that MainActivity was started, and sets it up from that
 * intent. shown and assertTab run the looper too, then check that the fragment in frame_container,
 * the checked bottom-bar item and the selected id all agree. The tests cover each Home entry,
 * switching tabs when the camera permission is missing, and the pro button before and after a paid
 * purchase.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.android.billingclient.api.TestPurchases;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.CreateFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.HistoryFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.MyProfileFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.ScanFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.SettingFragment;

@RunWith(AndroidJUnit4.class)
public class MainActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @After
    public void tearDown() {
        // Undoes the TestPurchases.paid call in the pro-button test, so tests that run later start
        // unpaid.
        TestPurchases.reset();
    }

    /** HomeActivity as the launcher opens it; "Settings" goes through the drawer, the rest are Home's buttons. */
    public static ActivityController<MainActivity> openFromHome(Application app, boolean camera, String button) {
        // Passing false leaves CAMERA ungranted; the bottom-bar test relies on this so that a
        // camera tab has to ask for the permission first.
        if (camera) shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Builds the launcher's own intent, so HomeActivity starts with what a launcher would give
        // it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        if (button.equals("Settings")) {
            ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_setting, 0);
        } else {
            // findText gives null when no view shows the text, so a missing button fails here with
            // a NullPointerException. The assertion fails instead when the view exists but has no
            // click handler.
            assertTrue(findText(home.getWindow().getDecorView(), button).performClick());
        }
        // Runs any work the click posted, so the start of MainActivity is recorded before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the oldest recorded start; with none it is null, and the next line then throws.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is set up from the exact intent Home sent, so anything Home put in that
        // intent decides the first tab.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * Depth-first and pre-order, with children searched in index order; returns the first TextView
     * whose text equals the given string. contentEquals compares the characters, so styled text
     * matches too.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Fragment shown(MainActivity main) {
        // Commits pending fragment transactions before the lookup; without this a tab just
        // switched to would still show the old fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void assertTab(MainActivity main, Class<?> fragment, int item) {
        // shown gives null for an empty container, so this throws rather than failing the
        // assertion.
        assertEquals(fragment, shown(main).getClass());
        assertTrue(main.navView.getMenu().findItem(item).isChecked());
        assertEquals(item, main.navView.getSelectedItemId());
    }

    private static void assertTitles(TabLayout tabs, String first, String second) {
        assertEquals(2, tabs.getTabCount());
        assertEquals(first, tabs.getTabAt(0).getText().toString());
        assertEquals(second, tabs.getTabAt(1).getText().toString());
    }

    private static void tap(MainActivity main, int item) {
        // The bottom bar's item views carry their menu ids, so the item is found by that id and
        // clicked as a user would.
        assertTrue(main.navView.findViewById(item).performClick());
    }

    @Test
    public void homeButtonsOpenTheirTab() {
        MainActivity main = openFromHome(app, true, "Create").get();
        assertTab(main, CreateFragment.class, R.id.navigation_create);
        CreateFragment create = (CreateFragment) shown(main);
        assertTitles(create.tabLayout, "QR Code", "Barcode");
        assertEquals(2, create.viewPager2.getAdapter().getItemCount());

        main = openFromHome(app, true, "History").get();
        assertTab(main, HistoryFragment.class, R.id.navigation_history);
        assertTitles(((HistoryFragment) shown(main)).tabLayout, "Scanned", "Created");

        assertTab(openFromHome(app, true, "Scan").get(), ScanFragment.class, R.id.navigation_scan);
        assertTab(openFromHome(app, true, "Profile").get(), MyProfileFragment.class, R.id.navigation_profile);
        // Settings needs no camera, so with CAMERA ungranted it still opens its tab at once.
        assertTab(openFromHome(app, false, "Settings").get(), SettingFragment.class, R.id.navigation_setting);
    }

    @Test
    public void bottomBarSwitchesTabsAndAsksForTheCamera() {
        MainActivity main = openFromHome(app, false, "Settings").get();
        assertTab(main, SettingFragment.class, R.id.navigation_setting);

        // Without the camera a camera tab waits for the permission; the bar stays on Settings.
        tap(main, R.id.navigation_create);
        assertTab(main, SettingFragment.class, R.id.navigation_setting);
        // Robolectric only records the request and shows no dialog, so the test answers it itself.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // The grant is made before the result is delivered, so that any permission check the
        // activity makes while handling the result passes.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The Create tab that was waiting for the permission is shown once the grant arrives.
        assertTab(main, CreateFragment.class, R.id.navigation_create);

        tap(main, R.id.navigation_history);
        assertTab(main, HistoryFragment.class, R.id.navigation_history);
        tap(main, R.id.navigation_profile);
        assertTab(main, MyProfileFragment.class, R.id.navigation_profile);
        tap(main, R.id.navigation_scan);
        assertTab(main, ScanFragment.class, R.id.navigation_scan);
        tap(main, R.id.navigation_setting);
        assertTab(main, SettingFragment.class, R.id.navigation_setting);
    }

    @Test
    public void proButtonOpensOfferingUntilPaidAndBackFinishes() {
        ActivityController<MainActivity> controller = openFromHome(app, true, "Create");
        MainActivity main = controller.get();
        View pro = main.findViewById(R.id.homePro);
        assertEquals(View.VISIBLE, pro.getVisibility());
        // Drops the MainActivity start from openFromHome, so the next recorded start is the one
        // from the pro button.
        shadowOf(app).clearNextStartedActivities();
        pro.performClick();
        assertEquals(StartLikeProActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        TestPurchases.paid(app.getString(R.string.default_annual));
        // Pausing and resuming makes the activity re-read the purchase state, which hides the pro
        // button.
        controller.pause().resume();
        assertEquals(View.GONE, pro.getVisibility());

        assertFalse(main.isFinishing());
        main.findViewById(R.id.backBtn).performClick();
        assertTrue(main.isFinishing());
    }
}
