package qrscanner.barcodescanner.qrcodereader.qrgenerator.CamScanUtils;

import android.graphics.Bitmap;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

/**
 * Shows each frame on the overlay, runs the detector on it and hands the results on. The frame is
 * always closed here, so the camera can send the next one.
 */
public abstract class VisionProcessorBase<T> implements VisionImageProcessor {

    @Override
    public void processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) throws MlKitException {
        try {
            Bitmap frame = image.toBitmap();
            T results = detectInImage(InputImage.fromBitmap(frame, image.getImageInfo().getRotationDegrees()));
            graphicOverlay.setFrame(frame);
            onSuccess(results, graphicOverlay);
        } finally {
            image.close();
        }
    }

    protected abstract T detectInImage(InputImage image) throws MlKitException;

    protected abstract void onSuccess(T results, GraphicOverlay graphicOverlay);
}
