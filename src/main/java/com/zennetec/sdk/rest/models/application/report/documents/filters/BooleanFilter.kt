/*
 * Filter for a boolean condition. It extends FiltersModel with one Operator and carries that
 * Operator through the copy constructor, the parcel after the parent's fields, and equality and
 * hashing. clone() goes through the copy constructor, so the copy holds the same Operator
 * reference.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class BooleanFilter : FiltersModel {
    /**
     * Starts as a fresh Operator rather than null, but the parcel constructor can still set it to
     * null if null was written.
     */
    @SerializedName(value = "Operator")
    var operator: Operator? = Operator()

    constructor() : super()

    constructor(textFilter: BooleanFilter) : super(textFilter) {
        operator = textFilter.operator
    }

    override fun clone(): BooleanFilter {
        return BooleanFilter(this)
    }

    /**
     * Must read in write order: the parent's fields through super first, then the operator.
     */
    constructor(source: Parcel) : super(source) {
        operator = source.readParcelable(Operator::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(operator, flags)
    }

    override fun hashCode(): Int {
        return super.hashCode() * 31 + (operator?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BooleanFilter) return false
        if (!super.equals(other)) return false
        if (operator != other.operator) return false
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanFilter> = object : Parcelable.Creator<BooleanFilter> {
            override fun createFromParcel(parcel: Parcel): BooleanFilter {
                return BooleanFilter(parcel)
            }

            override fun newArray(size: Int): Array<BooleanFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
