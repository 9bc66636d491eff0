package qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils;

import com.telriro.permissions.PermissionUtils;

/**
 * Permission callback that passes a grant on to the listener it was given.
 */
public final class PhUtilsCallbackImpl implements PermissionUtils.Callback {
    public final PhUtils.PermissionListener listener;

    public PhUtilsCallbackImpl(PhUtils.PermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void invoke(Object requester) {
        listener.onGranted();
    }
}
