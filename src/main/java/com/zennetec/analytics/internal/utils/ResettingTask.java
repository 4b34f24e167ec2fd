package com.zennetec.analytics.internal.utils;

/**
 * A task that executes
 * the {@link #doWork() owner's saved task}.
 */
final class ResettingTask extends ErrorHandlingTask {

    final DelayedTask owner;

    /**
     * Creates a new instance.
     * @param owner The handler that owns the task that is run by this instance.
     */
    ResettingTask(DelayedTask owner) {
        this.owner = owner;
    }

    /**
     * Forwards to the owner's saved task then resets
     * the start time and clears the scheduled flag.
     */
    @Override
    public void doWork() {
        this.owner.task.run();
        this.owner.startTime = 0L;
        this.owner.scheduled = false;
    }
}
