/*
 * Draws a y-axis title turned -90° along the left edge of the chart. The title is vertically
 * centred and ellipsized to 70% of the canvas height. Construction widens the chart's left offset
 * so the title has room. An empty or blank title skips both the resizing and the drawing.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.chart.AxisTitleRenderer
import app.chart.BarHighlightHelper
import app.res.ResourceIds
import app.util.KeyboardUtils2
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class YAxisTitleRenderer(
  chart: Chart<*>,
  viewPortHandler: ViewPortHandler?,
  yAxis: YAxis?,
  trans: Transformer?,
  titleTextSize: Float,
  textSize: Float,
  axisTitle: String,
  labelColor: Int,
  cornerRadius: Float,
  backgroundColor: Int,
  chartBaseOffset: Float,
) : AxisTitleRenderer(
    viewPortHandler!!, yAxis!!, trans!!,
    titleTextSize, textSize, axisTitle, labelColor,
    cornerRadius, backgroundColor,
  ) {

  init {
    if (!axisTitle.isBlank()) {
      // make room on the left of the chart for the title
      val newChartSize = chartBaseOffset +
        (com.github.mikephil.charting.utils.Utils.calcTextHeight(titlePaint, axisTitle) +
          chart.resources.getDimension(ResourceIds.axisTitleOffset))
      // The library's extra offsets are given in dp, so the pixel total is converted and rounded
      // first.
      chart.extraLeftOffset = KeyboardUtils2.pxToDpRounded(newChartSize, chart.context.resources).toFloat()
    }
  }

  override fun Canvas.drawRotatedText(
    text: String,
    marginLeft: Float,
    y: Float,
    offset: Float,
    angle: Float,
    paint: Paint,
  ) {
    save()
    rotate(angle)
    val matrix = Matrix()
    // With an angle of -90 the inverse rotation maps (marginLeft, y) to (-y, marginLeft). On the
    // rotated canvas, an x of -y lands at screen height y. The y passed to drawText is the text
    // height, which becomes the baseline's screen x.
    matrix.setRotate(-angle)
    val values = floatArrayOf(marginLeft, y)
    matrix.mapPoints(values)
    val lineYPos = com.github.mikephil.charting.utils.Utils.calcTextHeight(paint, text).toFloat()
    drawText(text, values[0], lineYPos, paint)
    restore()
  }

  override fun drawAxisTitle(
    canvas: Canvas?,
    fixedPosition: Float,
    positions: FloatArray,
    offset: Float,
  ) {
    if (title.isBlank()) {
      return
    }
    if (canvas != null) {
      val truncatedText = BarHighlightHelper.ellipsizeText(
        titlePaint, canvas.height * 0.7f, title
      )
      val newMarginLeftPos = fixedPosition + mYAxis.xOffset -
        titleOffset / 2f
      // Text drawn at -90° runs upward from its start point, so starting half the text width below
      // the middle centres it.
      val textCenterYPos = canvas.height / 2f +
        com.github.mikephil.charting.utils.Utils.calcTextWidth(titlePaint, truncatedText) / 2f
      canvas.drawRotatedText(
        truncatedText,
        newMarginLeftPos - titleMarginLeft,
        textCenterYPos,
        offset,
        -90f,
        titlePaint,
      )
    }
  }
}
