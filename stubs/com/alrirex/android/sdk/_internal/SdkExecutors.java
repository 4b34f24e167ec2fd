// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the engine's background executor.
package com.alrirex.android.sdk._internal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SdkExecutors {
    private SdkExecutors() {
    }

    public static Executor create() { return Executors.newSingleThreadExecutor(); }
}
