/*
 * Runs the home screen: a navigation drawer, a remove-ads button and four entry handlers that each
 * open MainActivity with a "type" extra naming the screen to show. Camera permission is checked
 * before MainActivity is opened for any type except "setting"; if it is missing, it is requested
 * through PhUtils and the activity starts from the callback. Drawer items go to favorites,
 * settings or PhUtils helpers for premium, support, legal pages, sharing, rating and consent. Each
 * resume re-reads purchase and consent state to show or hide the ad-related entries.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.telriro.permissions.MultiplePermissionsRequester;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

public class HomeActivity extends AppCompatActivity {

    /**
     * Camera is the only permission checked before MainActivity opens.
     */
    public final String[] permissions = new String[]{Manifest.permission.CAMERA};
    public String[] mediaPermissions = new String[]{};
    public MultiplePermissionsRequester permissionsRequester, mediaPermissionsRequester;
    public String type;

    // DrawerLayout
    public DrawerLayout drawer;
    public NavigationView navigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        PhUtils.sendEvent("main_screen");
        permissionsRequester = new MultiplePermissionsRequester(this, permissions);
        mediaPermissionsRequester = new MultiplePermissionsRequester(this, mediaPermissions);
        // Storage Permissions variables
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mediaPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            mediaPermissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
        }
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        View drawerBtn = findViewById(R.id.drawer_btn);
        // Toggles the drawer, so one button both opens and closes it.
        drawerBtn.setOnClickListener(v -> {
            if (drawer.isDrawerOpen(navigationView)) {
                drawer.closeDrawer(navigationView);
            } else {
                drawer.openDrawer(navigationView);
            }
        });
        View removeAdBtn = findViewById(R.id.remove_ad_btn);
        removeAdBtn.setOnClickListener(v -> PhUtils.showPremiumOffering(HomeActivity.this, "home_pro_btn"));
        navigationView.setNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            if (id == R.id.nav_fav) {
                openFavoritesActivity();
            } else if (id == R.id.nav_setting) {
                openSettingsScreen();
            } else if (id == R.id.nav_remove_ads) {
                PhUtils.showPremiumOffering(this, "home_remove_ads_menu");
            } else if (id == R.id.nav_customer_support) {
                PhUtils.sendEmail(HomeActivity.this);
            } else if (id == R.id.nav_privacy) {
                PhUtils.showPrivacyPolicy(HomeActivity.this);
            } else if (id == R.id.nav_terms) {
                PhUtils.showTermsAndConditions(HomeActivity.this);
            } else if (id == R.id.nav_share) {
                PhUtils.shareMyApp(HomeActivity.this);
            } else if (id == R.id.nav_rate) {
                PhUtils.showRateDialog(getSupportFragmentManager());
            } else if (id == R.id.nav_personalised_ads) {
                PhUtils.showConsentDialog(this);
            }
            // Closes the drawer after any item, including ids that match no branch.
            if (drawer.isDrawerOpen(navigationView)) {
                drawer.closeDrawer(navigationView);
            }
            // Returning true marks the tapped item as handled.
            return true;
        });
    }

    public final void openFavoritesActivity() {
        // Asks PhUtils for an interstitial ad before FavActivity starts.
        PhUtils.showInterstitialAdOnNextActivity(HomeActivity.this);
        startActivity(new Intent(HomeActivity.this, FavActivity.class));
    }

    public final void openSettingsScreen() {
        launchActivity("setting");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here rather than only in onCreate means a purchase or consent change made on
        // another screen shows when the user comes back.
        updateViews();
    }

    public final void updateViews() {
        NavigationView navigationView = findViewById(R.id.nav_view);
        View removeAdBtn = findViewById(R.id.remove_ad_btn);
        Menu navMenu = navigationView.getMenu();
        MenuItem customerSupport = navMenu.findItem(R.id.nav_customer_support);
        MenuItem removeAds = navMenu.findItem(R.id.nav_remove_ads);
        MenuItem personalisedAds = navMenu.findItem(R.id.nav_personalised_ads);
        // The personalised-ads item is shown only while PhUtils reports that consent can be set.
        personalisedAds.setVisible(PhUtils.isConsentAvailable());
        // With an active purchase, support is shown as the VIP title and both the menu item and
        // the toolbar button for removing ads are hidden; otherwise all three revert.
        if (PhUtils.hasActivePurchase()) {
            customerSupport.setTitle(getString(R.string.vip_customer_support));
            removeAds.setVisible(false);
            removeAdBtn.setVisibility(View.GONE);
        } else {
            customerSupport.setTitle(getString(R.string.customer_support));
            removeAds.setVisible(true);
            removeAdBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press; only when it is closed and PhUtils returns true
        // does the activity handle back normally.
        if (drawer.isDrawerOpen(navigationView)) {
            drawer.closeDrawer(navigationView);
        } else if (PhUtils.onMainActivityBackPressed(HomeActivity.this)) {
            super.onBackPressed();
        }
    }

    public void onclick_Scan(View view) {
        launchActivity("scan");
    }

    public void onclick_create(View view) {
        launchActivity("create");
    }

    public void onclick_profile(View view) {
        launchActivity("profile");
    }

    public void onclick_his(View view) {
        launchActivity("his");
    }

    /**
     * For example, "scan" with camera granted starts MainActivity at once; "setting" always starts
     * it even without camera permission.
     */
    public void launchActivity(String type) {
        if (PhUtils.hasPermissions(HomeActivity.this, permissions) || type.equals("setting")) {
            Intent intent = new Intent(HomeActivity.this, MainActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            // Keeps the last requested type in a field; the callback below uses the captured
            // parameter, not this field.
            this.type = type;
            // The callback runs only if PhUtils decides the permission flow succeeded, so a denial
            // leaves the user on the home screen.
            PhUtils.requestPermissions(this, permissionsRequester, () -> {
                Intent intent = new Intent(HomeActivity.this, MainActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            });
        }
    }
}
