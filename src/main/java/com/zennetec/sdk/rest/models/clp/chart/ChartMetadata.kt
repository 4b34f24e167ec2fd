package com.zennetec.sdk.rest.models.clp.chart

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.zennetec.sdk.rest.models.general.Redirection
import org.parceler.converter.ArrayListParcelConverter
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import com.google.gson.annotations.SerializedName
import app.parcel.RedirectionConverter

/**
 * Represents metadata for a chart, including identifiers, titles, types, and other associated attributes.
 *
 * This class is Parcelable, allowing it to be passed between Android components.
 */
@Parcelize
@Keep
data class ChartMetadata(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Title")
    val title: String?,
    @SerializedName("APIType")
    private val apiType: APIType?,
    @SerializedName("ChartType")
    val chartType: ChartMetadataType?,
    @SerializedName("ReportId")
    private val reportId: String?,
    @SerializedName("VisualizationId")
    private val visualizationId: String?,
    @SerializedName("WidgetId")
    private val widgetId: String?,
    @SerializedName("Redirection")
    val redirection: @WriteWith<RedirectionConverter> Redirection?,
) : Parcelable {
    /**
     * A converter for serializing a list of [ChartMetadata] objects to and from Parcels.
     */
    class ChartMetadataListParcelConverter : ArrayListParcelConverter<ChartMetadata>() {
        /**
         * Creates a [ChartMetadata] instance from the given [Parcel].
         *
         * @param parcel The [Parcel] containing the serialized data.
         * @return The deserialized [ChartMetadata] object, or null if none was written.
         */
        override fun itemFromParcel(parcel: Parcel): ChartMetadata? {
            // A null entry written by itemToParcel reads back as null here, so list entries keep
            // their positions.
            return parcel.readParcelable(ChartMetadata::class.java.classLoader)
        }

        /**
         * Writes the given [ChartMetadata] object to the given [Parcel].
         *
         * @param input The [ChartMetadata] object to be serialized.
         * @param parcel The [Parcel] to write the data to.
         */
        override fun itemToParcel(
            input: ChartMetadata?,
            parcel: Parcel,
        ) {
            // Flags are 0 because the write happens outside any return-value context; a null input
            // writes a null marker that readParcelable accepts.
            parcel.writeParcelable(input, 0)
        }
    }

    /**
     * Gets the relevant ID for the chart based on its API type.
     *
     * @return The relevant ID as a string, or an empty string if no relevant ID is found.
     */
    fun getRelevantIdPerApiType(): String {
        // Only the ID that matches the API type is used, even when the other IDs are present.
        return when (apiType) {
            // A missing or unmatched API type, or a null ID, yields an empty string rather than
            // null, so callers must treat "" as "no ID".
            APIType.PA -> widgetId
            APIType.REPORT -> reportId
            APIType.DATA_VISUALIZATION -> visualizationId
            else -> null
        } ?: ""
    }
}
