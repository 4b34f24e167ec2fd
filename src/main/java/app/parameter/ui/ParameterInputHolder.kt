/*
 * Binds one text Input parameter to a data-bound row and sends each edit back to the value
 * listener, the view model and the sort-order model when one is bound. bind sets the row's label,
 * enabled and expanded state, theme tint, loading state, text and click and focus listeners, then
 * hands the row to bindParameterView and flushes pending bindings. The text watcher is added once
 * in init and reports edits only while the field has focus. Losing focus reports the final text.
 * updateEditTextLayout is shared by the watcher, the focus handler and clearing, and decides
 * whether the clear button shows and how much end padding the field gets.
 */
package app.parameter.ui

import android.os.Handler
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import app.di.factories.InputValue
import app.di.factories.InputValueListener
import app.di.factories.SimpleTextWatcher
import app.databinding2.ReportInputBinding
import app.parameter.dialog.FormatUtils
import app.parameter.dialog.ParameterDialogHelper
import app.refine.RefineEvent
import app.res.OfflineModeManager
import app.res.ResourceIds
import app.res.ResourceIdsExtra
import app.state.ThemeColors
import app.upload2.AccessibilityHelper
import app.util.showIfNotFinishing
import app.util.KeyboardUtils2
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.bindParameterView
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.IconModel

/**
 * currentPosition is fixed at construction and passed to bindParameterView on every bind.
 */
class ParameterInputHolder(
    val binding: ReportInputBinding,
    private val isDark: LiveData<Boolean>,
    val valueUpdater: InputValueListener,
    val viewModel: ParameterViewModel,
    private val mainThreadHandler: Handler,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val offlineModeTracker: OfflineModeManager,
    themeColorsLiveData: LiveData<ThemeColors>,
    private val currentPosition: Int
) : ParameterBarcodeBaseViewHolder(binding) {

    /**
     * The delegate is given each InputValue first in bind and is exposed to the layout as
     * filterModel.
     */
    private val inputDelegate = ShimmerAffectedInputBinder<Input>(
        binding.shimmerView,
        offlineModeTracker,
        themeColorsLiveData,
        viewModel.getLoadingInputNames(),
        this,
        binding
    )

    private val textWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Only edits made while the field has focus are reported, so setText on an unfocused
            // field, as in bind, is ignored here.
            if (!binding.valueEditText.hasFocus()) return
            val newValue = binding.valueEditText.text.toString()
            // With no input on the binding there is nothing to report the change against, so it is
            // dropped.
            val input = binding.input ?: return

            updateEditTextLayout(input, newValue)
            // The gen-ai indicator container that bind may have shown is hidden as soon as the
            // user types.
            binding.container.visibility = View.GONE

            // Blank text, including whitespace only such as "  ", asks the view model to show the
            // mask.
            val shouldShow = newValue.isBlank()

            viewModel.updateParameterAction(
                shouldShowMask = shouldShow,
                action = input.parameterActions?.filterNot {
                    it?.type == "InputAction"
                }?.getOrNull(0)
            )
            // The same text goes to refine handling, then the value listener, then the sort-order
            // model if present.
            viewModel?.onRefineEvent(RefineEvent.StringInputEvent(newValue, input))
            valueUpdater.onValueChanged(input, newValue)
            binding.sortOrder?.setInputValue(input, newValue)
        }
    }

    init {
        // It is registered per holder rather than per bind, so rebinding a recycled holder does
        // not add more watchers.
        binding.valueEditText.addTextChangedListener(textWatcher)
    }

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        // The delegate must hold the new value before the layout reads it through filterModel.
        inputDelegate.setInputValue(inputValue)
        val input = inputValue.inputElement
        // A value that is not a String becomes null, and setText below then empties the field.
        val value = inputValue.value as? String
        val context = binding.root.context

        with(binding) {
            this.input = input
            filterModel = inputDelegate
            isSelected = offlineModeTracker.isOfflineMode()
            isEnabled = viewModel.isInputEnabled(input.parameterActions)
            // isInline is true only when inline is explicitly false; null attributes or a null
            // flag give false.
            val isInline = input.attributes?.inline == false
            if (isInline) {
                super.requestFocusIfMatched(input, viewModel, mainThreadHandler)
            }
            isExpanded = isInline
            showHint = !isInline && !input.readOnly
            // The maxLength string is parsed to an Int, so "40" gives 40; a missing or non-numeric
            // value gives Int.MAX_VALUE.
            maxLines = input.attributes?.maxLength?.let { it.toIntOrNull() } ?: Int.MAX_VALUE
            showIcon = isInputAloneInPage
            binding.tvParamLabel.visibility = if(input.label?.isNotEmpty() == true) View.VISIBLE else View.GONE

            // The background is tinted with the border colour only when the theme LiveData already
            // holds a value; otherwise it keeps the drawable's own colour.
            val d = ResourceIdsExtra.inputBackground
            val d2 = ContextCompat.getDrawable(context, d)
            if (d2 != null) {
                themeColorsLiveData.value?.let { d2.setTint(it.inputBorderColor) }
                binding.valueEditText.background = d2
            }
        }

        // Loading is tracked by input name, so a nameless input neither starts nor stops loading,
        // and offline mode always takes the stop branch.
        if (input.isLoading && !offlineModeTracker.isOfflineMode()) {
            input.name?.let { viewModel.startLoading(it) }
        } else {
            input.name?.let { viewModel.stopLoading(it) }
        }

        // This is compared before setText so the focus listener knows whether bind replaced the
        // text.
        val isValueChanged = binding.valueEditText.text.toString() != value
        with(binding.valueEditText) {
            setText(value)
            // The listener is replaced on each bind so it captures this bind's input and
            // isValueChanged.
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                onValueFocusChanged(this@ParameterInputHolder, input, this, isValueChanged, view, hasFocus)
            }
        }
        // The footer end margin is zero for isInline rows and the inputMarginEnd dimension
        // otherwise; a footer without margin params is left alone.
        val endPadding = binding.footer.layoutParams as? ViewGroup.MarginLayoutParams
        endPadding?.let {
            if (input.attributes?.inline == false) {
                it.marginEnd = 0
            } else {
                it.marginEnd = binding.root.resources.getDimension(ResourceIds.inputMarginEnd).toInt()
            }
        }

        // Accessibility echoes the formatted label followed by a period.
        AccessibilityHelper.setEchoTextDelegate(binding.valueEditText, "${formatLabel(input)}.")
        binding.valueLiveData = themeColorsLiveData
        binding.flagLiveData = isDark

        // This runs after setText so the clear button matches the bound value and current focus.
        updateEditTextLayout(input, value)

        with(binding.actionButton) {
            setOnClickListener {
                onClearClicked(input, this@ParameterInputHolder, it)
            }
        }

        with(binding.contentLayout) {
            setOnClickListener {
                onLabelClicked(this@ParameterInputHolder, input, it)
            }
        }

        // The gen-ai indicator shows only for gen_ai inputs while online; a missing icon colour
        // falls back to 0.
        if (input.oneExtendType == "gen_ai" && !offlineModeTracker.isOfflineMode()) {
            binding.container.visibility = View.VISIBLE
            val color = themeColorsLiveData.value?.genAiIconColor ?: 0
            binding.infoIcon.setIcon(IconModel("now-mobile-icons-cards", FormatUtils.formatColor(color), value = "e936"))
        } else {
            binding.container.visibility = View.GONE
        }

        val itemBinder = binding.inputFormContainer
        bindParameterView(itemBinder, inputValue.inputElement,inputValue.inputElement.label, viewModel, parameterDialogHelper, currentPosition)
        // Evaluates the data-binding variables set above immediately instead of waiting for the
        // next frame.
        binding.executePendingBindings()
    }

    /**
     * The clear button shows with clearButtonPaddingEnd on the end side only when showDeleteAll is
     * true, the text is not blank, inline is not explicitly false and the field is focused. For
     * example, "ab" with inline null while focused shows it, and all other cases use uniform
     * padding and hide it.
     */
    private fun updateEditTextLayout(input: Input?, newValue: String?) {
        // A null input leaves padding and button state untouched.
        if (input == null) return
        val endPading = binding.root.resources.getDimension(ResourceIds.clearButtonPaddingEnd).toInt()
        val paddingAll = binding.root.resources.getDimension(ResourceIds.inputPadding).toInt()
        val canClickDeleteAll = input.attributes?.showDeleteAll == true && !newValue.isNullOrBlank()
        when {
            canClickDeleteAll && input.attributes?.inline != false && binding.valueEditText.hasFocus() -> {
                binding.valueEditText.setPaddingRelative(paddingAll, paddingAll,endPading, paddingAll)
                binding.actionButton.visibility = View.VISIBLE
            }
            canClickDeleteAll  && !binding.valueEditText.hasFocus() -> {
                binding.valueEditText.setPaddingRelative(paddingAll,paddingAll,paddingAll,paddingAll)
                binding.actionButton.visibility = View.GONE
            }
            else -> {
                binding.valueEditText.setPaddingRelative(paddingAll,paddingAll,paddingAll,paddingAll)
                binding.actionButton.visibility = View.GONE
            }
        }
    }

    companion object {

        @JvmStatic
        private fun onLabelClicked(holder: ParameterInputHolder, input: Input, view: View) {
            val context = holder.binding.contentLayout.context
            if (AccessibilityHelper.isAccessibilityServiceEnabled(context)) {
                holder.binding.valueEditText.requestFocus()
                KeyboardUtils2.showKeyboard(context, holder.binding.valueEditText)
                holder.binding.sortOrder?.showInputElement(input)
            }
        }

        /**
         * The value is cleared at once only when confirmDeletion is explicitly false; otherwise a
         * discard dialog opens and clears only through its delete action.
         */
        private fun onClearClicked(input: Input, holder: ParameterInputHolder, button: View) {
            if(input.attributes?.confirmDeletion == false){
                holder.clearValue(input)
            }else{
                (holder.parameterDialogHelper.createDiscardDialog(
                    context = holder.binding.root.context,
                    onCancelClicked = { it.dismiss() },
                    onDeleteClicked = {
                        it.dismiss()
                        holder.clearValue(input)
                    }
                )).showIfNotFinishing()
            }
        }

        @JvmStatic
        private fun onValueFocusChanged(
            holder: ParameterInputHolder,
            input: Input,
            editText: EditText,
            isValueChanged: Boolean,
            view: View,
            hasFocus: Boolean
        ) {
            val newValue = holder.binding.valueEditText.text.toString()
            if (!hasFocus) {
                holder.valueUpdater.onValueChanged(input, newValue)
                holder.binding.sortOrder?.setInputValue(input, newValue)
                KeyboardUtils2.hideSoftInput(editText)
            }
            holder.updateEditTextLayout(input, newValue)
            holder.viewModel.updateParameterAction(
                shouldShowMask = newValue.isBlank(),
                action = input.parameterActions?.filterNot {
                    it?.type == "InputAction"
                }?.getOrNull(0)
            )
            holder.viewModel?.onRefineEvent(RefineEvent.StringInputEvent(newValue, input))
            // isValueChanged is fixed at bind, so every focus gain until the next bind puts the
            // cursor at the end, e.g. index 3 for "abc".
            if (isValueChanged && hasFocus) {
                editText.setSelection(newValue.length)
            }
        }
    }

    /**
     * Pushes the empty value to the listener and the sort-order model directly, since the watcher
     * reports only while the field has focus.
     */
    private fun clearValue(input: Input) {
        binding.valueEditText.setText("")
        updateEditTextLayout(input, "")
        valueUpdater.onValueChanged(input, "")
        binding.sortOrder?.setInputValue(input, "")
    }
}
