/*
 * Turns raw floor input values into a ReferenceListSelection or into a list of strings, returning
 * ReservationError.UnknownError when the input type is not handled or no value can be read.
 */
package reservation.parse

import app.floors.ReservationError
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList

class ReferenceListInputConverter : InputValueConverter {
    override fun toSelection(rawFloorInputValue: Any): Result<ReferenceListSelection> {
        return if (rawFloorInputValue is ReferenceListSelection) {
            Result.success(rawFloorInputValue)
        } else {
            Result.failure(ReservationError.UnknownError)
        }
    }

    /**
     * A String, or a selection's value, goes through the CSV parser, so " a b,c" gives [ab, c].
     * Other objects are read as a selection list, keeping only non-null values. Any null on the
     * way becomes UnknownError.
     */
    override fun toRawValues(rawInputValue: Any): Result<List<String>> {
        return when (rawInputValue) {
            is String -> {
                rawInputValue.parseCsvToList()
            }

            is ReferenceListSelection -> {
                rawInputValue.value?.parseCsvToList()
            }

            else -> {
                rawInputValue.asReferenceListSelectionList()?.mapNotNull { it.value }?.let { Result.success(it) }
            }
        } ?: Result.failure(ReservationError.UnknownError)
    }

    /**
     * Whitespace characters are stripped first, then the rest is split on commas.
     */
    private fun String.parseCsvToList(): Result<List<String>> {
        val filtered = this.filter { char -> char.isWhitespace().not() }
        // Without this check, splitting an empty string would give one empty element instead of an
        // empty list.
        if (filtered.isEmpty()) {
            return Result.success(listOf<String>())
        }
        return Result.success(filtered.split(","))
    }
}
