package com.zennetec.nowchat.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * One dot of [BouncingDots]: a filled circle as wide as the view's content area, drawn at its
 * bottom so the dot can bounce up inside the view.
 */
class CircleView(context: Context) : View(context) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val radius = minOf(contentWidth, contentHeight) / 2f
        if (radius <= 0f) return
        canvas.drawCircle(paddingLeft + contentWidth / 2f, height - paddingBottom - radius, radius, paint)
    }
}
