// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.video;

import android.util.Size;

import androidx.camera.core.CameraInfo;

public final class QualitySelector {
    private QualitySelector() {
    }

    /** The size a camera records the quality in; null, since this device has no camera that records. */
    public static Size getResolution(CameraInfo cameraInfo, Quality quality) {
        return null;
    }
}
