/*
 * Describes a data-visualization template that Gson fills from JSON keys and that is sent through
 * Android Parcels by hand-written code. writeToParcel and createFromParcel must handle the same
 * four fields in the same order: showLatest as an int, apiType as a presence flag plus its enum
 * name, visualizationId as a string, and chartHeaderButton as a presence flag plus its own parcel
 * data. Changing or adding a field means changing both methods together.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.data_visualization

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.documents.templates.BaseTemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel
import com.zennetec.sdk.rest.models.clp.chart.APIType

data class DataVisualizationTemplateModel(
    @SerializedName("ShowLatest")
    val showLatest: Boolean = false,

    @SerializedName("APIType")
    val apiType: APIType? = APIType.DATA_VISUALIZATION,

    @SerializedName("VisualizationId")
    val visualizationId: String?,

    @SerializedName("ChartHeaderButton")
    val chartHeaderButton: ActionButtonModel?,

    ) :
    BaseTemplateModel(), Parcelable {
    companion object CREATOR : Parcelable.Creator<DataVisualizationTemplateModel> {

        override fun createFromParcel(parcel: Parcel): DataVisualizationTemplateModel {
            return DataVisualizationTemplateModel(
                parcel.readInt() != 0,
                parcel.let {
                    // A leading 0 means apiType was null; otherwise the next string is an enum
                    // constant name, and valueOf throws if that name is not an APIType constant.
                    if(it.readInt() == 0)null
                    else
                    APIType.valueOf(it.readString()!!)
                },visualizationId = parcel.readString(),
                chartHeaderButton = parcel.let { if (it.readInt() != 0) parcelableCreator<ActionButtonModel>().createFromParcel(it) else null },
            )
        }

        override fun newArray(size: Int): Array<DataVisualizationTemplateModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Stored as 1 or 0; createFromParcel treats any non-zero int as true.
            writeInt(if (showLatest) 1 else 0)
            apiType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: run {

                writeInt(0)
            }
            writeString(visualizationId)
            chartHeaderButton?.let {
                writeInt(1)
                it.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }

        }

    }
}
