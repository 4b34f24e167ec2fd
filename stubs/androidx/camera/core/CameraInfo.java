// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

import androidx.lifecycle.LiveData;

public interface CameraInfo {
    boolean hasFlashUnit();

    LiveData<ZoomState> getZoomState();

    /** 1 while the torch is on, 0 while it is off. */
    LiveData<Integer> getTorchState();

    LiveData<CameraState> getCameraState();

    CameraSelector getCameraSelector();
}
