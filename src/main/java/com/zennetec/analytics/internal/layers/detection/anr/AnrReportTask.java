/*
 * Runs on the main thread after a detected stall, because AnrDetector posts it there with
 * HandlerUtils.postOnMain. It then hands control back to the detector's handler, which publishes
 * the closed stall and restarts the deadline check.
 */
package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.layers.detection.broadcasts.SessionDurationBroadcast;
import com.zennetec.analytics.internal.layers.lifecycle.session.SessionInfo;
import com.zennetec.analytics.internal.utils.Clock;
import com.zennetec.analytics.internal.utils.ErrorHandlingTask;
import com.zennetec.analytics.internal.utils.HandlerUtils;

final class AnrReportTask extends ErrorHandlingTask {
    final long startTime;
    final SessionInfo session;
    final AnrDetector detector;

    AnrReportTask(AnrDetector detector, long startTime, SessionInfo session) {
        this.detector = detector;
        this.startTime = startTime;
        this.session = session;
    }

    private void sendAnrEvent(long startTime, long endTime, SessionInfo session) {
        detector.publish(new SessionDurationBroadcast(startTime, endTime, detector.deadline, session));
        detector.checkTimer.setDelay(detector.deadline);
    }

    @Override
    public void doWork() {
        // The end time is taken here, when the main thread finally runs this task, which marks
        // when the stall ended; publishing and rescheduling then happen on the detector's handler.
        long now = Clock.now();
        HandlerUtils.postRunnable(detector.handler, () -> {
            sendAnrEvent(startTime, now, session);
        });
    }
}
