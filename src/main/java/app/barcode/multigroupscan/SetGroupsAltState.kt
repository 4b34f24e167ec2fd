/*
 * Reducer that replaces the whole barcodeList with the captured groups and keeps every other
 * field. It behaves the same as SetGroupsState.
 */
package app.barcode.multigroupscan

import app.di.factories.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class SetGroupsAltState(private val groups: List<List<InputValue<Input>>>) : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(barcodeList = groups)
}
