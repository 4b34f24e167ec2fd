/*
 * Replaces the library pie renderer's slice drawing so that slices can have rounded ends and
 * non-highlighted slices are dimmed. drawDataSet walks the entries in order, keeping a running
 * angle, and builds each slice into the shared arcPath: an outer arc, then either an inner arc
 * around the hole or a closing line toward the centre. Each finished path is filled onto the
 * inherited bitmap canvas with the inherited render paint. arcPath and boundsRect are reused for
 * every slice, so each is reset or set again before it is used.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

class PieChartRenderer(
  chart: PieChart?,
  animator: ChartAnimator?,
  viewPortHandler: ViewPortHandler?,
) : com.github.mikephil.charting.renderer.PieChartRenderer(chart, animator, viewPortHandler) {
  private val arcPath = Path()
  private val boundsRect = RectF()

  override fun drawDataSet(canvas: Canvas, dataSet: IPieDataSet) {
    val highlightedEntry = mChart.highlighted?.firstOrNull()
    val startAngle = mChart.rotationAngle
    val phaseX = mAnimator.phaseX
    val phaseY = mAnimator.phaseY
    val circleBox = mChart.circleBox
    val entryCount = dataSet.entryCount
    val drawAngles = mChart.drawAngles
    val center = mChart.centerCircleBox
    val radius = mChart.radius
    val drawInnerArc = mChart.isDrawHoleEnabled && !mChart.isDrawSlicesUnderHoleEnabled
    // Despite the name, this is a radius in pixels. For example, a radius of 200 with holeRadius
    // 50 gives 100.
    val innerRadiusAngle: Float =
      if (drawInnerArc) mChart.holeRadius / 100f * radius else 0.0f
    // This is half the ring's thickness, so a rounded cap exactly spans the ring. With radius 200
    // and hole 50 it is (200 - 100) / 2 = 50.
    val roundedRadius = (radius - radius * mChart.holeRadius / 100f) / 2f
    val roundedCircleBox = RectF()
    val drawRoundedSlices =
      drawInnerArc && mChart.isDrawRoundedSlicesEnabled
    // Only entries with a non-zero y count as visible. With one or no visible slice, spacing is
    // dropped so a lone slice closes without a gap.
    var visibleAngleCount = 0
    for (i in 0 until entryCount) {
      val entry = dataSet.getEntryForIndex(i)
      if (abs(entry.y) > Utils.FLOAT_EPSILON) {
        visibleAngleCount++
      }
    }
    val sliceSpace =
      if (visibleAngleCount <= 1) 0.0f else getSliceSpace(dataSet)
    var angle = 0.0f
    for (i in 0 until entryCount) {
      val sliceAngle = drawAngles[i]
      // A null entry is skipped without advancing the angle.
      val entry = dataSet.getEntryForIndex(i) ?: continue
      if (abs(entry.y) <= Utils.FLOAT_EPSILON) {
        angle += sliceAngle * phaseX
        continue
      }
      // Without rounded slices, highlighted slices are left out of this pass.
      if (mChart.needsHighlight(i) && !drawRoundedSlices) {
        angle += sliceAngle * phaseX
        continue
      }
      val accountForSliceSpacing = sliceSpace > 0.0f && sliceAngle <= 180.0f
      // setColor also sets the alpha, so the dimming below never carries over to the next slice.
      mRenderPaint.color = dataSet.getColor(i)
      if (highlightedEntry != null && !mChart.needsHighlight(i)) {
        mRenderPaint.alpha = 50
      }
      val sliceSpaceAngleOuter: Float =
        if (visibleAngleCount == 1) 0.0f else sliceSpace / (radius * 0.017453292f)
      // Half the gap goes on each side of the slice. phaseY scales the angles for animation, while
      // the running angle advances by phaseX.
      val startAngleOuter = startAngle + (angle + sliceSpaceAngleOuter / 2f) * phaseY
      var sweepAngleOuter = (sliceAngle - sliceSpaceAngleOuter) * phaseY
      if (sweepAngleOuter < 0f) {
        sweepAngleOuter = 0f
      }
      val startAngleOuterRad = (startAngleOuter * 0.017453292f).toDouble()
      arcPath.reset()
      // The cap circle sits on the ring's mid-line at the slice's start angle.
      if (drawRoundedSlices) {
        val x =
          center.x + cos(startAngleOuterRad).toFloat() * (radius - roundedRadius)
        val y =
          center.y + (radius - roundedRadius) * sin(startAngleOuterRad).toFloat()
        roundedCircleBox.set(
          x - roundedRadius, y - roundedRadius,
          x + roundedRadius, y + roundedRadius,
        )
      }
      val arcStartPointX =
        center.x + cos(startAngleOuterRad).toFloat() * radius
      val arcStartPointY =
        center.y + sin(startAngleOuterRad).toFloat() * radius

      // draw the slice
      if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
        // full circle
        arcPath.addCircle(
          center.x,
          center.y,
          radius,
          Path.Direction.CW,
        )
      } else {
        if (drawRoundedSlices) {
          // The half-turn drawn backwards from the opposite side forms the rounded start cap.
          // Because the path is empty, it also sets the path's first point.
          arcPath.arcTo(
            roundedCircleBox, startAngleOuter + 180, -180f,
          )
        }
        arcPath.arcTo(circleBox, startAngleOuter, sweepAngleOuter)
      }

      boundsRect.set(
        center.x - innerRadiusAngle,
        center.y - innerRadiusAngle,
        center.x + innerRadiusAngle,
        center.y + innerRadiusAngle,
      )
      // the inner radius may grow for a spaced slice; it starts over for every slice
      var innerRadius = innerRadiusAngle
      // The inner edge is built only when the hole is drawn and there is either a hole radius or
      // slice spacing to respect.
      if (drawInnerArc && (
          innerRadiusAngle > 0.0f || accountForSliceSpacing
        )
      ) {
        if (accountForSliceSpacing) {
          // This gives the radius at which the two spaced edges meet. The inner radius is raised
          // to it so that neighbouring slices do not touch near the hole.
          var minSpacedRadius = calculateMinimumRadiusForSpacedSlice(
            center, radius,
            sliceAngle * phaseY, arcStartPointX, arcStartPointY, startAngleOuter,
            sweepAngleOuter,
          )
          if (minSpacedRadius < 0) {
            minSpacedRadius = -minSpacedRadius
          }
          innerRadius = max(innerRadius, minSpacedRadius)
        }
        // The same pixel gap spans more degrees at the smaller radius, so the gap keeps an even
        // width. For example, 10 px at r = 100 is about 5.73°.
        val sliceSpaceAngleInner: Float =
          if (visibleAngleCount == 1 ||
            innerRadius == 0.0f
          ) {
            0.0f
          } else {
            sliceSpace / (innerRadius * 0.017453292f)
          }
        val startAngleInner = startAngle + (angle + sliceSpaceAngleInner / 2f) * phaseY
        var sweepAngleInner = (sliceAngle - sliceSpaceAngleInner) * phaseY
        if (sweepAngleInner < 0f) {
          sweepAngleInner = 0f
        }
        val endAngleInner = startAngleInner + sweepAngleInner

        // full circle
        if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
          // The inner circle is wound the opposite way from the outer one, so the default winding
          // fill leaves the hole empty.
          arcPath.addCircle(
            center.x,
            center.y,
            innerRadius,
            Path.Direction.CCW,
          )
        } else {
          val endAngleInnerRad = (endAngleInner * 0.017453292f).toDouble()
          // The end cap is a half-turn around a circle centred on the mid-line at the inner end
          // angle. It joins the outer arc to the inner arc.
          if (drawRoundedSlices) {
            val x =
              center.x + cos(endAngleInnerRad).toFloat() * (radius - roundedRadius)
            val y =
              center.y + (radius - roundedRadius) * sin(endAngleInnerRad).toFloat()
            roundedCircleBox.set(
              x - roundedRadius, y - roundedRadius,
              x + roundedRadius, y + roundedRadius,
            )
            arcPath.arcTo(roundedCircleBox, endAngleInner, 180f)
          } else {
            arcPath.lineTo(
              center.x + cos(endAngleInnerRad).toFloat() * innerRadius,
              center.y + innerRadius * sin(endAngleInnerRad).toFloat(),
            )
          }
          // Goes back along the inner arc, from the end angle to the start angle, before the path
          // is closed.
          arcPath.arcTo(
            boundsRect, endAngleInner, -sweepAngleInner,
          )
        }
      } else {
        // With no hole, a partial slice closes toward the centre. When spacing applies, it closes
        // instead to a point on the slice's bisector, pushed out by the minimum spaced radius so
        // that the gaps stay open.
        if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
          if (accountForSliceSpacing) {
            val sliceSpaceOffset =
              calculateMinimumRadiusForSpacedSlice(
                center, radius, sliceAngle * phaseY,
                arcStartPointX, arcStartPointY, startAngleOuter, sweepAngleOuter,
              )
            val angleMiddleRad =
              (0.017453292f * (startAngleOuter + sweepAngleOuter / 2f)).toDouble()
            val arcEndPointX =
              center.x + cos(angleMiddleRad).toFloat() * sliceSpaceOffset
            val arcEndPointY =
              center.y + sliceSpaceOffset * sin(angleMiddleRad).toFloat()
            arcPath.lineTo(arcEndPointX, arcEndPointY)
          } else {
            arcPath.lineTo(center.x, center.y)
          }
        }
      }
      arcPath.close()
      mBitmapCanvas.drawPath(arcPath, mRenderPaint)
      // The running angle advances even for drawn slices, so the next slice starts where this one
      // ended.
      angle += sliceAngle * phaseX
    }
    // center came from the MPPointF pool and goes back to it here, so it must not be used after
    // this line.
    MPPointF.recycleInstance(center)
  }
}
