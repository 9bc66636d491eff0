/*
 * Checks PermissionUtils against Robolectric's permission state. hasPermission follows grants made
 * through the shadow application, except for write storage. shouldShowRequestPermissionRationale
 * is true when any permission in the array needs a rationale.
 */
package com.telriro.permissions;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AndroidJUnit4.class)
public class PermissionUtilsTest {

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void hasPermissionFollowsTheGrantExceptWriteStorageAboveQ() {
        assertFalse(PermissionUtils.hasPermission(app, Manifest.permission.CAMERA));
        // Robolectric starts with nothing granted. Granting through the shadow changes only
        // CAMERA.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(PermissionUtils.hasPermission(app, Manifest.permission.CAMERA));
        // Never granted here, yet reported granted on this SDK (35 > Q).
        assertTrue(PermissionUtils.hasPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Read storage has no such exception and stays denied.
        assertFalse(PermissionUtils.hasPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Test
    public void rationaleWhenAnyPermissionNeedsOneAndNeverForNone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String camera = Manifest.permission.CAMERA;
        String audio = Manifest.permission.RECORD_AUDIO;
        assertFalse(PermissionUtils.shouldShowRequestPermissionRationale(activity, new String[]{camera, audio}));
        // Only RECORD_AUDIO now needs a rationale. The pair returns true because of it alone,
        // while CAMERA by itself still returns false.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(audio, true);
        assertTrue(PermissionUtils.shouldShowRequestPermissionRationale(activity, new String[]{camera, audio}));
        assertFalse(PermissionUtils.shouldShowRequestPermissionRationale(activity, new String[]{camera}));
        // An empty array has nothing to check and returns false.
        assertFalse(PermissionUtils.shouldShowRequestPermissionRationale(activity, new String[0]));
    }
}
