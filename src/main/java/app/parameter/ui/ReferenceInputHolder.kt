/*
 * Binds a reference-type parameter row: it turns the input's raw value into caption text, builds
 * the arrow's accessibility description and wires up the shared parameter form container. The raw
 * value may be a single ReferenceListSelection or something convertible to a list of them; lists
 * are joined with ", ", and other values fall back to toString. Whether the row is shown as
 * enabled depends on the input type, either the view model's reference flag or whether the app is
 * online. The selected state is read after ParameterViewBinder has bound the container, so that
 * call must come first.
 */
package app.parameter.ui

import android.os.Handler
import android.view.View
import androidx.lifecycle.LiveData
import app.di.factories.InputValue
import app.databinding2.SectionBinding4
import app.parameter.dialog.ParameterDialogHelper
import app.parameter.dialog.ParameterVoiceOver
import app.res.OfflineModeManager
import app.res.R
import app.state.ThemeColors
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputType
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ReferenceListSelection
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.asReferenceListSelectionList

class ReferenceInputHolder(
    private val binding: SectionBinding4,
    private val isDarkLiveData: LiveData<Boolean>,
    private val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val offlineModeTracker: OfflineModeManager,
    private val parameterVoiceOver: ParameterVoiceOver,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int
) : ParameterBarcodeBaseViewHolder(binding) {

    private val shimmerDelegate = ShimmerAffectedInputBinder<Input>(
        binding.shimmerView,
        offlineModeTracker,
        themeColorsLiveData,
        viewModel.getLoadingInputNames(),
        this,
        binding
    )

    /**
     * A null displayValue maps to an empty string, so that entry still keeps its separator in the
     * joined text.
     */
    private object ReferenceDisplayMapper : (ReferenceListSelection) -> CharSequence {
        override fun invoke(value: ReferenceListSelection): CharSequence {
            return value.displayValue.orEmpty()
        }
    }

    /**
     * A null list returns null, while an empty list returns an empty string. For example,
     * selections showing "A" and null give "A, ".
     */
    private fun formatDisplayValue(value: List<ReferenceListSelection>?): String? {
        val sb = StringBuilder()
        return value?.joinTo(sb, ", ", transform =  ReferenceDisplayMapper)?.toString()
    }

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        shimmerDelegate.setInputValue(inputValue)
        val inputItem = inputValue.inputElement
        super.requestFocusIfMatched(inputItem, viewModel, mainThreadHandler)
        val rawInput = inputValue.value
        val context = binding.getRoot().context
        binding.setState(shimmerDelegate)
        binding.setInput(inputValue.inputElement)
        // REFERENCE inputs follow the view model's reference flag; every other type is shown only
        // while the app is online.
        binding.setVisible(
            if (inputItem.type == InputType.REFERENCE) viewModel.getReferenceEnabled()
                else !offlineModeTracker.isOffline
        )

        // A single selection uses its displayValue directly, which may be null. Any other value is
        // converted, and its toString is used only when the conversion and join give null.
        val displayValue: CharSequence? = when(rawInput) {
            is ReferenceListSelection -> rawInput.displayValue
            else -> {
                val selectionList = rawInput?.asReferenceListSelectionList()

                formatDisplayValue(selectionList) ?: rawInput?.toString()
            }
        }

        // A null display value clears the caption rather than leaving a recycled row's old text.
        binding.caption.text = displayValue ?: ""

        // With no display value, the description is the empty string resource followed directly by
        // the button string, with no separator; otherwise it is the button string alone.
        val contentDescription = StringBuilder()
        if (displayValue.isNullOrEmpty()) {
            contentDescription.append(context.getString(R.string.empty))
        }
        contentDescription.append(context.getString(R.string.button))
        binding.arrow.contentDescription = contentDescription.toString()

        binding.setLiveItem(themeColorsLiveData)
        binding.setEnabledLive(isDarkLiveData)
        binding.setChecked(viewModel.hasParameterActions(inputItem.parameterActions))
        parameterVoiceOver.applyValueAccessibility(binding, inputItem.mandatory, viewModel.getLoadingInputNames())

        ParameterViewBinder.bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        // This must follow bindParameterView, because it reads the content visibility that call
        // sets.
        binding.setSelected(binding.inputFormContainer.content.visibility == View.VISIBLE)
        binding.executePendingBindings()
    }
}
