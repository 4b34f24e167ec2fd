/*
 * Emits a cursor-move command for the given label, and waits 300 ms first when flag is true.
 */
package app.barcode.multigroupscan

import app.parameter.dialog.emitAll
import kotlinx.coroutines.delay

suspend fun saveScanCoroutine(flag: Boolean, viewModel: BarcodeMultiScanViewModel, inputLabel: String) {
    if (flag) {
        delay(300L)
    }
    viewModel._viewActions.emitAll(ScanCommand.MoveCursorByInputLabel(inputLabel))
}
