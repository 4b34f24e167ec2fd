// Stand-in for MPAndroidChart's BarDataSet: bar entries with stack size, shadow, border and gradient colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mStackSize = 1;
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private float mBarBorderWidth = 0f;
    private int mBarBorderColor = Color.BLACK;
    private int mHighLightAlpha = 120;
    private List<GradientColor> mGradientColors;

    /**
     * Unlike the library's constructor, this one does not set the highlight colour to black.
     */
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        calcStackSize();
    }

    private void calcStackSize() {
        mStackSize = 1;
        for (BarEntry e : mEntries) {
            float[] vals = e.getYVals();
            if (vals != null && vals.length > mStackSize) mStackSize = vals.length;
        }
    }

    @Override
    protected void calcMinMax(BarEntry e) {
        if (e == null || Float.isNaN(e.getY())) return;
        if (e.getYVals() == null) {
            super.calcMinMax(e);
        } else {
            mYMin = Math.min(mYMin, -e.getNegativeSum());
            mYMax = Math.max(mYMax, e.getPositiveSum());
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        calcStackSize();
    }

    @Override public boolean isStacked() { return mStackSize > 1; }
    @Override public int getStackSize() { return mStackSize; }
    @Override public int getBarShadowColor() { return mBarShadowColor; }
    public void setBarShadowColor(int color) { mBarShadowColor = color; }
    @Override public float getBarBorderWidth() { return mBarBorderWidth; }
    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }
    @Override public int getBarBorderColor() { return mBarBorderColor; }
    public void setBarBorderColor(int color) { mBarBorderColor = color; }
    @Override public int getHighLightAlpha() { return mHighLightAlpha; }
    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }

    @Override
    public GradientColor getGradientColor() {
        return mGradientColors == null || mGradientColors.isEmpty() ? null : mGradientColors.get(0);
    }

    /**
     * The gradient is stored as a one-item list, so it also replaces getGradientColors(). The
     * library keeps this gradient in its own field, separate from that list.
     */
    public void setGradientColor(int startColor, int endColor) {
        mGradientColors = new ArrayList<>();
        mGradientColors.add(new GradientColor(startColor, endColor));
    }

    @Override public List<GradientColor> getGradientColors() { return mGradientColors; }
    public void setGradientColors(List<GradientColor> colors) { mGradientColors = colors; }

    @Override
    public GradientColor getGradientColor(int index) {
        return mGradientColors == null || mGradientColors.isEmpty() ? null : mGradientColors.get(index % mGradientColors.size());
    }
}
