/*
 * Parcelable, Gson-mapped description of one chart data series: its label and colors, which data
 * keys hold x and y, and the table, aggregate and filter queries behind it. The class is open so
 * that subclasses can extend it. Equality and hashing use the same nine fields, and both leave out
 * aggregateQueries.
 */
package com.zennetec.sdk.rest.models.clp.chart.time

import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.DataSeriesType
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
open class DataSeriesConfig(
    @SerializedName("label")
    var label: String = "",
    @SerializedName("color")
    var color: String = "",
    /** Colors keyed by x value. */
    @SerializedName("colorMap")
    var colorMap: Map<String, String> = mapOf(),
    /** Key of the y value in each series data entry. */
    @SerializedName("y")
    var y: String = "",
    @SerializedName("x")
    var x: String = "",
    @SerializedName("table_name")
    var tableName: String = "",
    @SerializedName("aggregate_function")
    var aggregateFunction: String = "",
    @SerializedName("aggregateQueries")
    var aggregateQueries: Map<String, String> = mapOf(),
    @SerializedName("filterQuery")
    var filterQuery: String = "",
    @SerializedName("type")
    var types: List<DataSeriesType?> = ArrayList()
) : Parcelable{
    /**
     * JSON may supply several types, some of them null, so this takes the first non-null one; for
     * example, [null, X] gives X, and an empty or all-null list gives null.
     */
    val type: DataSeriesType?
        get() = types.filterNotNull().firstOrNull()

    /**
     * Any DataSeriesConfig, including a subclass instance, can compare equal here, and only these
     * nine fields count, so two configs that differ only in aggregateQueries are equal.
     */
    override fun equals(other: Any?): Boolean {
        val config = other as? DataSeriesConfig ?: return false
        if (this.label != config.label) return false
        if (this.color != config.color) return false
        if (this.colorMap != config.colorMap) return false
        if (this.y != config.y) return false
        if (this.x != config.x) return false
        if (this.tableName != config.tableName) return false
        if (this.aggregateFunction != config.aggregateFunction) return false
        if (this.types != config.types) return false
        if (this.filterQuery != config.filterQuery) return false

        return true
    }

    /**
     * Returns a hash code value for the object. The hash code is calculated from the same
     * fields that [equals] compares.
     * @return An `Int` hash code value for this object.
     */
    override fun hashCode(): Int {
        // Starts at 0 and folds in the same nine fields that equals compares, so equal configs
        // always get equal hash codes.
        var result = 0
        result = 31 * result + label.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + colorMap.hashCode()
        result = 31 * result + y.hashCode()
        result = 31 * result + x.hashCode()
        result = 31 * result + tableName.hashCode()
        result = 31 * result + aggregateFunction.hashCode()
        result = 31 * result + types.hashCode()
        result = 31 * result + filterQuery.hashCode()
        return result
    }

    companion object {
        const val SERIES_CONFIG_KEY = "seriesConfig"
    }
}
