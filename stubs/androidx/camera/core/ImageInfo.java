// Stand-in for CameraX's ImageInfo (camera-core): metadata of a camera frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
