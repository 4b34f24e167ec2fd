package com.zennetec.sdk.rest.models.clp.chart;

/**
 * A bar (or slice) point: a {@link DataSeriesEntry} with the index of its value among the series
 * and the color it is drawn in.
 */
public class BarDataSeriesEntry extends DataSeriesEntry {

    private final int valueIndex;
    private final int color;

    public BarDataSeriesEntry(int dataSetIndex, int valueIndex, String xValue, String xDisplayValue, String yValue,
                              String dataSetKey, int color) {
        super(dataSetIndex, xValue, xDisplayValue, yValue, dataSetKey);
        this.valueIndex = valueIndex;
        this.color = color;
    }

    public int getValueIndex() {
        return valueIndex;
    }

    public int getColor() {
        return color;
    }
}
