/*
 * Bar chart with its axes, description, legend and viewport offsets removed, used as a viewer with
 * a ViewerOverlay on top. Touches go to the overlay, the overlay draws after the bars, and size
 * changes are forwarded to it. syncWithChart passes the main chart's viewport handler and scaleX
 * to the overlay. setup must run before any other member, since they all use the overlay.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.bar

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import barchart.StackedHighlighter
import app.chart.ViewerOverlay
import com.github.mikephil.charting.charts.BarChart
import com.zennetec.mobilesky.SkyNowApp
import com.github.mikephil.charting.highlight.BarHighlighter
import javax.inject.Inject
import app.state.ThemeColors

/**
 * A custom view that extends BarChart to create a viewer for the bar chart.
 *
 * @param context The view context
 * @param attrs The attributes of the AttributeSet
 */
class BarChartViewerView(context: Context, attrs: AttributeSet?) : BarChart(context, attrs) {

    init {
        // Disable the axes
        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false

        // Disable the description and legend
        description.isEnabled = false
        legend.isEnabled = false

        setup()
    }

    lateinit var sparklineHelper: ViewerOverlay

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private fun handleTouch(chart: BarChartViewerView, view: View, event: MotionEvent): Boolean {
        return sparklineHelper.onBarChartTouch(event, chart)
    }

    /**
     * Resets the view's scale properties, not the chart's viewport zoom, then clears the overlay's
     * state.
     */
    fun resetZoom() {
        this.scaleX = 1f
        this.scaleY = 1f

        sparklineHelper.reset()
        invalidate()
    }

    fun setup() {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
        sparklineHelper = ViewerOverlay(viewPortHandler, themeColorsLiveData)

        setWillNotDraw(false)

        setOnTouchListener { view, event ->
            handleTouch(this, view, event)
        }

        // Zero offsets make the content area fill the whole view.
        setViewPortOffsets(0f, 0f, 0f, 0f)
    }

    fun syncWithChart(mainChart: BarChart) {
        val viewPortHandler = mainChart.viewPortHandler
        sparklineHelper.syncWithMainChart(viewPortHandler, mainChart.scaleX)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn after super so the overlay appears above the bars, sized to the measured height.
        sparklineHelper.draw(canvas, measuredHeight.toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sparklineHelper.onSizeChanged(w, h, oldw, oldh)
    }

    // Always uses a StackedHighlighter, regardless of the highlighter passed in.
    override fun setHighlighter(highlighter: BarHighlighter?) {
        super.setHighlighter(StackedHighlighter(this))
    }
}
