package app.visualization

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.listener.ChartTouchListener

/**
 * Touch listener for a pie chart that also moves the highlight while the user
 * drags a single finger across the chart.
 */
class PieChartTouchListener(chart: PieChart) : ChartTouchListener<PieChart?>(chart) {
    private val gestureDetector: GestureDetector =
        GestureDetector(chart.context, GestureListener(chart))

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        // The detector sees every event first, but the result of the base listener decides whether
        // the touch is consumed.
        gestureDetector.onTouchEvent(event)

        return super.onTouch(v, event)
    }

    class GestureListener(private val chart: PieChart) : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Returning true on down is required for the detector to report the scroll events that
            // follow.
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float,
        ): Boolean {
            // While rotation is on, a drag turns the pie instead, so no highlight is changed then.
            if (chart.isRotationEnabled) return true
            if (e2.pointerCount == 1) {
                if (e2.action == MotionEvent.ACTION_MOVE) {
                    val h = chart.getHighlightByTouchPoint(e2.x, e2.y)
                    if (h != null) {
                        // Passes the inverse of whether the first current highlight equals the new
                        // one, so the listener callback fires only when the highlight actually
                        // moves to a different slice.
                        val lastHighlighted = chart.highlighted?.getOrNull(0)?.equalTo(h) ?: false
                        chart.highlightValue(h, !lastHighlighted)
                    }
                }
            }

            return true
        }
    }
}
