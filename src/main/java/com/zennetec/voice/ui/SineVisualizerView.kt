/*
 * Draws a still curve whose path is rebuilt from the current width and height on each draw, with
 * an amplitude of half the height, so the wave touches the top and bottom edges.
 */
package com.zennetec.voice.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * The listening screen's wave: one period of a sine line across the view's width, centred
 * vertically.
 */
class SineVisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val mid = height / 2f
        path.reset()
        path.moveTo(0f, mid)
        var x = 0f
        while (x <= w) {
            // For w = 200 and a height of 100, mid is 50; at x = 50 the sine is 1 and y = 0, the
            // top edge; at x = 150 it is -1 and y = 100.
            path.lineTo(x, mid - mid * sin(2 * PI * x / w).toFloat())
            x += 2f
        }
        canvas.drawPath(path, paint)
    }
}
