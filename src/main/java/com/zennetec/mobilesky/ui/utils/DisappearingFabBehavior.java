/*
 * Hides a floating action button while the content under it scrolls down and shows it again when
 * the content scrolls up. It does this as a CoordinatorLayout behavior that takes nested scroll
 * callbacks from the scrolling child.
 */
package com.zennetec.mobilesky.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

@Keep
public class DisappearingFabBehavior extends FloatingActionButton.Behavior {

    @Keep
    public DisappearingFabBehavior() {
    }

    /**
     * CoordinatorLayout calls this two-argument constructor by reflection when the behavior is
     * named in a layout attribute, so it must stay public and be kept through shrinking.
     */
    @Keep
    public DisappearingFabBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        // Accepts only purely vertical scrolls, so horizontal or mixed-axis scrolls never reach
        // onNestedScroll.
        return (nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @ViewCompat.NestedScrollType int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);

        // A positive dyConsumed means the scroller moved its content for a downward drag. The
        // visibility check stops hide from being asked again on every frame of the same fling.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            child.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    // keep the view laid out so nested scroll events still reach this behavior
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // Shows the button on an upward scroll if it is not fully visible, which includes the
            // INVISIBLE state that onHidden leaves it in.
            child.show();
        }
    }
}
