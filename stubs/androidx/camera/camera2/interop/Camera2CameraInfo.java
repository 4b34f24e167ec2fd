// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.camera2.interop;

import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;

public final class Camera2CameraInfo {
    private final CameraInfo cameraInfo;

    private Camera2CameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public static Camera2CameraInfo from(CameraInfo cameraInfo) {
        return new Camera2CameraInfo(cameraInfo);
    }

    /** Camera2 numbers the back camera "0" and the front one "1". */
    public String getCameraId() {
        Integer facing = cameraInfo.getCameraSelector().getLensFacing();
        return facing != null && facing == CameraSelector.LENS_FACING_FRONT ? "1" : "0";
    }
}
