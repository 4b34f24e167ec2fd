// Stand-in for MPAndroidChart's PieChartRenderer: draws the slices (with the hole and slice space), the labels, the centre text and the shifted highlighted slice.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.lang.ref.WeakReference;

public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected Paint mCenterTextPaint;
    protected Paint mEntryLabelsPaint;
    protected WeakReference<Bitmap> mDrawBitmap;
    protected Canvas mBitmapCanvas;
    protected RectF mDrawHighlightedRectF = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
    }

    public Paint getPaintHole() { return mHolePaint; }
    public Paint getPaintTransparentCircle() { return mTransparentCirclePaint; }
    public Paint getPaintCenterText() { return mCenterTextPaint; }
    public Paint getPaintEntryLabels() { return mEntryLabelsPaint; }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) return;
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) return;
        Bitmap drawBitmap = mDrawBitmap == null ? null : mDrawBitmap.get();
        if (drawBitmap == null || drawBitmap.getWidth() != width || drawBitmap.getHeight() != height) {
            drawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mDrawBitmap = new WeakReference<>(drawBitmap);
            mBitmapCanvas = new Canvas(drawBitmap);
        }
        drawBitmap.eraseColor(Color.TRANSPARENT);
        IPieDataSet set = data.getDataSet();
        if (set.isVisible() && set.getEntryCount() > 0) drawDataSet(c, set);
        // The library paints this bitmap onto the chart in drawExtras, after drawHole has drawn
        // the hole into the bitmap; here it is painted at once, and drawHole draws straight onto
        // the chart canvas instead.
        c.drawBitmap(drawBitmap, 0f, 0f, null);
    }

    /** Draws the hole in the middle of the pie and the transparent circle around it. */
    protected void drawHole(Canvas c) {
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float holeRadius = radius * (mChart.getHoleRadius() / 100f);
        float transparentRadius = radius * (mChart.getTransparentCircleRadius() / 100f);
        if (transparentRadius > holeRadius) {
            c.drawCircle(center.x, center.y, transparentRadius, mTransparentCirclePaint);
        }
        c.drawCircle(center.x, center.y, holeRadius, mHolePaint);
    }

    /** Space between slices in pixels; none when fewer than two slices have a value. */
    protected float getSliceSpace(IPieDataSet dataSet) {
        PieData data = mChart.getData();
        if (data == null) return 0f;
        // The library returns the set's slice space unchanged when automatic disabling of slice
        // spacing is turned off; this stub always applies the ratio test.
        float spaceSizeRatio = dataSet.getSliceSpace() / mViewPortHandler.getSmallestContentExtension();
        float minValueRatio = dataSet.getYMin() / data.getYValueSum() * 2f;
        return spaceSizeRatio > minValueRatio ? 0f : dataSet.getSliceSpace();
    }

    /**
     * Distance from the centre at which the two straight edges of a slice drawn with slice space
     * meet: the slice's chord triangle is measured and its height subtracted from the radius.
     */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle,
            float arcStartPointX, float arcStartPointY, float startAngle, float sweepAngle) {
        double angleMiddle = (startAngle + sweepAngle / 2f) * Utils.FDEG2RAD;
        float arcEndPointX = center.x + radius * (float) Math.cos((startAngle + sweepAngle) * Utils.FDEG2RAD);
        float arcEndPointY = center.y + radius * (float) Math.sin((startAngle + sweepAngle) * Utils.FDEG2RAD);
        float arcMidPointX = center.x + radius * (float) Math.cos(angleMiddle);
        float arcMidPointY = center.y + radius * (float) Math.sin(angleMiddle);
        double basePointsDistance = Math.hypot(arcEndPointX - arcStartPointX, arcEndPointY - arcStartPointY);
        double containedTriangleHeight = basePointsDistance / 2.0 * Math.tan((180.0 - angle) / 2.0 * Utils.DEG2RAD);
        float spacedRadius = radius - (float) containedTriangleHeight;
        spacedRadius -= (float) Math.hypot(arcMidPointX - (arcEndPointX + arcStartPointX) / 2f,
                arcMidPointY - (arcEndPointY + arcStartPointY) / 2f);
        return spacedRadius;
    }

    /** Draws the slices of the set onto the bitmap canvas. */
    protected void drawDataSet(Canvas c, IPieDataSet set) {
        RectF circleBox = mChart.getCircleBox();
        float[] drawAngles = mChart.getDrawAngles();
        float angle = mChart.getRotationAngle();
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float sliceSpaceDegrees = getSliceSpace(set) / (Utils.FDEG2RAD * Math.max(1f, mChart.getRadius()));
        // Slices are plain centre wedges here, with no inner radius for the hole and no skipping
        // of highlighted slices, both of which the library does; the rotation angle is also
        // multiplied by phaseY, whereas the library scales only the accumulated slice angle.
        for (int j = 0; j < set.getEntryCount() && j < drawAngles.length; j++) {
            float sliceAngle = drawAngles[j];
            if (Math.abs(set.getEntryForIndex(j).getY()) > Utils.FLOAT_EPSILON) {
                mRenderPaint.setColor(set.getColor(j));
                float start = angle + sliceSpaceDegrees / 2f;
                float sweep = Math.max(0f, sliceAngle - sliceSpaceDegrees) * phaseY;
                mBitmapCanvas.drawArc(circleBox, start * phaseY, sweep, true, mRenderPaint);
            }
            angle += sliceAngle * phaseX;
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        // The library still draws the centre text when the hole is off and lays it out over
        // several lines inside the hole; this stub draws one line, and only when the hole is on.
        if (!mChart.isDrawHoleEnabled()) return;
        drawHole(c);
        MPPointF center = mChart.getCenterCircleBox();
        CharSequence text = mChart.getCenterText();
        if (mChart.isDrawCenterTextEnabled() && text != null) {
            c.drawText(text.toString(), center.x, center.y + Utils.calcTextHeight(mCenterTextPaint, text.toString()) / 2f, mCenterTextPaint);
        }
    }

    @Override
    public void drawValues(Canvas c) {
        PieData data = mChart.getData();
        if (data == null || data.getDataSet() == null) return;
        IPieDataSet set = data.getDataSet();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        // Without a hole the library places labels at 0.64 of the radius; this stub uses 0.6.
        float labelRadius = mChart.isDrawHoleEnabled() ? (radius + radius * mChart.getHoleRadius() / 100f) / 2f : radius * 0.6f;
        float[] drawAngles = mChart.getDrawAngles();
        float angle = mChart.getRotationAngle();
        float sum = data.getYValueSum();
        for (int j = 0; j < set.getEntryCount() && j < drawAngles.length; j++) {
            PieEntry e = set.getEntryForIndex(j);
            float mid = angle + drawAngles[j] / 2f;
            float x = (float) (labelRadius * Math.cos(mid * Utils.FDEG2RAD)) + center.x;
            float y = (float) (labelRadius * Math.sin(mid * Utils.FDEG2RAD)) + center.y;
            if (set.isDrawValuesEnabled()) {
                float value = mChart.isUsePercentValuesEnabled() && sum != 0f ? e.getY() / sum * 100f : e.getY();
                applyValueTextStyle(set);
                drawValue(c, set.getValueFormatter().getPieLabel(value, e), x, y, set.getValueTextColor(j));
            }
            if (mChart.isDrawEntryLabelsEnabled() && e.getLabel() != null) {
                c.drawText(e.getLabel(), x, y + Utils.getLineHeight(mEntryLabelsPaint), mEntryLabelsPaint);
            }
            angle += drawAngles[j];
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        PieData data = mChart.getData();
        IPieDataSet set = data == null ? null : data.getDataSet();
        if (set == null || !set.isHighlightEnabled()) return;
        float[] drawAngles = mChart.getDrawAngles();
        float[] absoluteAngles = mChart.getAbsoluteAngles();
        RectF box = mChart.getCircleBox();
        for (Highlight high : indices) {
            int index = (int) high.getX();
            if (index < 0 || index >= drawAngles.length) continue;
            float start = mChart.getRotationAngle() + (index == 0 ? 0f : absoluteAngles[index - 1]);
            float shift = set.getSelectionShift();
            RectF shifted = new RectF(box.left - shift, box.top - shift, box.right + shift, box.bottom + shift);
            mRenderPaint.setColor(set.getColor(index));
            c.drawArc(shifted, start, drawAngles[index] * mAnimator.getPhaseY(), true, mRenderPaint);
        }
    }
}
