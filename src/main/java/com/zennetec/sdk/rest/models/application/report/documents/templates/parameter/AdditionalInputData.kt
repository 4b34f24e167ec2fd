/*
 * Holds a nullable timestamp and a nullable map of parameter action data under Gson JSON names,
 * and writes and restores them through an Android Parcel. Each nullable value is preceded by an
 * int flag, and the reader must take the fields in exactly the order writeToParcel puts them.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class AdditionalInputData(
    @SerializedName("LastUpdatedTimestamp")
    var lastUpdatedTimestamp: Long?,
    @SerializedName("ParameterActionsData")
    var parameterActionsData: Map<String, ParameterActionsData>? = mapOf()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 alone marks null, and flag 1 precedes the value, so a null timestamp with an
        // empty map writes just the ints 0, 1, 0.
        if (lastUpdatedTimestamp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lastUpdatedTimestamp!!)
        }
        if (parameterActionsData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The entry count tells the reader how many key and value pairs follow, and each value
            // writes its own fields right after its key.
            parcel.writeInt(parameterActionsData!!.size)
            for ((key, value) in parameterActionsData!!) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AdditionalInputData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): AdditionalInputData {
            val lastUpdatedTimestamp = if (parcel.readInt() == 0) null else parcel.readLong()
            val parameterActionsData = if (parcel.readInt() == 0) null else {
                val localSize = parcel.readInt()
                // A LinkedHashMap sized to the count keeps the entries in their written order.
                LinkedHashMap<String?, ParameterActionsData>(localSize).also {
                    repeat(localSize) { _ ->
                        it[parcel.readString()] = parcelableCreator<ParameterActionsData>().createFromParcel(parcel)
                    }
                }
            }
            return AdditionalInputData(
                lastUpdatedTimestamp,
                parameterActionsData as Map<String, ParameterActionsData>?
            )
        }

        override fun newArray(size: Int): Array<AdditionalInputData?> {
            return arrayOfNulls(size)
        }
    }
}
