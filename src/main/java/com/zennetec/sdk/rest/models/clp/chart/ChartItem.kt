/*
 * Pairs a chart's metadata with its report model as one identifiable, parcelable item, taking the
 * id from the metadata and the title from the first source that has one.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.score.BaseScoreReportModel
import com.zennetec.sdk.rest.models.clp.chart.time.TimeSeriesReportModel
import app.upload2.Identifiable
import kotlinx.parcelize.parcelableCreator

data class ChartItem(
    val chartMetadata: ChartMetadata,
    val chartReportModel: ChartReportModel
) : Parcelable, Identifiable {

    override val id get() = chartMetadata.id

    // Falls back to the report's own chart title when the metadata has none
    val title: String? = chartMetadata.title?.takeUnless { it.isEmpty() }
        ?: (chartReportModel as? BaseScoreReportModel)?.firstStyleConfiguration?.chartTitle
        ?: (chartReportModel as? TimeSeriesReportModel)?.charTitle

    /**
     * Metadata is written through its own writeToParcel with no class header, while the report
     * model goes through writeParcelable, which records its concrete class so readParcelable can
     * rebuild the right subtype; CREATOR must read them in this same order and way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        chartMetadata.writeToParcel(parcel, flags)
        parcel.writeParcelable(chartReportModel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChartItem> {
            // title is not parcelled; the constructor recomputes it from the two restored parts.
            override fun createFromParcel(parcel: Parcel): ChartItem = ChartItem(
                parcelableCreator<ChartMetadata>().createFromParcel(parcel),
                parcel.readParcelable(ChartItem::class.java.classLoader)!!
            )
            override fun newArray(size: Int): Array<out ChartItem?> = arrayOfNulls(size)
        }
    }
}
