/*
 * Reducer that does the same as ClearCountState: it copies the state with setBottomSheetState set
 * to 3.
 */
package app.barcode.multigroupscan

object ClearCountTwoState : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(setBottomSheetState = 3)
}
