/*
 * Binds a generic parameter input. It first schedules the base class's delayed accessibility focus
 * if the view model is waiting on this input. It then fills the data-binding variables from the
 * theme and dark-mode live data and from the view model's resolved parameter actions.
 * ParameterViewBinder then builds the input's form inside the container, and the bindings are
 * flushed at the end.
 */
package app.parameter.ui

import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.databinding2.ParameterInputBinding
import app.di.factories.InputValue
import app.parameter.dialog.ParameterDialogHelper
import app.state.ThemeColors
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class ParameterInputViewHolder(
    private val binding: ParameterInputBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val lifecycleOwner: LifecycleOwner?,
    private val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int,
) : ParameterBarcodeBaseViewHolder(binding) {

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        val input = inputValue.inputElement

        // This is called first so that a focus post left over from an earlier bind of this
        // recycled holder is removed before the new input is checked.
        requestFocusIfMatched(input, viewModel, mainThreadHandler)
        binding.liveItem = themeColorsLiveData
        binding.liveVisibility = isDarkLiveData
        binding.expanded = viewModel.resolveParameterActions(input.parameterActions)
        binding.input = inputValue.inputElement

        // The binding observes the two LiveData variables only through this owner; when it is null
        // they are not observed.
        binding.lifecycleOwner = lifecycleOwner

        ParameterViewBinder.bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView,
        )

        // Apply the pending bindings immediately
        binding.executePendingBindings()
    }
}
