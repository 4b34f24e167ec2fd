/*
 * Adds chart ids, a chart section type and an orientation to the base section. isEmpty depends on
 * the chart id list, and that result feeds the base shouldHide rule. Parcelling, copying, equality
 * and hashing each handle the base fields first and then these three fields in the same order.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import app.upload2.readStringArrayList
import app.upload2.writeEnum

abstract class BaseAlpChartSectionModel : AlpSectionModel {
    @SerializedName("ChartIds")
    protected var _chartIds: List<String>? = null

    @SerializedName("ChartSectionType")
    protected var _chartSectionType: ChartSectionType? = null

    @SerializedName("Orientation")
    protected var _orientation: Orientation? = null

    val orientation: Orientation get() = _orientation ?: Orientation.DEFAULT

    /**
     * A missing list and an empty list both count as empty; for example, ["a"] is not empty.
     */
    override fun isEmpty(): Boolean = _chartIds?.isEmpty() ?: true

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        _chartIds = parcel.readStringArrayList()
        _chartSectionType = parcel.readString().let { name -> ChartSectionType.values().find { it.name == name } }
        // A null name, or a name that matches no constant, reads back as null; orientation then
        // reports VERTICAL.
        _orientation = parcel.readString().let { name -> Orientation.values().find { it.name == name } }
    }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        if (source is BaseAlpChartSectionModel) {
            // The ids go into a new list, so later changes to the source's list do not reach this
            // model.
            _chartIds = source._chartIds?.toList()
            _chartSectionType = source._chartSectionType
            _orientation = source._orientation
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BaseAlpChartSectionModel

        return _chartIds == other._chartIds &&
                _chartSectionType == other._chartSectionType &&
                _orientation == other._orientation
    }

    /**
     * Extends the base hash with the three fields using the same multiply-by-31 scheme, with null
     * counting as 0.
     */
    override fun hashCode() = super.hashCode().let {
        ((it * 31 + (_chartIds?.hashCode() ?: 0)) * 31 + (_chartSectionType?.hashCode() ?: 0)) * 31 + (_orientation?.hashCode()
            ?: 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        super.writeToParcel(parcel, flags)
        writeStringList(_chartIds)
        writeEnum(_chartSectionType)
        writeEnum(_orientation)
    }

    enum class Orientation {
        @SerializedName("Horizontal")
        HORIZONTAL,
        @SerializedName("Vertical")
        VERTICAL;
        val displayValue get() = when(this) {
            HORIZONTAL -> "Horizontal"
            else -> "Vertical"
        }

        companion object {
            val DEFAULT = VERTICAL
        }
    }
}
