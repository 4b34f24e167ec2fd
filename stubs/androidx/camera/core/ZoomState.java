// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

public interface ZoomState {
    float getMaxZoomRatio();
}
