/*
 * Holds a location provider's keys, provider type, map SDK provider and default view type, read
 * from JSON by Gson and sent between components as a Parcelable. writeToParcel writes four
 * strings, then the two enums, each guarded by a presence flag, then the last string. The private
 * Parcel constructor must read in exactly that order.
 */
package com.zennetec.sdk.rest.models.custom_map

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public data class CustomLocationProviderInfo(
        @SerializedName("Key")
        val key: String? = null,

        @SerializedName("Id")
        val id: String? = null,

        @SerializedName("LocationProviderAppId")
        val alriRexApiKey: String? = null,

        @SerializedName("LocationProviderAppSecret")
        val alriRexApiSecret: String? = null,

        @SerializedName("AndroidLocationProvider")
        val locationProviderName: CustomLocationProviderType? = null,

        @SerializedName("MapSdkProvider")
        val mapProvider: MapProvider? = null,

        @SerializedName("DefaultViewTypeId")
        val defaultViewTypeId: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CustomLocationProviderInfo> {
        override fun createFromParcel(parcel: Parcel): CustomLocationProviderInfo {
            return CustomLocationProviderInfo(parcel)
        }

        override fun newArray(size: Int): Array<CustomLocationProviderInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The argument order here must match the write order in writeToParcel, or fields receive each
     * other's values.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CustomLocationProviderType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else MapProvider.valueOf(parcel.readString()!!),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(id)
        parcel.writeString(alriRexApiKey)
        parcel.writeString(alriRexApiSecret)

        // Enums are stored by constant name, not by their JSON names such as "atlas", so renaming
        // a constant breaks existing parcels.
        if (locationProviderName == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(locationProviderName.name)
        }

        if (mapProvider == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(mapProvider.name)
        }

        // This field is written last, after both enum blocks, to match the constructor's final
        // readString.
        parcel.writeString(defaultViewTypeId)
    }

    override fun describeContents() = 0
}
