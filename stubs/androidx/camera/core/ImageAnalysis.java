// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

import android.util.Size;

import java.util.concurrent.Executor;

/** Hands camera frames to an analyzer. Without camera hardware no frame ever arrives. */
public final class ImageAnalysis extends UseCase {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final Size targetResolution;
    private Executor executor;
    private Analyzer analyzer;

    ImageAnalysis(Size targetResolution, int targetRotation) {
        super(targetRotation);
        this.targetResolution = targetResolution;
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    public void setTargetRotation(int rotation) {
        updateTargetRotation(rotation);
    }

    /** Null until the use case is attached to a camera, which never happens on this device. */
    public ResolutionInfo getResolutionInfo() {
        return null;
    }

    public static final class Builder implements ExtendableBuilder<ImageAnalysis> {
        private Size targetResolution;
        private int targetRotation;

        public Builder setTargetResolution(Size resolution) {
            this.targetResolution = resolution;
            return this;
        }

        public Builder setOutputImageRotationEnabled(boolean enabled) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.targetRotation = rotation;
            return this;
        }

        @Override
        public ImageAnalysis build() {
            return new ImageAnalysis(targetResolution, targetRotation);
        }
    }
}
