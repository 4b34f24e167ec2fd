// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): how a sensor is started (handler, extras, interval in microseconds).
package com.alrirex.android.sdk._internal;

import android.os.Bundle;
import android.os.Handler;

public class SensorOptions {
    public final Handler handler;
    public final Bundle extras;
    public final int interval;

    public SensorOptions(Builder builder) {
        handler = builder.handler;
        extras = builder.extras;
        interval = builder.interval;
    }

    public static class Builder {
        public Handler handler;
        public Bundle extras;
        public int interval;
    }
}
