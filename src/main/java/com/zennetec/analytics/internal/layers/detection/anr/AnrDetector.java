/*
 * Watches the thread behind the main handler for stalls while a session is running, using two
 * repeating tasks on the given handler. checkTimer compares the time since HandlerUtils' timestamp
 * against the session's deadline. On a second consecutive miss it publishes an open-ended
 * SessionDurationBroadcast and posts an AnrReportTask to the main thread. pollTimer re-posts
 * IdleTask once the same elapsed time exceeds timeoutMs. SessionListener sets session and deadline
 * and starts both timers, so none of this runs before a running session arrives.
 */
package com.zennetec.analytics.internal.layers.detection.anr;

import android.os.Handler;

import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer;
import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionDurationBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.ErrorHandlingTask;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.TaskQueue;
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus;

public final class AnrDetector extends BaseDetectionLayer {
    private static final int MARGIN_MS = 100;
    /**
     * Set after the first miss, so the next check can tell a repeated stall from a first one.
     */
    private boolean reported;
    SessionInfo session;
    TaskQueue checkTimer;
    TaskQueue pollTimer;
    Handler handler;
    int deadline;
    private ErrorHandlingTask idleTask;
    /**
     * Read once, when the class loads, from NetworkConfig.getMaxEntries(), and used as both the
     * poll interval and its threshold.
     */
    static final long timeoutMs = NetworkConfig.getInstance().getMaxEntries();

    public AnrDetector(BroadcastBus broadcastBus, Handler handler) {
        super(broadcastBus);
        this.idleTask = new IdleTask(this);
        this.handler = handler;
        checkTimer = HandlerUtils.createTask(() -> {
            checkDeadline();
        }, handler, true);

        pollTimer = HandlerUtils.createTask(() -> {
            checkTimeout();
        }, handler, true);
    }

    private void checkTimeout() {
        // Example: with timeoutMs 5000 and 3000 ms elapsed, the next poll comes in 2000 ms; at
        // 6000 ms elapsed, IdleTask is re-posted and the next poll comes a full 5000 ms later.
        long activeDuration = System.currentTimeMillis() - HandlerUtils.getTimestamp();
        long pollInterval = timeoutMs;
        if (activeDuration > pollInterval) {
            HandlerUtils.postReplacing(idleTask);
            pollTimer.setDelay(pollInterval);
            return;
        }

        long remaining = pollInterval - activeDuration;
        pollTimer.setDelay(remaining);
    }

    private void checkDeadline() {
        if (session == null || !session.isRunning()) {
            return;
        }

        // Until the session has spent deadline milliseconds in the foreground, the check only
        // waits out the difference.
        long foregroundTimeRemaining = deadline - session.getForegroundTime();
        if (foregroundTimeRemaining > 0L) {
            checkTimer.setDelay(foregroundTimeRemaining);
            return;
        }

        long handlerTimestamp = HandlerUtils.getTimestamp();
        long elapsedTime = Clock.now() - handlerTimestamp;
        // Example: with a deadline of 5000 and 1000 ms elapsed, the state resets and the next
        // check runs in 3900 ms, 100 ms before the deadline would be reached.
        if (elapsedTime < deadline - 100) {
            reported = false;
            long delay = deadline - elapsedTime - 100L;
            checkTimer.setDelay(delay);
            return;
        }

        // On the first miss the main thread gets one more margin before an ANR is reported.
        if (!reported) {
            reported = true;
            HandlerUtils.postReplacing(idleTask);
            checkTimer.setDelay(100L);
            return;
        }

        // checkTimer is not rescheduled on this path; AnrReportTask restarts it with the full
        // deadline after it has run on the main thread.
        reported = false;
        HandlerUtils.removeFromMain(idleTask);
        SessionInfo currentSession = session;
        publish(new SessionDurationBroadcast(handlerTimestamp, null, deadline, currentSession));
        HandlerUtils.postOnMain(new AnrReportTask(this, handlerTimestamp, currentSession));
    }

    @Override
    protected void onStart() {
        subscribe(SessionBroadcast.class, new SessionListener(this), handler);
    }

    @Override
    protected void onStop() {
        checkTimer.cancel();
    }
}
