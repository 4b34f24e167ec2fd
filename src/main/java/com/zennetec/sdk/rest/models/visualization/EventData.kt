package com.zennetec.sdk.rest.models.visualization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class containing event data for a visualization.
 *
 * @constructor Creates an EventData with the specified parameters.
 * @property dateSegments List of DateSegment objects containing date-related information.
 * @property query The query string associated with the event data.
 * @property table The table name associated with the event data.
 */
public data class EventData(
    @SerializedName("dateSegments")
    val dateSegments: List<DateSegment>? = mutableListOf<DateSegment>(),
    @SerializedName("query")
    val query: String? = null,
    @SerializedName("table")
    var table: String? = null
) : Parcelable {

    /**
     * Reads in the same order as writeToParcel: a presence flag, then count and segments when
     * present, then query, then table.
     */
    private constructor(parcel: Parcel) : this(
        parcel.let {
            // A 0 flag restores null rather than the empty default list, so a null dateSegments
            // survives the round trip as null.
            if (it.readInt() == 0)
                null
            else {
                val size = it.readInt()
                val list = mutableListOf<DateSegment>()
                for (i in 0 until size) {
                    list.add(DateSegment.CREATOR.createFromParcel(it))
                }
                list
            }
        },
        parcel.readString(),
        parcel.readString()
    )

    // Equality and hash use only query and table; dateSegments is left out.
    override fun equals(other: Any?): Boolean {
        // Uses an `is` check, so a subclass instance can compare equal to an EventData.
        if (other !is EventData) return false
        if (query != other.query) return false
        if (table != other.table) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields count as 0. For example, null query with table "t" gives 31 * 0 +
        // "t".hashCode().
        var result = query?.hashCode() ?: 0
        result = 31 * result + (table?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes the EventData to the parcel.
     *
     * @param parcel The parcel to write to.
     * @param flags Flags for parceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag written here must match the reader: 0 for a null list; otherwise 1, then the
        // size, then each segment.
        if (dateSegments == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            val size = dateSegments.size
            parcel.writeInt(size)
            for (temp in dateSegments)
                temp.writeToParcel(parcel, flags)
        }
        parcel.writeString(query)
        parcel.writeString(table)
    }

    /**
     * Describes the kinds of special objects contained in this Parcelable's marshaled representation.
     *
     * @return A bitmask indicating the set of special object types marshaled by this Parcelable.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator class for the EventData class.
     */
    companion object CREATOR : Parcelable.Creator<EventData> {
        /**
         * Creates an EventData from a parcel.
         *
         * @param parcel The parcel to read from.
         * @return The created EventData.
         */
        override fun createFromParcel(parcel: Parcel): EventData {
            return EventData(parcel)
        }

        /**
         * Creates a new array of EventData.
         *
         * @param size The size of the array.
         * @return The created array.
         */
        override fun newArray(size: Int): Array<EventData?> {
            return arrayOfNulls(size)
        }
    }
}
