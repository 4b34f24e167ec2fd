/*
 * Notification with an optional severity and optional text, mapped by Gson. When parcelled, an int
 * presence flag comes before the nested type.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionNotification(
    @SerializedName("type")
    val type: NotificationType? = null ,

    @SerializedName("text")
    val text: String? = null

): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionNotification> = object : Parcelable.Creator<SessionNotification> {
            override fun createFromParcel(parcel: Parcel): SessionNotification =
                SessionNotification(
                    type = parcel.readInt().let { if (it == 0) null else NotificationType.CREATOR.createFromParcel(parcel) },
                    text = parcel.readString()
                )

            override fun newArray(size: Int): Array<SessionNotification?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 followed by the type, or only 0, so the reader can tell a null type apart.
        if (type != null) { parcel.writeInt(1); type.writeToParcel(parcel, flags) } else { parcel.writeInt(0) }
        parcel.writeString(text)
    }
}
