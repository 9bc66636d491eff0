// Stand-in for the User Messaging Platform's ConsentInformation: a consent form is available where
// the rules ask for one (device region in the EEA, the UK or Switzerland); the user's choice is kept
// in the app's preferences.
package com.google.android.ump;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class ConsentInformation {

    private static final Set<String> FORM_REGIONS = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO",
            "GB", "CH"));

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
    }

    public boolean isConsentFormAvailable() {
        return FORM_REGIONS.contains(Locale.getDefault().getCountry());
    }

    void recordChoice(boolean personalisedAds) {
        preferences.edit().putBoolean("personalised_ads", personalisedAds).apply();
    }
}
