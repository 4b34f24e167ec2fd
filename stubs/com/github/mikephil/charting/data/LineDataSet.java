// Stand-in for MPAndroidChart's LineDataSet: line entries with line width, circles, dash, fill and drawing mode.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    private boolean mDrawCircles = true;
    private List<Integer> mCircleColors = new ArrayList<>(List.of(Color.rgb(140, 234, 255)));
    private DashPathEffect mDashPathEffect;
    private boolean mDrawFilled;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private Drawable mFillDrawable;
    private boolean mDrawHorizontalHighlightIndicator = true;
    private float mCubicIntensity = 0.2f;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    @Override public Mode getMode() { return mMode; }
    public void setMode(Mode mode) { mMode = mode; }
    @Override public float getLineWidth() { return mLineWidth; }
    public void setLineWidth(float widthDp) { mLineWidth = Utils.convertDpToPixel(Math.max(0.2f, Math.min(10f, widthDp))); }
    @Override public float getCircleRadius() { return mCircleRadius; }
    /**
     * This stub takes any radius, while the library ignores radii below 1 dp.
     */
    public void setCircleRadius(float radiusDp) { mCircleRadius = Utils.convertDpToPixel(radiusDp); }
    @Override public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }
    @Override public int getCircleColor(int index) { return mCircleColors.get(index % mCircleColors.size()); }
    public void setCircleColor(int color) { mCircleColors = new ArrayList<>(List.of(color)); }
    public void setCircleColors(List<Integer> colors) { mCircleColors = colors; }
    @Override public DashPathEffect getDashPathEffect() { return mDashPathEffect; }
    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
    public void disableDashedLine() { mDashPathEffect = null; }
    @Override public boolean isDrawFilledEnabled() { return mDrawFilled; }
    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }
    @Override public int getFillColor() { return mFillColor; }
    /**
     * In the library, setting a fill colour also clears the fill drawable; this stub keeps the
     * drawable.
     */
    public void setFillColor(int color) { mFillColor = color; }
    @Override public int getFillAlpha() { return mFillAlpha; }
    /** A drawable fill takes the place of the fill color. */
    public void setFillDrawable(Drawable drawable) { mFillDrawable = drawable; }
    @Override public Drawable getFillDrawable() { return mFillDrawable; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlightIndicator = enabled; }
    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlightIndicator; }
    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }
    /** How far the control points of a cubic line reach towards the neighbouring points, 0.05 to 1. */
    public void setCubicIntensity(float intensity) { mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity)); }
    public float getCubicIntensity() { return mCubicIntensity; }
}
