// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

import java.util.concurrent.Executor;

/** Takes still pictures; on this device there is no camera to take them with. */
public final class ImageCapture extends UseCase {
    public static final int ERROR_CAMERA_CLOSED = 3;

    public abstract static class OnImageCapturedCallback {
        public void onCaptureSuccess(ImageProxy image) {
            image.close();
        }

        public void onError(ImageCaptureException exception) {
        }
    }

    ImageCapture(int targetRotation) {
        super(targetRotation);
    }

    public void setTargetRotation(int rotation) {
        updateTargetRotation(rotation);
    }

    /** Fails on the given executor: no camera is bound on this device. */
    public void takePicture(Executor executor, OnImageCapturedCallback callback) {
        executor.execute(() -> callback.onError(
            new ImageCaptureException(ERROR_CAMERA_CLOSED, "Not bound to a valid Camera", null)));
    }

    public static final class Builder implements ExtendableBuilder<ImageCapture> {
        private int targetRotation;

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        @Override
        public ImageCapture build() {
            return new ImageCapture(targetRotation);
        }
    }
}
