// Stand-in for the indoor-positioning SDK's native engine binding (com.alrirex, no registry serves it): the AR transforms the engine reports, as a flat float list.
package com.alrirex.android.sdk._internal.nativesdk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ArTransforms {
    private final float[] values;

    public ArTransforms(float[] values) {
        this.values = values;
    }

    /** Little-endian floats, one after another. */
    public void serialize(ByteArray out) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (float v : values) {
            buffer.putFloat(v);
        }
        out.set(buffer.array());
    }
}
