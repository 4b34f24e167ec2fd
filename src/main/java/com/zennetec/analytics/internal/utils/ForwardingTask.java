package com.zennetec.analytics.internal.utils;

/**
 * A task that delegates its work to a {@link Disposable}.
 */
final class ForwardingTask extends ErrorHandlingTask {

    final ViewListenerBinder owner;
    final Disposable target;

    /**
     * Creates a new instance referencing the given
     * owner.
     */
    ForwardingTask(ViewListenerBinder owner, Disposable target) {
        this.owner = owner;
        this.target = target;
    }

    /**
     * Forwards to the target's
     * {@link Disposable#dispose()} method.
     */
    @Override
    public void doWork() {
        this.target.dispose();
    }
}
