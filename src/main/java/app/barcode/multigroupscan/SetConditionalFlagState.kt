/*
 * Reducer that keeps isInScanState when flag is true and clears it otherwise. It always sets
 * setBottomSheetState to 3.
 */
package app.barcode.multigroupscan

class SetConditionalFlagState(private val flag: Boolean) : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(isInScanState = if (flag) state.isInScanState else false, setBottomSheetState = 3)
}
