/*
 * Holds the immutable UI state of the multi-scan screen as a list of rows of input values, where
 * the last row is the entry still being filled. Derived getters compute counts, indices and
 * visibility flags from that list, and the aliases at the end expose them under the names the
 * layout binds to.
 */
package app.barcode.multigroupscan

import app.di.factories.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

data class MultiScanViewState(
    val toolbarTitle: String = "",
    val maxEntries: Int = Int.MAX_VALUE,
    val isInScanState: Boolean = true,
    val isFirstLoad: Boolean = false,
    val inputNameFocused: String? = null,
    val setBottomSheetState: Int = 3,
    val isFromGroupScan: Boolean = false,
    val isAllInputsAreReadOnly: Boolean? = null,
    val refreshListFlag: Pair<Boolean, Boolean> = false to false,
    val barcodeList: List<List<InputValue<Input>>> = emptyList(),
    val isEditing: Boolean = false,
    val displayStatusMessage: String? = null,
    val shouldFocusAndOpenKeyboard: Boolean = false,
    val currentInputLabel: String = "",
    val singleInputEntriesCount: Int = Int.MAX_VALUE,
    val initialFlag: Boolean = false

) {
    // Index of the first blank string value across all rows, -1 if there is none
    val findFirstBlankIndex: Int
        get() = if (barcodeList.isEmpty()) {
            // With no rows this returns 0, the list size, rather than -1.
            barcodeList.size
        } else {
            // The index refers to the flattened list; for rows [[a, b], [c, blank]] it is 3.
            barcodeList.flatten().indexOfFirst { (it.value as? String)?.isBlank() == true }
        }

    /**
     * The last row is the pending one, so the previous scan is the first value of the
     * second-to-last row; with 3 rows that is row 1.
     */
    val previousValue get() = if (barcodeList.size > 1) barcodeList[barcodeList.size - 2][0].value.toString() else ""
    val hasPreviousValue get() = previousValue.isNotBlank()

    /**
     * A screen opened from group scan never counts as actively scanning, whatever isInScanState
     * holds.
     */
    val isScanningActive get() = !isFromGroupScan && isInScanState

    // 3 is the initial bottom sheet state
    private fun isBottomSheetStateChanged() = setBottomSheetState != 3

    val hasBottomSheetStateChanged get() = isBottomSheetStateChanged()

    fun getScannedCountText(): String {
        // The pending last row is left out of the count, so three rows show "2".
        return (barcodeList.size - 1).toString()
    }

    fun isMaxEntriesReached(): Boolean {
        // With maxEntries 5 and six rows, 5 minus 5 leaves 0 and the limit counts as reached; the
        // default Int.MAX_VALUE cannot be reached by any real list.
        val remainingBlanks = maxEntries - (barcodeList.size - 1)
        return remainingBlanks == 0
    }

    // Index of the first blank input in the newest group, -1 when every input there is filled
    val currentInputIndex: Int
        get() = barcodeList.lastOrNull()?.indexOfFirst { (it.value as? String)?.isBlank() == true } ?: -1

    /**
     * These getters only rename the values above for the layout.
     */
    val currentSelectedIndex get() = findFirstBlankIndex
    val lastScanText get() = previousValue
    val isLastScanDeleteButtonShow get() = hasPreviousValue
    val showLastScanContainer get() = hasPreviousValue
    val reviewNumberString get() = getScannedCountText()
    val isMaxScanNumberReached get() = isMaxEntriesReached()
    val isScannerResumed get() = isScanningActive
}
