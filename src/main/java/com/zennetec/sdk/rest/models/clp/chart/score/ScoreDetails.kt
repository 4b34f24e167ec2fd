/*
 * Holds one score reading that Gson fills from the JSON keys named in the annotations, and carries
 * it between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, and each nullable number is preceded by an int
 * presence flag.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import app.upload2.ViewUtils

import com.google.gson.annotations.SerializedName

data class ScoreDetails(
    @field:SerializedName("count")
    var count: Int? = 0,

    @field:SerializedName("score_color")
    var colorString: String? = "",

    @field:SerializedName("score_value")
    var value: Double? = null,

    @field:SerializedName("score")
    var text: String? = null,

    @field:SerializedName("table_name")
    var tableName: String? = "",

    @field:SerializedName("aggregate_function")
    var aggregateFunction: String? = "",

    @field:SerializedName("aggregate_field")
    var aggregateField: String? = ""
) : Parcelable {

    /**
     * Converts colorString to a color int by passing it and Color.BLACK to ViewUtils.parseColor.
     */
    fun getColor(): Int {
        return ViewUtils.parseColor(colorString, Color.BLACK)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence flag is 0 for null and 1 when the int follows, so a null count comes back
        // as null rather than as the constructor default of 0.
        if (count == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(count!!)
        }
        dest.writeString(colorString)
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(value!!)
        }
        dest.writeString(text)
        dest.writeString(tableName)
        dest.writeString(aggregateFunction)
        dest.writeString(aggregateField)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScoreDetails> =
            object : Parcelable.Creator<ScoreDetails> {
                // Kotlin evaluates arguments from left to right, so each flag is read before its
                // value, matching writeToParcel. For example, the ints 1 and 5 give count 5, while
                // a flag of 0 skips the value read.
                override fun createFromParcel(`in`: Parcel): ScoreDetails {
                    return ScoreDetails(
                        if (`in`.readInt() == 0) null else `in`.readInt(),
                            `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readDouble(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString(),
                            `in`.readString()
                    )
                }

                override fun newArray(size: Int): Array<ScoreDetails?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
