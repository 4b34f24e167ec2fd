package app.controller;

import app.model.Pair2;

/**
 * Drives the indicator's value animations and hands their values on.
 */
public class AnimationController {

    /** Hears each new pair of values an animation produces. */
    public interface UpdateListener {
        void onValueUpdated(Pair2 value);
    }
}
