/*
 * Binds one boolean parameter input into a list row that holds both a switch and a checkbox, and
 * each button is wrapped in its own shimmer binder. On bind, the render type chooses which binder
 * becomes the binding's input state. The stored value is pushed into both buttons while their
 * listeners are detached, and then the shared listener is attached so that only user toggles reach
 * onCheckedChanged. That method writes the new value through the bound item unless the input is
 * read-only. When an accessibility service is on, tapping a container flips its button, and a
 * per-container delegate announces the label with the live checked state.
 */
package app.parameter.ui

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType
import app.databinding2.ParameterItemBinding
import app.parameter.dialog.ParameterDialogHelper
import app.upload2.AccessibilityHelper.isAccessibilityServiceEnabled
import androidx.core.view.isVisible
import app.di.factories.InputValue
import app.res.OfflineModeManager
import app.state.ThemeColors

class BooleanItemViewHolder(
        private val binding: ParameterItemBinding,
        private val isDarkLiveData: LiveData<Boolean>,
        themeColorsLiveData: LiveData<ThemeColors>,
        offlineModeTracker: OfflineModeManager,
        private val viewModel: ParameterViewModel,
        private val parameterDialogHelper: ParameterDialogHelper,
        private val currentPositionInRecyclerView: Int
) : ParameterBarcodeBaseViewHolder(binding), LifecycleOwner {

    private val switchHolder: ShimmerAffectedInputBinder<Input>
    private val checkBoxHolder: ShimmerAffectedInputBinder<Input>

    /**
     * Both binders share the offline tracker, theme colours and choices stream, and differ only in
     * the shimmer view they wrap: one for the switch, one for the checkbox.
     */
    init {
        val input = ShimmerAffectedInputBinder<Input>(binding.shimmerViewSwitch, offlineModeTracker, themeColorsLiveData, viewModel.getChoicesLiveData(), this, binding)
        switchHolder = input
        val input2 = ShimmerAffectedInputBinder<Input>(binding.shimmerViewCheckBox, offlineModeTracker, themeColorsLiveData, viewModel.getChoicesLiveData(), this, binding)
        checkBoxHolder = input2
    }

    /**
     * One listener serves both buttons, and it is attached only at the end of each bind, after the
     * stored value has been set.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        onCheckedChanged(buttonView, isChecked)
    }
    
    /**
     * Flipping isChecked fires checkedChangeListener, so an accessibility tap on a container
     * reaches the view model by the same path as a direct toggle; toggleSwitch works the same way
     * for the switch.
     */
    private fun toggleCheckBox(view: View) {
        val checked = !binding.checkBox.isChecked
        binding.checkBox.isChecked = checked
    }
    
    private fun toggleSwitch(view: View) {
        val checked = !binding.toggleSwitch.isChecked
        binding.toggleSwitch.isChecked = checked
    }
    
    /**
     * Read-only inputs and rows with no bound input return without writing; otherwise the value
     * goes to binding.item, and nothing is written when item is null.
     */
    private fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val input = binding.input
        if (input != null && input.readOnly) return
        binding.item?.setInputValue(binding.input ?: return, isChecked)
    }
    
    /**
     * Strings match only "true" ignoring case, so "TRUE" gives true while "yes" or "1" give false;
     * null and numbers also give false.
     */
    private fun toBoolean(value: Any?): Boolean = when (value) {
        is Boolean -> value
        is String -> value.toBoolean()
        else -> false
    }
    
    private fun setAccessibilityLabel(parentLayout: ViewGroup, booleanViewId: Int, input: Input, getLabel: (Input) -> String) {
        ViewCompat.setAccessibilityDelegate(
                parentLayout,
                BooleanAccessibilityDelegate(booleanViewId, getLabel, input)
        )
    }
    
    override fun bind(inputValue: InputValue<Input>, isInputAloneInPage: Boolean, isInputFirstInPage: Boolean, themeColorsLiveData: LiveData<ThemeColors>) {
        switchHolder.setInputValue(inputValue)
        checkBoxHolder.setInputValue(inputValue)
        val input = inputValue.inputElement 
        val value = inputValue.value
        binding.input = inputValue.inputElement
        
        // The CHECKBOX render type uses the checkbox binder; any other type, or missing
        // attributes, falls back to the switch binder.
        binding.setInputState(if (inputValue.inputElement.attributes?.renderType == RenderType.CHECKBOX) checkBoxHolder else switchHolder)
        
        // Detaching first keeps setChecked from firing onCheckedChanged, which would otherwise
        // write the stored value back as though the user had toggled it.
        binding.toggleSwitch.setOnCheckedChangeListener(null)
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.setChecked(toBoolean(value))
        // The theme is set before this flush, as the switch's theme binding reads it.
        binding.liveItem = themeColorsLiveData
        binding.loadingState = isDarkLiveData
        binding.executePendingBindings()
        binding.toggleSwitch.setOnCheckedChangeListener(checkedChangeListener)
        binding.checkBox.setOnCheckedChangeListener(checkedChangeListener)
        
        binding.setVisible(viewModel.hasParameterActions(inputValue.inputElement.parameterActions))
        
        // Bind parameter view
        ParameterViewBinder.bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        // Visibility is read after bindParameterView has run, so enabling follows the state that
        // call leaves on the content view.
        binding.setEnabled(binding.inputFormContainer.content.visibility == View.VISIBLE)
        
        binding.executePendingBindings()

        // For accessibility
        if (isAccessibilityServiceEnabled(itemView.context) && !input.readOnly) {
            binding.checkBoxContainer.setOnClickListener{ toggleCheckBox(it) }
            binding.switchContainer.setOnClickListener{ toggleSwitch(it) }
        } else {
            binding.checkBoxContainer.setOnClickListener(null)
            binding.switchContainer.setOnClickListener(null)
        }
        val parentLayout = binding.checkBoxContainer
        val booleanView = binding.checkBox
        // A delegate is set only on a container that is visible after the last flush; a hidden
        // container keeps whatever delegate it had before.
        if (parentLayout.isVisible) {
            setAccessibilityLabel(parentLayout, booleanView.id, input) { formatLabel(it) }
        }

        val parentLayoutS = binding.switchContainer
        val booleanViewS = binding.toggleSwitch
        if (parentLayoutS.isVisible) {
            setAccessibilityLabel(parentLayoutS, booleanViewS.id, input) { formatLabel(it) }
        }
    }

    /**
     * Holds the view id rather than the view and looks the button up under the host each time a
     * node is built, so the announcement is the label followed by the current state, for example
     * true right after a toggle.
     */
    private class BooleanAccessibilityDelegate(
        private val booleanViewId: Int,
        private val getLabel: (Input) -> String,
        private val input: Input
    ) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val booleanView = (host as ViewGroup).findViewById<CompoundButton>(booleanViewId) // Fetch item dynamically
            info.text = "${getLabel(input)} ${booleanView?.isChecked}"
        }
    }

}
