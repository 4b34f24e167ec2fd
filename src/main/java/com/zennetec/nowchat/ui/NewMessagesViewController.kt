/*
 * Fades one view in and out after configure has stored it and set its click listener; before
 * configure, show and hide do nothing.
 */
package com.zennetec.nowchat.ui

import android.animation.Animator
import android.view.View

class NewMessagesViewController {
    private var view: View? = null

    fun configure(view: View, listener: () -> Unit) {
        view.setOnClickListener { listener.invoke() }
        this.view = view
    }

    fun hide() {
        this.view?.let {
            // Skips a view that is already gone or still partly transparent, so hide does not cut
            // short a fade-in that is still running.
            if (it.visibility == View.GONE || it.alpha < 1) return

            it.animate()
                .alpha(0f)
                .setListener(object : NoopAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        it.visibility = View.GONE
                    }
                })
                .start()
        }
    }

    fun show() {
        this.view?.let {
            if (it.visibility == View.VISIBLE) return

            // Starting from transparent makes the view fade in from nothing, while a view that is
            // already visible is left as it is.
            it.alpha = 0f
            it.visibility = View.VISIBLE

            it.animate()
                .alpha(1f)
                .setListener(object : NoopAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        it.alpha = 1f
                    }
                })
                .start()
        }
    }

    /**
     * Lets each animation listener override only the callback it needs.
     */
    private open class NoopAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) { /* Noop */ }
        override fun onAnimationCancel(animation: Animator) { /* Noop */ }
        override fun onAnimationRepeat(animation: Animator) { /* Noop */ }
        override fun onAnimationStart(animation: Animator) { /* Noop */ }
    }
}
