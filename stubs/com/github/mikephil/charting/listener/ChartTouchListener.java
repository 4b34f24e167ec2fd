// Stand-in for MPAndroidChart's ChartTouchListener: turns touches on a chart into taps (select/deselect), drags and pinch zoom, and reports them to the gesture listener.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

public class ChartTouchListener<T extends Chart<?>> extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public enum ChartGesture { NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected Highlight mLastHighlighted;
    protected final T mChart;
    protected final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;

    public ChartTouchListener(T chart) {
        this.mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
        mScaleDetector = new ScaleGestureDetector(chart.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!mChart.isScaleXEnabled() && !mChart.isScaleYEnabled()) return false;
                float sx = mChart.isScaleXEnabled() ? detector.getScaleFactor() : 1f;
                // With pinch zoom off, this stub scales only x (and only when x scaling is on) and
                // still records PINCH_ZOOM. MPAndroidChart instead zooms x or y by how far apart
                // the fingers are and records X_ZOOM or Y_ZOOM.
                float sy = mChart.isScaleYEnabled() && mChart.isPinchZoomEnabled() ? detector.getScaleFactor() : 1f;
                mChart.getViewPortHandler().zoom(sx, sy, detector.getFocusX(), detector.getFocusY());
                mLastGesture = ChartGesture.PINCH_ZOOM;
                OnChartGestureListener l = mChart.getOnChartGestureListener();
                // The library passes the touch event here, not null.
                if (l != null) l.onChartScale(null, sx, sy);
                mChart.invalidate();
                return true;
            }
        });
    }

    public ChartGesture getLastGesture() { return mLastGesture; }
    public void setLastHighlighted(Highlight high) { mLastHighlighted = high; }

    public void startAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartGestureStart(me, mLastGesture);
    }

    public void endAction(MotionEvent me) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartGestureEnd(me, mLastGesture);
    }

    /** Selects the touched value, or clears the selection when it is touched again. */
    protected void performHighlight(Highlight h, MotionEvent e) {
        if (h == null || h.equalTo(mLastHighlighted)) {
            mChart.highlightValue(null, true);
            mLastHighlighted = null;
        } else {
            mChart.highlightValue(h, true);
            mLastHighlighted = h;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mChart.isTouchEnabled()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) startAction(event);
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            endAction(event);
            mLastGesture = ChartGesture.NONE;
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartSingleTapped(e);
        if (mChart.isHighlightPerTapEnabled()) {
            performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), e);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartDoubleTapped(e);
        if (mChart instanceof BarLineChartBase && ((BarLineChartBase<?>) mChart).isDoubleTapToZoomEnabled()) {
            // The library zooms by 1.4 only on axes whose scaling is enabled and reports
            // onChartScale; this stub zooms both axes and reports nothing.
            mChart.getViewPortHandler().zoom(1.4f, 1.4f, e.getX(), e.getY());
            mChart.invalidate();
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartLongPressed(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (mChart.isDragEnabled()) {
            mLastGesture = ChartGesture.DRAG;
            mChart.getViewPortHandler().translate(-distanceX, -distanceY);
            OnChartGestureListener l = mChart.getOnChartGestureListener();
            if (l != null) l.onChartTranslate(e2, -distanceX, -distanceY);
            mChart.invalidate();
        } else if (mChart.isHighlightPerDragEnabled()) {
            Highlight h = mChart.getHighlightByTouchPoint(e2.getX(), e2.getY());
            if (h != null && !h.equalTo(mLastHighlighted)) {
                mLastHighlighted = h;
                mChart.highlightValue(h, true);
            }
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only the listener is told; the library's bar/line touch listener also keeps scrolling
        // with decaying speed when drag deceleration is enabled.
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) l.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
