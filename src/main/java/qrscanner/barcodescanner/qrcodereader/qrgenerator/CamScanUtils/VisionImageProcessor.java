package qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;

/**
 * Runs a detector on camera frames and shows what it finds on the overlay.
 */
public interface VisionImageProcessor {
    void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) throws MlKitException;
}
