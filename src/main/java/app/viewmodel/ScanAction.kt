package app.viewmodel

import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * Holds the events the user can trigger.
 */
sealed class ScanAction {
    /**
     * Initialization Action - Begin Initialization of fragment
     *
     * @property input - input to base the view state off of
     * @property documentKey - key of the related document
     */
    data class Init(
        val input: Input?,
        val documentKey: DocumentKey? = null,
        val value: Any? = null,
        val showDivider: Boolean = false) : ScanAction()

    /**
     * Each typed change to the barcode text is sent separately from a camera scan result.
     */
    data class OnBarcodeScanTextChanged(val textChanged: String) : ScanAction()
    data class OnBarcodeScanned(val barcode: String) : ScanAction()
    object RetryAction : ScanAction()
    /**
     * Sent after the camera permission request succeeds, so scanning can start.
     */
    object PermissionGrantedAction : ScanAction()
    /**
     * Carries the new on or off state of the camera toggle.
     */
    data class OnCameraToggleChanged(val state: Boolean) : ScanAction()
    object RefreshAction : ScanAction()
    object DismissAction : ScanAction()
    object CancelAction : ScanAction()
}
