/*
 * Animates the androidx drawer-arrow icon between its two states, painted black. A static Property
 * maps the animator's "progress" to the drawable's getProgress and setProgress, and
 * animateProgress drives that Property with an ObjectAnimator.
 */
package app.search.animation;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.content.ContextCompat;

public class AnimatedDrawerArrowDrawable extends DrawerArrowDrawable {

    /**
     * Lets ObjectAnimator read and write progress through these two methods instead of looking up
     * a setter by name.
     */
    private static final Property<AnimatedDrawerArrowDrawable, Float> PROGRESS =
            new Property<AnimatedDrawerArrowDrawable, Float>(Float.class, "progress") {
                @Override
                public Float get(AnimatedDrawerArrowDrawable object) {
                    return object.getProgress();
                }

                @Override
                public void set(AnimatedDrawerArrowDrawable object, Float value) {
                    object.setProgress(value);
                }
            };

    public AnimatedDrawerArrowDrawable(Context context) {
        super(context);
        setColor(ContextCompat.getColor(context, android.R.color.black));
    }

    /**
     * The start value is fixed, not read from the current progress. A target of exactly 1.0 runs
     * from 0 to 1, and any other target runs from 1. For example, animateProgress(0f, 300) runs
     * from 1 to 0 over 300 ms, and animateProgress(0.5f, 300) runs from 1 to 0.5.
     */
    public void animateProgress(float progress, long duration) {
        ObjectAnimator anim;
        if(progress == 1.0f){
            anim = ObjectAnimator.ofFloat(this, PROGRESS, 0, progress);
        }else {
            anim = ObjectAnimator.ofFloat(this, PROGRESS, 1, progress);
        }
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        anim.start();
    }
}
