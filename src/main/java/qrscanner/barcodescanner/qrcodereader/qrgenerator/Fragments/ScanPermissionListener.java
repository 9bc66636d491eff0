/*
 * Called back once camera permission is granted, and binds all of the fragment's camera use cases.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

public final class ScanPermissionListener implements PhUtils.PermissionListener {
    public final ScanFragment fragment;

    @Override
    public final void onGranted() {
        this.fragment.bindAllCameraUseCases();
    }

    public ScanPermissionListener(ScanFragment scanFragment) {
        this.fragment = scanFragment;
    }
}
