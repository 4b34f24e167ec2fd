/*
 * Carries an event type and parcels it by hand as a presence flag followed by the enum constant's
 * name, which the Creator reads back in the same order.
 */
package com.zennetec.sdk.rest.models.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Event (
    @SerializedName("Type") val eventType: EventType?
): Parcelable {

    enum class EventType (val backendName: String) {
        OnButtonClick("OnButtonClick"),
        OnLogin("OnLogin")
    }

    override fun describeContents() = 0
    /**
     * Writes 0 for a null type; otherwise it writes 1 and then the constant name, not backendName.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.eventType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.eventType.name)
        }
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(source: Parcel): Event {
            return if (source.readInt() == 0) {
                Event(null)
            } else {
                // valueOf throws if the name matches no constant.
                Event(EventType.valueOf(source.readString()!!))
            }
        }

        override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }

}
