/*
 * Holds one latest-score record whose JSON keys are mapped by Gson's @SerializedName, and lets it
 * be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back positionally in that same order,
 * so both lists must change together. The nullable direction is stored as a presence int, followed
 * by its enum name only when present.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.Direction
import kotlin.jvm.JvmField
import com.google.gson.annotations.SerializedName

data class LatestScoreDetails(
    @SerializedName("date") var date: String = "",
    @SerializedName("direction") var direction: Direction? = null,
    @SerializedName("is_realtime") var isRealtime: Boolean = false,
    @SerializedName("previous_score_date") var previousSoreDate: String = "",
    @SerializedName("human_date") var humanDate: String = "",
    @SerializedName("change_percent") var changePercent: String = "",
    @SerializedName("change_color") var changeColor: String = "#000000",
    @SerializedName("score_date") var scoreDate: String = "",
    @SerializedName("score_color") var scoreColor: String = "",
    @SerializedName("human_previous_date") var humanPreviousDate: String = "",
    @SerializedName("change") var change: String = "",
    @SerializedName("score_value") var scoreValue: Double = 0.0,
    @SerializedName("score") var score: String = "",
    @SerializedName("change_arrow") var changeArrow: String = "",
    @SerializedName("previous_score") var previousScore: String = "",
    @SerializedName("previous_date") var previousDate: String = ""
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestScoreDetails> = Creator()
    }

    class Creator : Parcelable.Creator<LatestScoreDetails> {
        override fun createFromParcel(source: Parcel): LatestScoreDetails {
            // Arguments map positionally to the constructor, matching the write order; the !!
            // calls hold for parcels from writeToParcel because every String field is non-null
            // there.
            return LatestScoreDetails(
                source.readString()!!,
                if (source.readInt() == 0) null else Direction.valueOf(source.readString()!!),
                source.readInt() != 0,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readDouble(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LatestScoreDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // 0 declares that the parcel carries no file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // This presence flag lets the reader know whether an enum name follows.
        parcel.writeInt(if (direction == null) 0 else 1)
        direction?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (isRealtime) 1 else 0)
        parcel.writeString(previousSoreDate)
        parcel.writeString(humanDate)
        parcel.writeString(changePercent)
        parcel.writeString(changeColor)
        parcel.writeString(scoreDate)
        parcel.writeString(scoreColor)
        parcel.writeString(humanPreviousDate)
        parcel.writeString(change)
        // The double sits between change and score, the same slot readDouble occupies when
        // reading.
        parcel.writeDouble(scoreValue)
        parcel.writeString(score)
        parcel.writeString(changeArrow)
        parcel.writeString(previousScore)
        parcel.writeString(previousDate)
    }
}
