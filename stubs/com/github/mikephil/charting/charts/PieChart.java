// Stand-in for MPAndroidChart's PieChart: a round chart of PieData; works out the slice angles and circle box and draws them with the pie renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[1];
    private float[] mAbsoluteAngles = new float[1];
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mDrawSlicesUnderHole = false;
    private boolean mUsePercentValues = false;
    private boolean mDrawRoundedSlices = false;
    private CharSequence mCenterText = "";
    private final MPPointF mCenterTextOffset = MPPointF.getInstance(0, 0);
    private float mHoleRadiusPercent = 50f;
    protected float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawCenterText = true;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private float mMinOffset = 0f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new ChartTouchListener<>(this);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        computeLegend();
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        mData.notifyDataChanged();
        int entryCount = mData.getEntryCount();
        mDrawAngles = new float[entryCount];
        mAbsoluteAngles = new float[entryCount];
        float yValueSum = mData.getYValueSum();
        IPieDataSet set = mData.getDataSet();
        if (set == null) return;
        for (int j = 0; j < set.getEntryCount(); j++) {
            // Each slice gets its share of a fixed 360 degrees, with no minimum slice angle, and a
            // zero y sum gives 0 here where the library's division would give NaN. Example: values
            // 1 and 3 give draw angles 90 and 270 and absolute angles 90 and 360.
            mDrawAngles[j] = yValueSum == 0f ? 0f : Math.abs(set.getEntryForIndex(j).getY()) / yValueSum * 360f;
            mAbsoluteAngles[j] = j == 0 ? mDrawAngles[j] : mAbsoluteAngles[j - 1] + mDrawAngles[j];
        }
    }

    @Override
    protected void calculateOffsets() {
        // Reserves legend room only along the bottom, whereas the library places the legend by its
        // alignment and orientation and can reserve space at a side instead.
        float legendBottom = mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()
                ? Utils.convertDpToPixel(mLegend.getFormSize()) + mLegend.getTextSize() + mLegend.getYOffset() * 2 : 0f;
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(
                Math.max(minOffset, getExtraLeftOffset()),
                Math.max(minOffset, getExtraTopOffset()),
                Math.max(minOffset, getExtraRightOffset()),
                Math.max(minOffset, getExtraBottomOffset() + legendBottom));
        if (mData == null) return;
        float shift = mData.getDataSet() != null ? mData.getDataSet().getSelectionShift() : 0f;
        RectF content = mViewPortHandler.getContentRect();
        content.left += shift;
        content.top += shift;
        content.right -= shift;
        content.bottom -= shift;
        float diameter = Math.min(content.width(), content.height());
        MPPointF c = getCenterOffsets();
        mCircleBox.set(c.x - diameter / 2f, c.y - diameter / 2f, c.x + diameter / 2f, c.y + diameter / 2f);
        content.left -= shift;
        content.top -= shift;
        content.right += shift;
        content.bottom += shift;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** The slice at the touched angle, or null outside the ring. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        MPPointF c = getCenterCircleBox();
        float distance = (float) Math.hypot(x - c.x, y - c.y);
        // Unlike the library, touches inside the hole return null here. The angle is also not
        // divided by the animator's y phase before the slice lookup.
        if (distance > getRadius() || (mDrawHole && distance < getRadius() * mHoleRadiusPercent / 100f)) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        int index = getIndexForAngle(angle);
        if (index < 0 || mData == null || mData.getDataSet() == null || index >= mData.getDataSet().getEntryCount()) return null;
        return new Highlight(index, mData.getDataSet().getEntryForIndex(index).getY(), 0);
    }

    @Override
    public void highlightValue(Highlight high, boolean callListener) {
        // The library's PieChart has no such override. Here a highlight with a NaN y is rebuilt
        // with the slice's y, and any in-range index is accepted without looking the entry up
        // through the data.
        if (high != null && mData != null && mData.getDataSet() != null && Float.isNaN(high.getY())) {
            int index = (int) high.getX();
            if (index >= 0 && index < mData.getDataSet().getEntryCount()) {
                high = new Highlight(index, mData.getDataSet().getEntryForIndex(index).getY(), high.getDataSetIndex());
            }
        }
        if (high != null && mData != null && mData.getDataSet() != null) {
            int index = (int) high.getX();
            if (index >= 0 && index < mData.getDataSet().getEntryCount()) {
                com.github.mikephil.charting.data.PieEntry e = mData.getDataSet().getEntryForIndex(index);
                mIndicesToHighlight = new Highlight[]{high};
                if (callListener && mSelectionListener != null) mSelectionListener.onValueSelected(e, high);
                invalidate();
                return;
            }
        }
        super.highlightValue(null, callListener);
    }

    public int getIndexForAngle(float angle) {
        float a = Utils.getNormalizedAngle(angle - mRotationAngle);
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > a) return i;
        }
        return -1;
    }

    public float getRadius() { return mCircleBox.width() / 2f; }
    public RectF getCircleBox() { return mCircleBox; }
    public MPPointF getCenterCircleBox() { return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY()); }
    public float[] getDrawAngles() { return mDrawAngles; }
    public float[] getAbsoluteAngles() { return mAbsoluteAngles; }
    public void setCenterText(CharSequence text) { mCenterText = text == null ? "" : text; }
    public CharSequence getCenterText() { return mCenterText; }
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }
    public boolean isDrawCenterTextEnabled() { return mDrawCenterText; }
    public void setCenterTextSize(float sizeDp) { ((PieChartRenderer) mRenderer).getPaintCenterText().setTextSize(Utils.convertDpToPixel(sizeDp)); }
    public void setCenterTextColor(int color) { ((PieChartRenderer) mRenderer).getPaintCenterText().setColor(color); }
    public void setCenterTextTypeface(Typeface t) { ((PieChartRenderer) mRenderer).getPaintCenterText().setTypeface(t); }
    public MPPointF getCenterTextOffset() { return mCenterTextOffset; }
    public void setHoleColor(int color) { ((PieChartRenderer) mRenderer).getPaintHole().setColor(color); }
    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }
    public boolean isDrawHoleEnabled() { return mDrawHole; }
    public void setHoleRadius(float percent) { mHoleRadiusPercent = percent; }
    public float getHoleRadius() { return mHoleRadiusPercent; }
    public void setTransparentCircleRadius(float percent) { mTransparentCircleRadiusPercent = percent; }
    public float getTransparentCircleRadius() { return mTransparentCircleRadiusPercent; }
    public void setTransparentCircleColor(int color) { ((PieChartRenderer) mRenderer).getPaintTransparentCircle().setColor(color); }
    public void setTransparentCircleAlpha(int alpha) { ((PieChartRenderer) mRenderer).getPaintTransparentCircle().setAlpha(alpha); }
    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }
    public boolean isDrawEntryLabelsEnabled() { return mDrawEntryLabels; }
    public void setEntryLabelColor(int color) { ((PieChartRenderer) mRenderer).getPaintEntryLabels().setColor(color); }
    public void setEntryLabelTypeface(Typeface tf) { ((PieChartRenderer) mRenderer).getPaintEntryLabels().setTypeface(tf); }
    public void setEntryLabelTextSize(float sizeDp) { ((PieChartRenderer) mRenderer).getPaintEntryLabels().setTextSize(Utils.convertDpToPixel(sizeDp)); }
    public boolean isDrawSlicesUnderHoleEnabled() { return mDrawSlicesUnderHole; }
    public void setDrawSlicesUnderHole(boolean enable) { mDrawSlicesUnderHole = enable; }
    public boolean isDrawRoundedSlicesEnabled() { return mDrawRoundedSlices; }
    /** Whether the slice at this index is among the highlighted values. */
    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight high : mIndicesToHighlight) {
            if ((int) high.getX() == index) return true;
        }
        return false;
    }
    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }
    public boolean isUsePercentValuesEnabled() { return mUsePercentValues; }
    public void setRotationAngle(float angle) { mRotationAngle = Utils.getNormalizedAngle(angle); }
    public float getRotationAngle() { return mRotationAngle; }
    public void setRotationEnabled(boolean enabled) { mRotateEnabled = enabled; }
    public boolean isRotationEnabled() { return mRotateEnabled; }
    public void setMinOffset(float minOffset) { mMinOffset = minOffset; }
}
