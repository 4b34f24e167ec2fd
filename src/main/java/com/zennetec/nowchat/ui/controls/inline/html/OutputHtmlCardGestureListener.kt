package com.zennetec.nowchat.ui.controls.inline.html

import android.view.GestureDetector
import android.view.MotionEvent
import com.zennetec.nowchat.ui.models.OutputHtmlCardViewModel

/**
 * Taps and long presses on an HTML card drive the message selection menu; a tap is consumed only
 * while messages are being selected, so otherwise it still reaches the web page (links).
 */
class OutputHtmlCardGestureListener(
    private val control: OutputHtmlInlineCardControl,
    private val holder: OutputHtmlInlineCardControl.OutputHtmlCardViewHolder,
    private val viewModel: OutputHtmlCardViewModel,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(e: MotionEvent): Boolean =
        control.longClickMenuManager.onClicked(holder.holderView.context, viewModel)

    override fun onLongPress(e: MotionEvent) {
        control.longClickMenuManager.onLongClicked(holder.holderView.context, viewModel)
    }
}
