/*
 * A main-thread task whose work does nothing; AnrDetector posts it with HandlerUtils.postReplacing
 * and removes it with removeFromMain.
 */
package com.zennetec.analytics.internal.layers.detection.anr;

import com.zennetec.analytics.internal.utils.ErrorHandlingTask;

final class IdleTask extends ErrorHandlingTask {
    final AnrDetector detector;

    IdleTask(AnrDetector detector) {
        this.detector = detector;
    }

    @Override
    public void doWork() {
    }
}
