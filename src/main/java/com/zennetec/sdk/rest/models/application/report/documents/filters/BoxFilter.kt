/*
 * Adds an optional Range to the state kept by FiltersModel. Copying, parcelling, equality and
 * hashing each run the FiltersModel version first and then handle range. The parcel therefore
 * holds the base fields followed by range, and the Parcel constructor must read them in that same
 * order.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A filter typed into boxes: one value, or two (from and to) when the filter has a range.
 */
class BoxFilter : FiltersModel {
    @SerializedName(value = "RangeOperators")
    var range: Range? = null

    constructor() : super()

    /**
     * The copy points at the same Range object as the source rather than at a new one.
     */
    constructor(boxFilter: BoxFilter) : super(boxFilter) {
        range = boxFilter.range
    }

    override fun clone(): BoxFilter {
        return BoxFilter(this)
    }

    constructor(source: Parcel) : super(source) {
        range = source.readParcelable(Range::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // A null range is written as null and read back as null, so isRange stays false after the
        // round trip.
        dest.writeParcelable(range, flags)
    }

    override fun hashCode(): Int {
        // With no range this is the base hash times 31, for example 7 gives 217.
        return super.hashCode() * 31 + (range?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoxFilter) return false
        if (!super.equals(other)) return false
        return range == other.range
    }

    fun isRange(): Boolean {
        return range != null
    }

    /**
     * True when no box holds a value.
     */
    fun isBoxFilterEmpty(): Boolean =
        getSelectedValues().indices.all { getSelectedItemPosition(it).isBlank() }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoxFilter> = object : Parcelable.Creator<BoxFilter> {
            override fun createFromParcel(parcel: Parcel): BoxFilter {
                return BoxFilter(parcel)
            }

            override fun newArray(size: Int): Array<BoxFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
