package app.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.controller.AnimationController;

/**
 * Base of the indicator animations: holds the animator, its duration and the listener that hears
 * the animated values.
 */
public abstract class BaseAnimator<T extends Animator> {
    public static final int DEFAULT_DURATION = 350;

    protected long duration = DEFAULT_DURATION;
    protected AnimationController.UpdateListener listener;
    protected T animator;

    public BaseAnimator(AnimationController.UpdateListener listener) {
        this.listener = listener;
        this.animator = createAnimatorSet();
    }

    public abstract T createAnimatorSet();

    /** Moves the animation to the given fraction (0 to 1) of its duration. */
    public abstract BaseAnimator setProgress(float progress);

    public BaseAnimator applyDuration(long duration) {
        this.duration = duration;
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).setDuration(duration);
        }
        return this;
    }
}
