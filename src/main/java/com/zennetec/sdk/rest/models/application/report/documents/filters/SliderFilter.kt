package com.zennetec.sdk.rest.models.application.report.documents.filters

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a set of values as a slider
 *
 */
class SliderFilter : FiltersModel {

    /**
     * Key read for this field when the JSON is deserialized; renaming the Kotlin property does not
     * change the wire name.
     */
    @SerializedName("RangeOperators")
    var range: Range? = Range()

    constructor() : super()

    constructor(sliderFilter: SliderFilter) : super(sliderFilter) {
        // Shares the same Range instance with the source, so clone() is shallow for the range and
        // edits to one range show in both filters.
        range = sliderFilter.range
    }

    /**
     * Creates a copy of this Filter
     * @return Copy of this SliderFilter
     */
    public override fun clone(): SliderFilter {
        return SliderFilter(this)
    }

    /**
     * Parcel constructor
     */
    constructor(source: Parcel) : super(source) {
        // Must read in the same order writeToParcel writes: base class fields first, then the
        // range.
        range = source.readParcelable(Range::class.java.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)

        dest.writeParcelable(range, flags)
    }

    /**
     * Helper method to return the number of decimal places
     */
    private fun getDecimalPlace(numberInString: String): Int {
        var digitsAfter = 0
        val idx = numberInString.indexOf('.')
        if (idx > -1) {
            // Counts every character after the first dot, so "2.50" gives 2 and "1.0E-5" gives 4.
            digitsAfter = numberInString.substring(idx + 1).length
        }
        return digitsAfter
    }

    /**
     * Returns the max number of decimal places that should be shown on the slider
     */
    private val decimalPlaceForSlider: Int
        get() {
            val decimalPlaceForMin = getDecimalPlace(this.min.toString())
            val decimalPlaceForMax = getDecimalPlace(this.max.toString())

            // Uses the larger count of the two bounds, so min 0.5 and max 10.25 give 2 places.
            return if (decimalPlaceForMin > decimalPlaceForMax) decimalPlaceForMin else decimalPlaceForMax
        }

    /**
     * Check if the left value of the slider is valid
     */
    private fun isMinValid(): Boolean = range?.from?.min?.isNotEmpty() ?: false

    /**
     * Check if the right value of the slider is valid
     */
    private fun isMaxValid(): Boolean = range?.to?.max?.isNotEmpty() ?: false

    /**
     * Get Slider upper bound until which value is allowed to be set
     * @return Max value of the Slider
     */
    val max: Float
        get() {
            val maxCondition: Operator? = range?.to
            var maxValue = 0.0f
            if (isMaxValid() && maxCondition?.max != null) {
                // Throws NumberFormatException if the text is not a number; only an empty or null
                // value falls back to 0.
                maxValue = java.lang.Float.parseFloat(maxCondition.max!!)
            }
            return maxValue
        }

    /**
     * Get Slider lower bound's min value
     * @return Min value of the Slider
     */
    val min: Float
        get() {
            val minCondition: Operator? = range?.from
            var minValue = 0.0f
            // A missing or empty lower bound gives 0, not negative infinity, so the slider starts
            // at zero.
            if (isMinValid() && minCondition?.min != null) {
                minValue = java.lang.Float.parseFloat(minCondition.min!!)
            }
            return minValue
        }

    /**
     * Returns the Slider step size
     * @return Int representing the number of steps between min and max, or 0 when no step size is set
     */
    val sliderStepSize: Int
        get() {
            val sliderStepSize = range?.sliderStepSize
            var stepSize = 0
            if (sliderStepSize != null && sliderStepSize > 0.0) {
                // Truncates toward zero, so max 10, min 0 and step 3 give 3 steps, and max below
                // min gives a negative count.
                stepSize = ((this.max - this.min) / sliderStepSize).toInt()
            }
            return stepSize
        }

    /**
     * Returns the indicator text decimal format
     * @return String indicating the indicator text decimal format
     */
    val indicatorTextDecimalFormat: String
        get() {
            var indicatorTextDecimalFormat: String = ""
            // An explicit server format string always wins over the data-type default.
            if (format.formatString.isNotEmpty()) {
                indicatorTextDecimalFormat = format.formatString
            } else {
                indicatorTextDecimalFormat = when (dataType) {
                    DataType.DECIMAL,
                    DataType.DOUBLE,
                    DataType.PRICE,
                    DataType.CURRENCY,
                    DataType.FLOATING_POINT -> {
                        val decimalPlace = decimalPlaceForSlider

                        // Float.toString always prints at least one decimal ("5.0"), so for these
                        // types this branch is normally taken and gives at least "0.0".
                        if (decimalPlace > 0) {
                            val decimalsLength = 0 until decimalPlace
                            val builder = StringBuilder()

                            builder.append("0.")

                            decimalsLength.forEach { _ ->
                                builder.append("0")
                            }

                            builder.toString()
                        } else {
                            "0.00"
                        }
                    }
                    else -> "0"
                }
            }
            return indicatorTextDecimalFormat
        }

    /**
     * Returns the default left position
     */
    fun getLeftProgress(): Float {
        // An empty or unparsable selection falls back to min rather than failing.
        val leftProgressStr = getSelectedItemPosition(0)
        var leftProgress: Float
        if (leftProgressStr.isEmpty()) {
            leftProgress = min
        } else {
            try {
                leftProgress = leftProgressStr.toFloat()
            } catch (nfe: NumberFormatException) {
                leftProgress = min
            }
        }
        return leftProgress
    }

    /**
     * Returns the default right position
     */
    fun getRightProgress(): Float {
        // Index 1 holds the right handle; an empty or unparsable value falls back to max.
        val rightProgressStr = getSelectedItemPosition(1)
        var rightProgress: Float
        if (rightProgressStr.isEmpty()) {
            rightProgress = max
        } else {
            try {
                rightProgress = rightProgressStr.toFloat()
            } catch (nfe: NumberFormatException) {
                rightProgress = max
            }
        }
        return rightProgress
    }

    /**
     * Returns the selected value for the given subfilter
     */
    fun getValue(isLeftValue: Boolean = true): Float {
        // Defaults to the bound when nothing is selected. Unlike get*Progress, a non-numeric
        // selection here throws NumberFormatException.
        var value = if (isLeftValue) min else max
        if (selectedValues.isNotEmpty()) {
            if (isLeftValue) {
                selectedValues.firstOrNull()?.let {
                    it.first?.let { first -> value = java.lang.Float.parseFloat(first) }
                }
            } else {
                // The right value is only read when a second entry exists; otherwise max stays.
                if (selectedValues.count() > 1) {
                    selectedValues[1]?.let {
                        it.first?.let { first -> value = java.lang.Float.parseFloat(first) }
                    }
                }
            }
        }
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SliderFilter) return false
        // Base-class fields must match too, so two sliders with equal ranges but different base
        // state are not equal.
        if (!super.equals(other)) return false

        return range == other.range
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Keeps hashCode consistent with equals by mixing range into the base hash.
        result = 31 * result + (range?.hashCode() ?: 0)
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SliderFilter> = object : Parcelable.Creator<SliderFilter> {
            override fun createFromParcel(parcel: Parcel): SliderFilter {
                return SliderFilter(parcel)
            }

            override fun newArray(size: Int): Array<SliderFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
