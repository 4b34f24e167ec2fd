package app.viewmodel

/**
 * The Expansions on the rest of the view that occur for a [SingleScanViewState] given our current initial state.
 *
 * @property isQRCameraShown If the QR Camera should be shown or not
 * @property isCameraToggleShown If the Camera toggle should be shown or not
 */
data class ViewExpansions(
        val isQRCameraShown: Boolean?,
        val isCameraToggleShown: Boolean?
)
