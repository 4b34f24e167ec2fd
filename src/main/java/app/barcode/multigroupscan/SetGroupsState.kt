/*
 * Reducer that sets barcodeList to the captured groups and changes nothing else; an empty groups
 * list empties the displayed list.
 */
package app.barcode.multigroupscan

import app.di.factories.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class SetGroupsState(private val groups: List<List<InputValue<Input>>>) : Function1<MultiScanViewState, MultiScanViewState> {
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(barcodeList = groups)
}
