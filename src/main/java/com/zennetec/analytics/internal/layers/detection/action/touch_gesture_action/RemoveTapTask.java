package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.utils.broadcasts.CompletionCallback;

/**
 * Task that removes itself from the main queue to which the enclosing task was added
 */
final class RemoveTapTask extends CompletionCallback {

    /**
     * Enclosing tap timeout task
     */
    final TapTimeoutTask owner;

    /**
     * Constructor
     *
     * @param owner Reference to enclosing task
     */
    RemoveTapTask(TapTimeoutTask owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        owner.owner.owner.pendingTasks.remove(owner);
    }

}
