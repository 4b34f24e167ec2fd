// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.camera2.interop;

import androidx.camera.core.CameraControl;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** Camera2 settings for a camera; kept here, since there is no camera hardware to send them to. */
public final class Camera2CameraControl {
    private final CameraControl cameraControl;
    private CaptureRequestOptions captureRequestOptions = new CaptureRequestOptions.Builder().build();

    private Camera2CameraControl(CameraControl cameraControl) {
        this.cameraControl = cameraControl;
    }

    public static Camera2CameraControl from(CameraControl cameraControl) {
        return new Camera2CameraControl(cameraControl);
    }

    public ListenableFuture<Void> setCaptureRequestOptions(CaptureRequestOptions options) {
        this.captureRequestOptions = options;
        return Futures.immediateFuture(null);
    }

    public CaptureRequestOptions getCaptureRequestOptions() {
        return captureRequestOptions;
    }
}
