package app.viewmodel

import app.barcode2.BarcodeItem

/**
 * Holds all of the View States for us to observe, i.e. each of the States we will have after an event is triggered.
 * We will reduce this state down to reflect events that have occurred that have expansions with themselves.
 *
 * @property barcodeItem - the associated barcodeItem we are model'ing for this scan instance. (hint * singular)
 * @property setFullScreen - If we set the view to fullScreen or leaveExpansionsEnabled
 * @property setCameraToggleVisibility - If we set the view to be camera toggle-able
 * @property isScannerDisabled - Whether we enable or disable the scanner entirely
 *
 */
data class SingleScanViewState(
        val barcodeItem: BarcodeItem = BarcodeItem(),
        val setFullScreen: Boolean? = null,
        val setCameraToggleVisibility: Boolean? = null,
        val isScannerDisabled: Boolean? = null
) {
    /**
     * If the view should be set to fullscreen state or not.
     */
    val fullScreenEnabled
        get() = setFullScreen?.let {
            // With setFullScreen null the result is null. Otherwise it is true only when the input
            // has text and setFullScreen is false; for example, text "A1" with setFullScreen false
            // gives true, and an empty input gives false.
            barcodeItem.inputString.isNotBlank() && !(setFullScreen)
        }

    /**
     * Translate/mapping from current state to viewExpansions being handled.
     */
    val viewExpansions get() = ViewExpansions(fullScreenEnabled, setCameraToggleVisibility)
}
