/*
 * Holds three optional strings that Gson maps to RecordId, TableName and ContextType, and can be
 * passed between Android components as a Parcelable.
 */
package com.zennetec.sdk.rest.bodies

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContextRecord(
    @SerializedName("RecordId")
    val recordId: String? = null,
    @SerializedName("TableName")
    val tableName: String? = null,
    @SerializedName("ContextType")
    val contextType: String? = null
) : Parcelable  {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order, and createFromParcel reads them back in that same order,
     * so the two methods must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordId)
        parcel.writeString(tableName)
        parcel.writeString(contextType)
    }

    class Creator : Parcelable.Creator<ContextRecord> {
        override fun createFromParcel(parcel: Parcel): ContextRecord {
            return ContextRecord(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ContextRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContextRecord> = Creator()
    }
}
