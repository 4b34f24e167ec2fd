/*
 * Action description built from JSON, holding its form, visualization and offline scripts, and
 * made Parcelable by hand. writeToParcel and CREATOR must agree field by field: three strings, a
 * flagged visualization, the form through ParamFormNetworkModelConverter, a flagged and counted
 * script list, then the offline flag as an int. Adding or reordering a field means changing both
 * sides in the same order.
 */
package com.zennetec.sdk.rest.models.actions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zennetec.sdk.rest.models.application.report.params.ParamFormNetworkModel
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import app.parcel.ParamFormNetworkModelConverter
import kotlinx.parcelize.parcelableCreator

data class ActionMetadataModel(
    @SerializedName("Id")
    var id: String?,

    @SerializedName("Name")
    var name: String?,

    @SerializedName("tabId")
    var tabId: String?,

    @SerializedName("Visualization")
    var visualization: ActionVisualization?,

    @SerializedName("Form")
    var paramFormNetworkModel: ParamFormNetworkModel?,

    @SerializedName("OfflineScripts")
    var offlineScripts: List<OfflineScript>?,

    @SerializedName("AvailableOffline")
    var isAvailableOffline: Boolean = false
) : Parcelable {
    /**
     * Returns the fields of the first form section only; a missing form, missing section list or
     * missing first section gives an empty list.
     */
    val paramFields: List<ParamFieldModel>
        get() =
            paramFormNetworkModel?.sections?.getOrNull(0)?.fields ?: emptyList()

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ActionMetadataModel> =
            object : Parcelable.Creator<ActionMetadataModel> {
                override fun createFromParcel(parcel: Parcel): ActionMetadataModel =
                    ActionMetadataModel(
                        id = parcel.readString(),
                        name = parcel.readString(),
                        tabId = parcel.readString(),
                        visualization = parcel
                            .readInt()
                            .let {
                                // A nonzero flag means a visualization follows, rebuilt with the
                                // creator returned by parcelableCreator.
                                if (it == 0) null else parcelableCreator<ActionVisualization>().createFromParcel(
                                    parcel
                                )
                            },
                        paramFormNetworkModel = ParamFormNetworkModelConverter.create(parcel),
                        offlineScripts = if (parcel.readInt() == 0) null else mutableListOf<OfflineScript>().apply { val c = parcel.readInt(); repeat(c) { add(parcelableCreator<OfflineScript>().createFromParcel(parcel)) } },
                        isAvailableOffline = parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<ActionMetadataModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(tabId)
        visualization?.let { parcel.writeInt(1); it.writeToParcel(parcel, flags) } ?: parcel.writeInt(0)
        // Hands the nullable form to the converter's write extension, which is paired with
        // ParamFormNetworkModelConverter.create on read.
        with(ParamFormNetworkModelConverter) { paramFormNetworkModel.write(parcel, flags) }
        // A null list writes just 0; otherwise it writes 1, the size, then each script. For
        // example, two scripts give 1, 2, script, script, which the reader consumes in that order.
        offlineScripts?.let { scripts ->
            parcel.writeInt(1)
            parcel.writeInt(scripts.size)
            scripts.forEach { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // Stores the boolean as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isAvailableOffline) 1 else 0)
    }
}
