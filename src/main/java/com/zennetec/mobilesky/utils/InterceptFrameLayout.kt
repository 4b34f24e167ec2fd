package com.zennetec.mobilesky.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Passes every touch to onTouchListener and then dispatches it normally, never intercepting it.
 */
class InterceptFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Called on every dispatched event with false only for ACTION_UP or ACTION_CANCEL, so true means a touch is
     * still in progress.
     */
    var onTouchListener: ((Boolean) -> Unit)? = null

    init {
        setOnClickListener {
            handleClick(it)
        }
    }

    private fun handleClick(it: View) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Reports before the children see the event, so the listener runs even when a child
        // consumes it.
        onTouchListener?.invoke(ev.action != MotionEvent.ACTION_UP && ev.action != MotionEvent.ACTION_CANCEL)
        return super.dispatchTouchEvent(ev)
    }
}
