// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.ExtendableBuilder;

public final class Camera2Interop {
    private Camera2Interop() {
    }

    /** Adds Camera2 options to a use-case builder. */
    public static final class Extender<T> {
        private final ExtendableBuilder<T> baseBuilder;
        private CameraCaptureSession.CaptureCallback sessionCaptureCallback;

        public Extender(ExtendableBuilder<T> baseBuilder) {
            this.baseBuilder = baseBuilder;
        }

        public Extender<T> setSessionCaptureCallback(CameraCaptureSession.CaptureCallback captureCallback) {
            this.sessionCaptureCallback = captureCallback;
            return this;
        }
    }
}
