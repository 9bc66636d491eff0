package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import android.content.Context;

import com.telriro.permissions.PermissionUtils;

/**
 * Permission callback holding only the context passed when it is built.
 */
public final class PhUtilsCallback3Impl implements PermissionUtils.Callback3 {
    public final Context context;
    public PhUtilsCallback3Impl(Context context) {
        this.context = context;
    }
}
