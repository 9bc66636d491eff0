/*
 * Hosts the app's bottom navigation and swaps the scan, create, history, profile and settings
 * fragments into one container. An optional "type" intent extra picks the first fragment;
 * otherwise the container stays empty until a tab is chosen. Each switch shows an interstitial ad.
 * Every tab except settings first needs the camera permission, and for those tabs the swap waits
 * for the permission callback. The premium button is shown or hidden on each resume according to
 * purchase state.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;
import com.telriro.permissions.MultiplePermissionsRequester;
import com.telriro.premiumhelper.PremiumHelper;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.CreateFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.HistoryFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.MyProfileFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.ScanFragment;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments.SettingFragment;

public class MainActivity extends AppCompatActivity {

    /**
     * The same array drives both the granted check in loadFragment and the requester, so a
     * permission added here also gates every tab except settings.
     */
    public final String[] permissions = {Manifest.permission.CAMERA};
    public BottomNavigationView navView;
    public MultiplePermissionsRequester permissionsRequester;

    @Override
    public void onBackPressed() {

        PhUtils.showInterstitialAdOnNextActivity(this);

        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // This is created before any loadFragment call below, because the path for tabs other than
        // settings passes it to the permission request.
        permissionsRequester = new MultiplePermissionsRequester(this, permissions);
        navView = findViewById(R.id.nav_view);
        View backBtn = findViewById(R.id.backBtn);

        backBtn.setOnClickListener(view -> {
            onBackPressed();
        });


        findViewById(R.id.homePro).setOnClickListener(v -> {
            PhUtils.showPremiumOffering(MainActivity.this, "main");
        });

        // A missing extra or any value other than these five leaves no fragment loaded at start.
        String pageType = getIntent().getStringExtra("type");
        if (pageType != null) {
            switch (pageType) {
                case "create":
                    loadFragment(R.id.navigation_create);

                    break;
                case "his":
                    loadFragment(R.id.navigation_history);

                    break;
                case "scan":
                    loadFragment(R.id.navigation_scan);

                    break;

                case "profile":
                    loadFragment(R.id.navigation_profile);

                    break;
                case "setting":
                    loadFragment(R.id.navigation_setting);

                    break;
            }
        }

        // Returning false stops the view from checking the tapped item itself. loadFragment checks
        // the item only when the replacement actually runs, and for camera-gated tabs that happens
        // inside the permission callback.
        navView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_history:
                case R.id.navigation_profile:
                case R.id.navigation_scan:
                case R.id.navigation_create:
                case R.id.navigation_setting:
                    loadFragment(item.getItemId());
                    return false;
            }

            return false;
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so a purchase completed while the activity was in the
        // background hides the button when the user comes back.
        if (PremiumHelper.Companion.getInstance().hasActivePurchase()) {
            findViewById(R.id.homePro).setVisibility(View.GONE);
        } else {
            findViewById(R.id.homePro).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps a navigation id to a new fragment instance and replaces the container's content with
     * it; any id outside the five tabs throws IllegalStateException. A fresh fragment is built on
     * every call, even when the same tab is reselected.
     */
    public final void loadFragment(int id) {
        Fragment fragment;
        switch (id) {
            case R.id.navigation_create:
                fragment = new CreateFragment();
                break;
            case R.id.navigation_history:
                fragment = new HistoryFragment();
                break;
            case R.id.navigation_scan:
                fragment = new ScanFragment();
                break;
            case R.id.navigation_setting:
                fragment = new SettingFragment();
                break;
            case R.id.navigation_profile:
                fragment = new MyProfileFragment();
                break;
            default:
                throw new IllegalStateException();
        }


        if (!PhUtils.hasPermissions(this, permissions)) {
            // Settings is the only tab reachable without the camera permission.
            if (!(fragment instanceof SettingFragment)) {
                // The ad, the replacement and the checked state all wait for this callback, so
                // until it runs the previous fragment and selection stay in place.
                PhUtils.requestPermissions(MainActivity.this, permissionsRequester, () -> {
                    PhUtils.showInterstitialAd(MainActivity.this);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    // Using replace without addToBackStack leaves one fragment in the container,
                    // so the back button leaves the activity instead of returning to the previous
                    // tab.
                    fragmentTransaction.replace(R.id.frame_container, fragment);
                    fragmentTransaction.commit();
                    navView.getMenu().findItem(id).setChecked(true);
                });
            } else {
                PhUtils.showInterstitialAd(MainActivity.this);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.frame_container, fragment);
                fragmentTransaction.commit();
                navView.getMenu().findItem(id).setChecked(true);
            }
        } else {
            // When the permission is already granted, every tab switches at once.
            PhUtils.showInterstitialAd(MainActivity.this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.commit();
            navView.getMenu().findItem(id).setChecked(true);
        }
    }
}
