// Stand-in for MPAndroidChart's BarHighlighter: finds the bar (and stack part) under a touch point.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;

public class BarHighlighter {
    protected final BarDataProvider mChart;

    public BarHighlighter(BarDataProvider chart) {
        this.mChart = chart;
    }

    /** The closest bar to the touched x, or null when the chart has no bars. */
    public Highlight getHighlight(float x, float y) {
        BarData data = mChart.getBarData();
        if (data == null) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            MPPointD touched = mChart.getTransformer(set.getAxisDependency()).getValuesByTouchPoint(x, y);
            BarEntry e = set.getEntryForXValue((float) touched.x, (float) touched.y);
            if (e == null) continue;
            float distance = Math.abs(e.getX() - (float) touched.x);
            if (distance < bestDistance) {
                MPPointD px = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                best = getStackedHighlight(new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, i, set.getAxisDependency()), set, e.getX(), (float) touched.y);
                bestDistance = distance;
            }
        }
        return best;
    }

    /** The highlight of the stack part under yVal, for the entry of set at xVal. */
    public Highlight getStackedHighlight(Highlight high, IBarDataSet set, float xVal, float yVal) {
        BarEntry entry = set.getEntryForXValue(xVal, yVal);
        if (entry == null) return null;
        if (!set.isStacked() || entry.getRanges() == null || mChart.isHighlightFullBarEnabled()) return high;
        int index = getClosestStackIndex(entry.getRanges(), yVal);
        return new Highlight(entry.getX(), entry.getY(), high.getXPx(), high.getYPx(), high.getDataSetIndex(), index, high.getAxis());
    }

    /** Index of the range holding value; past either end, the nearest end range. */
    protected int getClosestStackIndex(Range[] ranges, float value) {
        if (ranges == null || ranges.length == 0) return 0;
        int index = 0;
        for (int i = 0; i < ranges.length; i++) {
            if (ranges[i].contains(value)) return i;
            if (value > ranges[i].to) index = i;
        }
        return index;
    }
}
