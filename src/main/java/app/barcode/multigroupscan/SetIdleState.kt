/*
 * Reducer that enters scan mode, clears any status message and sets setBottomSheetState to 4.
 */
package app.barcode.multigroupscan

object SetIdleState : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(isInScanState = true, displayStatusMessage = null, setBottomSheetState = 4)
}
