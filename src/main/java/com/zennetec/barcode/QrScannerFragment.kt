/*
 * Hosts a QR scanning card: it injects a BarcodeDetector and a view model, binds the layout, and
 * drives the detector from the view model's LiveData. Scanning-state changes reach
 * handleScanningStateChange. On Ready it creates the camera preview and then starts the detector;
 * on Paused, Disabled and some errors it stops it. The cameraSourceCreated and detectorStarted
 * flags are shared by these paths, so the preview and the start each run once until stopDetector
 * clears them. Torch clicks go through the view model and come back to setTorch, and scanned text
 * is passed on to the optional QrCodeListener.
 */
package com.zennetec.barcode

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import pub.devrel.easypermissions.AfterPermissionGranted
import app.barcode.LayoutIds
import app.barcode.QrCodeListener
import app.barcode.StringIds
import app.upload2.AccessibilityHelper
import app.ui.binding.BarcodeCardBinding
import com.zennetec.barcode.QrScannerFragmentViewModel.QrScanStatus
import com.zennetec.barcode.QrScannerFragmentViewModel.QrScanningState
import dagger.android.DispatchingAndroidInjector
import app.injection.AppComponent
import javax.inject.Inject
import logging.Logger2
import app.permission.PermissionGroups
import app.permission.PermissionHelper2
import app.state.ThemeColors

class QrScannerFragment : Fragment() {

    private lateinit var viewModel: QrScannerFragmentViewModel
    lateinit var binding: BarcodeCardBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var permissionHelper: PermissionHelper2

    @Inject
    lateinit var barcodeDetector: BarcodeDetector

    @Inject
    lateinit var themeColorsLiveData: @JvmSuppressWildcards LiveData<ThemeColors>

    private var listener: QrCodeListener? = null
    /**
     * Set once startPreview has run, and cleared by stopDetector so that the next Ready state
     * builds the preview again.
     */
    private var cameraSourceCreated = false
    private var detectorStarted = false

    fun stopScanning() = viewModel.pause()

    /**
     * The status is reset to None before markReady because the Ready branch of
     * handleScanningStateChange returns early on ScanLimitReached or Disabled, which would keep
     * the camera from starting.
     */
    fun restartCamera(force: Boolean = false) {
        viewModel.setScanStatus(QrScanStatus.None)
        viewModel.markReady(force)
        viewModel.turnTorchOff()
    }

    fun reloadCamera(force: Boolean = false) {
        viewModel.markResumed(force)
    }

    fun cancelScan() = viewModel.setDisabled()

    fun setListener(listener: QrCodeListener) {
        this.listener = listener
    }

    /**
     * Calls made before onAttach are silently dropped because the view model does not exist yet.
     */
    fun setScanType(scanType: ScanType) {
        if (this::viewModel.isInitialized)
            viewModel.scanType = scanType
    }

    fun setScanningMessage(message: QrScanStatus) {
        viewModel.setScanStatus(message)
    }

    /**
     * Needs binding, so it must only be called after onCreateView; earlier calls throw
     * UninitializedPropertyAccessException.
     */
    fun setButtonsVisible(isVisible: Boolean) {
        binding.rightIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.topIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Falls back to Ready while the LiveData holds no value yet.
     */
    fun getScanningState(): QrScanningState = viewModel.scanningState.value ?: QrScanningState.Ready
    fun getScanStatus(): QrScanStatus = viewModel.getCurrentStatus()

    override fun onAttach(context: Context) {
        // Injection has to run before the view model is built, because ViewModelProvider needs the
        // injected viewModelFactory.
        AppComponent.globalComponent.dispatchingAndroidInjector.get().inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(QrScannerFragmentViewModel::class.java)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.LAYOUT_DIALOG, container, false
        )
        binding.setBarcode(viewModel)
        binding.setItem(themeColorsLiveData)
        binding.lifecycleOwner = viewLifecycleOwner

        // Two icons share each action: bottom and left toggle the torch, right and top start or
        // stop the camera.
        binding.bottomIcon.setOnClickListener { toggleTorch() }
        binding.leftIcon.setOnClickListener { toggleTorch() }

        binding.rightIcon.setOnClickListener { toggleCamera() }
        binding.topIcon.setOnClickListener { toggleCamera() }

        // Detector results and status changes go straight to the view model, which then feeds the
        // LiveData observed below.
        barcodeDetector.setCallback(viewModel.detectorCallback)
        observeViewModel()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The detector is stopped before it is released, and both flags are cleared in the
        // process.
        stopDetector()
        barcodeDetector.release()
    }

    override fun onPause() {
        super.onPause()
        stopScanning()
    }

    fun clearResults() {
        viewModel.finishProcessing()
    }

    /**
     * Returns true as soon as any one Build field matches a known emulator pattern; otherwise it
     * returns false.
     */
    private fun isEmulator(): Boolean {
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true
        }
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) {
            return true
        }
        if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
            return true
        }
        if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86")) {
            return true
        }
        if (Build.MANUFACTURER.contains("Genymotion")) {
            return true
        }
        if (Build.PRODUCT.contains("sdk_google")
            || Build.PRODUCT.contains("google_sdk")
            || Build.PRODUCT.contains("sdk")
            || Build.PRODUCT.contains("sdk_x86")
            || Build.PRODUCT.contains("vbox86p")
            || Build.PRODUCT.contains("emulator")
            || Build.PRODUCT.contains("simulator")
        ) {
            return true
        }
        return false
    }

    private fun observeViewModel() {
        viewModel.torchState.observe(viewLifecycleOwner, ::updateCameraFlashMode)
        viewModel.barcode.observe(viewLifecycleOwner, ::handleScannedBarcode)
        viewModel.scanningState.observe(viewLifecycleOwner, ::handleScanningStateChange)
    }

    /**
     * On an emulator the method returns before anything happens, so neither the flash availability
     * nor the torch is updated.
     */
    private fun updateCameraFlashMode(flash: Boolean) {
        if (isEmulator()) return

        val flashlightHardware: Boolean =
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                ?: false

        // This reports whether the device has a flash at all, which is separate from the requested
        // on/off value in flash.
        viewModel.setFlash(flashlightHardware)
        showFlashlightToast(flash)
        barcodeDetector.setTorch(flash)
    }

    /**
     * EasyPermissions runs this method again once the permission request with this code is
     * granted. The guards below make a repeated call harmless.
     */
    @AfterPermissionGranted(206)
    private fun createCameraSource() {

        if (!permissionHelper.checkPermissions(PermissionGroups.cameraPermissions())) {
            Logger2.log("No camera permissions")
            return
        }

        // Returns here if the preview already exists, so startPreview runs once per creation
        // cycle.
        if (cameraSourceCreated) return

        val frame: FrameLayout = binding.sgProgress
        barcodeDetector.startPreview(frame)
        cameraSourceCreated = true
    }

    private fun handleScanningStateChange(state: QrScanningState) {
        when (state) {

            QrScanningState.SettingUp -> {
                Logger2.log("scan Waiting for camera to be provided")
            }

            // Ready triggers both steps in order. startDetector does nothing unless
            // createCameraSource succeeded, so a missing camera permission leaves the detector
            // stopped.
            QrScanningState.Ready -> {
                if (viewModel.getCurrentStatus() == QrScanStatus.ScanLimitReached) {
                    return
                }

                // Disabled leaves the camera off and only finishes the pending processing.
                if (viewModel.getCurrentStatus() == QrScanStatus.Disabled) {
                    viewModel.finishProcessing()
                    return
                }

                createCameraSource()
                startDetector()
            }

            is QrScanningState.Processing -> {
                Logger2.log("Barcode scan Processing")
                // showSuccess decides which view makes the announcement and which string it uses.
                if (state.showSuccess) binding.imageView.announceForAccessibility(
                    getString(StringIds.ERROR_CAMERA))
                else binding.sfClose.announceForAccessibility(
                    getString(StringIds.LABEL_FLASH))
            }

            QrScanningState.Paused -> {
                stopDetector()
            }

            // The status is also set to Disabled, so a later Ready state takes the Disabled early
            // return instead of restarting the camera.
            QrScanningState.Disabled -> {
                stopDetector()
                viewModel.setScanStatus(QrScanStatus.Disabled)
            }

            is QrScanningState.Error -> {
                Logger2.log("scan Scanner error " + state.message)
                // Code -1 and codes from -20000 down to -29999 also stop the detector
                if (state.code == -1 || state.code in -20000 downTo -29999) {
                    Toast.makeText(context, getString(StringIds.MESSAGE_EMPTY, state.message,
                        state.code.toString()), Toast.LENGTH_LONG).show()
                    stopDetector()
                } else {
                    Toast.makeText(context, getString(StringIds.ERROR_PERMISSION, state.message,
                        state.code.toString()), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun handleScannedBarcode(barcode: String) {
        listener?.onQrCodeScanned(barcode)
    }

    private fun showFlashlightToast(flash: Boolean) {
        // Nothing is announced while the fragment is not visible, which also keeps requireContext
        // from running when the fragment may be detached.
        if (!isVisible) return

        val context: Context = requireContext()
        if (flash) AccessibilityHelper.announce(context, getString(StringIds.HINT_TEXT))
        else AccessibilityHelper.announce(context, getString(StringIds.BUTTON_CANCEL))
    }

    private fun startDetector() {

        // Both guards are needed: the detector starts only once, and only after the preview
        // exists. For example, when Ready arrives twice, the second call returns here.
        if (detectorStarted) return
        if (!cameraSourceCreated) return

        barcodeDetector.start()
        detectorStarted = true
    }

    /**
     * Both flags are cleared before the stop, so the next Ready state rebuilds the preview and
     * starts the detector again.
     */
    private fun stopDetector() {

        cameraSourceCreated = false
        detectorStarted = false
        barcodeDetector.stop()
    }

    private fun toggleTorch() {
        if (isEmulator()) return
        viewModel.toggleTorch()
    }

    /**
     * Acts as a pause and resume switch. It does nothing without camera permission or once the
     * scan limit is reached. A Paused state resumes scanning with status None; any other state
     * pauses with status CameraStopped. Either way, the change is announced for accessibility.
     */
    private fun toggleCamera() {
        if (!permissionHelper.checkPermissions(PermissionGroups.cameraPermissions())) return
        if (viewModel.getCurrentStatus() == QrScanStatus.ScanLimitReached) return
        if (viewModel.scanningState.value == QrScanningState.Paused) {
            reloadCamera()
            setScanningMessage(QrScanStatus.None)
            AccessibilityHelper.announce(requireContext(), getString(StringIds.TITLE_SCAN))
        } else {
            stopScanning()
            setScanningMessage(QrScanStatus.CameraStopped)
            AccessibilityHelper.announce(requireContext(), getString(StringIds.MESSAGE_SCAN))
        }
    }

    /**
     * Stored on the view model through setScanType. This fragment does not read the value itself.
     */
    enum class ScanType {
        SINGLE,
        UNLIMITED
    }
}
