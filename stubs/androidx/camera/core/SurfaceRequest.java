// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

import android.util.Size;

/** A request from a preview for a surface to draw camera frames on. */
public final class SurfaceRequest {
    private final Size resolution;
    private Runnable transformationInfoListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public Size getResolution() {
        return resolution;
    }

    public void setTransformationInfoListener(Runnable listener) {
        this.transformationInfoListener = listener;
    }

    public void clearTransformationInfoListener() {
        this.transformationInfoListener = null;
    }
}
