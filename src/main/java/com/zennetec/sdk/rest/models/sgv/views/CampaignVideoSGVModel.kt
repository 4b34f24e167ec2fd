/*
 * A model mapped from the JSON keys CellId, TitleCellId and SubtitleCellId; it exposes cellId
 * through the CellSGV getter and reports SGVType.MEDIA_VIDEO.
 */
package com.zennetec.sdk.rest.models.sgv.views

import org.parceler.Parcel

import com.google.gson.annotations.SerializedName

@Parcel
data class CampaignVideoSGVModel(
    @SerializedName("CellId") private val cellId: String? = null,
    @SerializedName("TitleCellId") val titleCellId: String = "",
    @SerializedName("SubtitleCellId") val subtitleCellId: String = "",
) : SGVModel(), CellSGV {

    override fun getCellId(): String? = cellId

    override fun getType(): SGVType = SGVType.MEDIA_VIDEO

}
