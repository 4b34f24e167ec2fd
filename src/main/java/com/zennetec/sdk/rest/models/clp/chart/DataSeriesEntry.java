package com.zennetec.sdk.rest.models.clp.chart;

/**
 * One point of a chart series: the index and key of its data set, its x value with the text shown
 * for it, and its y value.
 */
public class DataSeriesEntry {

    private final int dataSetIndex;
    private final String xValue;
    private final String xDisplayValue;
    private final String yValue;
    private final String dataSetKey;

    public DataSeriesEntry(int dataSetIndex, String xValue, String xDisplayValue, String yValue, String dataSetKey) {
        this.dataSetIndex = dataSetIndex;
        this.xValue = xValue;
        this.xDisplayValue = xDisplayValue;
        this.yValue = yValue;
        this.dataSetKey = dataSetKey;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public String getXValue() {
        return xValue;
    }

    public String getXDisplayValue() {
        return xDisplayValue;
    }

    public String getYValue() {
        return yValue;
    }

    public String getDataSetKey() {
        return dataSetKey;
    }

    /** True when the point has both an x value and a y value. */
    public boolean isNotEmpty() {
        return xValue != null && !xValue.isEmpty() && yValue != null && !yValue.isEmpty();
    }
}
