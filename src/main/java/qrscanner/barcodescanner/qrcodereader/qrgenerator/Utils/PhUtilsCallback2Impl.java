package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import android.content.Context;

import com.telriro.permissions.MultiplePermissionsRequester;
import com.telriro.permissions.PermissionUtils;

/**
 * Permission callback keeping the context and the MultiplePermissionsRequester it was created
 * with.
 */
public final class PhUtilsCallback2Impl implements PermissionUtils.Callback2 {

    public final Context context;
    public final MultiplePermissionsRequester requester;

    public PhUtilsCallback2Impl(Context context, MultiplePermissionsRequester requester) {
        this.context = context;
        this.requester = requester;
    }
}
