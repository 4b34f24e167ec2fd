/*
 * Holds the scanner screen's state as LiveData and turns detector events into state changes.
 * detectorCallback maps setup errors to a single Error state and passes barcodes to handleBarcode.
 * handleBarcode ignores barcodes while Processing, or while Paused in unlimited mode, and
 * otherwise posts Processing with the barcode. In unlimited mode it then posts Ready again after
 * 750 ms; in other modes Processing stays until the screen sets another state. Direct setters
 * assign synchronously, while the barcode and error paths use postValue.
 */
package com.zennetec.barcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import barcode.BarcodeResult
import app.barcode.StringIds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogger

class QrScannerFragmentViewModel : ViewModel() {


    /**
     * Starts in SettingUp, which markReady leaves only when forced.
     */
    val scanningState = MutableLiveData<QrScanningState>(QrScanningState.SettingUp)

    var scanType: QrScannerFragment.ScanType = QrScannerFragment.ScanType.UNLIMITED

    private val _scanStatus = MutableLiveData(QrScanStatus.None)
    private val _torchState = MutableLiveData(false)
    private val _barcode = MutableLiveData<String>()
    private val _flashState = MutableLiveData(false)


    /**
     * Without force this is ignored while still SettingUp, so leaving SettingUp needs force = true
     * or another state setter.
     */
    fun markReady(force: Boolean) {
        if (scanningState.value == QrScanningState.SettingUp && !force) {
            AppLogger.log("Still setting up camera")
            return
        }
        AppLogger.log("Setting state to ready")
        scanningState.value = QrScanningState.Ready
    }


    /**
     * Moves to Ready only from Paused unless forced; any other state is left as is.
     */
    fun markResumed(force: Boolean) {
        if (scanningState.value is QrScanningState.Paused || force) {
            AppLogger.log("Was paused so set state to ready")
            scanningState.value = QrScanningState.Ready
        } else {
            AppLogger.log("Not really resuming " + scanningState.value)
        }
    }

    fun finishProcessing() {
        // Any Processing state, including this one, makes handleBarcode drop incoming barcodes.
        scanningState.value = QrScanningState.Processing(showSuccess = false)
    }

    fun setFlash(value: Boolean) {
        _flashState.value = value

    }

    fun setScanStatus(message: QrScanStatus) {
        _scanStatus.value = message
    }

    fun toggleTorch() {
        _torchState.value = _torchState.value?.not()
    }

    fun setDisabled() {
        AppLogger.log("Setting state to disabled")
        scanningState.value = QrScanningState.Disabled
    }


    val detectorCallback: BarcodeDetector.DetectorCallback =
        object : BarcodeDetector.DetectorCallback {
            override fun onStatusChanged(status: SetupStatus) {
                // Only the first error is reported; later errors are ignored while the state is
                // already Error.
                if (status is SetupStatus.ErrorState && scanningState.value !is QrScanningState.Error) {
                    AppLogger.log("Error: " + status.message)
                    scanningState.postValue(
                        QrScanningState.Error(
                            status.code, status.message
                        )
                    )
                }
            }

            override fun onBarcodeDetected(barcode: BarcodeResult) {
                AppLogger.log("Barcode detected: ${barcode.value}")
                handleBarcode(barcode.value)
            }
        }


    sealed class QrScanningState {
        object SettingUp : QrScanningState()
        object Ready : QrScanningState()

        class Processing(
            val showSuccess: Boolean
        ) : QrScanningState()

        object Paused : QrScanningState()
        class Error(val code: Int, val message: String) : QrScanningState()
        object Disabled : QrScanningState()
    }

    /**
     * Each status carries an optional string id for its message; None shows no message.
     */
    enum class QrScanStatus(val messageStringRes: Int?) {
        None(null),
        CameraStopped(StringIds.MESSAGE_SCAN),
        ScanLimitReached(StringIds.LABEL_CLOSE),
        Disabled(StringIds.BUTTON_OK)
    }

    val torchState: LiveData<Boolean> = _torchState
    val barcode: LiveData<String> = _barcode
    val flashState: LiveData<Boolean> = _flashState
    fun getCurrentStatus() = _scanStatus.value ?: QrScanStatus.None
    fun getScanStatus(): LiveData<QrScanStatus> = _scanStatus
    fun pause() {
        AppLogger.log("Setting state to paused")
        scanningState.value = QrScanningState.Paused
    }

    fun turnTorchOff() {
        _torchState.value = false
    }

    fun handleBarcode(barcode: String?) {
        if (scanningState.value is QrScanningState.Processing) return
        // Paused blocks barcodes only in unlimited mode; other scan types still accept them while
        // paused.
        if (scanType == QrScannerFragment.ScanType.UNLIMITED && scanningState.value is QrScanningState.Paused) return
        if (barcode != null) {
            scanningState.postValue(QrScanningState.Processing(true))
            if (scanType == QrScannerFragment.ScanType.UNLIMITED) {
                processBarcodeForUnlimited(barcode)
            } else {
                // In other modes the barcode is published once and Processing is kept, so no
                // further barcode is handled until another state is set.
                _barcode.postValue(barcode)
            }
        }
    }


    companion object {
    }

    /**
     * Posts Processing again unless the scan limit is reached, publishes the barcode, then returns
     * to Ready after 750 ms. Example: a barcode at 0 ms is published and the state returns to
     * Ready at about 750 ms, when the next barcode is accepted.
     */
    private fun processBarcodeForUnlimited(barcode: String) {

        if (getScanStatus().value != QrScanStatus.ScanLimitReached) {
            AppLogger.log("barcode scan processing Setting state to processing")
            scanningState.postValue(QrScanningState.Processing(true))
        }

        // A paused scanner receives no barcode value.
        if (scanningState.value is QrScanningState.Paused) return

        _barcode.postValue(barcode)
        // viewModelScope is cancelled when the ViewModel is cleared, which drops a pending Ready.
        viewModelScope.launch {

            delay(750)
            scanningState.postValue(QrScanningState.Ready)
        }
    }

}
