/*
 * Reducer that writes the given count straight into setBottomSheetState; for example,
 * SetCountState(4) yields 4.
 */
package app.barcode.multigroupscan

class SetCountState(private val count: Int) : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(setBottomSheetState = count)
}
