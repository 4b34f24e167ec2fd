/*
 * Starts and stops AnrDetector's timers as session broadcasts arrive, and copies the session and
 * its deadline into the detector. A sticky event cancels only checkTimer. A missing or stopped
 * session cancels both timers.
 */
package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.layers.lifecycle.session.broadcasts.SessionBroadcast;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.HandlerUtils;
import com.zennetec.analytics.internal.utils.broadcasts.StickyListener;

final class SessionListener implements StickyListener<SessionBroadcast> {
    final AnrDetector detector;

    SessionListener(AnrDetector detector) {
        this.detector = detector;
    }

    @Override
    public void onStickyEvent(SessionBroadcast value) {
        detector.checkTimer.cancel();
    }

    @Override
    public void onEvent(SessionBroadcast value) throws Exception {
        detector.session = value.getSession();
        if (detector.session == null || !detector.session.isRunning()) {
            detector.checkTimer.cancel();
            detector.pollTimer.cancel();
            return;
        }

        detector.deadline = detector.session.getConfig().getReadTimeoutMs();
        // Example: with a deadline of 5000 and 1200 ms since the handler timestamp, the first
        // check runs in 3700 ms; at 4950 ms, the value is clamped from -50 to 0, so the check runs
        // at once.
        long timeSinceHandler = Clock.now() - HandlerUtils.getTimestamp();
        // First check runs a margin before the deadline would be reached.
        long checkDelay = Math.max(0, detector.deadline - timeSinceHandler - 100L);
        detector.checkTimer.setDelay(checkDelay);
        detector.pollTimer.setDelay(AnrDetector.timeoutMs);
    }
}
