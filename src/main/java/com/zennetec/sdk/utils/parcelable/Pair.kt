/*
 * Stores two strings as a Parcelable value that can be sorted. Equality and hashing ignore the
 * case of first but not of second, and sorting uses only the lowercased first. Reading from a
 * parcel expects the field order that writeToParcel writes.
 */
package com.zennetec.sdk.utils.parcelable

import android.os.Parcel
import android.os.Parcelable
import app.upload2.readStringOrEmpty

/**
 * Pair is a Utility to keep pair items in a bundle
 * @suppress
 */
open class Pair(val first: String, val second: String) : Parcelable, Comparable<Pair> {
    companion object CREATOR : Parcelable.Creator<Pair> {
        override fun createFromParcel(parcel: Parcel): Pair {
            return Pair(parcel)
        }

        override fun newArray(size: Int): Array<Pair?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads first and then second, which is the order writeToParcel writes them in.
     */
    constructor(source: Parcel) : this(
        source.readStringOrEmpty(),
        source.readStringOrEmpty()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Pair

        // For example, ("Key", "a") equals ("key", "a") but does not equal ("key", "A").
        if (first?.lowercase() != other.first?.lowercase() || second != other.second) return false

        return true
    }

    override fun hashCode(): Int {
        // first is hashed lowercased to stay consistent with the case-insensitive equals
        var result = first?.lowercase()?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    /**
     * Only first is compared, after lowercasing, so ("a", "x") and ("A", "y") compare as 0 even
     * though equals treats them as different.
     */
    override fun compareTo(other: Pair): Int {
        return first?.lowercase()?.compareTo(other.first?.lowercase() ?: "")!!
    }

    override fun toString(): String {
        return "($first, $second)"
    }

    override fun describeContents(): Int {
        TODO("Not yet implemented")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(first)
            writeString(second)
        }
    }
}
