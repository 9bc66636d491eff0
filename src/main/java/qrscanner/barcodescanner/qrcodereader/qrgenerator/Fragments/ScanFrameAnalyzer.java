/*
 * Handles each camera frame for ScanFragment. When the fragment's flag asks for it, it first tells
 * the graphic overlay the frame's size and mirroring. It then passes the frame to the fragment's
 * image processor, which draws into that overlay.
 */
package qrscanner.barcodescanner.qrcodereader.qrgenerator.Fragments;

import android.widget.Toast;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

public final class ScanFrameAnalyzer implements ImageAnalysis.Analyzer {
    public final ScanFragment fragment;

    @Override
    public final void analyze(ImageProxy imageProxy) {
        // The flag is cleared at the end of this block, so the overlay is set up once per request
        // and not on every frame.
        if (fragment.needUpdateGraphicOverlayImageSourceInfo) {
            // Only frames from the front lens are treated as mirrored.
            boolean isImageFlipped = fragment.lensFacing == CameraSelector.LENS_FACING_FRONT;
            int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
            // Width and height swap when the frame is rotated by 90 or 270 degrees
            if (rotationDegrees != 0 && rotationDegrees != 180) {
                fragment.graphicOverlay.setImageSourceInfo(imageProxy.getHeight(), imageProxy.getWidth(), isImageFlipped);
            } else {
                fragment.graphicOverlay.setImageSourceInfo(imageProxy.getWidth(), imageProxy.getHeight(), isImageFlipped);
            }
            fragment.needUpdateGraphicOverlayImageSourceInfo = false;
        }
        try {
            fragment.imageProcessor.processImageProxy(imageProxy, fragment.graphicOverlay);
        } catch (MlKitException e) {
            // A processing failure is shown as a short toast with the exception's message, and
            // analysis goes on with later frames.
            Toast.makeText(fragment.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public ScanFrameAnalyzer(ScanFragment scanFragment) {
        this.fragment = scanFragment;
    }
}
