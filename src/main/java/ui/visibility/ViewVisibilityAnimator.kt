package ui.visibility

import android.view.View

/**
 * Hides and shows a screen view with some type of animation.
 */
interface ViewVisibilityAnimator {

    /**
     * Hides the given view.
     *
     * @param view the view to animate hidden.
     */
    fun hideWithAnimation(view: View)

    /**
     * Shows the given view.
     *
     * @param view the view to animate shown.
     */
    fun showWithAnimation(view: View)
}
