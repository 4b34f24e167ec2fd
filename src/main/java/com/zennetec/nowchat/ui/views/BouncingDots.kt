/*
 * Shows a row of circles that bounce upward one after another in a loop, as a busy indicator.
 * Nothing appears until configure runs. It stores the non-null settings, rebuilds the circle views
 * in drawDots, then builds and starts a fresh AnimatorSet in animateDots. That set restarts itself
 * after each pass, and the window attach and detach callbacks start and end whichever set is
 * current. The dotsColor setter goes through configure, so a color change also rebuilds the dots
 * and restarts the animation.
 */
package com.zennetec.nowchat.ui.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

open class BouncingDots : LinearLayout {
    private var numDots: Int = 3 // Default number of dots
    /**
     * This set starts out empty, so attaching the view before configure animates nothing. The
     * restart loop compares against this field to tell the current set from replaced ones.
     */
    private var animatorSet: AnimatorSet = AnimatorSet()
    private var _dotsColor: Int = Color.BLACK
    private var dotRadiusPx: Int = 6 // Default dot radius in pixels
    private var dotSpacePx: Int = 6 // Default dot space in pixels

    private val bounceDuration: Long = 150L // in ms
    private val animationDuration: Long = 400L // in ms
    private val animationDelay: Long = 200L // in ms

    constructor(context: Context) : super(context, null) {
        orientation = LinearLayout.HORIZONTAL
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        orientation = LinearLayout.HORIZONTAL
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr, 0) {
        orientation = LinearLayout.HORIZONTAL
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes,
    ) {
        orientation = LinearLayout.HORIZONTAL
    }

    // Animate the dots
    private fun animateDots() {
        // Ending the old set fires its end listener, but the restart it posts is skipped, because
        // animatorSet points to the new set well before the 200 ms delay passes.
        animatorSet.end()

        val animators: MutableList<Animator> = ArrayList()
        val newAnimatorSet = AnimatorSet()

        for (i in 0 until childCount) {
            // Each dot rises by half its radius; with the default radius of 6 that is -3 px.
            val animator = ObjectAnimator.ofFloat(
                getChildAt(i),
                "translationY",
                -dotRadiusPx.toFloat() / 2,
            )
            animator.duration = bounceDuration
            animator.repeatCount = 1
            animator.repeatMode = ValueAnimator.REVERSE
            // Delays spread the starts over animationDuration using Long division. With 3 dots
            // they are 0, 133 and 266 ms. Each bounce lasts 300 ms (150 ms up, then reversed
            // once).
            animator.startDelay = if (i == 0) 0L else animationDuration * i / childCount
            animators.add(animator)
        }

        newAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            // Restart the same set after a 200 ms pause to loop while it is still the current
            // set; if the view has no handler the loop stops here.
            override fun onAnimationEnd(animator: Animator) {
                handler?.postDelayed(
                    { if (animatorSet === newAnimatorSet) newAnimatorSet.start() },
                    animationDelay,
                )
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        newAnimatorSet.playTogether(animators)
        newAnimatorSet.start()
        animatorSet = newAnimatorSet
    }

    // Draw the dots
    private fun drawDots() {
        // Clears the old circles so repeated calls replace the dots rather than append to them.
        this.removeAllViews()
        for (i in 0 until numDots) {
            val child = CircleView(this.context)
            // Set the dot color
            child.setColor(_dotsColor)

            var paddingLeft = if (i == 0) 0 else dotSpacePx
            var paddingRight = 0

            // In right-to-left layouts the gap moves to the right side of each dot.
            if (this.getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                paddingLeft = 0
                paddingRight = if (i == numDots) 0 else dotSpacePx
            }

            // Each dot's width is the circle plus its gap padding, and its height is three radii.
            // With radius 6 and space 6, the first dot is 12x18 px and the rest are 18x18 px.
            // Bottom gravity leaves room above each dot for the upward bounce.
            val childLayoutParams = LayoutParams(
                (dotRadiusPx * 2) + paddingLeft + paddingRight,
                dotRadiusPx * 3,
            )
            childLayoutParams.gravity = Gravity.BOTTOM
            child.setPadding(paddingLeft, 0, paddingRight, 0)
            this.addView(child, childLayoutParams)
        }
    }

    // Configure the bouncing dots
    fun configure(
        numDots: Int? = null,
        dotRadiusPx: Int? = null,
        dotSpacePx: Int? = null,
        dotsColor: Int? = null,
    ) {
        if (numDots != null) {
            this.numDots = numDots
        }
        if (dotRadiusPx != null) {
            this.dotRadiusPx = dotRadiusPx
        }
        if (dotSpacePx != null) {
            this.dotSpacePx = dotSpacePx
        }
        if (dotsColor != null) {
            this._dotsColor = dotsColor
        }

        this.removeAllViews()
        drawDots()
        animateDots()
    }

    // Color of the dots; setting a different value redraws them
    var dotsColor: Int
        get() = _dotsColor
        set(value) {
            // Value is different, update all dots
            if (value != _dotsColor) {
                configure(dotsColor = value)
            }
        }

    // Start animation when attached to the window
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts whichever set animateDots built last.
        animatorSet.start()
    }

    // End animation when detached from the window
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet.end()
    }
}
