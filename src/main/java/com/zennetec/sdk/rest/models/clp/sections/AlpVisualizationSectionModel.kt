/*
 * Extends the chart section with loaded visualization data and a card size, and uses the base
 * chart ids as visualization ids. A section counts as loading until visualizations is set, which
 * stops shouldHide from hiding it early. Only cardSize is written to the parcel, after the base
 * fields, so a restored instance has null visualizations and reports loading again.
 */
package com.zennetec.sdk.rest.models.clp.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.clp.chart.ChartSectionType
import org.parceler.Parcels

class AlpVisualizationSectionModel : BaseAlpChartSectionModel {
    var visualizations: List<Any>? = null

    @SerializedName("CardSize")
    var cardSize: CardSize? = null

    val visualizationIds: List<String> get() = _chartIds ?: arrayListOf()
    /**
     * With no section type set, this defaults to DataVisualizationChart, so isSingleScoreSection
     * is false.
     */
    val visualizationSectionType get() = _chartSectionType ?: ChartSectionType.DataVisualizationChart
    val isSingleScoreSection get() = visualizationSectionType == ChartSectionType.DataVisualizationSingleScore

    override fun isLoading(): Boolean = visualizations == null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        cardSize = Parcels.unwrap<CardSize>(parcel.readParcelable<Parcelable>(CardSize::class.java.classLoader))
    }

    /**
     * Creates this subclass rather than the base, so the copy passes the exact-class check in
     * equals.
     */
    override fun duplicate(): AlpSectionModel = AlpVisualizationSectionModel().also { it.copyFrom(this) }

    override fun copyFrom(source: AlpSectionModel) {
        super.copyFrom(source)
        // These fields are copied only from another visualization section, and other sources leave
        // them unchanged; the visualizations list is shared with the source, not copied.
        if (source is AlpVisualizationSectionModel) {
            visualizations = source.visualizations
            cardSize = source.cardSize
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as AlpVisualizationSectionModel

        return visualizations == other.visualizations &&
                cardSize == other.cardSize
    }

    override fun hashCode() = super.hashCode().let {
        (it * 31 + (visualizations?.hashCode() ?: 0)) * 31 + (cardSize?.hashCode() ?: 0)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        super.writeToParcel(parcel, flags)
        writeParcelable(Parcels.wrap<CardSize>(this@AlpVisualizationSectionModel.cardSize), flags)
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Android looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AlpVisualizationSectionModel> {
        override fun createFromParcel(parcel: Parcel) = AlpVisualizationSectionModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<AlpVisualizationSectionModel>(size)
    }
}
