package com.zennetec.sdk.rest.models.sgv.views

import org.parceler.Parcel

import com.google.gson.annotations.SerializedName as c

@Parcel
data class CampaignVideoSGVModel(
    @c("CellId") private val cellId: String? = null,
    @c("TitleCellId") val titleCellId: String = "",
    @c("SubtitleCellId") val subtitleCellId: String = "",
) : SGVModel(), CellSGV {

    /**
     * Returns the private constructor value, so a null cell id stays null rather than falling back
     * to an empty string.
     */
    override fun getCellId(): String? = cellId

    override fun getType(): SGVType = SGVType.MEDIA_VIDEO

}
