/*
 * Immutable holder that bundles metadata, a detection object and a rotation value into public
 * final fields, with no behaviour of its own.
 */
package face.result;

import com.google.android.gms.internal.mlkit_vision_face_bundled.k8_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.zzmh;

public final class FaceResult {
    public final zzmh metadata;
    public final k8_2 detection;
    public final int rotation;

    public FaceResult(zzmh metadata, k8_2 detection, int rotation) {
        this.metadata = metadata;
        this.detection = detection;
        this.rotation = rotation;
    }
}
