/*
 * Builds a vertical layout by hand: a text box prefilled from the current param's string value,
 * and a submit button whose text color follows the theme LiveData. Both the button and the
 * keyboard's Done action call submit(), which stores a trimmed StringParamValue under the field's
 * id in the activity-scoped params view model. onCreateView must run first, because it fills
 * paramsViewModel and field, which submit() reads.
 */
package edittext

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.state.ThemeColors
import com.zennetec.mobilesky.ui.params.ParamRefreshListener
import com.zennetec.mobilesky.ui.params.ParamsViewModel2
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.StringParamValue
import dagger.android.support.DaggerFragment
import res.R
import javax.inject.Inject

/**
 * Edits the text of the selected string param. A form made of one text box refreshes through the
 * activity on submit; otherwise submitting goes back to the param list.
 */
class EditTextParamFragment : DaggerFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var themeColorsLiveData: LiveData<ThemeColors>

  /**
   * Set in onCreateView; submit() is wired only to views made there, so it never runs before this
   * is set.
   */
  private lateinit var paramsViewModel: ParamsViewModel2

  private var field: ParamFieldModel? = null

  private var editText: EditText? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The view model is scoped to the activity, so the value lands in the same session as the
    // other param screens.
    paramsViewModel = ViewModelProvider(requireActivity(), viewModelFactory)[ParamsViewModel2::class.java]
    val param = paramsViewModel.currentOrSelected
    field = param?.paramField
    val context = inflater.context
    // With a text box the input allows several lines; otherwise it is a single line of text.
    val isTextBox = paramsViewModel.isTextBox
    val input = EditText(context).apply {
      hint = field?.name
      inputType = if (isTextBox) {
        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
      } else {
        InputType.TYPE_CLASS_TEXT
      }
      imeOptions = EditorInfo.IME_ACTION_DONE
      (param?.paramValue as? StringParamValue)?.value?.let { setText(it) }
      // Returns true only for Done, so other editor actions keep their default handling.
      setOnEditorActionListener { _, actionId, _ ->
        (actionId == EditorInfo.IME_ACTION_DONE).also { done -> if (done) submit() }
      }
    }
    editText = input
    val submitButton = Button(context).apply {
      setText(R.string.submit)
      setOnClickListener { submit() }
    }
    // Observing with the view's lifecycle drops the observer when the view is destroyed, and each
    // theme emission recolors the button.
    themeColorsLiveData.observe(viewLifecycleOwner) { theme -> submitButton.setTextColor(theme.primaryColor) }
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      addView(input, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
      addView(submitButton, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
  }

  override fun onDestroyView() {
    editText = null
    super.onDestroyView()
  }

  /** Without a field nothing is stored. */
  private fun submit() {
    val field = field ?: return
    // A missing edit text stores an empty string; trimming turns "  abc " into "abc".
    paramsViewModel.setValueUpdate(StringParamValue(field.id, editText?.text?.toString()?.trim().orEmpty()))
    // isTextBox is read again here rather than taken from onCreateView, so the branch follows the
    // view model's current state.
    if (paramsViewModel.isTextBox) {
      (activity as? ParamRefreshListener)?.onRefresh()
    } else {
      paramsViewModel.navigateBack()
    }
  }

  companion object {
    @JvmField
    val TAG: String = EditTextParamFragment::class.java.simpleName

    /**
     * @return new instance of [EditTextParamFragment]
     */
    @JvmStatic
    fun newInstance(): Fragment = EditTextParamFragment()
  }
}
