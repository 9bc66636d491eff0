package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.telriro.permissions.PermissionUtils;

/**
 * Permission callback for a permanent denial: opens the app's settings screen from the context
 * passed when it is built.
 */
public final class PhUtilsCallback3Impl implements PermissionUtils.Callback3 {
    public final Context context;
    public PhUtilsCallback3Impl(Context context) {
        this.context = context;
    }

    @Override
    public void invoke(Object value, Object result, Object denied) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }
}
