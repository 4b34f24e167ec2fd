/*
 * Holds one named, colored target series (an id plus a list of Data points) as Gson maps it from
 * JSON, and flattens it into an Android Parcel by hand. writeToParcel emits color, name, id, the
 * point count and then each point's fields, and Creator.createFromParcel reads them back in
 * exactly that order, so the two must change together.
 */
package com.zennetec.sdk.rest.models.clp.chart.score

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.clp.chart.time.Data
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

//CLP
data class LatestScoreTargets(
    @SerializedName("color")
    var color : String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("id")
    var id: String = "",
    @SerializedName("data")
    var data : MutableList<Data> = ArrayList()
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(name)
        parcel.writeString(id)
        // The count tells the reader how many points to rebuild. Each point is written with its
        // own writeToParcel and no class header, so the reader must call Data's creator directly,
        // once per point.
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<LatestScoreTargets> {
        override fun createFromParcel(parcel: Parcel): LatestScoreTargets {
            val color = parcel.readString()!!
            val name = parcel.readString()!!
            val id = parcel.readString()!!
            val dataSize = parcel.readInt()
            val dataList = MutableList(dataSize) { parcelableCreator<Data>().createFromParcel(parcel) }
            return LatestScoreTargets(color, name, id, dataList)
        }

        override fun newArray(size: Int): Array<LatestScoreTargets?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestScoreTargets> = Creator()
    }

}
