/*
 * Video view model with an optional cell id. It reports the VIDEO type and equals only the exact
 * same class with equal parent state and cellId.
 */
package com.zennetec.sdk.rest.models.sgv.views

import java.util.Objects
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

/**
 * The default on cellId gives a no-arg constructor, which the parcel reader calls before setting
 * cellId by reflection.
 */
@Parcel
data class VideoSGVModel(
    @field:SerializedName("CellId")
    private val cellId: String? = null
) : SGVModel(), CellSGV {

    override fun getCellId(): String? {
        return this.cellId
    }

    override fun getType(): SGVType? {
        return SGVType.VIDEO
    }

    override fun hashCode(): Int {
        return Objects.hash(super.hashCode(), cellId)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || VideoSGVModel::class.java != other.javaClass) return false

        if (!super.equals(other)) return false

        val this_ = this
        other as VideoSGVModel

        if (this_.cellId != other.cellId) return false

        return true
    }

}
