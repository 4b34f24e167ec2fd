/*
 * Gson-mapped, parcelable context menu holding a presentation style and SGVModel items, with the
 * list parcelled through SgvModelListConverter.
 */
package com.zennetec.sdk.rest.models.sgv

import android.os.Parcelable
import com.zennetec.sdk.rest.models.sgv.views.SGVModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import com.google.gson.annotations.SerializedName
import app.parcel.SgvModelListConverter

@Parcelize
@TypeParceler<List<SGVModel>?, SgvModelListConverter>()
data class ContextMenuSGVModel(
    @SerializedName("Presentation") private val presentation: Presentation?,
    @SerializedName("MenuItems") var menuItems: List<SGVModel>? = null
) : Parcelable {

    // A null presentation, including a JSON value Gson could not map to the enum, falls back to
    // DRAWER.
    fun getPresentation(): Presentation = presentation ?: Presentation.DRAWER

    // Compares the raw presentation, so a null one differs from an explicit DRAWER even though
    // both getters return DRAWER.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContextMenuSGVModel
        if (presentation != other.presentation) return false
        if (menuItems != other.menuItems) return false
        return true
    }

    // Hashes the same two fields as equals, with null counting as 0.
    override fun hashCode(): Int {
        var result = presentation?.hashCode() ?: 0
        result = 31 * result + (menuItems?.hashCode() ?: 0)
        return result
    }

    enum class Presentation {
        @SerializedName("Drawer")
        DRAWER,
        @SerializedName("UNKNOWN")
        UNKNOWN
    }
}
