// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: hands one event to the engine.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk._internal.nativesdk.EventUnion;
import com.alrirex.android.sdk._internal.nativesdk.Type;

final class PostEventTask implements Runnable {
    private final SdkEngine engine;
    private final Type type;
    private final EventUnion event;

    PostEventTask(SdkEngine engine, Type type, EventUnion event) {
        this.engine = engine;
        this.type = type;
        this.event = event;
    }

    @Override
    public void run() {
        if (engine.wrapper != null) {
            engine.wrapper.put(type, event);
        }
    }
}
