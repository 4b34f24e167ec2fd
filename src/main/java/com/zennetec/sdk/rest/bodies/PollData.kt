/*
 * Holds a poll's id, interval and timeout, and makes them Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. Each nullable Long is written
 * as an int flag, followed by the value only when the flag is 1.
 */
package com.zennetec.sdk.rest.bodies

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PollData(
    @SerializedName("PollId")
    val pollId: String? = null,
    @SerializedName("PollIntervalMillis")
    val pollingInterval: Long? = null,
    @SerializedName("PollTimeoutMillis")
    val pollTimeout: Long? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pollId)
        // With pollingInterval null and pollTimeout 5000, the parcel gets pollId, 0, 1, 5000, and
        // the reader decodes it back the same way.
        if (pollingInterval == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeLong(pollingInterval) }
        if (pollTimeout == null) { parcel.writeInt(0) } else { parcel.writeInt(1); parcel.writeLong(pollTimeout) }
    }

    class Creator : Parcelable.Creator<PollData> {
        override fun createFromParcel(parcel: Parcel): PollData {
            return PollData(
                parcel.readString(),
                parcel.readInt().let {
                    // The Long is read only inside this branch, so a null value consumes just its
                    // flag and the next read starts at the following field.
                    if (it == 0) { null } else { parcel.readLong() }
                },
                parcel.readInt().let {
                    if (it == 0) { null } else { parcel.readLong() }
                }
            )
        }

        override fun newArray(size: Int): Array<PollData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollData> = Creator()
    }
}
