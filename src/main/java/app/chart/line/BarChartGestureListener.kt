package app.chart.line

import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.zennetec.mobilesky.ui.documents.templates.chart.bar.BarChartViewerView
import app.chart.BarHighlightHelper
import app.chart.ChartInteractionListener
import app.databinding2.ChartDashboardBinding

/**
 * Gesture listener for the bar chart that tracks zooming and shows or hides the reset
 * button depending on whether the chart is back at its default scale.
 */
class BarChartGestureListener(
    fragmentChartTemplateBinding: ChartDashboardBinding,
    private var chartListener: ChartInteractionListener,
    private val defualtScaleX: Float,
) : OnChartGestureListener {

    private var binding: ChartDashboardBinding = fragmentChartTemplateBinding
    private var barChartViewer: BarChartViewerView = fragmentChartTemplateBinding.barChartViewer
    private var barChart: BarChart = binding.barChart

    private var scaleChanged = false
    private var suppressReset = false

    /**
     * A gesture-end call right after a single tap consumes the suppress flag and leaves the card and
     * scaleChanged untouched; the next gesture end with a scale change does the real update.
     */
    private fun updateResetButton() {
        if (suppressReset) {
            suppressReset = false
            return
        }
        scaleChanged = false
        // The card shows whenever either axis differs from its default, X compared against the
        // scale passed in and Y against 1.
        val isZoomedOut = barChart.scaleX != defualtScaleX || barChart.scaleY != 1f
        binding.card.visibility = if (isZoomedOut) View.VISIBLE else View.GONE
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
    ) {
        barChartViewer.syncWithChart(barChart)
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        // Makes the next updateResetButton call a no-op, so the card keeps its current visibility
        // once.
        suppressReset = true
    }

    // Gesture started: allow vertical scaling and take over scrolling
    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        barChart.setScaleYEnabled(true)
        BarHighlightHelper.setScrollEnabled(barChart, false)
        chartListener.onScrollStateChanged(true)
    }

    // Gesture ended: refresh the reset button if the scale changed and give scrolling back
    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Only a scale callback sets scaleChanged, so drags and flings never change the card here.
        if (scaleChanged) updateResetButton() else suppressReset = false
        BarHighlightHelper.setScrollEnabled(barChart, true)
        chartListener.onScrollStateChanged(false)
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        barChartViewer.syncWithChart(barChart)
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        barChartViewer.syncWithChart(barChart)
        scaleChanged = true
    }

    override fun onChartLongPressed(me: MotionEvent?) = Unit

    override fun onChartDoubleTapped(me: MotionEvent?) {
        // Shows the card unconditionally, whatever the current scale.
        binding.card.visibility = View.VISIBLE
    }
}
