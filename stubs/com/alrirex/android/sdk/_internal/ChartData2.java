// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): the engine's request cache owner; callback is the
// pending completion, dropped at shutdown.
package com.alrirex.android.sdk._internal;

public class ChartData2 {
    public final DataProvider engine;
    public volatile Runnable callback;

    public ChartData2(DataProvider engine) {
        this.engine = engine;
    }
}
