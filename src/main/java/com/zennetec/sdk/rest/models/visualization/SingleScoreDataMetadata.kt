/*
 * Holds single-score visualization metadata (dates, change styling, direction and color ranges) on
 * top of the base visualization metadata. Gson fills it from JSON through the serialized names.
 * writeToParcel and the Parcel constructor carry it across a Parcel, and both must handle the base
 * class's fields first and then these fields in the same order. isSingleScore lets a caller test a
 * raw JSON object for the keys that mark this shape before choosing this type.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import app.upload2.writeEnum

class SingleScoreDataMetadata : BaseVisualizationDataMetadata {
    @SerializedName("scoreType")
    var scoreType: String? = null

    @SerializedName(value = SCORE_DATE)
    var scoreDate = ""

    @SerializedName("previousScoreDate")
    var previousScoreDate = ""

    @SerializedName(value = CHANGE_COLOR)
    var changeColor: ColorDetails? = null

    @SerializedName(value = CHANGE_ARROW)
    var changeArrow = ""

    @SerializedName("indicatorDirection")
    var indicatorDirection: IndicatorDirection? = null

    @SerializedName("colorRanges")
    var colorRanges: List<ColorRanges>? = ArrayList()

    constructor() : super()

    /**
     * Compares the base class state first and then every field declared here. The exact class
     * check means an instance of a subclass never equals an instance of this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SingleScoreDataMetadata

        if (scoreType != other.scoreType) return false
        if (scoreDate != other.scoreDate) return false
        if (previousScoreDate != other.previousScoreDate) return false
        if (changeColor != other.changeColor) return false
        if (changeArrow != other.changeArrow) return false
        if (indicatorDirection != other.indicatorDirection) return false
        if (colorRanges != other.colorRanges) return false

        return true
    }

    /**
     * Combines the same fields that equals compares, using the usual 31 multiplier, so equal
     * objects hash alike; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (scoreType?.hashCode() ?: 0)
        result = 31 * result + scoreDate.hashCode()
        result = 31 * result + previousScoreDate.hashCode()
        result = 31 * result + (changeColor?.hashCode() ?: 0)
        result = 31 * result + changeArrow.hashCode()
        result = 31 * result + (indicatorDirection?.hashCode() ?: 0)
        result = 31 * result + (colorRanges?.hashCode() ?: 0)
        return result
    }

    /**
     * Base fields are written first, then these fields in a fixed order that the Parcel
     * constructor reads back one for one. A new field must go into the same slot on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(scoreType)
        parcel.writeString(scoreDate)
        parcel.writeString(previousScoreDate)
        parcel.writeParcelable(changeColor, flags)
        parcel.writeString(changeArrow)
        parcel.writeEnum(indicatorDirection)
        parcel.writeList(colorRanges)
    }

    constructor(source: Parcel) : super(source) {
        // scoreType is nullable, so a null string is read back as null and equals still holds
        // after unparcelling.
        scoreType = source.readString()
        // A missing string becomes empty, which matches the non-null defaults of these fields.
        scoreDate = source.readString() ?: ""
        previousScoreDate = source.readString() ?: ""
        changeColor = source.readParcelable(ColorDetails::class.java.classLoader)
        changeArrow = source.readString() ?: ""
        val indicatorDirectionName = source.readString()
        // Matches the name read from the parcel against the constant names; a null or unknown name
        // gives NONE rather than null.
        indicatorDirection = IndicatorDirection.values().find { it.name == indicatorDirectionName } ?: IndicatorDirection.NONE
        // colorRanges already holds the empty ArrayList from its initializer when this body runs,
        // so the entries read here are appended into that list.
        source.readList(colorRanges as MutableList<ColorRanges>, ColorRanges::class.java.classLoader)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SingleScoreDataMetadata> =
            object : Parcelable.Creator<SingleScoreDataMetadata> {
                override fun createFromParcel(source: Parcel): SingleScoreDataMetadata {
                    return SingleScoreDataMetadata(source)
                }

                override fun newArray(size: Int): Array<out SingleScoreDataMetadata?> {
                    return arrayOfNulls(size)
                }
            }

        const val SCORE_DATE = "scoreDate"
        const val CHANGE_COLOR = "changeColor"
        const val CHANGE_ARROW = "changeArrow"

        /**
         * Returns true when any of the three single-score keys is present, and false for null
         * input. For example, {"changeArrow":"up"} gives true, while {"scoreType":"x"} gives false
         * because scoreType is not checked.
         */
        fun isSingleScore(jsonElement: JsonObject?): Boolean {
            return jsonElement?.asJsonObject?.get(SCORE_DATE) != null ||
                    jsonElement?.asJsonObject?.get(CHANGE_ARROW) != null ||
                    jsonElement?.asJsonObject?.get(CHANGE_COLOR) != null
        }
    }
}
