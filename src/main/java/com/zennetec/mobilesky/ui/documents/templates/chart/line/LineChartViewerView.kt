/*
 * Sets up an MPAndroidChart LineChart with its axes, description and legend turned off and zero
 * viewport offsets, and passes touch handling and extra drawing to a ViewerOverlay. The overlay is
 * built from the chart's viewPortHandler and the injected theme colors. It receives every touch
 * event, size change and draw pass, and syncWithMainChart can align it to another chart's viewport
 * and scaleX. Injection has to happen before the overlay is built, because themeColorsLiveData is
 * lateinit and reading it earlier throws.
 */
package com.zennetec.mobilesky.ui.documents.templates.chart.line

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.lifecycle.LiveData
import app.chart.ViewerOverlay
import com.github.mikephil.charting.charts.LineChart
import com.zennetec.mobilesky.SkyNowApp
import javax.inject.Inject
import app.state.ThemeColors

class LineChartViewerView(context: Context, attrs: AttributeSet?) : LineChart(context, attrs) {
    /**
     * Filled by the app component's inject call, which has to run before anything reads this
     * field.
     */
    @Inject
    lateinit var themeColorsLiveData : LiveData<ThemeColors>

    lateinit var sparklineHelper: ViewerOverlay

    init {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)

        axisLeft.isEnabled = false
        axisRight.isEnabled = false
        xAxis.isEnabled = false

        description.isEnabled = false
        legend.isEnabled = false

        sparklineHelper = ViewerOverlay(viewPortHandler, themeColorsLiveData)

        initialize()
    }

    fun resetViewer() {
        scaleX = 1F
        scaleY = 1F

        sparklineHelper.reset()
        invalidate()
    }

    /**
     * Initialize the chart with default settings.
     */
    fun initialize() {
        (context.applicationContext as SkyNowApp).appComponent.inject(this)

        sparklineHelper = ViewerOverlay(viewPortHandler, themeColorsLiveData)

        // Makes sure onDraw, where the overlay draws, is called for this ViewGroup-based chart.
        setWillNotDraw(false)

        // The overlay's return value is the listener's result, so when it returns true, the
        // chart's own onTouchEvent gesture handling is skipped for that event.
        setOnTouchListener { _, event ->
            sparklineHelper.onLineChartTouch(event, this)
        }

        // Initialize with a 0 margin
        setViewPortOffsets(0f, 0f, 0f, 0f)
    }

    /**
     * Synchronize the viewport of the main chart with the sparkline chart.
     *
     * @param mainChart The main chart to synchronize with.
     */
    fun syncWithMainChart(mainChart: LineChart) {
        val mainViewPort = mainChart.viewPortHandler
        // Passes the main chart's viewport and scaleX so the overlay can mirror the visible range
        // of that chart.
        sparklineHelper.syncWithMainChart(mainViewPort, mainChart.scaleX)

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Drawn after super so the overlay is painted on top of the chart, with the full measured
        // height of the view.
        sparklineHelper.draw(canvas, measuredHeight.toFloat())
    }

    /**
     * Passes size changes on to the sparkline helper.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Runs after super, which updates the chart's viewPortHandler dimensions that the overlay
        // was built with.
        sparklineHelper.onSizeChanged(w, h, oldw, oldh)
    }
}
