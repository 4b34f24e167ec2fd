package ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * [ImageSpan] that draws its drawable vertically centered between the line's top and bottom.
 */
class DrawableSpan(drawable: Drawable) : ImageSpan(drawable, ALIGN_CENTER) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val drawable = drawable
        // save/restore keeps the translation from shifting whatever is drawn after this span.
        canvas.save()
        // Integer halves, e.g. a line 40 high and a drawable 15 high give 20 - 7 = 13 below the line's top.
        val transY = top + (bottom - top) / 2 - this.drawable.bounds.height() / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
