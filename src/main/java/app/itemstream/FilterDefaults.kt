package app.itemstream

import com.zennetec.sdk.rest.models.application.report.documents.filters.BoxFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.CellFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DataType
import com.zennetec.sdk.rest.models.application.report.documents.filters.DateFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.DurationFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.ListFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.SliderFilter
import com.zennetec.sdk.rest.models.application.report.documents.filters.TextFilter
import java.math.BigDecimal

/**
 * Function to check if filter values are empty
 *
 * @param filter
 * @return True if everything is empty
 */
fun isFilterEmpty(filter: CellFilter): Boolean {
    // The first matching type wins. Any type not listed counts as empty only when it has no
    // selected values.
    return when (filter) {
        is DurationFilter -> filter.isDurationFilterEmpty()
        is BoxFilter -> filter.isBoxFilterEmpty()
        is TextFilter -> filter.isTextFilterEmpty()
        is ListFilter -> filter.isListFilterEmpty()
        is DateFilter -> filter.isDateFilterEmpty()
        is SliderFilter -> filter.isSliderFilterEmpty()
        else -> {filter.getSelectedValues().isEmpty()}
    }
}

/**
 * A slider is non-empty only when both ends are set. A single value counts as empty.
 */
fun SliderFilter.isSliderFilterEmpty(): Boolean {
    val values = getSelectedValues()
    if (values.isEmpty()) {
        return true
    }
    val fromValue = if (values.size > 1) {
        values.firstOrNull()?.first ?: ""
    } else {
        ""
    }
    val toValue = if (values.size > 1) {
        values[1]?.first ?: ""
    } else {
        ""
    }
    // Unlike the other checks, a whitespace-only end counts as set here.
    if (fromValue.isNotEmpty() && toValue.isNotEmpty()) {
        return false
    }
    return true
}

/**
 * Only the first value is checked. A value of only spaces counts as empty.
 */
fun TextFilter.isTextFilterEmpty() : Boolean {
    val values = getSelectedValues()
    if (values.isEmpty()) {
        return true
    }
    val value = values.firstOrNull()?.first ?: ""
    if (value.trim().isNotEmpty()) {
        return false
    }
    return true
}

fun BoxFilter.isBoxFilterEmpty(): Boolean {
    val values = getSelectedValues()
    if (values.isEmpty()) {
        return true
    }
    // Any single non-blank value makes the filter non-empty.
    values.forEach {
        val value = it?.first ?: ""
        if (value.trim().isNotEmpty()) {
            return false
        }
    }
    return true
}

fun ListFilter.isListFilterEmpty(): Boolean {
    val values = getSelectedValues()
    if (values.isEmpty()) {
        return true
    }
    values.forEach {
        val value = it?.first ?: ""
        if (value.trim().isNotEmpty()) {
            return false
        }
    }
    return true
}

fun DurationFilter.isDurationFilterEmpty() : Boolean {
    val values = getSelectedValues()
    if (values.isEmpty()) {
        return true
    }
    values.forEach {
        val value = it?.first ?: ""
        if (value.trim().isNotEmpty()) {
            return false
        }
    }
    return true
}

fun DateFilter.isDateFilterEmpty() : Boolean {
    val values = getSelectedValues()
    if (values.isEmpty()) {
        return true
    }
    val fromValue = values.firstOrNull()?.first ?: ""
    var toValue = ""
    // For a range, the second value must exist or values[1] throws.
    if (isRange()) {
        toValue = values[1]?.first ?: ""
        if (fromValue.trim().isNotEmpty() && toValue.trim().isNotEmpty()) {
            return false
        }
    }
    // A non-blank from value alone makes the filter non-empty, with or without a to value.
    if (fromValue.trim().isNotEmpty() ) {
        return false
    }
    return true
}

/**
 * Function to check if the `from` value is greater than the `to` value i.e. range is invalid
 *
 * @param from From value in a filter
 * @param to To value in a filter
 * @return True if the `from` value is greater than `to` value
 */
fun isRangeInvalid(from:String, to : String, dataType: DataType) : Boolean {

    // Text that is not a number parses with an error and is reported as a valid range.
    return try {
        when (dataType) {
            // Equal ends are valid. For example, DECIMAL "10" to "9.5" is invalid.
            DataType.CURRENCY, DataType.PRICE, DataType.DECIMAL -> (BigDecimal(from) > BigDecimal(to))
            DataType.DOUBLE -> (from.toDouble() > to.toDouble())
            DataType.INTEGER -> (from.toInt() > to.toInt())
            DataType.LONG -> (from.toLong() > to.toLong())
            DataType.FLOATING_POINT -> (from.toFloat() > to.toFloat())
            else -> false
        }
    } catch (exception: NumberFormatException) {
        //Non numerical inputs
        false
    }
}

//Box Filter
//Empty input is valid; Invalid input : Single '.' or '-', range check
//Returns true if the input is valid
fun BoxFilter.isBoxFilterInvalid() : Boolean {
    val values = getSelectedValues()
    // With fewer than two values there is no range to check, so the input counts as valid.
    if (values.isEmpty() || values.size < 2) {
        return true
    }

    val from = values.firstOrNull()?.first ?: ""
    val to = values[1]?.first ?: ""

    //Checking the single values for single .(Dot) or -(Dash) fields
    if ((from.length == 1 && Regex("[.-]").matches(from)) || (to.length == 1 && Regex("[.-]").matches(to))) {
        // A lone "." or "-" is a number still being typed and cannot parse, so it is rejected
        // before the range check.
        return false
    }

    // Check if inputs are "-."
    if (from == "-." || to == "-.") {
        return false
    }

    // One empty side is allowed, because only a full range can be out of order.
    if (from.isEmpty() || to.isEmpty()) {
        return true
    }

    // Grouping commas are stripped first, so "1,000" compares as 1000.
    return !isRangeInvalid( from.replace(",", ""),
        to.replace(",", ""), dataType)
}

//Duration Filter
//Empty input is valid; Invalid input : range check
fun DurationFilter.isDurationFilterInvalid() : Boolean {
    val values = getSelectedValues()
    if (values.isEmpty() || values.size < 2) {
        return true
    }
    val from = values.firstOrNull()?.first ?: ""
    val to = values[1]?.first ?: ""
    if (from.isEmpty() || to.isEmpty()) {
        return true
    }
    // Equal durations pass. Only a from value longer than the to value fails.
    return (DurationParser.toMillis(from) <= DurationParser.toMillis(to))
}

//Choose 1 filter based on the type
fun isFilterInvalid(filter: CellFilter): Boolean {
    // Types other than duration and box always count as valid.
    return when (filter) {
        is DurationFilter -> filter.isDurationFilterInvalid()
        is BoxFilter -> filter.isBoxFilterInvalid()
        else -> true
    }
}
