/*
 * Builds a transition that animates bounds and transform changes together over 300 ms with a
 * fast-out-slow-in curve.
 */
package app.globalsearch

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class SearchTransition : TransitionSet() {
    private val transformTransition: ChangeTransform

    init {
        // Runs both child transitions at the same time instead of one after the other.
        setOrdering(ORDERING_TOGETHER)
        setInterpolator(FastOutSlowInInterpolator())
        setDuration(300)
        addTransition(ChangeBounds())
        transformTransition = ChangeTransform()
        addTransition(transformTransition)
    }
}
