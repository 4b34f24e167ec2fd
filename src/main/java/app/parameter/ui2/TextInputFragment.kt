/*
 * Keeps the input and its value in the ParameterViewModel, not in this fragment, and looks that
 * view model up from the parent's store, or from the activity's when there is no parent fragment.
 * onCreateView reads the current input once and builds the label, the edit field and the OK button
 * in code. OK and system back both end in the view model's onBackPressed, and only OK calls
 * setSelectedValue first.
 */
package app.parameter.ui2

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.state.ThemeColors
import com.zennetec.mobilesky.parameter.ParameterViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import viewmodel.ProviderMapViewModelFactory

/**
 * Full-screen editor for the text value of the parameter view model's current input. Done stores
 * the text as the input's value and closes the screen; back closes it without storing.
 */
class TextInputFragment : DaggerFragment() {

    companion object {
        fun newInstance(): TextInputFragment = TextInputFragment()
    }

    @Inject
    lateinit var viewModelFactory: ProviderMapViewModelFactory

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    lateinit var viewModel: ParameterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared with the parent parameter fragment, which owns the values.
        val owner = parentFragment ?: requireActivity()
        viewModel = ViewModelProvider(owner.viewModelStore, viewModelFactory).get(ParameterViewModel::class.java)
        // Passing this fragment as the lifecycle owner means the callback takes back presses only
        // while the fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onBackPressed()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val input = viewModel.currentInput()
        // This is 16 dp in pixels, truncated: a density of 2.0 gives 32, and a density of 2.75
        // gives 44.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val label = TextView(context).apply { text = input?.label }
        val editText = EditText(context).apply {
            // as? String leaves the field empty when no value is stored or when the stored value
            // is not a String.
            setText(viewModel.getSelectedValue(input) as? String)
            hint = input?.placeholder
            isEnabled = input?.readOnly != true
            // A maxLength that parses as a whole number, such as 40, caps the text at 40
            // characters; a missing or non-numeric value leaves the field with no length filter.
            input?.attributes?.maxLength?.toIntOrNull()?.let { filters = arrayOf(InputFilter.LengthFilter(it)) }
        }
        val doneButton = Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                // This is the same test as the field's enabled state, so only an editable input is
                // written; a null input writes nothing but still closes the screen.
                if (input != null && input.readOnly != true) {
                    viewModel.setSelectedValue(input, editText.text.toString())
                }
                viewModel.onBackPressed()
            }
        }
        // The colours are read once, from the LiveData's current value: later theme changes do not
        // reach these views, and with no value the platform colours stay.
        themeColorsLiveData.value?.let {
            label.setTextColor(it.textColor)
            editText.setTextColor(it.textColor)
            doneButton.setTextColor(it.textColor)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            themeColorsLiveData.value?.let { setBackgroundColor(it.backgroundColor) }
            addView(label)
            addView(editText, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(doneButton)
        }
    }
}
