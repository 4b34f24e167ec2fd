package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TextFilter : FiltersModel {

    /**
     * Gets the operator to use for this filter
     * @return Operator to use on this filter
     */
    /**
     * Sets the filter operator to be used on this filter
     * @param operator Operator to be used on this filter
     */
    @SerializedName("Operator")
    var operator: Operator? = Operator()

    constructor() : super()

    constructor(textFilter: TextFilter) : super(textFilter) {
        // Shares the Operator instance with the source, so the copy is shallow for the operator.
        operator = textFilter.operator
    }

    /**
     * Creates a copy of this Filter
     * @return Copy of this TextFilter
     */
    public override fun clone(): TextFilter {
        return TextFilter(this)
    }

    /**
     * Parcel constructor
     */
    constructor(source: Parcel) : super(source) {
        // Read order must match writeToParcel: base fields first, then the operator.
        operator = source.readParcelable(Operator::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        dest.writeParcelable(operator, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFilter) return false
        // Equality also requires the base-class fields to match, not only the operator.
        if (!super.equals(other)) return false

        return operator == other.operator
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Folds operator into the base hash so objects that are equal under equals hash alike.
        result = 31 * result + (operator?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextFilter> = object : Parcelable.Creator<TextFilter> {
            override fun createFromParcel(parcel: Parcel): TextFilter {
                return TextFilter(parcel)
            }

            override fun newArray(size: Int): Array<TextFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
