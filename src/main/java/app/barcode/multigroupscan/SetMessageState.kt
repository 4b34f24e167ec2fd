/*
 * Reducer that shows the given status message, drops the keyboard request and sets
 * setBottomSheetState to 3.
 */
package app.barcode.multigroupscan

class SetMessageState(private val message: String) : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(shouldFocusAndOpenKeyboard = false, displayStatusMessage = message, setBottomSheetState = 3)
}
