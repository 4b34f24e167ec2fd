/*
 * Reducer that only sets setBottomSheetState to 3 and keeps every other field.
 */
package app.barcode.multigroupscan

object ClearCountState : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(setBottomSheetState = 3)
}
