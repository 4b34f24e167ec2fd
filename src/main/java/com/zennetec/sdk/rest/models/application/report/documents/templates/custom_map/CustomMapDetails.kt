/*
 * Wraps a string-keyed map of arbitrary values and offers case-insensitive lookup through get and
 * typed String accessors. The lowercased copy of the keys is built once at construction, so later
 * changes to backingMap are not seen by get. Parceling writes the entry count and then key/value
 * pairs, and Creator reads them back in that order to rebuild the map.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates.custom_map

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.Type

data class CustomMapDetails(

    val backingMap: HashMap<String, Any?> = HashMap()

) : Parcelable {

    // Same entries as backingMap, keyed by lowercased keys for case-insensitive lookup
    @Transient
    private val lowercaseKeyMap: MutableMap<String, Any?> = backingMap
        .mapKeys { it.key.lowercase() }
        .toMutableMap()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomMapDetails> = Creator()

        val customMapDetailsTypes: Map<String, Type> = LinkedHashMap()
    }

    /**
     * The safe cast returns null both for a missing key and for a value of another type, such as a
     * number stored under "FloorName".
     */
    private inline fun <reified T> getAs(key: String): T? {
        return get(key) as? T
    }

    /**
     * The query is lowercased, so "buildingid" and "BuildingId" find the same entry; if backingMap
     * holds two keys that differ only in case, mapKeys keeps whichever it met last in HashMap
     * order.
     */
    operator fun get(key: String): Any? {
        return lowercaseKeyMap[key.lowercase()]
    }

    val buildingId: String?
        get() = getAs("BuildingId")

    val floorId: String?
        get() = getAs("floorId")

    val floorName: String?
        get() = getAs("FloorName")

    val inputFloorId: String?
        get() = getAs("inputfloorid")

    val viewTypeId: String?
        get() = getAs("ViewTypeId")


    override fun describeContents(): Int {
        return 0
    }

    @Suppress("UNCHECKED_CAST")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(backingMap.size)
        val set = backingMap.entries
        for (entry in set) {
            parcel.writeString(entry.key)
            parcel.writeValue(entry.value)
        }
    }

    class Creator : Parcelable.Creator<CustomMapDetails> {
        override fun createFromParcel(parcel: Parcel): CustomMapDetails {
            val size = parcel.readInt()
            val map = HashMap<String, Any?>(size)
            for (i in 0 until size) {
                // Keys were written from non-null map keys, so a null here means the parcel does
                // not follow that layout, and the !! throws.
                val key = parcel.readString()!!
                // Parcelable values inside the map are resolved with the class loader of
                // CustomMapDetails.
                val value = parcel.readValue(CustomMapDetails::class.java.classLoader)
                map[key] = value
            }
            return CustomMapDetails(map)
        }

        override fun newArray(size: Int): Array<CustomMapDetails?> {
            return arrayOfNulls(size)
        }
    }

}
