// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

import android.util.Size;

/** Streams camera frames to a surface provider. */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private final Size targetResolution;
    private SurfaceProvider surfaceProvider;

    Preview(Size targetResolution, int targetRotation) {
        super(targetRotation);
        this.targetResolution = targetResolution;
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public void setTargetRotation(int rotation) {
        updateTargetRotation(rotation);
    }

    public static final class Builder implements ExtendableBuilder<Preview> {
        private Size targetResolution;
        private int targetRotation;

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        @Override
        public Preview build() {
            return new Preview(targetResolution, targetRotation);
        }
    }
}
