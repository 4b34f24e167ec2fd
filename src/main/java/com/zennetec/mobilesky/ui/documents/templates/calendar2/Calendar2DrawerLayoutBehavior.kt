package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import com.zennetec.sdk.ui.layoutbehaviors.StickToLayoutBehavior

/**
 * A layout behavior that extends [ExpandableLayoutBehavior] and delegates dependency handling
 * to a wrapped [StickToLayoutBehavior].
 *
 * @param V The type of view to which this behavior is applied.
 * @param context The context in which the behavior is created, if available.
 * @param attrs The attribute set from which the behavior's properties are derived.
 */
internal class Calendar2DrawerLayoutBehavior<V : View>(context: Context? = null,
                                                       attrs: AttributeSet? = null) : ExpandableLayoutBehavior<V>(context, attrs) {

    companion object {

        /**
         * Default stick mode, taken from [StickToLayoutBehavior.DEFAULT_OFFSET].
         */
        @JvmField
        val stickMode = StickToLayoutBehavior.DEFAULT_OFFSET

        /**
         * Retrieves the behavior instance that is attached to the provided view.
         *
         * @param view The view from which to retrieve the behavior, or null.
         * @return The behavior instance, or null if the view is null.
         * @throws IllegalArgumentException If the view is not a child of CoordinatorLayout or is not associated with Calendar2DrawerLayoutBehavior.
         */
        fun getBehaviorFor(view: View?): Calendar2DrawerLayoutBehavior<*>? {
            // A null view returns null. A view that is present but not set up with this behavior
            // throws instead.
            return view?.let {
                val params = view.layoutParams
                if (params !is CoordinatorLayout.LayoutParams) {
                    throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
                }

                val behavior = params.behavior
                if (behavior !is Calendar2DrawerLayoutBehavior<*>) {
                    throw IllegalArgumentException(
                        ("The view is not associated with Calendar2DrawerLayoutBehavior")
                    )
                }
                behavior
            }
        }
    }

    /**
     * Built from the same context and attrs, so it reads the same XML attributes. Only dependency
     * tracking and repositioning are routed to it.
     */
    private val stickToBehavior = StickToLayoutBehavior<V>(context, attrs)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: V, dependency: View): Boolean {
        return stickToBehavior.layoutDependsOn(parent, child, dependency)
    }

    /**
     * Without a drawer view this is always false. The vertical range starts at 0, not at
     * draggingAreaView.top. For example, with bottom = 120 and top = 80, a touch at y = 30 still
     * counts as inside.
     */
    override fun isTouchInside(event: MotionEvent, draggingAreaView: View, drawerView: View?): Boolean {
        return drawerView?.let {
            (draggingAreaView.left.toFloat()..draggingAreaView.right.toFloat()).contains(event.x) &&
                    // touches outside the horizontal and vertical bounds of draggingAreaView are not handled
                    (0f..draggingAreaView.bottom.toFloat()).contains(event.y)
        } ?: false
    }

    /**
     * Returns the wrapped behavior's result, which tells CoordinatorLayout whether the child's
     * position changed.
     */
    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: V,
        dependency: View
    ): Boolean {
        return stickToBehavior.onDependentViewChanged(parent, child, dependency)
    }
}
