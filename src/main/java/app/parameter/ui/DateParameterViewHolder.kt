/*
 * Binds a date input row. It calls the base requestFocusIfMatched, hands the value to the shimmer
 * binder, puts the date text from ParameterDateItemHelper into the label, and enables the row from
 * the view model's areActionsEnabled over the input's parameterActions. The inner input card is
 * then filled by ParameterViewBinder.
 */
package app.parameter.ui

import android.annotation.SuppressLint
import android.os.Handler
import androidx.lifecycle.LiveData
import app.parameter.dialog.ParameterDialogHelper
import app.databinding2.InputCardBinding
import app.databinding2.ReportElementBinding
import app.di.factories.InputValue
import app.di.providers.ParameterDateItemHelper
import app.res.OfflineModeManager
import app.state.ThemeColors
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/**
 * currentPositionInRecyclerView is fixed at construction and passed unchanged to
 * ParameterViewBinder on every bind.
 */
internal class DateParameterViewHolder(
    private val binding: ReportElementBinding,
    private val mainThreadHandler: Handler,
    private val themeColorsLiveData: LiveData<ThemeColors>,
    private val isDarkLiveData: LiveData<Boolean>,
    private val offlineModeTracker: OfflineModeManager?,
    private val parameterDateItemHelper: ParameterDateItemHelper,
    private val viewModel: ParameterViewModel,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int
) : ParameterBarcodeBaseViewHolder(binding) {

    private val inputDelegate =
        ShimmerAffectedInputBinder<Input>(
            binding.shimmerView,
            offlineModeTracker,
            themeColorsLiveData,
            viewModel.inputValuesLiveData,
            this,
            binding
        )

    @SuppressLint("SimpleDateFormat")
    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        val input = inputValue.inputElement
        // Focus is requested first, for the same input the enabled state below applies to.
        super.requestFocusIfMatched(input, viewModel, mainThreadHandler)
        inputDelegate.setInputValue(inputValue)

        binding.input = inputValue.inputElement

        binding.style = inputDelegate

        // prepare is called with the same inputValue just before formatDate reads it.
        parameterDateItemHelper.prepare(inputValue)
        val context = binding.root.context
        val itemValue = parameterDateItemHelper.formatDate(inputValue, context)

        binding.label.text = itemValue

        binding.item = themeColorsLiveData

        binding.expanded = isDarkLiveData

        // Recomputed on each bind, so a recycled row does not keep another input's enabled state.
        val actionsEnabled = viewModel.areActionsEnabled(input.parameterActions)
        binding.enabled = actionsEnabled

        // Input form container
        val inputFormContainerBinding: InputCardBinding = binding.inputFormContainer
        // The card gets the element straight from inputValue, with the element's label passed as a
        // separate argument.
        ParameterViewBinder.bindParameterView(
            inputFormContainerBinding,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )

        // Applies the values set above immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
