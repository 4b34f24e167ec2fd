/*
 * Extends the y-axis renderer to draw, in this order, background rectangles behind the value
 * labels, the library's own labels, and a title rotated by -90 degrees beside them. labelPaint is
 * the library's axis label paint itself, so the size, color and alignment set in init change the
 * drawn labels. titlePaint is a copy taken before those changes. setBackgroundAlpha later changes
 * the opacity of labels, title and backgrounds.
 */
package barchart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import androidx.core.graphics.ColorUtils
import app.chart.BarHighlightHelper
import app.upload2.dpToPx
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws Y axis labels with an optional background behind each label
 * and a vertical Y axis title.
 */
class YAxisTitleRenderer(
    viewPortHandler: ViewPortHandler?, yAxis: YAxis?,
    trans: Transformer?, titleTextSize: Float, textSize: Float,
    axisTitle: String, labelColor: Int, cornerRadius: Float,
    backgroundColor: Int, private val titleMarginLeft: Float,
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    private var title: String
    private val titlePaint: TextPaint
    /**
     * Pixels of padding; label backgrounds get half of it sideways and a quarter above and below.
     */
    private val titlePadding = 10f
    private val labelOffset = (-10).dpToPx()
    // Background paint for labels
    private var backgroundPaint = Paint()
    private var drawBackground: Boolean = true
    private val labelPaint: Paint;

    private var backgroundAlpha: Int = 80

    /**
     * Alpha 0 makes the backgrounds transparent; otherwise they turn white at the stored
     * backgroundAlpha, replacing the constructor color.
     */
    fun setBackgroundAlpha(alpha: Int) {
        backgroundPaint
            .setColor(if (alpha == 0) Color.TRANSPARENT else ColorUtils.setAlphaComponent(0xFFFFFFFF.toInt(), backgroundAlpha))
        labelPaint.setAlpha(alpha);
        titlePaint.setAlpha(alpha);
    }
    init {
        title = axisTitle
        titlePaint = TextPaint(mAxisLabelPaint)
        backgroundPaint.setAntiAlias(true)
        backgroundPaint.setStyle(Paint.Style.FILL)
        backgroundPaint.setColor(ColorUtils.setAlphaComponent(backgroundColor, backgroundAlpha))
        // Backgrounds are drawn with zero corner radii, so any rounding comes from this path
        // effect.
        backgroundPaint.setPathEffect(CornerPathEffect(cornerRadius))
        labelPaint = mAxisLabelPaint
        mAxisLabelPaint = labelPaint
        labelPaint.setTextSize(textSize)
        titlePaint.setTextSize(titleTextSize)
        labelPaint.setStyle(Paint.Style.FILL)
        labelPaint.setColor(labelColor)
        labelPaint.setTextAlign(Paint.Align.CENTER)
        titlePaint.setColor(labelColor)
        // The library sets the label paint to the axis text color before drawing labels, so the
        // axis carries labelColor too.
        yAxis?.textColor = labelColor
    }

    private fun drawRotatedText(
        c: Canvas, text: String, f: Float, y: Float,
        offset: Float, angle: Float, paint: Paint,
    ) {
        c.save()
        // Rotate the canvas by the specified angle
        c.rotate(angle)

        // Correct the coordinates using the inverse of the rotation matrix
        val rotationMatrix = Matrix().apply { setRotate(-angle) }
        // With angle -90, (30, 400) maps to (-400, 30), which the rotated canvas draws back at
        // (30, 400).
        val floatArray = floatArrayOf(f, y)
        rotationMatrix.mapPoints(floatArray)

        val rotatedX = floatArray[0]
        val rotatedY = floatArray[1]
        val textWidth = getTextWidth(paint, text)
        val textHeight = getTextHeight(paint, text)

        // Define the rectangle for the background with padding
        val backgroundRect = RectF(
            rotatedX - textHeight, rotatedY + textHeight,
            rotatedX + textWidth + titlePadding,
            rotatedY - textHeight,
        )

        // Use a transparent paint with some alpha for the background
        val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL;
            color = ColorUtils.setAlphaComponent(Color.TRANSPARENT, 1);
        }

        // Draw the background rectangle with some transparency
        if (drawBackground) c.drawRoundRect(
            backgroundRect, 0f, 0f, bgPaint,
        );

        // With the canvas at -90 degrees, the extra 10 moves the text 10 pixels right on screen.
        c.drawText(text, rotatedX, rotatedY + 10, paint)

        // Restore the canvas to undo the rotation
        c.restore()
    }

    private fun drawBackgrounds(
        c: Canvas?, fixedPosition: Float,
        positions: FloatArray, offset: Float,
    ) {
        // Draw a background behind each label
        val from = if (!mYAxis.isDrawBottomYLabelEntryEnabled) 1 else 0
        val to = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1
        for (j in from until to) {
            val label = mYAxis.getFormattedLabel(j);
            val textWidth = getTextWidth(labelPaint, label!!);
            val textHeight = getTextHeight(labelPaint, label);
            // positions holds x, y pairs, so entry j's y sits at 2j + 1.
            val y = positions[j * 2 + 1]
            val padding = textHeight.toFloat()
            val padH = titlePadding / 2
            val padV = padH / 2

            // e.g. text 40 by 12, fixedPosition 100, offset 4: left 51, right 149, top y - 18.5,
            // bottom y + 14.5.
            val rect = RectF(
                fixedPosition - textWidth - offset - padH, y - padding - offset - padV,
                textWidth + fixedPosition + offset + padH, y + padding + padV,
            )

            c?.drawRoundRect(rect, 0f, 0f, backgroundPaint)
        }
    }


    private fun drawTitle(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        if (title.isBlank()) return;
        // Draw Y axis title if provided
        val x = this;
        if (c != null) {
            val helper = BarHighlightHelper;
            // 70% of the canvas height is the limit; comparing the result with the title detects
            // shortening.
            val titleText = helper.ellipsizeText(
                x.titlePaint, c.height * 0.7f, title,
            );
            // A shortened title has its y scaled by 0.7, e.g. canvas height 1000 and text width
            // 600 give 800, or 560 when shortened.
            val invertFactor = if (titleText == title) 1f else {
                0.7f;
            }

            val x2 = mYAxis.xOffset + fixedPosition - labelOffset / 2f;
            // The rotated text runs upward from its start, so adding half its width centers it on
            // the canvas.
            val y2 = c.height / 2f + getTextWidth(titlePaint, titleText) / 2f;
            this.drawRotatedText(
                c, titleText, x2 - titleMarginLeft, invertFactor * y2, offset, -90f, titlePaint,
            )
        }
    }

    private fun getTextHeight(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.height()
    }

    private fun getTextWidth(paint: Paint, text: String): Int {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds.width()
    }


    /**
     * Draws the y-labels with their backgrounds and the y-axis title.
     */
    override fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray, offset: Float) {
        // Draw background for each label
        if (drawBackground) drawBackgrounds(c, fixedPosition, positions, offset);

        // draw normal labels
        super.drawYLabels(c, fixedPosition, positions, offset)

        drawTitle(c, fixedPosition, positions, offset);
    }
}
