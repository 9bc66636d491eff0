/*
 * Answers runtime permission questions. hasPermission reports WRITE_EXTERNAL_STORAGE as held on
 * newer storage models without asking the system, and defers every other case to ContextCompat.
 * shouldShowRequestPermissionRationale combines the per-permission rationale checks into one
 * answer. The callback interfaces with one, two and three arguments carry results back to callers.
 */
package com.telriro.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import timber.log.Timber

object PermissionUtils {


    /**
     * Callbacks MultiplePermissionsRequester calls: granted, denied (may ask again), permanently denied.
     */
    interface Callback<T> {
        fun invoke(value: T)
    }

    interface Callback3<T, R, K> {
        fun invoke(value: T, second: R, third: K)
    }

    interface Callback2<T, R> {
        fun invoke(value: T, second: R)
    }

    /**
     * Check if the app has a particular permission.
     */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean {
        if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
            // Above Q (API 29), the write permission is reported as granted without a check, and a
            // warning is logged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Timber.w("Do not request WRITE_EXTERNAL_STORAGE on Android %d", Build.VERSION.SDK_INT)
                return true
            }
            // On Q itself, this permission counts as granted unless the app runs with legacy
            // external storage. In that case the runtime check below decides.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()) {
                return true
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks whether a rationale should be shown for any of the given permissions.
     */
    @JvmStatic
    fun shouldShowRequestPermissionRationale(activity: Activity, permissions: Array<String>): Boolean {
        // This stops at the first permission that needs a rationale. An empty array yields false.
        return permissions.any { permission ->
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        }
    }
}
