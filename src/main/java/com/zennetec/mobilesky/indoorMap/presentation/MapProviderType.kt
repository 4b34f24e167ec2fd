/*
 * Parcelable enum of map providers with a hand-written Parcelable implementation and a mapping
 * from the REST MapProvider type.
 */
package com.zennetec.mobilesky.indoorMap.presentation

import android.os.Parcel
import android.os.Parcelable
import com.zennetec.sdk.rest.models.custom_map.MapProvider

enum class MapProviderType(private val type: String) : Parcelable {
    ServiceNow("servicenow"),
    DalroRix("dalrorix");

    companion object {
        @JvmField
        val CREATOR = MapProviderTypeCreator()

        fun MapProvider.fromMapProvider(): MapProviderType {
            return when (this) {
                MapProvider.ServiceNow -> MapProviderType.ServiceNow
                MapProvider.DalroRix -> MapProviderType.DalroRix
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant's name rather than type because createFromParcel restores it with
        // valueOf, which would throw on the lowercase type strings.
        parcel.writeString(name)
    }

    class MapProviderTypeCreator : Parcelable.Creator<MapProviderType> {
        override fun createFromParcel(parcel: Parcel): MapProviderType {
            return MapProviderType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MapProviderType?> {
            return arrayOfNulls(size)
        }
    }
}
