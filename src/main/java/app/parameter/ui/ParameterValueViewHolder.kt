/*
 * Shows an input as a row with its current value. The value is formatted as an item count or as
 * text and is hidden when it is empty. ParameterViewBinder builds the input form. The first
 * visible mandatory input of a page is opened automatically once: autoOpenedPages, keyed by
 * parameterDocumentId, records that the open was scheduled, and a 1000 ms post on the main thread
 * handler asks the binding's model to show the input.
 */
package app.parameter.ui

import android.os.Handler
import androidx.lifecycle.LiveData
import app.databinding2.InputItemBinding
import app.di.factories.InputValue
import app.parameter.dialog.ParameterDialogHelper
import app.res.R
import app.state.ThemeColors
import app.upload2.setGone
import app.upload2.setVisible
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

class ParameterValueViewHolder(
    private val binding: InputItemBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val parameterViewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int,
) : ParameterBarcodeBaseViewHolder(binding) {
    /**
     * This runs from the delayed post. If the binding has no model, nothing is shown, but the page
     * entry is still set to true.
     */
    private fun markPageShown(
        holder: ParameterValueViewHolder,
        inputValue: InputValue<Input>,
        pageId: String?,
    ) {
        holder.binding.model?.showInputElement(
            inputValue.inputElement,
        )
        holder.parameterViewModel.autoOpenedPages()[pageId] = true // Mark page as shown
    }

    /**
     * Here is how values are formatted. A list of 3 gives the count string with 3. A blank string
     * with maxEntries "5" gives a count of 0. Null with maxEntries "2" gives a count of 0. Null
     * with maxEntries missing, "1" or non-numeric gives "". Any other value uses toString.
     */
    private fun formatValue(
        value: Any?,
        input: Input,
    ) = when {
        value is List<*> -> binding.root.context.getString(R.string.number_of_items, value.size)
        value is String && value.isBlank() && (input.attributes?.maxEntries?.toIntOrNull() ?: 0) > 1 ->
            binding.root.context.getString(R.string.number_of_items, 0)
        else ->
            value?.toString() ?: if ((input.attributes?.maxEntries?.toIntOrNull() ?: 0) > 1) {
                binding.root.context.getString(R.string.number_of_items, 0)
            } else {
                ""
            }
    }

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>,
    ) {
        binding.input = inputValue.inputElement
        val value = formatValue(inputValue.value, inputValue.inputElement)
        binding.valueTextView.text = value
        // Only an empty result hides the view. A blank string such as " " with maxEntries of at
        // most 1 stays visible.
        if (value.isEmpty()) {
            binding.valueTextView.setGone()
        } else {
            binding.valueTextView.setVisible()
        }

        // Show the first visible mandatory input of the page once, after a delay
        val pageId = parameterViewModel.parameterDocumentId
        // An absent map entry means no open has been scheduled for this document yet. The input
        // must also be first on its page, mandatory, and have hidden explicitly false; a null
        // hidden value does not qualify.
        if (isInputFirstInPage &&
            parameterViewModel.autoOpenedPages().get(pageId) == null &&
            inputValue.inputElement.mandatory &&
            inputValue.inputElement.hidden == false
        ) {
            // The entry is written at bind time, before the 1000 ms delay, so later binds do not
            // schedule more opens.
            parameterViewModel.autoOpenedPages()[pageId] = true
            mainThreadHandler.postDelayed(
                {
                    markPageShown(this, inputValue, pageId)
                },
                1000,
            )
        }

        binding.status = themeColorsLiveData
        binding.mandatoryLive = isDarkLiveData
        // The resolved parameter actions decide the binding's mandatory variable, separately from
        // input.mandatory above.
        binding.mandatory = parameterViewModel.resolveParameterActions(inputValue.inputElement.parameterActions)

        ParameterViewBinder.bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            parameterViewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView,
        )

        // Apply the pending bindings immediately
        binding.executePendingBindings()
    }
}
