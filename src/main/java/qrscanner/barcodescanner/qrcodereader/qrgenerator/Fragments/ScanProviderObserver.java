/*
 * Receives the camera provider for ScanFragment. It stores the provider on the fragment, then
 * binds all camera use cases right away, but only when the activity is present and holds every
 * permission in its list.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;

public final class ScanProviderObserver implements Observer<ProcessCameraProvider> {
    public final MainActivity activity;
    public final ScanFragment fragment;


    @Override
    public final void onChanged(ProcessCameraProvider cameraProvider) {
        // Stored before the permission check, so the provider is on the fragment even when binding
        // has to wait for permission.
        this.fragment.cameraProvider = cameraProvider;
        if (this.activity != null && PhUtils.hasPermissions(this.activity, this.activity.permissions)) {
            this.fragment.bindAllCameraUseCases();
        }
    }

    public ScanProviderObserver(ScanFragment scanFragment, MainActivity mainActivity) {
        this.fragment = scanFragment;
        this.activity = mainActivity;
    }
}
