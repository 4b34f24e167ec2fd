/*
 * Binds a text-choice input whose subtitle lists the labels of the chosen Choice objects, using
 * the input unfiltered. bind requests focus when the view model matches the input, writes the
 * labels and the binding variables, runs the shared parameter view setup and applies the bindings
 * at once.
 */
package app.parameter.ui

import android.os.Handler
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bindParameterView
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Choice
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import app.di.factories.InputValue
import app.parameter.dialog.ParameterDialogHelper
import app.state.ThemeColors
import app.databinding2.ImageCardBinding

class TextChoiceViewHolder(
    private val binding: ImageCardBinding,
    private val viewModel: ParameterViewModel,
    private val isDarkLiveData: LiveData<Boolean>,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int
) : ParameterBarcodeBaseViewHolder(binding = binding) {
    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        val input = inputValue.inputElement
        requestFocusIfMatched(input, viewModel, mainThreadHandler)
        // With no stored value, orderedChoices is used, so the subtitle lists every choice label.
        val value = inputValue.value ?: input.orderedChoices
        binding.input = input
        // Example: two Choices labelled "A" and "B" give "A, B". Non-Choice elements and null
        // labels add empty strings, and any other value type clears the subtitle.
        binding.subtitle.text = when (value) {
            is Collection<*> -> value.joinToString(", ") { (it as? Choice)?.label ?: "" }
            is Choice -> value.label ?: ""
            else -> ""
        }
        binding.state = themeColorsLiveData
        binding.enabled = isDarkLiveData
        binding.showing = viewModel.getParameterActionItemList(input.parameterActions)
        bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        // Applies the bindings immediately so a recycled row does not show the previous input's
        // subtitle or state.
        binding.executePendingBindings()
    }
}
