package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

import qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils.GraphicOverlay;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils.VisionImageProcessor;
import qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils.VisionProcessorBase;

/**
 * Camera analyzer that passes every frame to the fragment's image processor and keeps the
 * overlay's source size in step with the frames.
 */
public final class ScanFrameAnalyzer implements ImageAnalysis.Analyzer {
    public final ScanFragment fragment;

    @Override // androidx.camera.core.ImageAnalysis.Analyzer
    public final void analyze(ImageProxy imageProxy) {
        ScanFragment scanFragment = this.fragment;
        // The source info is read from a live frame, so it is set on the first frame after the
        // fragment raises the flag and then skipped until the flag is raised again.
        if (scanFragment.needUpdateGraphicOverlayImageSourceInfo) {
            // Front-camera frames are mirrored, so the overlay has to flip what it draws.
            boolean isImageFlipped = scanFragment.lensFacing == CameraSelector.LENS_FACING_FRONT;
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            // Width and height swap when the frame is rotated by 90 or 270 degrees
            if (rotationDegrees != 0 && rotationDegrees != 180) {
                // For example, a 640x480 frame rotated by 90 degrees is passed to the overlay as
                // 480x640.
                scanFragment.graphicOverlay.setImageSourceInfo(imageProxy.getHeight(), imageProxy.getWidth(), isImageFlipped);
            } else {
                scanFragment.graphicOverlay.setImageSourceInfo(imageProxy.getWidth(), imageProxy.getHeight(), isImageFlipped);
            }
            scanFragment.needUpdateGraphicOverlayImageSourceInfo = false;
        }
        try {
            VisionImageProcessor imageProcessor = scanFragment.imageProcessor;
            GraphicOverlay graphicOverlay = scanFragment.graphicOverlay;
            ((VisionProcessorBase) imageProcessor).processImageProxy(imageProxy, graphicOverlay);
        } catch (MlKitException e) {
            // An ML Kit failure on a frame is shown as a short toast instead of propagating out of
            // the analyzer.
            Toast.makeText(scanFragment.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public ScanFrameAnalyzer(ScanFragment scanFragment) {
        this.fragment = scanFragment;
    }
}
