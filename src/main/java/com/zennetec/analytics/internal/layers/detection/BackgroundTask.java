/*
 * A delayed check that marks the owning detector as background, but only if no activity is still
 * started when it runs.
 */
package com.zennetec.analytics.internal.layers.detection;

import com.zennetec.analytics.internal.utils.ErrorHandlingTask;

final class BackgroundTask extends ErrorHandlingTask {

    final ForegroundDetector owner;

    BackgroundTask(ForegroundDetector owner) {
        this.owner = owner;
    }

    @Override
    public void doWork() {
        if( owner.startedCount == 0 ) {
            owner.setForeground(false);
        }
    }
}
