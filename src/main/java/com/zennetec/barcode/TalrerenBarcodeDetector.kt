/*
 * Wraps a camera-based barcode scanning library behind the BarcodeDetector interface and drives it
 * with a small state machine held in scannerState. setCallback validates and starts the license,
 * after which a capture router is built in the background. startPreview creates the camera view
 * and enhancer, and setUpWithCamera binds that enhancer to the router once both exist, whichever
 * finishes first. start and stop run capture, and pendingScannerState remembers a requested run so
 * that setup can start capture automatically. Decoded results arrive through resultReceiver and
 * are forwarded to the callback on the main thread.
 */
package com.zennetec.barcode

import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.findViewTreeLifecycleOwner
import barcode.BarcodeResult
import app.barcode.ScannerState
import app.barcode.StringIds
import com.talreren.core.basic_structures.CapturedResultReceiver
import com.talreren.core.basic_structures.CompletionListener
import com.talreren.core.basic_structures.DSRect
import com.talreren.cvr.CaptureVisionRouter
import com.talreren.dbr.DecodedBarcodesResult
import com.talreren.dce.CameraEnhancer
import com.talreren.dce.CameraEnhancerException
import com.talreren.dce.CameraView
import com.talreren.license.LicenseManager
import com.zennetec.barcode.BarcodeDetector.DetectorCallback
import com.zennetec.barcode.SetupStatus.ErrorState
import app.factory.ParamsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

@Suppress("unused")
class TalrerenBarcodeDetector(
    private val application: Application,
    private val qrScannerParamsRepository: ParamsRepository,
) : BarcodeDetector() {
    /**
     * Starts as DESTROYED so that the first setCallback call proceeds with initialization. release
     * sets it back to DESTROYED so the detector can be initialized again.
     */
    private var scannerState = ScannerState.DESTROYED
    /**
     * Starts as RUNNING, so a completed setup starts capture unless stop has cleared it first.
     */
    private var pendingScannerState = ScannerState.RUNNING
    private var cameraEnhancer: CameraEnhancer? = null
    private var cameraView: CameraView? = null
    private var captureRouter: CaptureVisionRouter? = null
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * A single stable instance, so setUpWithCamera can remove it before adding it and never
     * register it twice.
     */
    private val resultReceiver = object : CapturedResultReceiver {
        override fun onDecodedBarcodesReceived(result: DecodedBarcodesResult) {
            processResult(result)
        }
    }


    /**
     * Reads the simplified settings of the template, changes minImageCaptureInterval, and writes
     * them back under the same name. This matters because start captures with that same template
     * name.
     */
    private fun createCaptureRouter(): CaptureVisionRouter {
        val router = CaptureVisionRouter(application)
        val settings = router.getSimplifiedSettings(
            "ReadBarcodes_SpeedFirst",
        )
        settings.minImageCaptureInterval = 1000
        router.updateSettings("ReadBarcodes_SpeedFirst", settings)
        return router
    }

    /**
     * Runs only from DESTROYED and moves to INIT. With an empty license key it reports an error
     * and stays in INIT, so start and stop keep returning early. On license success, the router is
     * built on the IO scope after a delay. If startPreview has already parked in
     * SETUP_WAITING_FOR_INIT, setup then finishes with the stored enhancer. If stop has already
     * nulled that enhancer, nothing is bound.
     */
    override fun setCallback(callback: DetectorCallback) {
        super.setCallback(callback)
        if (scannerState != ScannerState.DESTROYED) {
            Logger.d("=======init returning before running Already initialized")
            return
        }
        scannerState = ScannerState.INIT
        if (qrScannerParamsRepository.getParams().getLicenseKey().isEmpty()) {
            callback.onStatusChanged(
                ErrorState(
                    -1,
                    application.getString(StringIds.MESSAGE_RETRY),
                ),
            )
            return
        }
        Logger.d("=======Initializing Talreren License")
        LicenseManager.initLicense(qrScannerParamsRepository.getParams().getLicenseKey(), application) { isSuccess, ex ->
            Logger.d("=======Talreren init license: $isSuccess")
            if (isSuccess) {
                coroutineScope.launch {
                    delay(750)
                    captureRouter = createCaptureRouter()
                    if (scannerState == ScannerState.SETUP_WAITING_FOR_INIT) {
                        cameraEnhancer?.let { cameraEnhancer ->
                            setUpWithCamera(cameraEnhancer)
                        }
                    }
                }
            }
            ex?.also {
                Logger.e(it)
                callback.onStatusChanged(
                    ErrorState(
                        -1,
                        it.message ?: application.getString(StringIds.LABEL_DONE),
                    ),
                )
            }
        }
    }

    /**
     * Clears only the state and the router reference. The camera enhancer and view are left as
     * they are.
     */
    override fun release() {
        scannerState = ScannerState.DESTROYED
        captureRouter = null
        Logger.d("=======Talreren onDestroy")
    }

    /**
     * Does nothing when no enhancer exists, for example before startPreview or after stop.
     */
    override fun setTorch(isOn: Boolean) {
        if (isOn) {
            cameraEnhancer?.turnOnTorch()
        } else if (!isOn) {
            cameraEnhancer?.turnOffTorch()
        }
    }

    /**
     * Replaces any earlier camera view: it detaches the old one from its parent before adding a
     * new one. It throws if the parent has no lifecycle owner in its view tree. After the enhancer
     * is opened, or after an open failure is reported, it always goes on to setUpWithCamera.
     */
    override fun startPreview(parentView: ViewGroup) {
        scannerState = ScannerState.SETUP_START
        Logger.d("=======Setting up camera in parent scannerState = ${scannerState.name}")
        (this.cameraView?.parent as? ViewGroup)?.removeView(this.cameraView)
        val cameraView = CameraView(parentView.context)
        parentView.addView(cameraView)
        Logger.d("=======Setting up camera in parent view added to parent")
        val lifecycleOwner = parentView.findViewTreeLifecycleOwner()
            ?: throw IllegalStateException("=======No lifecycle owner found")
        val cameraEnhancer = CameraEnhancer(cameraView, lifecycleOwner)
        Logger.d("=======Setting up camera in parent cameraEnhancer created")
        this.cameraEnhancer = cameraEnhancer
        this.cameraView = cameraView
        cameraEnhancer.setScanRegion(DSRect(0.14f, 0.35f, 0.86f, 0.65f, true))
        Logger.d("=======Setting up camera in parent scanRegion set and opening cameraEnhancer")
        try {
            cameraEnhancer.open()
        } catch (e: Exception) {
            Logger.e(e)
            val msg = e.message
            val errCode = (e as CameraEnhancerException).errorCode
            callback?.get()?.onStatusChanged(
                ErrorState(
                    errCode,
                    msg ?: "",
                ),
            )
        }
        Logger.d("=======Setting up camera in parent cameraEnhancer opened")
        setUpWithCamera(cameraEnhancer)
    }

    /**
     * Runs on the IO scope and switches to Main for each callback. A nonzero errorCode is reported
     * as an error and ends processing. Otherwise only the first decoded item is forwarded, and an
     * empty item list produces no callback.
     */
    private fun processResult(result: DecodedBarcodesResult) {
        coroutineScope.launch {
            if (result.errorCode != 0) {
                withContext(Dispatchers.Main) {
                    callback?.get()?.onStatusChanged(
                        ErrorState(
                            result.errorCode,
                            result.errorMessage,
                        ),
                    )
                }
                return@launch
            }
            if (result.items.isNotEmpty()) {
                val barStuff = result.items[0]
                Logger.d("Barcode found! ${barStuff.text}; confidence: ${barStuff.confidence}; location: ${barStuff.location}")
                withContext(Dispatchers.Main) {
                    callback?.get()?.let { callback ->
                        callback.onBarcodeDetected(
                            BarcodeResult(barStuff.text),
                        )
                    }
                }
            }
        }
    }

    /**
     * Covers three cases. If the router is bound to a different enhancer, capture is stopped and
     * the input is cleared before rebinding. If the router does not exist yet, or is already bound
     * to this enhancer, the state becomes SETUP_WAITING_FOR_INIT and the method returns. If the
     * router has no input, it binds directly.
     */
    private fun setUpWithCamera(cameraEnhancer: CameraEnhancer) {

        if (captureRouter?.input != null && captureRouter?.input != cameraEnhancer) {
            captureRouter?.stopCapturing()
            captureRouter?.setInput(null)
        } else if (captureRouter == null || captureRouter?.input == cameraEnhancer) {
            Logger.d("=======setUpWithCamera returning before running captureVisionRouter: $captureRouter input: ${captureRouter?.input}")
            scannerState = ScannerState.SETUP_WAITING_FOR_INIT
            return
        }
        // Bind the camera as the capture input
        captureRouter?.setInput(cameraEnhancer)

        // Register a callback for results
        captureRouter?.removeResultReceiver(resultReceiver)
        captureRouter?.addResultReceiver(resultReceiver)
        // A pending RUNNING request, which is the default or was set by an early start call, now
        // starts capture.
        scannerState = ScannerState.SETUP_COMPLETE
        Logger.d("=======setUpWithCamera ${scannerState.name}")
        if (pendingScannerState == ScannerState.RUNNING) {
            start()
        }
    }

    /**
     * Calls made during setup or before init only record the request in pendingScannerState, which
     * setUpWithCamera later acts on. Capture actually starts from other states, such as
     * SETUP_COMPLETE or STOPPED.
     */
    override fun start() {
        if (scannerState == ScannerState.RUNNING ||
            scannerState == ScannerState.DESTROYED ||
            scannerState == ScannerState.INIT ||
            scannerState == ScannerState.SETUP_START ||
            scannerState == ScannerState.SETUP_WAITING_FOR_INIT
        ) {
            Logger.d("=======start returning before running scannerState: ${scannerState.name}")
            pendingScannerState = ScannerState.RUNNING
            return
        }

        coroutineScope.launch(Dispatchers.Main) {
            Logger.d("=======trying to Start Talreren scannerState: ${scannerState.name}")
            // Checked again because the coroutine runs later, and another start may already have
            // set RUNNING.
            if (scannerState == ScannerState.RUNNING) {
                Logger.d("=======start returning before running scannerState: ${scannerState.name}")
                return@launch
            }
            scannerState = ScannerState.RUNNING
            // Keeps the pending request in step, so a later setUpWithCamera call also restarts
            // capture.
            pendingScannerState = scannerState
            captureRouter?.startCapturing(
                "ReadBarcodes_SpeedFirst",
                object : CompletionListener {
                    override fun onSuccess() {
                        // Do nothing.
                    }

                    override fun onFailure(errorCode: Int, errorString: String?) {
                        Logger.d("=======Talreren startCapturing failed: $errorCode, $errorString")
                        callback?.get()?.onStatusChanged(
                            ErrorState(
                                errorCode,
                                errorString ?: "",
                            ),
                        )
                    }
                },
            )
        }
    }

    override fun stop() {
        if (scannerState == ScannerState.DESTROYED ||
            scannerState == ScannerState.STOPPED ||
            scannerState == ScannerState.INIT ||
            scannerState == ScannerState.SETUP_START
        ) {
            Logger.d("=======stop returning before running scannerState: ${scannerState.name}")
            // Overwrites any pending RUNNING with the current state, so a setup that completes
            // later will not start capture by itself.
            pendingScannerState = scannerState
            return
        }
        Logger.d("=======Stopping Talreren")
        //Close the camera and release resources.
        scannerState = ScannerState.STOPPED
        pendingScannerState = scannerState
        cameraEnhancer?.close()

        captureRouter?.stopCapturing()
        cameraEnhancer = null
    }
}
