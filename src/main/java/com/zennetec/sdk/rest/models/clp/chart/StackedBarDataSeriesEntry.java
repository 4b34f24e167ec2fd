package com.zennetec.sdk.rest.models.clp.chart;

/**
 * A part of a stacked bar: a {@link BarDataSeriesEntry} with its position in the stack.
 */
public class StackedBarDataSeriesEntry extends BarDataSeriesEntry {

    private final int stackedIndex;

    public StackedBarDataSeriesEntry(int dataSetIndex, int valueIndex, int stackedIndex, String xValue,
                                     String xDisplayValue, String yValue, String dataSetKey, int color) {
        super(dataSetIndex, valueIndex, xValue, xDisplayValue, yValue, dataSetKey, color);
        this.stackedIndex = stackedIndex;
    }

    public int getStackedIndex() {
        return stackedIndex;
    }
}
