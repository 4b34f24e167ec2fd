package app.barcode.multigroupscan

import flows.emitAll
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Throws NoSuchElementException on an empty list; queues a cursor move to the first input's label.
 */
suspend fun loadInputsCoroutine(viewModel: BarcodeMultiScanViewModel, inputs: List<Input>) {
    viewModel.pendingActions.emitAll(ScanCommand.MoveCursorByInputLabel(inputs.first().label))
}
