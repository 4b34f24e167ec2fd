/*
 * Sends a command that moves the cursor to the first input's label.
 */
package app.barcode.multigroupscan

import app.parameter.dialog.emitAll
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

suspend fun loadInputsCoroutine(viewModel: BarcodeMultiScanViewModel, inputs: List<Input>) {
    // first() throws on an empty inputs list.
    viewModel._viewActions.emitAll(ScanCommand.MoveCursorByInputLabel(inputs.first().label))
}
