package ui.visibility

import android.view.View
import android.view.animation.AnimationUtils
import app.res.AttrIds

/**
 * An implementation of the view visibility animator interface that hides and shows view elements with an animation.
 */
class AnimatedViewVisibilityAnimator : ViewVisibilityAnimator {

    /**
     * Hides the given view.
     *
     * @param view the view to animate hidden.
     */
    override fun hideWithAnimation(view: View) {
        // Skipping an already gone view avoids replaying the hide animation on repeated calls.
        if (view.visibility == View.GONE) return
        // The animation runs while the view is set gone in the same call.
        val animation = AnimationUtils.loadAnimation(view.context, AttrIds.attrSecondary)
        view.startAnimation(animation)
        // Visibility is set after the animation starts, so the view disappears at once from
        // layout.
        view.visibility = View.GONE
    }

    /**
     * Shows the given view.
     *
     * @param view the view to animate shown.
     */
    override fun showWithAnimation(view: View) {
        // An already visible view is left alone so the show animation does not restart.
        if (view.visibility == View.VISIBLE) return

        val animation = AnimationUtils.loadAnimation(view.context, AttrIds.attrPrimary)
        // The view is made visible first so the animation has something on screen to play on.
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }
}
