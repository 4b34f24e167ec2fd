package com.zennetec.sdk.ui.layoutbehaviors

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.animation.doOnEnd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.math.abs

/**
 * A behavior that lets the user drag a view up to collapse, or down to expand, the layout above
 * it. While dragging, [publicState] reports how far the drag went out of [PublicState.maxTranslation];
 * a drag released past half of it, or reaching all of it, switches the expansion state, a shorter one springs back.
 */
open class ExpandableLayoutBehavior<V : View>(context: Context? = null, attrs: AttributeSet? = null) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    enum class ExpansionState { Expanded, Collapsed }

    enum class Status { Expanded, Collapsed, Dragging }

    data class LayoutState(val status: Status)

    /** [translation] is the signed drag distance, negative upwards; [maxTranslation] the full travel. */
    data class PublicState(val expansionState: ExpansionState, val translation: Float, val maxTranslation: Float)

    /** The full drag travel in pixels. */
    var maxTranslation: Float = DEFAULT_MAX_TRANSLATION_DP * (context?.resources?.displayMetrics?.density ?: 1f)

    private var expansionState = ExpansionState.Expanded
    private val mutableLayoutState = MutableStateFlow(LayoutState(Status.Expanded))
    private val mutablePublicState = MutableStateFlow(PublicState(expansionState, 0f, maxTranslation))

    val layoutState: StateFlow<LayoutState> = mutableLayoutState
    val publicState: StateFlow<PublicState> = mutablePublicState

    private var downY = 0f
    private var tracking = false
    private var dragging = false

    fun setExpansionState(state: ExpansionState) {
        expansionState = state
        dragging = false
        publish(0f)
    }

    private fun switchState() {
        setExpansionState(if (expansionState == ExpansionState.Expanded) ExpansionState.Collapsed else ExpansionState.Expanded)
    }

    /** Runs the full travel as a drag does, then switches, so the date picker fades to its other layout (see onTouchEvent). */
    fun toggle() {
        ValueAnimator.ofFloat(0f, if (expansionState == ExpansionState.Expanded) -maxTranslation else maxTranslation).apply {
            addUpdateListener { if (abs(it.animatedValue as Float) < maxTranslation) publish(it.animatedValue as Float) }
            doOnEnd { switchState() }
        }.start()
    }

    /** Lays the view out as its parent does, then where the views it depends on put it (a layout puts it back at 0). */
    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        parent.onLayoutChild(child, layoutDirection)
        parent.getDependencies(child).forEach { onDependentViewChanged(parent, child, it) }
        return true
    }

    /** Whether a touch starts on the area that can be dragged. */
    open fun isTouchInside(event: MotionEvent, draggingAreaView: View, drawerView: View?): Boolean {
        return event.x >= draggingAreaView.left && event.x <= draggingAreaView.right &&
                event.y >= draggingAreaView.top && event.y <= draggingAreaView.bottom
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tracking = isTouchInside(ev, child, child)
                dragging = false
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> if (tracking && !dragging &&
                abs(ev.y - downY) > ViewConfiguration.get(parent.context).scaledTouchSlop && isTowardsOtherState(ev.y - downY)) {
                dragging = true
                downY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> tracking = false
        }
        return dragging
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, ev: MotionEvent): Boolean {
        if (!dragging) {
            return onInterceptTouchEvent(parent, child, ev)
        }
        val distance = ev.y - downY
        when (ev.actionMasked) {
            // The full travel switches at once: a cross fade at its end (progress 1) in the old state reads as that state
            // at rest, and the date picker would drop the layout it faded in, to compose it afresh when the drag ends.
            MotionEvent.ACTION_MOVE -> if (abs(clamp(distance)) < maxTranslation) publish(clamp(distance)) else switchState()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                tracking = false
                if (abs(clamp(distance)) >= maxTranslation / 2) {
                    switchState()
                } else {
                    publish(0f)
                }
            }
        }
        return true
    }

    /** Expanded layouts are dragged up to collapse, collapsed ones down to expand. */
    private fun isTowardsOtherState(distance: Float): Boolean =
        if (expansionState == ExpansionState.Expanded) distance < 0 else distance > 0

    private fun clamp(distance: Float): Float =
        if (expansionState == ExpansionState.Expanded) distance.coerceIn(-maxTranslation, 0f)
        else distance.coerceIn(0f, maxTranslation)

    private fun publish(translation: Float) {
        mutablePublicState.value = PublicState(expansionState, translation, maxTranslation)
        mutableLayoutState.value = LayoutState(
            when {
                dragging -> Status.Dragging
                expansionState == ExpansionState.Expanded -> Status.Expanded
                else -> Status.Collapsed
            }
        )
    }

    companion object {
        private const val DEFAULT_MAX_TRANSLATION_DP = 160f
    }
}
