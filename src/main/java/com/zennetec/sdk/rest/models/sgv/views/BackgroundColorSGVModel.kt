/*
 * Holds a background-colour view description that Gson fills from JSON and Parceler can parcel,
 * adding cell id, opacity and colour to the SGVModel base. Equality and hash combine the base
 * class's result with these three fields.
 */
package com.zennetec.sdk.rest.models.sgv.views

import java.util.Objects
import org.parceler.Parcel
import com.google.gson.annotations.SerializedName

@Parcel
class BackgroundColorSGVModel(
    @SerializedName(value = "CellId") private val cellId: String? = null,
    @SerializedName("Opacity") private val opacity: Double? = null,
    @SerializedName("Color") val color: String? = null,
) : SGVModel(), CellSGV, OpacitySGV {

    /**
     * The raw opacity, which may be null, goes through OpacitySGV.convertOpacityToInt to produce
     * the integer the interface exposes.
     */
    override fun getOpacity(): Int = OpacitySGV.convertOpacityToInt(opacity)

    override fun getType(): SGVType = SGVType.BACKGROUND_COLOR

    override fun getCellId(): String? = cellId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as BackgroundColorSGVModel

        if (cellId != other.cellId) return false
        if (!Objects.equals(opacity, other.opacity)) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + cellId.hashCode()
        // Null fields hash to 0 through Kotlin's nullable hashCode, which agrees with equals
        // treating two nulls as equal.
        result = 31 * result + opacity.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }
}
