package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.Observer;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.Utils.PhUtils;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.MainActivity;

/**
 * Receives the camera provider once it is available and stores it on the fragment before any
 * binding.
 */
public final class ScanProviderObserver implements Observer {
    public final MainActivity activity;
    public final ScanFragment fragment;


    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.fragment.cameraProvider = (ProcessCameraProvider) obj;
        // Binding needs both a provider and the permission. With a null activity or no permission,
        // the provider is only stored, and ScanPermissionListener binds after a later grant.
        if (this.activity != null && PhUtils.hasPermissions(this.activity, this.activity.permissions)) {
            this.fragment.bindAllCameraUseCases();
        }
    }

    public ScanProviderObserver(ScanFragment scanFragment, MainActivity mainActivity) {
        this.fragment = scanFragment;
        this.activity = mainActivity;
    }
}
