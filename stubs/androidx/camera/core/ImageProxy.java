// Stand-in for CameraX's ImageProxy (camera-core): one camera frame, to be closed once analysed.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy {
    int getWidth();

    int getHeight();

    ImageInfo getImageInfo();

    Bitmap toBitmap();

    void close();
}
