/*
 * Carries a push token, instance URL and silent push message, mapped from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes the three strings in field
 * order, and Creator reads them back in that same order into the constructor, so both sides must
 * change together.
 */
package com.zennetec.sdk.rest.models.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PushData(
    @SerializedName("token") var token: String?,
    @SerializedName("instance_url") var instanceUrl: String?,
    @SerializedName("silent_push_message") var silentPushMessage: String?
) : Parcelable {

    class Creator : Parcelable.Creator<PushData> {
        override fun createFromParcel(parcel: Parcel): PushData {
            return PushData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PushData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushData> = Creator()
    }

    override fun describeContents(): Int {
        return 0x0
    }

    /**
     * A null field is written as null and comes back as null on reading.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.token)
        out.writeString(this.instanceUrl)
        out.writeString(this.silentPushMessage)
    }
}
