/*
 * Binds a select input whose chosen values appear as a subtitle of choice labels. bind first
 * updates the shimmer binder, then filters the input through the view model and requests focus
 * when the input matches. It fills the binding variables, turns the stored value into labels by
 * matching choice values, and finishes with the shared parameter view setup.
 */
package app.parameter.ui

import android.os.Handler
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bindParameterView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.di.factories.InputValue
import app.parameter.dialog.ParameterDialogHelper
import app.res.OfflineModeManager
import app.state.ThemeColors
import app.databinding2.ReportFormBinding

class SelectViewHolder(
    private val binding: ReportFormBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    offlineModeTracker: OfflineModeManager,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int
) : ParameterBarcodeBaseViewHolder(
    binding = binding,
) {

    /**
     * Created once per holder with the view model's loading input names; binding.presenter
     * receives it on each bind.
     */
    private val adapter = ShimmerAffectedInputBinder<Input>(
        binding.shimmerView,
        offlineModeTracker,
        themeColorsLiveData,
        viewModel.getLoadingInputNames(),
        this,
        binding
    )

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        adapter.setInputValue(inputValue)
        val input = viewModel.filterParameterElements(inputValue.inputElement)
        requestFocusIfMatched(input, viewModel, mainThreadHandler)
        // A null value becomes an empty string, which the when below turns into an empty subtitle.
        val value = inputValue.value ?: ""
        binding.input = input
        binding.screenData = themeColorsLiveData
        binding.loading = isDarkLiveData
        binding.presenter = adapter
        binding.enabled = viewModel.getParameterActionItemList(input.parameterActions)
        // A null choice list or null entries simply leave nothing to match.
        val choices = input.choices.orEmpty().filterNotNull()
        // Each value is matched to the label of the first choice with an equal value. Example:
        // ["a","b"] with labels "Alpha" and "Beta" gives "Alpha, Beta", and an unmatched String
        // gives "".
        val label = when (value) {
            is Collection<*> -> value.map { v -> choices.firstOrNull { it.value == v as? String }?.label }
                .joinToString(", ")

            is String -> choices.firstOrNull { it.value == value }?.label.orEmpty()
            else -> ""
        }
        binding.subtitle.let { subtitle ->
            subtitle.text = label
        }
        // Receives the unfiltered inputElement, not the filtered input used for the binding above.
        bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        binding.executePendingBindings()
    }
}
