// Stand-in for the indoor-positioning SDK's engine internals (com.alrirex, no registry serves it): engine-thread task: writes an engine log line.
package com.alrirex.android.sdk._internal;

import com.alrirex.android.sdk._internal.nativesdk.LogLevel;

final class LogTask implements Runnable {
    private final SdkEngine engine;
    private final LogLevel level;
    private final String msg;

    LogTask(SdkEngine engine, LogLevel level, String msg) {
        this.engine = engine;
        this.level = level;
        this.msg = msg;
    }

    @Override
    public void run() {
        if (level == LogLevel.WARN || level == LogLevel.ERROR) {
            Logger.instance.warn("IACore", "%s", msg);
        } else {
            Logger.instance.info("IACore", "%s", msg);
        }
    }
}
