/*
 * Collects standalone Kotlin extensions for views, contexts and system services; they share no
 * state and can be called in any order. The JvmName annotation fixes the Java class that holds
 * them as UiExtensionsKt.
 */
@file:JvmName("UiExtensionsKt")

package app.upload2

import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.os.UserManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.logging.Logger2

/**
 * Perform an action when the view is next laid out. This method assumes you do not want to perform the action
 * for any further layout changes.
 */
inline fun View.doOnNextLayout(crossinline function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself before running function, so function runs once even if
            // it triggers another layout.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

fun <T : Any> pairOrNull(first: T?, second: T?): Pair<T, T>? =
        if (first != null && second != null) Pair(first, second) else null

/**
 * Uses the system display density, not a context's. At density 2.0, 10.dpToPx() gives 20.0.
 */
fun Int.dpToPx(): Float =
    this * Resources.getSystem().displayMetrics.density

/**
 * The division is truncated, so 25 px at density 2.0 gives 12 dp.
 */
fun Int.pxToDp(): Int =
    (this / Resources.getSystem().displayMetrics.density).toInt()

/*
 * Recursively search for a View with the given tag and return it
 *
 * @param tag to use to find a view
 * @return view found in which case the parameter tag was found or null if the view was not found
 */
fun ViewGroup.findViewByTag(tag: String?): View? {
    if (tag == null) return null

    // The root's own tag is checked before its children. The search is depth-first in child order
    // and returns the first match.
    if (tag == this.tag) return this

    for (i in 0 until childCount) {
        val child = getChildAt(i)
        if (child is ViewGroup) {
            // A child ViewGroup's own tag is tested by the recursive call's self-check.
            child.findViewByTag(tag)?.let { view ->
                return view
            }
        } else if (tag == child.tag) {
            return child
        }
    }

    return null
}

fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
        ContextCompat.getColor(this, colorRes)

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

val View.isGone: Boolean
    get() = visibility == View.GONE

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun Context.isManagedProfile2(): Boolean {
    return try {
        val userManager = this.getSystemService(Context.USER_SERVICE) as UserManager
        userManager.isManagedProfile
    } catch (e: Exception) {
        Logger2.logException(e, "Exception in IsManagedProfile()")
        false
    }
}

fun NotificationManager.isDndActive(): Boolean {
    val activityNotificationFilter = this.currentInterruptionFilter
    // Every filter other than INTERRUPTION_FILTER_ALL, such as PRIORITY or NONE, counts as active.
    return (activityNotificationFilter != NotificationManager.INTERRUPTION_FILTER_ALL)
}

fun View.setRoundedCornerOutline(radius: Float, gravity: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            view.clipToOutline = true
            val width = view.width
            val isLtr = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_LTR

            fun fullRect(outline: Outline) {
                outline.setRoundRect(0, 0, width, view.height, radius)
            }

            fun extendRight(outline: Outline) {
                outline.setRoundRect(0, 0, width + radius.toInt(), view.height, radius)
            }

            fun extendBottom(outline: Outline) {
                outline.setRoundRect(0, 0, width, view.height + radius.toInt(), radius)
            }

            fun shiftLeft(outline: Outline) {
                outline.setRoundRect(0 - radius.toInt(), 0, width, view.height, radius)
            }

            fun shiftTop(outline: Outline) {
                outline.setRoundRect(0, 0 - radius.toInt(), width, view.height, radius)
            }

            // Draws a rounded rectangle pushed past one edge by radius, so that edge's corners
            // fall outside the view and are clipped, leaving the opposite side rounded. A gravity
            // value not listed sets no shape.
            when (gravity) {
                0 -> fullRect(outline)
                // START rounds the leading side. In LTR the rect extends right, hiding the right
                // corners; in RTL it shifts left, hiding the left ones. For example, with radius
                // 16, width 100 and LTR, the rect spans 0 to 116.
                Gravity.START -> if (isLtr) extendRight(outline) else shiftLeft(outline)
                Gravity.TOP -> extendBottom(outline)
                Gravity.BOTTOM -> shiftTop(outline)
                Gravity.END -> if (isLtr) shiftLeft(outline) else extendRight(outline)
            }
        }
    }
}
