// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.core;

import java.util.concurrent.TimeUnit;

public final class FocusMeteringAction {
    private final MeteringPoint point;
    private final long autoCancelDurationMs;

    FocusMeteringAction(MeteringPoint point, long autoCancelDurationMs) {
        this.point = point;
        this.autoCancelDurationMs = autoCancelDurationMs;
    }

    public MeteringPoint getPoint() {
        return point;
    }

    public long getAutoCancelDurationInMillis() {
        return autoCancelDurationMs;
    }

    public static final class Builder {
        private final MeteringPoint point;
        private long autoCancelDurationMs = 5000L;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public Builder setAutoCancelDuration(long duration, TimeUnit timeUnit) {
            this.autoCancelDurationMs = timeUnit.toMillis(duration);
            return this;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point, autoCancelDurationMs);
        }
    }
}
