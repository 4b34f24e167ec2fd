// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: reports the AR camera transform as AR data.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk._internal.nativesdk.ArTransforms;
import com.alrirex.android.sdk._internal.nativesdk.ByteArray;
import com.alrirex.android.sdk._internal.nativesdk.FloatArray16;

final class ArTransformTask implements Runnable {
    private final SdkEngine engine;
    private final FloatArray16 transform;

    ArTransformTask(SdkEngine engine, FloatArray16 transform) {
        this.engine = engine;
        this.transform = transform;
    }

    @Override
    public void run() {
        ByteArray out = new ByteArray();
        new ArTransforms(transform.toArray()).serialize(out);
        byte[] data = new byte[out.size()];
        com.alrirex.android.sdk._internal.nativesdk.alrirex.copyByteArray(out, data);
        engine.listener.onArData(data);
    }
}
