/*
 * Pairs chart metadata with its visualization as one Parcelable, Identifiable item. The id, header
 * title and metric label are computed on each read from those two fields. Parceling writes
 * chartMetadata first and then visualization, and the Parcel constructor reads them back in that
 * same order, so the two sides must stay in step.
 */
package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.visualization.Visualization
import app.upload2.Identifiable
import kotlinx.parcelize.parcelableCreator

data class VisualizationItem(
    val chartMetadata: ChartMetadata,
    val visualization: Visualization
) : Parcelable, Identifiable {
    override val id: String
        get() = chartMetadata.getRelevantIdPerApiType()
    /**
     * Null when the visualization metadata has no properties.
     */
    val headerTitle: String?
        get() = visualization.metadata.properties?.headerTitle
    val metricLabel: String
        get() = visualization.metadata.name

    constructor(parcel: Parcel) : this(
        chartMetadata = parcelableCreator<ChartMetadata>().createFromParcel(parcel),
        visualization = Visualization.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            chartMetadata.writeToParcel(
                parcel,
                flags
            )
            visualization.writeToParcel(
                parcel,
                flags
            )
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VisualizationItem> = object : Parcelable.Creator<VisualizationItem> {
            override fun createFromParcel(source: Parcel): VisualizationItem {
                return VisualizationItem(source)
            }

            override fun newArray(size: Int): Array<VisualizationItem?> {
                return arrayOfNulls(size = size)
            }
        }
    }
}
