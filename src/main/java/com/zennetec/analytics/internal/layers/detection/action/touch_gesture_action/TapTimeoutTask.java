package com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action;

import com.zennetec.analytics.internal.layers.detection.action.touch_gesture_action.broadcasts.VisualizationItem2;
import com.zennetec.analytics.internal.utils.ErrorHandlingTask;

/**
 *
 * Task run for a potential tap to see if its a multi-touch
 */
final class TapTimeoutTask extends ErrorHandlingTask {

    /**
     * Enclosing touch start listener
     */
    final GestureStartListener owner;

    /**
     * Current action associated with a potential tap gesture action
     */
    final VisualizationItem2 action;


    /**
     * Constructor
     *
     * @param owner  Reference to enclosing task
     * @param action Current action to evaluate
     */
    TapTimeoutTask(GestureStartListener owner, VisualizationItem2 action) {
        this.owner = owner;
        this.action = action;

    }

    @Override
    public void doWork() {

        // Skip if the task is no longer pending
        if (!owner.owner.pendingTasks.contains(this)) {
            return;
        }

        // Make sure we tag this as some sort of gesture
        action.setGesture(true);

        // Post the action; the callback removes the pending entry when done
        owner.owner.postAction(action, new RemoveTapTask(this));
    }
}
