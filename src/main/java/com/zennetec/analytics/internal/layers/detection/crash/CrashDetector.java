package com.zennetec.analytics.internal.layers.detection.crash;

import com.zennetec.analytics.CrashState;
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.broadcasts.CrashBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.utils.ErrorReporter;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

/**
 * Catches the crashes of the app (uncaught exceptions and native signals), posts them on the
 * bus and, once the bus has handled them, hands the session to the crash handler to upload.
 */
public final class CrashDetector extends BaseDetectionLayer implements Thread.UncaughtExceptionHandler, CrashHandler {
    private static final long WAIT_MS = 2000L;
    private final BroadcastBus bus;
    private Thread.UncaughtExceptionHandler previous;

    public CrashDetector(BroadcastBus bus) {
        super(bus);
        this.bus = bus;
    }

    @Override
    protected void onStart() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
        CrashState.crashHandler = this;
    }

    @Override
    protected void onStop() {
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        if (CrashState.crashHandler == this) {
            CrashState.crashHandler = null;
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        report(new CrashInfo(thread, error));
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }

    @Override
    public void handleNativeCrash(NativeCrashEvent event) {
        report(new CrashInfo(event));
    }

    private void report(CrashInfo info) {
        try {
            SessionBroadcast session = bus.getStickyEvent(SessionBroadcast.class);
            CrashBroadcastTask task = new CrashBroadcastTask(this, session);
            if (session == null) {
                publish(new CrashBroadcast(info));
                return;
            }
            bus.postWithCompletion(new CrashBroadcast(info), task);
            // The process ends after this call: give the listeners some time to store the crash.
            long end = System.currentTimeMillis() + WAIT_MS;
            while (!task.isComplete() && System.currentTimeMillis() < end) {
                Thread.sleep(20L);
            }
        } catch (Throwable e) {
            ErrorReporter.logException(e, "");
        }
    }
}
