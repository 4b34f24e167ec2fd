/*
 * Connects a barcode scanning screen to its view model. Each bind method watches single fields of
 * the view model's state with observeState and its one-shot effects with observeEvent, scoped to
 * the given lifecycle owner. It turns them into MotionLayout transitions, focus and keyboard
 * changes, scanner camera calls and caller-supplied callbacks. Scanned codes flow the other way,
 * from the scanner's QrCodeListener into the view model as an OnBarcodeScanned action. A bind
 * method returns without registering anything when its lifecycle owner is null.
 */
package app.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.barcode.QrCodeListener
import app.databinding2.BannerLayoutBinding2
import app.databinding2.FragmentHostBinding3
import app.parameter.dialog.observeEvent
import app.parameter.dialog.observeState
import logging.AppLogger
import com.zennetec.mobilesky.R
import com.zennetec.nowchat.utilities.KeyboardUtils.hideKeyboard
import app.upload2.AccessibilityHelper
import com.zennetec.barcode.QrScannerFragment
import com.zennetec.mobilesky.parameter.ParameterViewModel

/**
 * Has no fields; all state it reacts to comes from the view models passed to each bind call.
 */
class BarcodeScanBinder {

    /**
     * Returns before binding anything if the owner or view model is null. barcodeItem updates pass
     * the input string to handleValue, and viewExpansions picks one of four motion states. Effects
     * become a permission request, a focus change, a keyboard hide or a snackbar.
     */
    fun bindSingleScan(
        viewLifecycleOwner: LifecycleOwner?,
        viewModel: BarcodeSingleScanViewModel?,
        binding: BannerLayoutBinding2,
        handleValue: (String) -> Unit,
        requestCameraPermissionForBarcode: () -> Unit,
        handleInfoSnackBar: (Int) -> Unit,
        parameterViewModel: ParameterViewModel?,
    ) {
        val owner = viewLifecycleOwner ?: return
        val vm = viewModel ?: return
        val binding = binding

        val uiState = vm.uiState

        uiState.observeState(
            lifecycleOwner = owner,
            prop1 = SingleScanViewState::barcodeItem
        ) { item ->
            handleValue(item.inputString)
        }

        uiState.observeState(
            lifecycleOwner = owner,
            prop1 = SingleScanViewState::viewExpansions
        ) { viewExpansions ->
            viewExpansions ?: return@observeState
            // Both flags must be known; if either is null the update is skipped and the layout
            // keeps its current state.
            val isQrCameraShown: Boolean = viewExpansions.isQRCameraShown ?: return@observeState
            val isCameraToggleShown: Boolean = viewExpansions.isCameraToggleShown ?: return@observeState
            // The two flags choose the target state: shown with toggle goes to
            // state_scanner_with_toggle, shown without it to state_scanner, hidden with toggle to
            // state_collapsed_with_toggle. Each transition runs over 500 ms.
            if (isQrCameraShown) {
                when {
                    isCameraToggleShown -> binding.motionLayout.transitionToState(R.id.state_scanner_with_toggle, 500)
                    else -> binding.motionLayout.transitionToState(R.id.state_scanner, 500)
                }
                val ctx = binding.root.context
                // The result of isNoAccessibilityServiceEnabled is used as returned. When it is
                // false the input field takes focus; when it is true the keyboard is hidden and
                // focus cleared.
                val isAccessibilityEnabled = AccessibilityHelper.isNoAccessibilityServiceEnabled(ctx)
                when {
                    isAccessibilityEnabled.not() -> {
                        binding.toolbar.inputEdit.requestFocus()
                    }
                    else -> {
                        hideKeyboard(binding.toolbar.inputEdit)
                        binding.toolbar.inputEdit.clearFocus()
                    }
                }
                // The parameter view model is told only after the transition and focus change; a
                // null one is skipped.
                parameterViewModel?.onScannerShown()
            } else {
                when {
                    isCameraToggleShown -> binding.motionLayout.transitionToState(R.id.state_collapsed_with_toggle, 500)
                    else -> binding.motionLayout.transitionToState(R.id.state_collapsed, 500)
                }
                parameterViewModel?.onScannerHidden()
            }
        }

        // LoadedEffect asks for camera permission, and NavigateBackEffect shows the
        // permission-denied string through handleInfoSnackBar. Any other effect is ignored.
        vm.actionFlow.observeEvent(owner) { action ->
            when (action) {
                is ScanEffect.LoadedEffect -> requestCameraPermissionForBarcode()
                is ScanEffect.ShowErrorEffect -> binding.toolbar.inputEdit.requestFocus()
                is ScanEffect.IdleEffect -> hideKeyboard(binding.toolbar.inputEdit)
                is ScanEffect.NavigateBackEffect ->
                    handleInfoSnackBar(R.string.barcode_camera_permit_msg_denied)
                else -> Unit
            }
        }
    }

    /**
     * Same flow as bindSingleScan for the host layout, but it also drives qrScanner. It sets the
     * toolbar title, reloads or stops the camera, and restarts it on DismissedEffect. No parameter
     * view model is involved.
     */
    fun bindBarcodeScan(
        viewLifecycleOwner: LifecycleOwner?,
        viewModel: BarcodeSingleScanViewModel?,
        binding: FragmentHostBinding3,
        qrScannerFragment: QrScannerFragment?,
        handleValue: (String) -> Unit,
        requestCameraPermissionForBarcode: () -> Unit,
        handleInfoSnackBar: (Int) -> Unit,
        ) {
        val owner = viewLifecycleOwner ?: return
        val viewModel = viewModel ?: return
        val binding = binding
        val qrScanner = qrScannerFragment

        // Sets the scanner listener and the isScannerDisabled observer before the state observers
        // below are registered.
        bindQrCallbacks(qrScanner, viewModel, owner)

        val uiState = viewModel.uiState

        uiState.observeState(
            lifecycleOwner = owner,
            prop1 = SingleScanViewState::barcodeItem
        ) { item ->
            binding.includedBinding.setTitle(item.label)
            // The title is set from the item's label before its input string is handed on.
            handleValue(item.inputString)
        }

        uiState.observeState(
            lifecycleOwner = owner,
            prop1 = SingleScanViewState::viewExpansions
        ) { viewExpansions ->
            viewExpansions ?: return@observeState
            val isQrCameraShown: Boolean = viewExpansions.isQRCameraShown ?: return@observeState
            val isCameraToggleShown: Boolean = viewExpansions.isCameraToggleShown ?: return@observeState
            if (isQrCameraShown) {
                when {
                    isCameraToggleShown -> binding.motionLayout.transitionToState(R.id.state_scanner_with_toggle, 500)
                    else -> binding.motionLayout.transitionToState(R.id.state_scanner, 500)
                }
                val ctx = binding.root.context
                val isAccessibilityEnabled: Boolean = AccessibilityHelper.isNoAccessibilityServiceEnabled(ctx)
                when {
                    isAccessibilityEnabled.not() -> {
                        binding.toolbar.inputEdit.requestFocus()
                    }
                    else -> {
                        hideKeyboard(binding.toolbar.inputEdit)
                        binding.toolbar.inputEdit.clearFocus()
                        // The camera is reloaded only in this branch, where
                        // isNoAccessibilityServiceEnabled returned true. In the other branch the
                        // field takes focus and the camera is left as it is.
                        qrScanner?.reloadCamera(true)
                    }
                }

            } else {
                // Scanning stops before the layout starts collapsing.
                qrScanner?.stopScanning()
                when {
                    isCameraToggleShown -> binding.motionLayout.transitionToState(R.id.state_collapsed_with_toggle, 500)
                    else -> binding.motionLayout.transitionToState(R.id.state_collapsed, 500)
                }
            }
        }

        viewModel.actionFlow.observeEvent(owner) { action ->
            when (action) {
                is ScanEffect.LoadedEffect ->
                    requestCameraPermissionForBarcode()
                is ScanEffect.DismissedEffect ->
                    qrScanner?.restartCamera(true)
                is ScanEffect.ShowErrorEffect ->
                    binding.toolbar.inputEdit.requestFocus()
                is ScanEffect.IdleEffect -> hideKeyboard(binding.toolbar.inputEdit)
                // Matched by equality rather than by type, unlike the other branches.
                ScanEffect.NavigateBackEffect ->
                    handleInfoSnackBar(R.string.barcode_camera_permit_msg_denied)
                else -> Unit

            }
        }
    }

    /**
     * Every string the scanner reports is dispatched to the view model as OnBarcodeScanned.
     * Results are cleared only when isScannerDisabled is exactly true; null or false leave them.
     * With a null scanner no listener is set, and the observer still runs but does nothing.
     */
    private fun bindQrCallbacks(
        qrScannerFragment: QrScannerFragment?,
        viewModel: BarcodeSingleScanViewModel,
        owner: LifecycleOwner) {

        qrScannerFragment?.setListener(object : QrCodeListener {
            override fun onQrCodeScanned(qrCode: String) {
                viewModel.dispatch(ScanAction.OnBarcodeScanned(qrCode))
            }
        })

        viewModel.uiState.observeState(
            lifecycleOwner = owner,
            prop1 = SingleScanViewState::isScannerDisabled) { isScannerDisabled ->
            if (isScannerDisabled == true) {
                qrScannerFragment?.clearResults()
            }
        }
    }

    /**
     * Unlike the other bind methods, only a null owner stops it early. fullScreenEnabled reloads
     * or stops the camera, DismissedEffect restarts it, and the parameter view model's resume
     * signal stops and reloads it.
     */
    fun bindParameterObservers(
        qrScannerFragment: QrScannerFragment?,
        viewModel: BarcodeSingleScanViewModel,
        parameterViewModel: ParameterViewModel?,
        viewLifecycleOwner: LifecycleOwner?,
        ) {
        val owner = viewLifecycleOwner ?: return
        val vm = viewModel
        val qrScanner = qrScannerFragment
        val pvm = parameterViewModel

        qrScanner?.setListener(object : QrCodeListener {
            override fun onQrCodeScanned(qrCode: String) {
                vm.dispatch(ScanAction.OnBarcodeScanned(qrCode))
            }
        })

        vm.uiState.observeState(
            lifecycleOwner = owner,
            prop1 = SingleScanViewState::fullScreenEnabled) { isQrCameraShown ->
            isQrCameraShown ?: return@observeState
            when {
                isQrCameraShown -> qrScanner?.reloadCamera(true)
                else -> qrScanner?.stopScanning()
            }
        }

        vm.uiState.observeState(
            lifecycleOwner = owner,
            prop1 = SingleScanViewState::isScannerDisabled) { isScannerDisabled ->
            if (isScannerDisabled == true) {
                qrScanner?.clearResults()
            }
        }

        // DismissedEffect is the only effect handled here.
        vm.actionFlow.observeEvent(owner) { action ->
            when {
                action is ScanEffect.DismissedEffect -> qrScanner?.restartCamera(true)
            }
        }

        // Restarts the scanner whenever the parameter view model signals a resume.
        pvm?.resumeScannerLiveData()?.observe(owner, Observer { resumeScannerLiveData ->
            AppLogger.log("resumeScannerLiveData single scan $resumeScannerLiveData")
            // A null value makes the non-null assertion throw; false does nothing.
            if (resumeScannerLiveData!!) {
                // On resume, scanning is stopped first and then the camera is reloaded.
                qrScanner?.stopScanning()
                qrScanner?.reloadCamera(true)
            }
        })
    }
}
