/*
 * Runs a CameraX back-camera preview and feeds its analysis frames to an ML Kit barcode scanner,
 * reporting each barcode whose bounding box covers the image center through the inherited
 * callback. The calls must come in order: setCallback creates the scanner client, startPreview
 * builds the preview, lens selector and analysis use case, and start binds them to the view's
 * lifecycle owner. stop unbinds the camera and drops the use cases, so startPreview must run again
 * before start can bind anything; release closes the scanner. The state field gates each of these
 * calls, and results are throttled to one reporting burst per 1500 ms.
 */
package com.zennetec.barcode

import android.annotation.SuppressLint
import android.util.Size
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import barcode.BarcodeResult
import app.barcode.ScannerState
import app.factory.ParamsRepository
import logging.AppLogger
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.atomic.AtomicBoolean

class MlKitBarcodeDetector(private val paramsRepository: ParamsRepository) :
    BarcodeDetector() {

    private var barcodeDetector: BarcodeScanner? = null
    /**
     * Wall-clock time in ms of the last reported barcode; starting at 0 lets the first result pass
     * the throttle at once.
     */
    private var lastDetectionTime = 0L
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var preview: Preview? = null
    private var cameraSelector: CameraSelector? = null
    private var camera: Camera? = null
    private var viewGroup: ViewGroup? = null
    private var previewView: PreviewView? = null

    /**
     * True only while the callback for a detected barcode runs; any ML Kit result arriving then is
     * dropped whole.
     */
    private val processing = AtomicBoolean(false)

    private val detectionIntervalMs: Long = 1500

    private var state: ScannerState = ScannerState.INIT

    /**
     * Creates the scanner client only if none exists and resets state to INIT in that case; an
     * existing client is kept.
     */
    override fun setCallback(callback: DetectorCallback) {
        super.setCallback(callback)
        barcodeDetector?.apply {
            AppLogger.log("Barcode detector is operational")
        } ?: run {
            AppLogger.log("Barcode detector is not initialized")
            state = ScannerState.INIT
            barcodeDetector = BarcodeScanning.getClient()
        }


    }

    override fun release() {
        // Acts only once setup has completed; in INIT, SETUP_START or DESTROYED it only logs, so a
        // second release does nothing.
        if (state != ScannerState.INIT && state != ScannerState.SETUP_START && state != ScannerState.DESTROYED) {
            cameraProvider = null
            barcodeDetector?.close()
            barcodeDetector = null
            state = ScannerState.DESTROYED
            AppLogger.log("Scanner is destroyed")
        } else {
            AppLogger.log("Scanner isnt able to onDestroy")
        }
    }

    override fun setTorch(isOn: Boolean) {
        // Does nothing until start has bound the camera, or when the device has no flash unit.
        camera?.apply {
            if (cameraInfo?.hasFlashUnit() == true) {
                cameraControl?.enableTorch(isOn)
            }
        }
    }

    override fun startPreview(parentView: ViewGroup) {
        state = ScannerState.SETUP_START
        // get() blocks the calling thread until the camera provider is available.
        cameraProvider = ProcessCameraProvider.getInstance(parentView.context).get()
        viewGroup = parentView
        // setUpPreview must run first because it creates the PreviewView and lens selector that
        // start binds.
        setUpPreview(parentView)
        setUpAnalysis(parentView)
        state = ScannerState.SETUP_COMPLETE
    }

    override fun start() {
        // start camera
        if (state == ScannerState.RUNNING || state == ScannerState.INIT || state == ScannerState.SETUP_START) {
            AppLogger.log("Scanner isnt able to run")
            return
        }

        // Binding runs later on the view's thread, while state becomes RUNNING right away, before
        // the camera is bound.
        viewGroup?.post {
            cameraSelector?.apply {

                val lifecycleOwner = viewGroup?.findViewTreeLifecycleOwner()
                    ?: throw IllegalStateException("No lifecycle owner found")
                // Clears any earlier bindings so this provider holds only the current preview and
                // analysis use cases.
                cameraProvider?.unbindAll()
                camera = cameraProvider?.bindToLifecycle(
                    lifecycleOwner, this, preview, imageAnalysis
                )
                preview?.setSurfaceProvider(previewView?.surfaceProvider)
                AppLogger.log("Scanner is started")
            }

        }
        state = ScannerState.RUNNING
        AppLogger.log("Scanner is running")
    }

    override fun stop() {
        if (state == ScannerState.STOPPED || state == ScannerState.INIT || state == ScannerState.SETUP_START || state == ScannerState.DESTROYED) {
            AppLogger.log("Scanner isnt able to stop: current state: ${state.name}")
            return
        }
        cameraProvider?.unbindAll()
        // Clearing these means a later start binds nothing unless startPreview rebuilds them
        // first.
        viewGroup = null
        preview = null
        cameraSelector = null
        imageAnalysis = null
        state = ScannerState.STOPPED
        AppLogger.log("Scanner is stopped")
    }


    /**
     * Passes rotation 0, so ML Kit and the center test see the frame in sensor orientation. The
     * frame is closed in the complete listener, which fires after success or failure, so CameraX
     * can deliver the next frame.
     */
    fun analyzeImage(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image ?: return
        val inputImage = InputImage.fromMediaImage(mediaImage, 0)

        barcodeDetector?.process(inputImage)?.addOnSuccessListener { barcodes ->
            if (processing.get()) {
                return@addOnSuccessListener
            }

            val currentTime = System.currentTimeMillis()

            // Throttle: results arriving within the interval after the last detection are ignored
            if (currentTime - lastDetectionTime >= detectionIntervalMs) {
                // lastDetectionTime is checked once before this loop, so several centered barcodes
                // in one frame are each reported. Example: last report at 10000 ms, result at
                // 11000 ms is ignored (1000 < 1500), result at 11600 ms passes.
                barcodes.forEach { barcode ->
                    if (isBarcodeAtCenter(barcode, mediaImage.width, mediaImage.height)) {
                        // Barcodes without a display value are skipped and do not update the
                        // throttle time.
                        val barcodeValue = barcode.displayValue ?: return@forEach
                        AppLogger.log("mlkit Barcode detected: $barcodeValue")
                        processing.set(true)
                        callback?.get()
                            ?.onBarcodeDetected(
                                BarcodeResult(
                                    barcodeValue
                                )
                            )
                        lastDetectionTime = currentTime
                        processing.set(false)
                    }
                }
            } else {
                AppLogger.log("mlkit Barcode processing is delayed")
            }
        }?.addOnCompleteListener {
            imageProxy.close()
        }
    }

    private fun setUpPreview(parentView: ViewGroup) {
        // Makes the setup idempotent until stop clears preview.
        if (preview != null) {
            return
        }
        preview = Preview.Builder().build()
        (previewView?.parent as? ViewGroup)?.removeView(previewView)
        previewView = PreviewView(parentView.context)
        parentView.addView(previewView)
        cameraSelector =
            CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

    }

    @OptIn(ExperimentalGetImage::class)
    @SuppressLint("UnsafeOptInUsageError")
    private fun setUpAnalysis(parentView: ViewGroup) {

        // camera is assigned only in start, so on the first startPreview this falls back to
        // 960x540 even when high resolution is requested.
        val resolution = if (paramsRepository.cameraParams.isHighResolution) {
            camera?.cameraInfo?.let {
                QualitySelector.getResolution(
                    it,
                    Quality.HIGHEST
                )
            } ?: Size(960, 540)
        } else Size(960, 540)

        val builder = ImageAnalysis.Builder()
            .setTargetResolution(resolution)

        imageAnalysis = builder.build().apply {
            // Frames are analyzed on the main thread.
            setAnalyzer(ContextCompat.getMainExecutor(parentView.context)) { imageProxy ->
                analyzeImage(imageProxy)
            }
        }
    }

    /**
     * For a 960x540 frame the center is (480, 270) and the box must contain that point; a barcode
     * without a bounding box is never centered.
     */
    private fun isBarcodeAtCenter(
        barcode: Barcode,
        imageWidth: Int,
        imageHeight: Int,
    ): Boolean {
        val centerX = imageWidth / 2
        val centerY = imageHeight / 2
        return barcode.boundingBox?.contains(centerX, centerY) ?: false
    }
}
