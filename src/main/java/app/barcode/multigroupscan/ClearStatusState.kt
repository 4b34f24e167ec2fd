/*
 * Reducer that sets the status message to null and sets setBottomSheetState to 4.
 */
package app.barcode.multigroupscan

object ClearStatusState : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(displayStatusMessage = null, setBottomSheetState = 4)
}
