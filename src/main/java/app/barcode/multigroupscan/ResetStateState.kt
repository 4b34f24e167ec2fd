/*
 * Reducer that only clears the request to focus and open the keyboard.
 */
package app.barcode.multigroupscan

object ResetStateState : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(shouldFocusAndOpenKeyboard = false)
}
