// Stand-in for MPAndroidChart's DataSet: a labelled list of entries with colours, min/max and lookup by x; only the members this app calls.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private boolean mDrawIcons = true;
    protected List<T> mEntries;
    protected List<Integer> mColors = new ArrayList<>();
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    private String mLabel;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    private boolean mVisible = true;
    private boolean mHighlightEnabled = true;
    private boolean mDrawValues = true;
    private ValueFormatter mValueFormatter;
    protected List<Integer> mValueColors = new ArrayList<>();
    private float mValueTextSize = Utils.convertDpToPixel(17f);
    private int mHighLightColor = Color.rgb(255, 187, 115);
    /** NaN and null leave the line width and dash of the legend form to the legend. */
    protected float mFormLineWidth = Float.NaN;
    protected DashPathEffect mFormLineDashEffect = null;

    public DataSet(List<T> entries, String label) {
        mColors.add(Color.rgb(140, 234, 255));
        mEntries = entries == null ? new ArrayList<>() : entries;
        mLabel = label;
        calcMinMax();
    }

    @Override
    public void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        for (T e : mEntries) {
            calcMinMax(e);
        }
    }

    protected void calcMinMax(T e) {
        if (e == null) return;
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getY());
        mYMax = Math.max(mYMax, e.getY());
    }

    public void notifyDataSetChanged() {
        calcMinMax();
    }

    public List<T> getValues() { return mEntries; }

    public void setValues(List<T> values) {
        mEntries = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    public List<T> getEntries() { return mEntries; }

    /**
     * This stub also adds a null entry to the list and returns the list's result, whereas the
     * library returns false for null and adds nothing.
     */
    public boolean addEntry(T e) {
        calcMinMax(e);
        return mEntries.add(e);
    }

    public void clear() {
        mEntries.clear();
        notifyDataSetChanged();
    }

    @Override public float getYMin() { return mYMin; }
    @Override public float getYMax() { return mYMax; }
    @Override public float getXMin() { return mXMin; }
    @Override public float getXMax() { return mXMax; }
    @Override public int getEntryCount() { return mEntries.size(); }
    @Override public T getEntryForIndex(int index) { return mEntries.get(index); }

    @Override
    public T getEntryForXValue(float xValue, float closestToY) {
        T best = null;
        float bestDistance = Float.MAX_VALUE;
        for (T e : mEntries) {
            float d = Math.abs(e.getX() - xValue);
            if (d < bestDistance || (d == bestDistance && best != null && !Float.isNaN(closestToY)
                    && Math.abs(e.getY() - closestToY) < Math.abs(best.getY() - closestToY))) {
                best = e;
                bestDistance = d;
            }
        }
        return best;
    }

    public T getEntryForXValue(float xValue) {
        return getEntryForXValue(xValue, Float.NaN);
    }

    @Override
    public List<T> getEntriesForXValue(float xValue) {
        List<T> out = new ArrayList<>();
        for (T e : mEntries) {
            if (e.getX() == xValue) out.add(e);
        }
        return out;
    }

    @Override public int getEntryIndex(T e) { return mEntries.indexOf(e); }
    @Override public String getLabel() { return mLabel; }
    @Override public void setLabel(String label) { mLabel = label; }
    @Override public int getColor() { return mColors.get(0); }
    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }
    @Override public List<Integer> getColors() { return mColors; }

    /**
     * A null or empty list becomes a single black colour in this stub; the library stores the
     * given list as it is.
     */
    public void setColors(List<Integer> colors) { mColors = colors == null || colors.isEmpty() ? new ArrayList<>(List.of(Color.BLACK)) : colors; }

    public void setColors(int... colors) {
        List<Integer> list = new ArrayList<>();
        for (int c : colors) list.add(c);
        setColors(list);
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }
    @Override public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
    @Override public boolean isVisible() { return mVisible; }
    @Override public void setVisible(boolean visible) { mVisible = visible; }
    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }
    @Override public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }
    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }
    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    @Override
    public ValueFormatter getValueFormatter() {
        if (mValueFormatter == null) {
            mValueFormatter = new ValueFormatter() { };
        }
        return mValueFormatter;
    }

    @Override public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }
    @Override public int getValueTextColor(int index) { return mValueColors.isEmpty() ? Color.BLACK : mValueColors.get(index % mValueColors.size()); }
    public void setValueTextColor(int color) { mValueColors.clear(); mValueColors.add(color); }
    @Override public float getValueTextSize() { return mValueTextSize; }
    public void setValueTextSize(float sizeDp) { mValueTextSize = Utils.convertDpToPixel(sizeDp); }
    public int getHighLightColor() { return mHighLightColor; }
    public float getFormLineWidth() { return mFormLineWidth; }
    /** Whether entry icons are drawn; this stand-in draws no entry icons. */
    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }
    public boolean isDrawIconsEnabled() { return mDrawIcons; }
    public DashPathEffect getFormLineDashEffect() { return mFormLineDashEffect; }
    public void setHighLightColor(int color) { mHighLightColor = color; }
}
