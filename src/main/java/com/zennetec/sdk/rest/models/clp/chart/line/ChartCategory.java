/*
 * Describes one data set of a chart as a selectable category. The constructors chain down to the
 * full one, filling in checked as true and resultIndex as 0. Only the checked flag can change
 * after construction. Equality and the hash both cover all six fields, checked included.
 */
package com.zennetec.sdk.rest.models.clp.chart.line;

import java.util.Objects;

/**
 * One selectable category (data set) of a chart: its title, key, color and whether it is shown.
 */
public class ChartCategory {

    private final int dataSetIndex;
    private final String title;
    private final String dataSetKey;
    private final String color;
    /**
     * The only mutable field; toggling it changes both equals and hashCode.
     */
    private boolean checked;
    private final int resultIndex;

    /**
     * A category that starts checked (shown).
     */
    public ChartCategory(int dataSetIndex, String title, String dataSetKey, String color) {
        this(dataSetIndex, title, dataSetKey, color, true);
    }

    public ChartCategory(int dataSetIndex, String title, String dataSetKey, String color, boolean checked) {
        // Callers that do not name a result get result index 0.
        this(dataSetIndex, title, dataSetKey, color, checked, 0);
    }

    public ChartCategory(int dataSetIndex, String title, String dataSetKey, String color, boolean checked, int resultIndex) {
        this.dataSetIndex = dataSetIndex;
        this.title = title;
        this.dataSetKey = dataSetKey;
        this.color = color;
        this.checked = checked;
        this.resultIndex = resultIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    public String getTitle() {
        return title;
    }

    public String getDataSetKey() {
        return dataSetKey;
    }

    public String getColor() {
        return color;
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getResultIndex() {
        return resultIndex;
    }

    /**
     * Same category as {@code other}: same data set, title, key, result, color and checked state.
     */
    public boolean isSameCategory(ChartCategory other) {
        // A null other is never the same category. Two categories that differ only in checked
        // state are not the same.
        return other != null
                && dataSetIndex == other.dataSetIndex
                && resultIndex == other.resultIndex
                && checked == other.checked
                && Objects.equals(title, other.title)
                && Objects.equals(dataSetKey, other.dataSetKey)
                && Objects.equals(color, other.color);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof rather than getClass, so a subclass instance with equal fields compares
        // equal to a plain ChartCategory.
        if (!(o instanceof ChartCategory)) return false;
        return isSameCategory((ChartCategory) o);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields isSameCategory compares, so equal categories hash alike.
        // Because checked is included, call setChecked only on instances not held as keys in
        // hash-based sets or maps, or they can no longer be found there.
        return Objects.hash(dataSetIndex, title, dataSetKey, color, checked, resultIndex);
    }
}
