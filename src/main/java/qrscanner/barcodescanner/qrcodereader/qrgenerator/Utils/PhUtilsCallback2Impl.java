package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.telriro.permissions.PermissionUtils;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.R;

/**
 * Permission callback for a denial: explains the need in a dialog over the context and asks again
 * through the MultiplePermissionsRequester it was created with.
 */
public final class PhUtilsCallback2Impl implements PermissionUtils.Callback2 {

    public final Context context;
    public final MultiplePermissionsRequester requester;

    public PhUtilsCallback2Impl(Context context, MultiplePermissionsRequester requester) {
        this.context = context;
        this.requester = requester;
    }

    @Override
    public void invoke(Object value, Object result) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.permission_rationale)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> requester.request())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
