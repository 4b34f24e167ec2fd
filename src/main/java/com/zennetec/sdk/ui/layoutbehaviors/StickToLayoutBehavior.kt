package com.zennetec.sdk.ui.layoutbehaviors

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Keeps a view right below the sibling laid out before it in the CoordinatorLayout, so the view
 * follows that sibling when it grows, shrinks or moves.
 */
open class StickToLayoutBehavior<V : View>(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    /** Distance in pixels between the sibling's bottom and this view's top. */
    var offset: Int = DEFAULT_OFFSET

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        val index = parent.indexOfChild(child)
        return index > 0 && parent.getChildAt(index - 1) === dependency
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        val shift = dependency.bottom + offset - child.top
        if (shift == 0) {
            return false
        }
        ViewCompat.offsetTopAndBottom(child, shift)
        return true
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
