/*
 * Drives one barcode input field. Views send every event through dispatch, state goes out on
 * uiState, and one-off effects go out on actionFlow. Init loads the input and its starting text,
 * builds a BarcodeItem whose callbacks call dispatch again, and then picks camera mode or
 * external-scanner mode. The camera toggle lives in ServerPropertiesPreferences:
 * enableBarcodeFeature and OnCameraToggleChanged write it, and isCameraEnabled reads it on every
 * call. The barcodeSubmitted flag is set when a scan is accepted and cleared on reset, and it
 * decides the scan button, the full-screen flag and the toggle visibility.
 */
package app.viewmodel

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barcode.analytics.ScanAnalytics
import app.barcode.sync.ParameterDocumentRepository
import app.barcode2.BarcodeItem
import app.barcode2.BarcodeScanMode
import app.barcode2.BarcodeScanSource
import app.parameter.dialog.createEventFlow
import app.parameter.dialog.emitAll
import app.parameter.dialog.setState
import app.permission.PermissionHelper2
import javax.inject.Provider
import com.zennetec.mobilesky.utils.DocumentKey
import com.zennetec.sdk.analytics.AppseeAnalytics
import com.zennetec.sdk.properties.ServerPropertiesPreferences
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.getParameterData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BarcodeSingleScanViewModel constructor(
        private val parameterDocumentRepository: ParameterDocumentRepository,
        private val permissionHelper: PermissionHelper2,
        private val serverPropertiesRepoProvider: Provider<ServerPropertiesPreferences>,
        private val appseeAnalyticsTracker: Provider<AppseeAnalytics>,
) : ViewModel() {

    /**
     * Changed only inside this class; uiState gives collectors a read-only view of it.
     */
    private val stateFlow: MutableStateFlow<SingleScanViewState> =
            MutableStateFlow(SingleScanViewState())
    val uiState: StateFlow<SingleScanViewState> = stateFlow.asStateFlow()

    /**
     * Carries effects such as errors, dismissal and navigation, kept apart from uiState so these
     * signals are not stored in the view state.
     */
    private val actionChannel: MutableSharedFlow<List<ScanEffect>> = createEventFlow()
    val actionFlow = actionChannel.asSharedFlow()

    /**
     * Copied from isExternalScanEnabled during Init and false until then, so isScanAllowed is
     * false before any Init runs.
     */
    private var scannerFeatureEnabled = false

    /**
     * Set by onBarcodeScanned and cleared only by resetToInitState; while it is true,
     * isScanAllowed is false and updateScannerVisibility sets full screen.
     */
    private var barcodeSubmitted = false

    /**
     * Kept so resetToInitState can rebuild the item. If Init arrives with a null input it stays
     * null, and rendering is skipped.
     */
    var currentInput: Input? = null
        private set

    /**
     * Returns null when the document has no value yet, has no parameter data, or has no entry
     * under input.name.
     */
    private fun getInputValue(documentKey: DocumentKey, input: Input): Any? {
        val documentModel = parameterDocumentRepository
                .getDocumentResult(documentKey).value
        val parameterData = documentModel?.getParameterData()
        val inputValues = parameterData?.inputValues ?: emptyMap()

        return inputValues[input.name]
    }

    /**
     * RetryAction path: restartInput clears the text and re-enters camera or scanner mode, then
     * ShowErrorEffect is emitted from a coroutine.
     */
    private fun handleCameraPermissionDenied() {
        dispatch(ScanAction.RefreshAction)

        viewModelScope.launch {
            actionChannel.emitAll(ScanEffect.ShowErrorEffect)
        }
    }

    /**
     * PermissionGrantedAction path: if the field is blank, input restarts; otherwise the current
     * text is submitted again as a scanned barcode, which sets barcodeSubmitted.
     */
    private fun handleCameraPermissionGranted() {
        viewModelScope.launch {
            actionChannel.emitAll(ScanEffect.DismissedEffect)
        }

        val barcodeItem = uiState.value.barcodeItem

        if (barcodeItem.inputString.isBlank()) {
            dispatch(ScanAction.RefreshAction)
        } else {
            dispatch(ScanAction.OnBarcodeScanned(barcodeItem.inputString))
        }
    }

    /**
     * Example: text "ABC" with the camera toggle on ends with empty text, and enableCamera then
     * checks the CAMERA permission.
     */
    private fun restartInput() {
        clearInputText()

        if (isCameraEnabled()) {
            enableCamera()
        } else {
            enableScanner()
        }
    }

    /**
     * Returning early skips a state update when the field reports text that state already holds,
     * such as text that onBarcodeScanned just set.
     */
    private fun onTextChanged(textChanged: String) {
        val item = uiState.value.barcodeItem
        if (textChanged == item.inputString) return

        val updatedItem = item.copy(inputString = textChanged)
        stateFlow.setState { copy(barcodeItem = updatedItem) }
    }

    /**
     * The flag is set before isScanAllowed is read, so setCameraToggleVisibility always comes out
     * false here.
     */
    private fun onBarcodeScanned(barcode: String) {
        barcodeSubmitted = true
        val item = uiState.value.barcodeItem

        val updatedItem = item.copy(inputString = barcode, isScanButtonShow = true)
        stateFlow.setState {
            copy(barcodeItem = updatedItem, setCameraToggleVisibility = isScanAllowed())
        }
    }

    /**
     * A null input ignores the action. An explicit value wins over documentKey; with neither, the
     * method returns after setting the feature flag and read-only state, without building an item
     * or picking a mode. External scanning on with the toggle on leads to enableCamera. External
     * scanning on with the toggle off leads to enableScanner plus NavigateBackEffect. External
     * scanning off leads to enableCamera, since enableBarcodeFeature has already forced the toggle
     * on. The scan source is reported only when external scanning is on.
     */
    private fun initialize(input: Input?, documentKey: DocumentKey?, value: Any?, showDivider: Boolean) {
        if (input == null) return

        currentInput = input

        ScanAnalytics.reportScanType(appseeAnalyticsTracker.get(), BarcodeScanMode.Single)

        enableBarcodeFeature()

        // Only sets the flag here; a later renderInput overwrites it from input.readOnly anyway.
        if (input.readOnly) {
            stateFlow.setState { copy(isScannerDisabled = true) }
        }

        val currentValue = if (value != null) {
            value.toString()
        } else if (documentKey != null) {
            // A missing entry yields null, which becomes an empty initial value, so
            // isScanButtonShow stays false.
            getInputValue(documentKey, input)?.toString() ?: ""
        } else {
            return
        }

        val item = buildInputState(input, currentValue, showDivider)
        stateFlow.setState { copy(barcodeItem = item) }

        if (scannerFeatureEnabled) {
            if (isCameraEnabled()) {
                enableCamera()
            } else {
                enableScanner()
                viewModelScope.launch {
                    actionChannel.emitAll(ScanEffect.NavigateBackEffect)
                }
            }

            reportScanSource()
        } else {
            enableCamera()
        }
    }

    /**
     * Example: external scanning on and nothing submitted gives true; after a scan it gives false
     * until resetToInitState runs.
     */
    private fun isScanAllowed(): Boolean {
        return scannerFeatureEnabled && !barcodeSubmitted
    }

    /**
     * The callbacks capture this ViewModel and call dispatch, so edits, rescan taps, focus gain
     * and external-scanner taps follow the same path as every other action. isScanButtonShow
     * starts false for blank text: both "" and "  " give false.
     */
    private fun buildInputState(input: Input, currentValue: String, showDivider: Boolean): BarcodeItem {
        val barcodeObjectModel = BarcodeItem(
                isMandatory = input.mandatory,
                isReadOnly = input.readOnly,
                label = input.label ?: "",
                inputString = currentValue,
                description = input.description ?: "",
                descriptionRenderType = input.attributes?.descriptionRenderType ?: "",
                placeholder = input.placeholder ?: "",
                isDividerShow = showDivider,
                isScanButtonShow = !currentValue.isBlank(),
                onTextChanged = { _, textChanged ->
                    dispatch(ScanAction.OnBarcodeScanTextChanged(textChanged))
                },
                onRescanButtonClicked = {
                    dispatch(ScanAction.RefreshAction)
                },
                onScanTextFieldFocusChanged = { hasFocus, _, _ ->
                    if (hasFocus) {
                        // Gaining focus leads to showDefaultState; losing focus does nothing.
                        dispatch(ScanAction.DismissAction)
                    }
                },
                onBluetoothExternalScannerTabButtonTapped = { inputName, inputStr ->
                    dispatch(ScanAction.OnBarcodeScanned(inputStr))
                }
        )

        return barcodeObjectModel
    }

    /**
     * updateScannerEnabled(true) shows the scan button unless a barcode was submitted, in which
     * case the button follows the camera toggle. updateScannerVisibility(true) always sets full
     * screen.
     */
    private fun showDefaultState() {
        updateScannerEnabled(true)
        updateScannerVisibility(true)
    }

    /**
     * Builds a new SingleScanViewState instead of copying, so any field not passed here goes back
     * to its default value.
     */
    private fun renderInput(input: Input, currentValue: String, showDivider: Boolean) {
        val item = buildInputState(input, currentValue, showDivider)
        stateFlow.setState {
            SingleScanViewState(
                    item,
                    isScannerDisabled = input.readOnly,
                    setFullScreen = !isCameraEnabled(),
                    setCameraToggleVisibility = isScanAllowed()
            )
        }
    }

    /**
     * Only emits LoadedEffect; no state changes here.
     */
    private fun requestCameraPermission() {
        viewModelScope.launch {
            actionChannel.emitAll(ScanEffect.LoadedEffect)
        }
    }

    /**
     * barcodeSubmitted is cleared before renderInput so isScanAllowed sees the reset. The current
     * text and divider setting carry into the rebuilt item. In scanner mode ShowErrorEffect is
     * also emitted.
     */
    private fun resetToInitState() {
        barcodeSubmitted = false

        currentInput?.let {
            val barcodeItem = uiState.value.barcodeItem
            renderInput(it, barcodeItem.inputString, barcodeItem.isDividerShow)
        }

        if (!isCameraEnabled()) {
            viewModelScope.launch {
                actionChannel.emitAll(ScanEffect.ShowErrorEffect)
            }
        }
    }

    /**
     * The source comes from the camera toggle, not from isExternalScanEnabled.
     */
    private fun reportScanSource() {
        val source =
                if (serverPropertiesRepoProvider.get().isBarcodeScanCameraToggle) BarcodeScanSource.Camera
                else BarcodeScanSource.External

        ScanAnalytics.reportScanSource(appseeAnalyticsTracker.get(), source)
    }

    /**
     * Besides caching the flag, this writes the shared camera preference when external scanning is
     * off.
     */
    private fun enableBarcodeFeature() {
        val enable = serverPropertiesRepoProvider.get().isExternalScanEnabled
        // Without external scanning only the camera is left, so switch it on.
        if (!enable) {
            serverPropertiesRepoProvider.get().isBarcodeScanCameraToggle = true
        }

        scannerFeatureEnabled = enable
    }

    /**
     * Example: not submitted, no forceHide and camera on give visible true, so setFullScreen is
     * false. Any one of submitted, forceHide or camera off sets full screen.
     */
    private fun updateScannerVisibility(forceHide: Boolean = false) {
        val visible = !barcodeSubmitted && !forceHide && isCameraEnabled()

        stateFlow.setState {
            copy(
                    setFullScreen = !visible,
                    setCameraToggleVisibility = isScanAllowed()
            )
        }
    }

    /**
     * Before a submission the button shows only with forceShow; after one, it follows the camera
     * toggle. enableCamera and enableScanner call this without arguments right after
     * resetToInitState clears the flag, so the button is hidden on those paths.
     */
    private fun updateScannerEnabled(forceShow: Boolean = false) {
        val enabled = if (barcodeSubmitted) isCameraEnabled() else forceShow

        val updatedItem = uiState.value.barcodeItem.copy(isScanButtonShow = enabled)
        stateFlow.setState { copy(barcodeItem = updatedItem) }
    }

    private fun clearInputText() {
        val barcodeItem = uiState.value.barcodeItem
        val updatedItem = barcodeItem.copy(inputString = "")
        stateFlow.setState { copy(barcodeItem = updatedItem) }
    }

    /**
     * The permission check is synchronous. When it fails, CancelAction emits LoadedEffect,
     * ShowErrorEffect follows, and the view state is left unchanged.
     */
    private fun enableCamera() {
        if (permissionHelper.checkPermissions(arrayOf(Manifest.permission.CAMERA))) {
            resetToInitState()
            updateScannerEnabled()
            updateScannerVisibility()
        } else {
            dispatch(ScanAction.CancelAction)
            viewModelScope.launch {
                actionChannel.emitAll(ScanEffect.ShowErrorEffect)
            }
        }
    }

    /**
     * Both effects are emitted in one coroutine, so ShowErrorEffect is emitted before IdleEffect.
     */
    private fun enableScanner() {
        resetToInitState()
        updateScannerEnabled()
        updateScannerVisibility()

        viewModelScope.launch {
            actionChannel.emitAll(ScanEffect.ShowErrorEffect)
            actionChannel.emitAll(ScanEffect.IdleEffect)
        }
    }

    /**
     * Only reports the scan source to analytics again; state is not touched.
     */
    fun refreshCameraMode() {
        reportScanSource()
    }

    /**
     * Both branches equal dispatching OnCameraToggleChanged(isChecked).
     */
    fun onCameraToggled(isChecked: Boolean) {
        if (isChecked) {
            dispatch(ScanAction.OnCameraToggleChanged(true))
        } else {
            dispatch(ScanAction.OnCameraToggleChanged(false))
        }
    }

    /**
     * The single entry point for view events and internal steps; private handlers call back into
     * it, for example handleCameraPermissionGranted sending OnBarcodeScanned.
     */
    fun dispatch(viewAction: ScanAction) {
        when (viewAction) {
            is ScanAction.Init -> {
                initialize(
                        viewAction.input,
                        viewAction.documentKey,
                        viewAction.value,
                        viewAction.showDivider
                )
            }
            is ScanAction.OnBarcodeScanTextChanged -> {
                onTextChanged(viewAction.textChanged)
            }
            is ScanAction.RefreshAction -> {
                restartInput()
            }
            is ScanAction.OnBarcodeScanned -> {
                onBarcodeScanned(viewAction.barcode)
            }
            is ScanAction.DismissAction -> {
                showDefaultState()
            }
            is ScanAction.CancelAction -> {
                requestCameraPermission()
            }
            is ScanAction.PermissionGrantedAction -> {
                handleCameraPermissionGranted()
            }
            is ScanAction.RetryAction -> {
                handleCameraPermissionDenied()
            }
            is ScanAction.OnCameraToggleChanged -> {
                // The toggle is stored first because enableCamera, enableScanner and
                // resetToInitState all read it through isCameraEnabled.
                serverPropertiesRepoProvider.get().isBarcodeScanCameraToggle = viewAction.state

                clearInputText()

                if (viewAction.state) {
                    enableCamera()
                } else if (!viewAction.state) {
                    enableScanner()
                }
            }
        }
    }

    /**
     * Read from preferences on every call, so a write made by the toggle or by
     * enableBarcodeFeature takes effect at once.
     */
    fun isCameraEnabled() =
            serverPropertiesRepoProvider.get().isBarcodeScanCameraToggle
}
