/*
 * Draws the overlay view as a rectangle with 16dp rounded corners, converted to whole pixels, and
 * clips the view to that shape.
 */
package com.zennetec.mobilesky.ui.documents.templates.calendar2

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.util.KeyboardUtils2

class RoundedOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        if (view != null) {
            val width = view.width
            val height = view.height
            val cornerRadius = KeyboardUtils2.dpToPxRounded(16f, view.resources)

            outline?.setRoundRect(
                0,
                0 - cornerRadius,  // starts above the view, so only the bottom corners show as rounded
                width,
                height,
                cornerRadius.toFloat()
            )
            // Clipping makes the outline cut the view's content, not just shape its shadow.
            view.clipToOutline = (true)
        }
    }
}
