/*
 * Binds one number parameter input to either an underlined or a boxed edit field, chosen by render
 * type, and wires that field's text, focus, editor and accessibility handling. Typed text flows
 * through textWatcher into the view model's text values and on to the number helper's validation;
 * PERCENTAGE inputs get a trailing % before anything is stored. Leaving the field may clear it and
 * flip the input's flag in the boolean values, and the Done action just drops focus to reach that
 * path. bind must run before any handler fires, since it sets the lateinit field that they all
 * read.
 */
package app.parameter.ui

import android.annotation.SuppressLint
import android.os.Handler
import android.text.Editable
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterNumberItemUtils
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import app.databinding2.InputFormBinding2
import app.parameter.dialog.ParameterDialogHelper
import app.upload2.AccessibilityHelper.isAccessibilityServiceEnabled
import app.di.factories.InputValue
import app.di.factories.SimpleTextWatcher
import app.di.providers.ParameterNumberItemHelper
import app.res.OfflineModeManager
import app.state.ThemeColors
import com.zennetec.nowchat.utilities.KeyboardUtils.hideKeyboard
import com.zennetec.nowchat.utilities.KeyboardUtils.showKeyboard
import java.util.Locale

class NumberItemViewHolder(
	val binding: InputFormBinding2,
    private val isDarkLiveData: LiveData<Boolean>,
	val viewModel: ParameterViewModel,
	private val mainThreadHandler: Handler,
    themeColorsLiveData: LiveData<ThemeColors>,
    offlineModeTracker: OfflineModeManager,
	private val parameterNumberItemHelper: ParameterNumberItemHelper,
	private val parameterDialogHelper: ParameterDialogHelper,
	private val currentPositionInRecyclerView: Int
) : ParameterBarcodeBaseViewHolder(binding) {

    private val lineShimmerHolder: ShimmerAffectedInputBinder<Input>
    private val boxShimmerHolder: ShimmerAffectedInputBinder<Input>
    /**
     * Set in bind to the field the render type picks; the watcher and listeners read this field,
     * so they act on the latest choice rather than on the field they were attached to.
     */
    private lateinit var editInputNumber: EditText
    /**
     * Captured at construction, before bind can swap in a digits listener, so that rebinding to a
     * non-INTEGER type can restore the original.
     */
    private val lineKeyListener = binding.editInputNumberLine.keyListener
    private val boxKeyListener = binding.editInputNumberBox.keyListener

    init {
        lineShimmerHolder = ShimmerAffectedInputBinder<Input>(binding.shimmerView, offlineModeTracker, themeColorsLiveData, viewModel.getChoicesLiveData(), this, binding)
        boxShimmerHolder = ShimmerAffectedInputBinder<Input>(binding.shimmerViewBox, offlineModeTracker, themeColorsLiveData, viewModel.getChoicesLiveData(), this, binding)
    }

    private val textWatcher: SimpleTextWatcher = object: SimpleTextWatcher() {
        @SuppressLint("SetTextI18n")
        override fun afterTextChanged(s: Editable?) {
            // Changes made without focus, such as the setText in bind, are ignored, so redrawing a
            // row does not store or validate its value.
            if (!editInputNumber.hasFocus()) return
            val numberValue = editInputNumber.text.toString()
            val input = binding.input ?: return
            if (input.attributes?.renderType == RenderType.PERCENTAGE) {
                // When the text is null the watcher stops here without storing anything.
                val diffChars = editInputNumber.text?.contains("%") ?: return
                // Appending % re-enters this watcher, and the second pass finds the % and stores.
                // For example, typing 5 becomes 5% with the cursor at 1, before the sign, and then
                // 5% is stored and 5 is validated.
                if (numberValue.isNotBlank() && !diffChars)  {
                    editInputNumber.setText("$numberValue%")
                    editInputNumber.setSelection(editInputNumber.text?.length?.minus(1) ?: return)
                    return
                }
            }
            // The stored text keeps the % suffix, while validation sees the number without it; an
            // input with no name is stored under an empty key.
            viewModel.getTextValues()[input.name ?: ""] = numberValue
            parameterNumberItemHelper.validate(input, numberValue.removeSuffix("%"))
        }
    }

    /**
     * Only when an accessibility service is on does tapping the bottom container focus the field
     * and open the keyboard.
     */
    private fun onContainerClick(view: View) {
        val context = binding.bottomContainer.context
        if (isAccessibilityServiceEnabled(context)) {
            editInputNumber.requestFocus()
            showKeyboard(context, editInputNumber)
        }
    }

    private fun onFocusChanged(input: Input, editText: EditText, view: View, hasFocus: Boolean) {
        // Events from a field other than the one currently chosen are ignored; focus listeners set
        // on the other field by earlier binds are not removed.
        if (view == editInputNumber) {
            if (!hasFocus) {
                // A false flag for this input clears its text on blur, flips the flag to true and
                // notifies the view model; an absent or true flag leaves the text as it is.
                if (viewModel.getBooleanValues()[input.name] == false) {
                    editText.setText("")
                    viewModel.getBooleanValues()[input.name ?: ""] = true
                    viewModel.notifyChanged()
                }
                hideKeyboard(editText)
            } else {
                if (isAccessibilityServiceEnabled(view.context)) {
                    // The cursor moves to the end so that assistive input appends rather than
                    // inserting at the start.
                    editInputNumber.setSelection((view as EditText).text?.length ?: 0)
                }
            }
        }
    }

    /**
     * Only IME Done is consumed: it clears focus, which runs onFocusChanged and hides the
     * keyboard. Other actions return false and keep their default handling.
     */
    private fun onEditorAction(editText: EditText, view: TextView, actionId: Int,
                               event: KeyEvent?): Boolean {
        var isDone = false
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus()
            isDone = true
        }
        return isDone
    }

    private fun setAccessibilityLabel(editText: EditText, input: Input, getLabel: (Input) -> String) {
        ViewCompat.setAccessibilityDelegate(
            editText,
            NumberAccessibilityDelegate(getLabel, input)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun bind(inputValue: InputValue<Input>, isInputAloneInPage: Boolean, isInputFirstInPage: Boolean, themeColorsLiveData: LiveData<ThemeColors>) {
        lineShimmerHolder.setInputValue(inputValue)
        boxShimmerHolder.setInputValue(inputValue)

        val input = inputValue.inputElement
        val value = inputValue.value

        binding.screenData = themeColorsLiveData
        binding.loading = isDarkLiveData
        binding.enabled = viewModel.hasParameterActions(input.parameterActions)
        binding.editInputNumberBox.background.setTint(themeColorsLiveData.value?.backgroundColor ?: 0)
        binding.input = input
        binding.secondaryPresenter = lineShimmerHolder
        binding.presenter = boxShimmerHolder

        if (input.attributes?.renderType == RenderType.LINE) {
            this.editInputNumber = binding.editInputNumberLine
            binding.label.labelFor = binding.editInputNumberLine.id
        } else {
            this.editInputNumber = binding.editInputNumberBox
            binding.label.labelFor = binding.editInputNumberBox.id
        }

        // Keeps numbers and the % suffix laid out left to right even under a right-to-left locale.
        this.editInputNumber.textDirection = View.TEXT_DIRECTION_LTR

        // When a theme value exists, this accent tint replaces the background tint set above;
        // without one, the box keeps the tint of 0.
        themeColorsLiveData.value?.let { binding.editInputNumberBox.background?.setTint(it.accentColor) }
        binding.bottomContainer.setOnClickListener { onContainerClick(it) }
        
        editInputNumber.apply {
            setText(ParameterNumberItemUtils.getPreciseFloatValue(value?.toString()).let {
                // Only a non-blank value gets the %, so an empty input shows empty text rather
                // than a lone %.
                if (input.attributes?.renderType == RenderType.PERCENTAGE && it.isNotBlank()) {
                    "$it%"
                } else {
                    it
                }
            })
            addTextChangedListener(textWatcher)
            setOnFocusChangeListener { view, hasFocus ->
                onFocusChanged(input, this, view, hasFocus)
            }
            setOnEditorActionListener { view, actionId, event ->
                onEditorAction(this, view, actionId, event)
            }
        }
        if (input.attributes?.renderType == RenderType.INTEGER) {
            // Allows a sign but no decimal point for INTEGER inputs. Other render types get back
            // the key listener the field had originally.
            editInputNumber.keyListener = DigitsKeyListener.getInstance(Locale.getDefault(),true, false)
        } else {
            editInputNumber.keyListener = if (editInputNumber == binding.editInputNumberLine) lineKeyListener else boxKeyListener
        }
        // For accessibility
        setAccessibilityLabel(editInputNumber, input) { formatLabel(it) }
        
        // Bind parameter view
        ParameterViewBinder.bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        
        // Flushes the theme, presenter and input assignments made above in a single pass.
        binding.executePendingBindings()
    }

    private class NumberAccessibilityDelegate(
        private val getLabel: (Input) -> String,
        private val input: Input
    ) : AccessibilityDelegateCompat() {

        /**
         * Text is read when the node is built, so the announcement is the current entry followed
         * by the formatted label, for example the typed digits before the label.
         */
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val title = (host as EditText).text
            info.text = "$title ${getLabel(input)}"
        }
    }

    companion object
}
