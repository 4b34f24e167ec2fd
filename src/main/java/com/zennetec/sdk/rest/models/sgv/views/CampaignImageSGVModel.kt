/*
 * Describes a campaign image view that Gson fills from JSON, adding a cell id, title and subtitle
 * cell ids, parallax and face-focus flags, and a display type and theme to the SGVModel base.
 * Every constructor parameter has a default, so a no-argument constructor is available to the
 * Parceler reader. Equality and hash combine the base result with all seven properties.
 */
package com.zennetec.sdk.rest.models.sgv.views

import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
class CampaignImageSGVModel(
    @SerializedName(value = "CellId") private val cellId: String = "",
    @SerializedName("TitleCellId") val titleCellId: String = "",
    @SerializedName("SubtitleCellId") val subtitleCellId: String = "",
    @SerializedName("Parallax") val parallax: Boolean = true,
    @SerializedName("DisplayType") var displayType: DisplayType = DisplayType.OVER,
    @SerializedName("DisplayTheme") val displayTheme: DisplayTheme = DisplayTheme.LIGHT,
    @SerializedName("FocusOnFaces") val isFocusOnFaces: Boolean = true,
): SGVModel(), CellSGV {

    /**
     * Reports MEDIA_IMAGE as the view type.
     */
    override fun getType(): SGVType = SGVType.MEDIA_IMAGE

    /**
     * The return type is nullable to match CellSGV, but this class stores a non-null string that
     * defaults to empty.
     */
    override fun getCellId(): String? = cellId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as CampaignImageSGVModel

        if (cellId != other.cellId) return false
        if (titleCellId != other.titleCellId) return false
        if (subtitleCellId != other.subtitleCellId) return false
        if (parallax != other.parallax) return false
        if (displayType != other.displayType) return false
        if (displayTheme != other.displayTheme) return false
        return isFocusOnFaces == other.isFocusOnFaces
    }

    /**
     * Uses the same fields as equals, so equal models produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + cellId.hashCode()
        result = 31 * result + titleCellId.hashCode()
        result = 31 * result + subtitleCellId.hashCode()
        result = 31 * result + parallax.hashCode()
        result = 31 * result + displayType.hashCode()
        result = 31 * result + displayTheme.hashCode()
        result = 31 * result + isFocusOnFaces.hashCode()
        return result
    }

    /**
     * JSON uses the lowercase "over" and "under", while the parcel code stores the constant names
     * OVER and UNDER.
     */
    enum class DisplayType {
        @SerializedName("over")
        OVER,
        @SerializedName("under")
        UNDER,
    }

    /**
     * As with DisplayType, JSON uses lowercase names and parcels use the constant names.
     */
    enum class DisplayTheme {
        @SerializedName("light")
        LIGHT,
        @SerializedName("dark")
        DARK,
    }
}
