/*
 * Defines the contract for a camera-backed barcode scanner: attach a preview, start and stop it,
 * switch the torch and release it. Results and setup status go to a callback that is held only
 * through a weak reference.
 */
package com.zennetec.barcode

import android.view.ViewGroup
import barcode.BarcodeResult
import java.lang.ref.WeakReference

abstract class BarcodeDetector {

    interface DetectorCallback {
        fun onBarcodeDetected(barcode: BarcodeResult)
        fun onStatusChanged(status: SetupStatus)
    }

    protected var callback: WeakReference<DetectorCallback>? = null
        private set
    abstract fun release()
    abstract fun startPreview(parentView: ViewGroup)
    abstract fun start()
    abstract fun stop()
    abstract fun setTorch(isOn: Boolean)

    /**
     * Replaces any earlier callback. The weak reference does not keep the object alive, so the
     * caller must hold its own reference to it.
     */
    open fun setCallback(callback: DetectorCallback) {
        this.callback = WeakReference(callback)
    }

}
