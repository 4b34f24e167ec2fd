/*
 * Shows a reference-list input's chosen value as subtitle text. A single ReferenceListSelection
 * gives its displayValue; anything else is turned into a list whose display values are joined with
 * commas, falling back to the value's toString. With no text and no placeholder, the not-selected
 * string is shown.
 */
package app.parameter.ui

import android.content.Context
import androidx.lifecycle.LiveData
import app.databinding2.ItemBinding5
import app.di.factories.InputValue
import app.res.ResourceIds3
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList

internal class ReferenceListViewHolder(
    private val binding: ItemBinding5
): ParameterBarcodeBaseViewHolder(binding) {

    /**
     * A null list gives null, so the caller falls back to toString; a null displayValue becomes
     * empty, so entries A, null and C join to "A, , C".
     */
    private fun List<ReferenceListSelection>?.joinDisplayValues(): String? {
        return this?.joinToString(", ") { it.displayValue.orEmpty() }
    }

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        binding.input = inputValue.inputElement
        binding.liveData = themeColorsLiveData

        val value = inputValue.value

        val context: Context = binding.root.context

        val text =
            when (value) {
                is ReferenceListSelection -> value.displayValue
                else -> value?.asReferenceListSelectionList().joinDisplayValues() ?: value?.toString()
            }
        // A null or empty text shows the not-selected text, not the string "null"; an input with
        // a placeholder, which the binding sets as the hint, keeps showing that hint instead.
        binding.subtitleView.text = text.orEmpty()
        if (text.isNullOrEmpty() && inputValue.inputElement.placeholder.isNullOrEmpty()) {
            binding.subtitleView.text = context.getString(ResourceIds3.not_selected)
        }
        context.getString(ResourceIds3.ellipsis)

        // Applies the bound values at once, before the next frame.
        binding.executePendingBindings()
    }
}
