/*
 * Reacts to pan, pinch and fling gestures on the main line chart. Each pan, fling or zoom resyncs
 * the sparkline viewer. Highlighting is switched off while a gesture runs and back on when it
 * ends. A zoom sets a flag that is checked at gesture end, when the card is shown or hidden
 * depending on whether the chart is still zoomed in.
 */
package app.chart.line

import android.view.MotionEvent
import android.view.View
import app.databinding2.ChartDashboardBinding
import app.chart.BarHighlightHelper
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

class ChartGestureListener(
    fragmentChartTemplateBinding: ChartDashboardBinding,
) : OnChartGestureListener {
    /**
     * Set by onChartScale and cleared in updateZoomButton, so card visibility is recomputed once
     * per gesture that zoomed.
     */
    private var scaleChanged: Boolean = false
    private val binding = fragmentChartTemplateBinding
    private val sparklineViewer =
        fragmentChartTemplateBinding.lineChartViewer
    private val lineChart = binding.lineChart

    private fun updateZoomButton() {
        scaleChanged = false
        // A scale of exactly 1 on both axes counts as not zoomed, for example after pinching back
        // out to full view.
        val isZoomed = lineChart.scaleX > 1f || lineChart.scaleY > 1f
        // INVISIBLE keeps the card's layout space, so surrounding views do not shift.
        binding.card.visibility = if (isZoomed) View.VISIBLE else View.INVISIBLE
    }

    override fun onChartFling(
        me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float,
    ) {
        sparklineViewer.syncWithMainChart(lineChart)
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
        // No specific action needed for double tap
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Highlighting is turned off so that dragging does not move the highlighted point.
        BarHighlightHelper.setHighlightEnabled(lineChart, false)
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        if (scaleChanged) updateZoomButton()
        BarHighlightHelper.setHighlightEnabled(lineChart, true)
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        sparklineViewer.syncWithMainChart(lineChart)
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        sparklineViewer.syncWithMainChart(lineChart)
        scaleChanged = true
    }

    override fun onChartLongPressed(me: MotionEvent?) {
        // No specific action needed for long press
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        // A single tap shows the card whether or not the chart is zoomed.
        binding.card.visibility = View.VISIBLE
    }
}
