// Stand-in for CameraX (androidx.camera, not served by the registry): a plain device with no camera hardware. Only the members this app calls.
package androidx.camera.camera2.interop;

import android.hardware.camera2.CaptureRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Camera2 capture request settings to apply to a camera. */
public final class CaptureRequestOptions {
    private final Map<CaptureRequest.Key<?>, Object> options;

    CaptureRequestOptions(Map<CaptureRequest.Key<?>, Object> options) {
        this.options = Collections.unmodifiableMap(options);
    }

    @SuppressWarnings("unchecked")
    public <ValueT> ValueT getCaptureRequestOption(CaptureRequest.Key<ValueT> key) {
        return (ValueT) options.get(key);
    }

    public static final class Builder {
        private final Map<CaptureRequest.Key<?>, Object> options = new HashMap<>();

        public <ValueT> Builder setCaptureRequestOption(CaptureRequest.Key<ValueT> key, ValueT value) {
            options.put(key, value);
            return this;
        }

        public CaptureRequestOptions build() {
            return new CaptureRequestOptions(new HashMap<>(options));
        }
    }
}
