/*
 * Date filter that adds an optional range and operator to FiltersModel and turns its selected text
 * values into Long numbers. A non-null range marks the filter as a range, which makes
 * getSelectedDateInLong return the first and last selected values instead of only the first. Both
 * extra fields come after the parent's state in the parcel and in equality and hashing.
 */
package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DateFilter : FiltersModel {
    @SerializedName(value = "RangeOperators")
    var range: Range? = null

    @SerializedName(value = "Operator")
    var operator: Operator? = null

    constructor() : super()

    constructor(dateFilter: DateFilter) : super(dateFilter) {
        range = dateFilter.range
        operator = dateFilter.operator
    }

    override fun clone(): DateFilter {
        return DateFilter(this)
    }

    /**
     * Reads the parent's fields first, then range and then operator, matching writeToParcel.
     */
    constructor(source: Parcel) : super(source) {
        range = source.readParcelable(Range::class.java.classLoader)
        operator = source.readParcelable(Operator::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeParcelable(range, flags)
        dest.writeParcelable(operator, flags)
    }

    override fun hashCode(): Int {
        return  (super.hashCode() * 31 + (range?.hashCode() ?: 0)) * 31 + (operator?.hashCode()
            ?: 0)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateFilter) return false
        if (!super.equals(other)) return false
        if (range != other.range) return false
        if (operator != other.operator) return false
        return true
    }

    /**
     * For selected "100", "200", "300" it returns [100, 300] as a range and [100] otherwise. Blank
     * entries are skipped, a range with one selected value yields that value twice, and
     * non-numeric text makes toLong throw.
     */
    fun getSelectedDateInLong(): MutableList<Long> {
        val longDateList = mutableListOf<Long>()
        if (getSelectedValues().isNotEmpty()) {
            val firstDateInLong =
                getSelectedItemPosition(0)
            if (!firstDateInLong.isBlank()) {
                longDateList.add(firstDateInLong.toLong())
            }
            if (isRange()) {
                val secondDateInLong =
                    getSelectedItemPosition(getSelectedValues().size-1)
                if (!secondDateInLong.isBlank()) {
                    longDateList.add(secondDateInLong.toLong())
                }
            }
        }
        return longDateList
    }

    fun isRange(): Boolean {
        return range != null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateFilter> = object : Parcelable.Creator<DateFilter> {
            override fun createFromParcel(parcel: Parcel): DateFilter {
                return DateFilter(parcel)
            }

            override fun newArray(size: Int): Array<DateFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
