/*
 * Builds a reducer that points the multi-scan state at one input: it sets the label, the entry
 * limit parsed by the view model, the keyboard request, the flag and the groups.
 */
package app.barcode.multigroupscan

import app.di.factories.InputValue
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class ApplyLabelState(
    private val label: String?,
    private val inputs: List<Input>,
    private val viewModel: BarcodeMultiScanViewModel,
    private val value: String,
    private val flag: Boolean,
    private val groups: List<List<InputValue<Input>>>
) : Function1<MultiScanViewState, MultiScanViewState> {
    /**
     * Needs a non-empty inputs list. The refresh pair comes from the view model's current state,
     * not from the state argument.
     */
    override fun invoke(state: MultiScanViewState): MultiScanViewState = state.copy(
        currentInputLabel = label ?: inputs[0].label.orEmpty(),
        singleInputEntriesCount = viewModel.parseMaxEntries(value, inputs[0]),
        shouldFocusAndOpenKeyboard = true,
        initialFlag = flag,
        // Flip the first value of the current pair so observers see a new event
        refreshListFlag = Pair(!viewModel.state.value.refreshListFlag.first, false),
        barcodeList = groups
    )
}
