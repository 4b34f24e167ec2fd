/*
 * Describes how a visualization is trended: a frequency, a minute interval and an optional list of
 * field and metric pairs. It is parsed by Gson and passed through a Parcel by hand. The two
 * strings are written directly. The list is written as a presence flag, then its size, then each
 * TrendByField inline, and createFromParcel reads it back in that same order.
 */
package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrendBy(
    @SerializedName("trendByFrequency")
    val trendByFrequency: String? = null,

    @SerializedName("trendByMinuteInterval")
    val trendMinuteInterval: String? = null,

    @SerializedName("trendByFields")
    val trendByFields: List<TrendByField>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            this.writeString(trendByFrequency)
            this.writeString(trendMinuteInterval)

            // Flag 0 means null. Flag 1 is followed by the size and then the entries. With two
            // fields, the parcel holds 1 and 2, then two pairs of strings. An empty list writes 1
            // and 0 and comes back as an empty list, not null.
            if (trendByFields == null) {
                this.writeInt(0)
            } else {
                this.writeInt(1)
                this.writeInt(trendByFields.size)
                trendByFields.forEach { it.writeToParcel(out, flags) }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TrendBy> {
        override fun createFromParcel(parcel: Parcel): TrendBy {
            return TrendBy(
                trendByFrequency = parcel.readString(),
                trendMinuteInterval = parcel.readString(),
                trendByFields = if (parcel.readInt() == 0) {
                    null
                } else {
                    val trendByFields = parcel.run {
                        val trendByFieldsList = mutableListOf<TrendByField>()
                        val size = parcel.readInt()
                        // Reads exactly as many entries as the written size, each through
                        // TrendByField.CREATOR, because the entries were written inline.
                        repeat(size) {
                            trendByFieldsList.add(
                                TrendByField.CREATOR.createFromParcel(parcel)
                            )
                        }
                        trendByFieldsList
                    }
                    // mutableListOf creates an ArrayList on the JVM, so this cast succeeds.
                    trendByFields as ArrayList<TrendByField>
                },
            )
        }

        override fun newArray(size: Int): Array<TrendBy?> {
            return arrayOfNulls(size)
        }
    }
}
