/*
 * Drives a two-phase animation of the two integers held in a shared Pair2. setPosition stores the
 * center, offset and direction. Only when one of them differs from the stored values, it seeds the
 * pair and replaces the inherited animator with an AnimatorSet of two half-duration integer
 * animators played one after the other. Every frame from either animator goes through
 * applyAnimatedValue, which writes one value of the pair and then hands the pair to the listener.
 * setProgress seeks that set by hand using the inherited duration, so it does nothing until
 * setPosition has built an animator.
 */
package app.animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.controller.AnimationController;
import app.model.Pair2;

/**
 * Animates the first and second values of a {@link Pair2} one after the other and reports every update to the
 * listener.
 */
public class SlideAnimator extends BaseAnimator<AnimatorSet> {
    /**
     * Last inputs accepted by setPosition; hasChanged compares against them, and
     * applyAnimatedValue reads reversed on every frame.
     */
    int centerX;
    int centerY;
    int offset;
    boolean reversed;
    /**
     * Seeded into frame as centerX minus and plus offset; centerY plays no part in either value.
     */
    int startValue;
    int endValue;

    // The pair to modify as the animation progresses.
    private Pair2 frame = new Pair2();

    public SlideAnimator(AnimationController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        return animatorSet;
    }

    /**
     * Compute the bounds of the slide based on the given arguments.
     */
    Bounds computeBounds(boolean revert) {
        final int left;
        final int top;
        final int right;
        final int bottom;

        // revert swaps every sign: with centerX 100, centerY 50 and offset 10 the bounds are 90,
        // 40, 110, 60, or 110, 60, 90, 40 when reverted.
        if (revert) {
            left = centerX + offset;
            top = centerY + offset;
            right = centerX - offset;
            bottom = centerY - offset;
        } else {
            left = centerX - offset;
            top = centerY - offset;
            right = centerX + offset;
            bottom = centerY + offset;
        }

        return new Bounds(left, top, right, bottom);
    }

    ValueAnimator createValueAnimator(int start, int end, long duration, final boolean flipOrder, final Pair2 pair) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyAnimatedValue(pair, animation, flipOrder);
            }
        });

        return valueAnimator;
    }

    public SlideAnimator setDuration(long duration) {
        super.applyDuration(duration);
        return this;
    }

    boolean hasChanged(int centerX, int centerY, int offset, boolean reversed) {
        if (this.centerX != centerX)  return true;
        if (this.centerY != centerY)  return true;
        if (this.offset != offset)  return true;
        if (this.reversed != reversed)  return true;

        return false;
    }

    @Override
    public SlideAnimator setProgress(float progress) {
        if (animator == null) {
            return this;
        }

        // Maps progress to elapsed time and fills the children in order: with duration 400 and two
        // 200 ms children, progress 0.75 gives 300, so the first child is pinned at its end and
        // the second at 100; any child reached after the time runs out is set to 0.
        long remainingTime = (long) (progress * duration);

        for (android.animation.Animator animation : animator.getChildAnimations()) {
            final ValueAnimator valueAnimator = (ValueAnimator) animation;
            if (remainingTime <= valueAnimator.getDuration()) {
                valueAnimator.setCurrentPlayTime(remainingTime);
                remainingTime = 0;
            } else {
                valueAnimator.setCurrentPlayTime(valueAnimator.getDuration());
                remainingTime -= valueAnimator.getDuration();
            }
        }

        return this;
    }

    public SlideAnimator setPosition(int centerX, int centerY, int offset, boolean reversed) {
        // With the fields still at their defaults, a first call of (0, 0, 0, false) counts as
        // unchanged and builds no animator.
        if (hasChanged(centerX, centerY, offset, reversed)) {
            animator = createAnimatorSet();

            this.centerX = centerX;
            this.centerY = centerY;
            this.offset = offset;
            this.reversed = reversed;
            this.startValue = centerX - offset;
            this.endValue = centerX + offset;

            frame.setFirst(startValue);
            frame.setSecond(endValue);

            Bounds bounds = computeBounds(reversed);

            // Each phase takes half of the duration current at this call; with centerX 100,
            // centerY 50 and offset 10 the first phase runs 90 to 40 and the second 110 to 60.
            ValueAnimator first = createValueAnimator(bounds.left, bounds.top, duration / 2, false, frame);
            ValueAnimator second = createValueAnimator(bounds.right, bounds.bottom, duration / 2, true, frame);

            animator.playSequentially(first, second);
        }

        return this;
    }

    class Bounds {
        final int left;
        final int top;
        final int right;
        final int bottom;

        Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Modify the given pair's property according to the value of the updated animation.
     */
    private void applyAnimatedValue(Pair2 pair, ValueAnimator valueAnimator, boolean flipOrder) {
        final int value = (Integer) valueAnimator.getAnimatedValue();

        // The first phase writes the first value and the second phase the second; reversed swaps
        // which value each phase writes.
        if (reversed) {
            if (!flipOrder) {
                pair.setSecond(value);
            } else {
                pair.setFirst(value);
            }
        } else {
            if (!flipOrder) {
                pair.setFirst(value);
            } else {
                pair.setSecond(value);
            }
        }

        if (listener != null) {
            listener.onValueUpdated(pair);
        }
    }
}
