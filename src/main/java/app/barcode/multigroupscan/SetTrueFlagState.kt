/*
 * Reducer that forces the first element of refreshListFlag to true and keeps its second element as
 * it was.
 */
package app.barcode.multigroupscan

object SetTrueFlagState : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(refreshListFlag = state.refreshListFlag.copy(first = true))
}
