/*
 * Holds one video preview read from the CellId and VideoUrl JSON fields, reports the VIDEO_PREVIEW
 * type and exposes its cell id through CellSGV. Its equality and hash combine the base model's
 * with both fields.
 */
package com.zennetec.sdk.rest.models.sgv.views

import java.util.Objects
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

/**
 * A video shown as a preview: the cell it belongs to and the url of the video.
 */
@Parcel
class VideoPreviewSGVModel(
    @field:SerializedName("CellId")
    private val cellId: String? = null,
    @field:SerializedName("VideoUrl")
    private val videoUrl: String? = null
) : SGVModel(), CellSGV {

    override fun getCellId(): String? = cellId

    fun getVideoUrl(): String? = videoUrl

    override fun getType(): SGVType? = SGVType.VIDEO_PREVIEW

    override fun hashCode(): Int = Objects.hash(super.hashCode(), cellId, videoUrl)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison means a subclass instance never equals this one. The base fields
        // are compared before the two own fields.
        if (other == null || VideoPreviewSGVModel::class.java != other.javaClass) return false
        if (!super.equals(other)) return false
        other as VideoPreviewSGVModel
        return cellId == other.cellId && videoUrl == other.videoUrl
    }
}
