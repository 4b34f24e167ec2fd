/*
 * Draws an outlined circle behind a line of text, centered between the line's edges, using the
 * text paint and then handing it back with its old color.
 */
package app.itemstream

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * Span to draw a circle behind the line
 */
internal class CircleSpan(private val radius: Float, private val color: Int) :
    LineBackgroundSpan {

    override fun drawBackground(
        c: Canvas,
        p: Paint,
        left: Int,
        right: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        lnum: Int
    ) {
        val oldColor = p.color

        // With color 0 the paint's own color and style are used unchanged.
        if (color != 0) {
            p.color = color
            p.strokeWidth = 1f
            p.style = Paint.Style.STROKE
            p.isAntiAlias = true
            p.isDither = true
        }

        val cx = ((left + right) / 2).toFloat()
        val cy = (bottom / 2).toFloat()
        // The drawn radius is (radius - 2) / 2, so radius 40 gives 19; cy is the integer half of
        // bottom, e.g. 45 gives 22.
        c.drawCircle(cx, cy, (radius - 2) / 2, p)
        p.style = Paint.Style.FILL
        p.color = oldColor
    }
}
