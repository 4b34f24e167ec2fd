// Stand-in for MPAndroidChart's ChartData: the data sets one chart shows, with their combined min/max; only the members this app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected float mYMax = -Float.MAX_VALUE;
    protected float mYMin = Float.MAX_VALUE;
    protected float mXMax = -Float.MAX_VALUE;
    protected float mXMin = Float.MAX_VALUE;
    protected float mLeftAxisMax = -Float.MAX_VALUE;
    protected float mLeftAxisMin = Float.MAX_VALUE;
    protected float mRightAxisMax = -Float.MAX_VALUE;
    protected float mRightAxisMin = Float.MAX_VALUE;
    protected List<T> mDataSets;

    public ChartData() {
        mDataSets = new ArrayList<>();
    }

    @SafeVarargs
    public ChartData(T... dataSets) {
        mDataSets = new ArrayList<>(List.of(dataSets));
        notifyDataChanged();
    }

    public ChartData(List<T> sets) {
        // A null list becomes an empty list in this stub, whereas the library keeps the null and
        // skips the min/max pass.
        mDataSets = sets == null ? new ArrayList<>() : sets;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
        mYMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mXMin = Float.MAX_VALUE;
        mLeftAxisMax = -Float.MAX_VALUE;
        mLeftAxisMin = Float.MAX_VALUE;
        mRightAxisMax = -Float.MAX_VALUE;
        mRightAxisMin = Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            calcMinMax(set);
        }
    }

    /** Widens the overall and the set's axis bounds by one data set. */
    protected void calcMinMax(T set) {
        if (set.getEntryCount() == 0) return;
        mYMax = Math.max(mYMax, set.getYMax());
        mYMin = Math.min(mYMin, set.getYMin());
        mXMax = Math.max(mXMax, set.getXMax());
        mXMin = Math.min(mXMin, set.getXMin());
        if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) {
            mRightAxisMax = Math.max(mRightAxisMax, set.getYMax());
            mRightAxisMin = Math.min(mRightAxisMin, set.getYMin());
        } else {
            mLeftAxisMax = Math.max(mLeftAxisMax, set.getYMax());
            mLeftAxisMin = Math.min(mLeftAxisMin, set.getYMin());
        }
    }

    /** The first set on the left axis, or null. */
    protected T getFirstLeft(List<T> sets) {
        for (T set : sets) if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) return set;
        return null;
    }

    /** The first set on the right axis, or null. */
    protected T getFirstRight(List<T> sets) {
        for (T set : sets) if (set.getAxisDependency() == YAxis.AxisDependency.RIGHT) return set;
        return null;
    }

    public int getDataSetCount() { return mDataSets.size(); }
    public float getYMin() { return mYMin; }
    public float getYMin(YAxis.AxisDependency axis) {
        float min = axis == YAxis.AxisDependency.RIGHT ? mRightAxisMin : mLeftAxisMin;
        return min == Float.MAX_VALUE ? (axis == YAxis.AxisDependency.RIGHT ? mLeftAxisMin : mRightAxisMin) : min;
    }
    public float getYMax() { return mYMax; }
    public float getYMax(YAxis.AxisDependency axis) {
        float max = axis == YAxis.AxisDependency.RIGHT ? mRightAxisMax : mLeftAxisMax;
        return max == -Float.MAX_VALUE ? (axis == YAxis.AxisDependency.RIGHT ? mLeftAxisMax : mRightAxisMax) : max;
    }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public List<T> getDataSets() { return mDataSets; }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public T getDataSetByLabel(String label, boolean ignoreCase) {
        for (T set : mDataSets) {
            if (ignoreCase ? label.equalsIgnoreCase(set.getLabel()) : label.equals(set.getLabel())) return set;
        }
        return null;
    }

    public int getIndexOfDataSet(T dataSet) { return mDataSets.indexOf(dataSet); }

    public void addDataSet(T d) {
        if (d == null) return;
        mDataSets.add(d);
        notifyDataChanged();
    }

    public boolean removeDataSet(T d) {
        boolean removed = mDataSets.remove(d);
        if (removed) notifyDataChanged();
        return removed;
    }

    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= mDataSets.size()) return null;
        for (Entry e : mDataSets.get(highlight.getDataSetIndex()).getEntriesForXValue(highlight.getX())) {
            if (e.getY() == highlight.getY() || Float.isNaN(highlight.getY())) return e;
        }
        return null;
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public T getMaxEntryCountSet() {
        T max = null;
        for (T set : mDataSets) {
            if (max == null || set.getEntryCount() > max.getEntryCount()) max = set;
        }
        return max;
    }

    public void setValueFormatter(ValueFormatter f) { for (T set : mDataSets) set.setValueFormatter(f); }
    public void setDrawValues(boolean enabled) { for (T set : mDataSets) set.setDrawValues(enabled); }
    public void setHighlightEnabled(boolean enabled) { for (T set : mDataSets) set.setHighlightEnabled(enabled); }

    /**
     * Only sets that extend DataSet get the colour in this stub; the library calls
     * setValueTextColor on every data set.
     */
    public void setValueTextColor(int color) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setValueTextColor(color);
    }

    /**
     * Only sets that extend DataSet get the size in this stub; the library calls setValueTextSize
     * on every data set.
     */
    public void setValueTextSize(float size) {
        for (T set : mDataSets) if (set instanceof DataSet) ((DataSet<?>) set).setValueTextSize(size);
    }

    public void clearValues() {
        mDataSets.clear();
        notifyDataChanged();
    }

    /** The colours of every data set, in data set order. */
    public int[] getColors() {
        if (mDataSets == null) return new int[0];
        int count = 0;
        for (T set : mDataSets) count += set.getColors().size();
        int[] colors = new int[count];
        int i = 0;
        for (T set : mDataSets) {
            for (Integer color : set.getColors()) colors[i++] = color;
        }
        return colors;
    }
}
