/*
 * Wraps one RequestMultiplePermissions launcher, which is registered when the object is
 * constructed. Each result is sorted into granted, denied or permanently denied and sent to the
 * matching optional callback. The callbacks may be set at any time before a result arrives, and a
 * missing callback means that outcome is silently dropped.
 */
package com.telriro.permissions

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Asks for a fixed set of permissions through the activity's result API, so it must be built
 * before the activity is started (in onCreate). Set the callbacks, then request().
 */
class MultiplePermissionsRequester(
    private val activity: AppCompatActivity,
    private val permissions: Array<String>
) {
    private var grantedCallback: PermissionUtils.Callback<MultiplePermissionsRequester>? = null
    private var deniedCallback: PermissionUtils.Callback2<MultiplePermissionsRequester, Map<String, Boolean>>? = null
    private var permanentlyDeniedCallback:
        PermissionUtils.Callback3<MultiplePermissionsRequester, Map<String, Boolean>, List<String>>? = null

    /**
     * A permission counts as denied only if the result does not say true and the app does not
     * already hold it. For example, with the result {CAMERA: true, RECORD_AUDIO: false} and the
     * microphone not held, the denied list is [RECORD_AUDIO].
     */
    private val launcher =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = permissions.filter { result[it] != true && !PermissionUtils.hasPermission(activity, it) }
            when {
                // An empty denied list covers every permission, including ones absent from the
                // result map but already held.
                denied.isEmpty() -> grantedCallback?.invoke(this)
                // When PermissionUtils.shouldShowRequestPermissionRationale is true for the denied
                // list, the user gets onDenied with the raw result. Otherwise the case is treated
                // as permanent and also receives the list of denied names.
                PermissionUtils.shouldShowRequestPermissionRationale(activity, denied.toTypedArray()) ->
                    deniedCallback?.invoke(this, result)
                else -> permanentlyDeniedCallback?.invoke(this, result, denied)
            }
        }

    fun onGranted(callback: PermissionUtils.Callback<MultiplePermissionsRequester>) =
        apply { grantedCallback = callback }

    fun onDenied(callback: PermissionUtils.Callback2<MultiplePermissionsRequester, Map<String, Boolean>>) =
        apply { deniedCallback = callback }

    fun onPermanentlyDenied(
        callback: PermissionUtils.Callback3<MultiplePermissionsRequester, Map<String, Boolean>, List<String>>
    ) = apply { permanentlyDeniedCallback = callback }

    /**
     * Can be called repeatedly; each call launches the same registered launcher with the full
     * permission set.
     */
    fun request() {
        launcher.launch(permissions)
    }
}
