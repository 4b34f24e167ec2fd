/*
 * Defines the closed set of one-shot commands the group-scanning UI receives. Parameterless
 * signals are singleton objects matched by identity, while commands carrying a label, a resume
 * flag or scanned values are data classes compared by value.
 */
package app.barcode.multigroupscan

import app.di.factories.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * It represents commands (side effects) to be used in the UI during group scanning.
 */
sealed class ScanCommand {

    object Reset : ScanCommand()

    object Ready : ScanCommand()

    object Exit : ScanCommand()

    object Dismiss : ScanCommand()

    object Cancel : ScanCommand()

    object Finish : ScanCommand()

    data class Clear(val label: String?) : ScanCommand()

    object ExternalScannerReady : ScanCommand()

    object ClearPending : ScanCommand()

    data class TweakScannerState(val needResume: Boolean) : ScanCommand()

    data class ShowScanButton(val label: String) : ScanCommand()

    data class HideScanButton(val label: String) : ScanCommand()

    data class MoveCursorByInputLabel(val inputLabel: String?) : ScanCommand()

    /**
     * Scanned values are nested: each inner list holds its own set of InputValue entries.
     */
    data class SaveBarcodeList(val barcodeList: List<List<InputValue<Input>>>) : ScanCommand()

}
