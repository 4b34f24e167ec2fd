/*
 * Notification severity that Gson reads from lowercase JSON names. It is parcelled as its constant
 * name.
 */
package com.zennetec.sdk.rest.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class NotificationType: Parcelable {

    @SerializedName("error")
    ERROR,

    @SerializedName("info")
    INFO,

    @SerializedName("success")
    SUCCESS,
    ;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationType> = object : Parcelable.Creator<NotificationType> {
            // Reads the constant name written by writeToParcel; valueOf throws for a name that
            // matches no constant.
            override fun createFromParcel(parcel: Parcel): NotificationType =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<NotificationType?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }
}
