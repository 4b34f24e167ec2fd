/*
 * Draws a translucent tint over a chart and leaves a clear window whose width and left offset
 * mirror the visible part of a zoomed main chart. Dragging that window scrolls the main chart. The
 * bind methods attach a listener that turns window offsets into a translation matrix on the main
 * chart. syncWithMainChart works the other way, deriving scaleX and transitionX from the main
 * chart's viewport. onSizeChanged must run with a positive size before draw, because it creates
 * the bitmap that draw paints into.
 */
package app.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import androidx.lifecycle.LiveData
import logging.AppLogger
import app.state.ThemeColors
import app.util.ColorUtils2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.utils.ViewPortHandler

class ViewerOverlay(
    private val viewPortHandler: ViewPortHandler,
    private val themeColorsLiveData: LiveData<ThemeColors>
) {
    companion object {
        private const val tintAlpha = .10f
    }

    /**
     * Created only in onSizeChanged, so calling draw before a positive-size onSizeChanged throws.
     */
    private lateinit var overlayBitmap: Bitmap
    /**
     * Starts as an unsized canvas, so getViewerRect has height 0 until onSizeChanged replaces it.
     */
    private var overlayCanvas = Canvas()
    /**
     * CLEAR mode turns every covered pixel transparent, which cuts the window out of the tint.
     */
    private val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        style = Paint.Style.FILL
    }

    /**
     * Pixel offset of the window's left edge from the content's left edge.
     */
    var transitionX: Float = 0f

    private var scaleX: Float = 1f

    /**
     * -1 in both drag fields means no drag is in progress.
     */
    private var touchStartX = -1f
    private var startTransitionX = -1f

    private fun getContentWidth() = viewPortHandler.contentRect.width()

    /**
     * Example: content width 300 at scale 3 gives a 100-pixel window.
     */
    private fun getViewerWidth(): Float = getContentWidth() / scaleX
    fun getViewerRect() = getViewerRectForHeight(overlayCanvas.height.toFloat())
    fun getViewerRectForHeight(height: Float): RectF {
        val left = viewPortHandler.contentRect.left + transitionX
        val right = left + getViewerWidth()
        return RectF(left, 0f, right, height)
    }

    private fun scaleToViewer(mainChartValue: Float) = mainChartValue / scaleX

    /** The main chart's horizontal zoom that the viewer window currently mirrors. */
    fun currentScale(): Float = scaleX

    /**
     * Each bind replaces the previous listener, so only one main chart is driven at a time.
     */
    fun bindBarChart(mainChart: BarChart, chartViewerScaleY: Float) {
        listener = BarChartListener(mainChart, this, chartViewerScaleY)
    }

    fun bindLineChart(mainChart: LineChart, chartViewerScaleY: Float) {
        listener = LineChartListener(mainChart, this, chartViewerScaleY)
    }

    /**
     * Stays null until a bind call; the touch handlers still move the window without it.
     */
    var listener: FilterTextWatcher? = null
        private set

    /**
     * Consumes every event by returning true. A drag starts only when ACTION_DOWN lands inside the
     * window, and its start point is kept so each move is measured from there.
     */
    fun onBarChartTouch(event: MotionEvent, chart: BarChart) : Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val viewerRect = getViewerRectForHeight(chart.measuredHeight.toFloat())
                if (viewerRect.contains(event.x, event.y)) {
                    touchStartX = event.x
                    startTransitionX = transitionX
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchStartX > 0) {
                    transitionX = startTransitionX + (event.x - touchStartX)
                    AppLogger.log("Chart", "Viewer overlay moved. Viewer transitionX=$transitionX")

                    // Clamping comes before the listener call, so the main chart never receives an
                    // out-of-range offset.
                    clampTransition(chart.viewPortHandler.contentRect.width())

                    listener?.onOverlayMoved(transitionX, scaleX)
                    listener?.onVisibilityChanged(visible = false)

                    // Pinch and vertical zoom stay off during the drag and are turned back on at
                    // ACTION_UP or ACTION_CANCEL.
                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)

                    chart.invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = -1f
                startTransitionX = -1f

                listener?.onVisibilityChanged(visible = true)

                chart.setPinchZoom(true)
                chart.setScaleYEnabled(true)
            }
        }
        return true
    }

    /**
     * Same drag logic as onBarChartTouch, applied to a LineChart.
     */
    fun onLineChartTouch(event: MotionEvent, chart: LineChart) : Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val viewerRect = getViewerRectForHeight(chart.measuredHeight.toFloat())
                if (viewerRect.contains(event.x, event.y)) {
                    touchStartX = event.x
                    startTransitionX = transitionX
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchStartX > 0) {
                    transitionX = startTransitionX + (event.x - touchStartX)
                    AppLogger.log("Chart", "Viewer overlay moved. Viewer transitionX=$transitionX")

                    clampTransition(chart.viewPortHandler.contentRect.width())

                    listener?.onOverlayMoved(transitionX, scaleX)
                    listener?.onVisibilityChanged(visible = false)

                    chart.setPinchZoom(false)
                    chart.setScaleYEnabled(false)

                    chart.invalidate()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = -1f
                startTransitionX = -1f

                listener?.onVisibilityChanged(visible = true)

                chart.setPinchZoom(true)
                chart.setScaleYEnabled(true)
            }
        }
        return true
    }

    /**
     * Applies window moves to a BarChart and calls the bar Y-axis animation only when visibility
     * actually flips.
     */
    private class BarChartListener(
        private val chart: BarChart,
        private val overlay: ViewerOverlay,
        private val scaleY: Float
    ) : FilterTextWatcher {
        private var lastVisible = true

        override fun onOverlayMoved(transitionX: Float, scaleX: Float) {
            val matrix = Matrix().apply {
                // Scales the window offset from overlay pixels to main-chart pixels. postScale
                // then multiplies this by the zoom. Example: offset 100, widths 600 and 300, zoom
                // 4 gives a translation of -800.
                setTranslate(-transitionX * chart.viewPortHandler.contentRect.width() / overlay.viewPortHandler.contentRect.width(), 0f)
                postScale(chart.viewPortHandler.scaleX, scaleY)
            }
            // Writes the matrix into the chart's viewport and redraws it.
            chart.viewPortHandler.refresh(matrix, chart, true)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Repeated hide calls during ACTION_MOVE therefore animate only once per drag.
            if (visible != lastVisible) {
                BarHighlightHelper.animateBarYAxis(chart, visible)
                lastVisible = visible
            }
        }
    }

    /**
     * Same as BarChartListener, but for a LineChart and the line Y-axis animation.
     */
    private class LineChartListener(
        private val chart: LineChart,
        private val overlay: ViewerOverlay,
        private val scaleY: Float
    ) : FilterTextWatcher {
        private var lastVisible = true

        override fun onOverlayMoved(transitionX: Float, scaleX: Float) {
            val matrix = Matrix().apply {
                setTranslate(-transitionX * chart.viewPortHandler.contentWidth() / overlay.viewPortHandler.contentWidth(), 0f)
                postScale(chart.viewPortHandler.scaleX, scaleY)
            }
            chart.viewPortHandler.refresh(matrix, chart, true)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            if (visible != lastVisible) {
                BarHighlightHelper.animateLineYAxis(chart, visible)
                lastVisible = visible
            }
        }
    }

    /**
     * Each frame wipes the bitmap, fills it with the theme's primary colour at tintAlpha (black if
     * no theme is set yet), then clears the window rectangle. A null canvas draws nothing.
     */
    fun draw(canvas: Canvas?, measuredHeight: Float) {
        canvas?.let {
            overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            overlayCanvas.drawColor(
                ColorUtils2.withAlpha(
                    themeColorsLiveData.value?.primaryColor ?: Color.BLACK,
                    tintAlpha
                )
            )
            overlayCanvas.drawRect(getViewerRectForHeight(measuredHeight), clearPaint)

            canvas.drawBitmap(overlayBitmap, 0f, 0f, null)
        }
    }

    fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Reallocates only on a real size change; zero or negative sizes keep the old bitmap.
        if ((overlayCanvas.width != w || overlayCanvas.height != h) && w > 0 && h > 0) {
            overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            overlayCanvas = Canvas(overlayBitmap)
        }
    }

    /**
     * Limits are applied in order: at least 0, then at most content width minus width divided by
     * scaleX. Example: 300, 600 and 4 give 150. Finally, if the window's right edge reaches width,
     * that edge is pinned to contentRight. Because this last check runs after the others, it
     * overrides them.
     */
    fun clampTransition(width: Float) {
        val viewerRect = viewPortHandler.contentRect
        val maxTransition = viewerRect.width() - scaleToViewer(width)
        if (transitionX < 0f) {
            transitionX = 0f
        }
        if (transitionX > maxTransition) {
            transitionX = maxTransition
        }
        if (transitionX + viewerRect.left + getViewerWidth() >= width) {
            transitionX = viewPortHandler.contentRight() - viewerRect.left - getViewerRect().width()
        }
    }

    /**
     * Scale 1 makes the window span the whole content width.
     */
    fun reset() {
        scaleX = 1f
        transitionX = 0f
    }

    fun syncWithMainChart(mainChartViewPortHandler: ViewPortHandler, mainChartScaleX: Float) {
        // Mirrors the main chart's zoom, so the window width becomes content width divided by it.
        scaleX = mainChartScaleX

        val mainChartTransitionX = mainChartViewPortHandler.transX
        // A zero offset means the main chart is at its start, so the window sits at the left edge.
        if (mainChartTransitionX != 0f) {
            val relativeTransitionX = -mainChartTransitionX / mainChartScaleX

            // Example: offset -800, scale 4 gives 200; with contentWidth() 300 and main width 600,
            // transitionX is 100.
            transitionX = relativeTransitionX * viewPortHandler.contentWidth() / mainChartViewPortHandler.contentRect.width()
        }
        else {
            transitionX = 0f
        }
    }
}
