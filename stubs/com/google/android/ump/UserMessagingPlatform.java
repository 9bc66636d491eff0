// Stand-in for the User Messaging Platform (consent forms): the privacy options form is a plain
// dialog that records the user's choice.
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    public static void showPrivacyOptionsForm(Activity activity) {
        ConsentInformation information = getConsentInformation(activity);
        if (!information.isConsentFormAvailable()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Personalised ads")
                .setMessage("May ads be chosen for you from how you use this app?")
                .setPositiveButton("Consent", (dialog, which) -> information.recordChoice(true))
                .setNegativeButton("Do not consent", (dialog, which) -> information.recordChoice(false))
                .show();
    }
}
