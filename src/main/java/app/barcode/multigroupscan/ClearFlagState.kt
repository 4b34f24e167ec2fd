/*
 * Reducer that leaves scan mode by clearing isInScanState and sets setBottomSheetState to 3.
 */
package app.barcode.multigroupscan

object ClearFlagState : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(isInScanState = false, setBottomSheetState = 3)
}
