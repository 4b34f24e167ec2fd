/*
 * Holds a mentioned user's identifiers, display data and email as read from JSON by Gson, and
 * carries them across Android components as a Parcelable.
 */
package com.zennetec.sdk.rest.models.general

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Mention(
    @SerializedName("sys_id")
    var sysId: String?,
    @SerializedName("initials")
    var initials: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("avatar")
    var avatarPath: String?,
    @SerializedName("record_is_visible")
    var recordIsVisible: Boolean?,
    @SerializedName("email")
    var email: String?,
) : Parcelable {

    /**
     * The nullable Boolean is read as a presence int and, when that is non-zero, a second int
     * holding the value, matching writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()
    )

    /**
     * Every String field is wrapped in quotes, so a null value shows as 'null' inside quotes.
     */
    override fun toString(): String {
        return "Mention(sysId='$sysId', initials='$initials', name='$name', avatarPath='$avatarPath', " +
            "recordIsVisible=$recordIsVisible, email='$email')"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sysId)
        parcel.writeString(initials)
        parcel.writeString(name)
        parcel.writeString(avatarPath)
        // Copied into a local so the smart cast to Boolean holds for the mutable property.
        val recordIsVisible = recordIsVisible
        if (recordIsVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recordIsVisible) 1 else 0)
        }
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Mention> {
            override fun createFromParcel(parcel: Parcel) = Mention(parcel)
            override fun newArray(size: Int): Array<Mention?> = arrayOfNulls(size)
        }
    }
}
