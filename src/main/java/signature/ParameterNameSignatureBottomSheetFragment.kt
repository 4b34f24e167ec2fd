/*
 * Injects the theme colours and the view-model factory on attach, then inflates an input field
 * bound to those colours. On the keyboard's done action the text is trimmed: an empty result shows
 * an error on the field, while a name is written to the parent fragment's SignatureViewModel and
 * the sheet closes. Typing clears any error already shown. The binding is held only between
 * onCreateView and onDestroyView.
 */
package signature

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.databinding2.InputFieldBinding
import app.navigation3.ExpandedBottomSheetFragment
import app.res.ResourceIds2
import app.res.ResourceIds3
import app.res.StyleIds2
import app.state.ThemeColors
import com.zennetec.mobilesky.SkyNowApp
import javax.inject.Inject

/**
 * Sheet where the user types a name as the signature of a parameter. Shown in the child fragment
 * manager of the signature sheet (SignatureDialogFragment2); the typed name goes to that sheet's
 * SignatureViewModel, whose observer shows it in place of a drawing.
 */
class ParameterNameSignatureBottomSheetFragment : ExpandedBottomSheetFragment() {

    @Inject
    lateinit var themeColorsLiveData: LiveData<ThemeColors>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding: InputFieldBinding? = null

    /**
     * Injection here happens before onCreateView, which reads both lateinit fields; reading them
     * before injection would throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as SkyNowApp).appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleIds2.DialogRounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: InputFieldBinding = DataBindingUtil.inflate(inflater, ResourceIds2.input_field, container, false)
        this.binding = binding
        binding.setState(themeColorsLiveData)
        binding.inputField.doAfterTextChanged { binding.inputLayout.error = null }
        // Only the done action is consumed; other actions return false so the default editor
        // handling still runs.
        binding.inputField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitName()
                true
            } else {
                false
            }
        }
        return binding.root
    }

    private fun submitName() {
        // The binding is null after onDestroyView, and then there is no field to read.
        val binding = binding ?: return
        // Example: "  abc  " gives "abc", while a text of spaces only gives an empty name and the
        // error.
        val name = binding.inputField.text?.toString().orEmpty().trim()
        if (name.isEmpty()) {
            binding.inputLayout.error = getString(ResourceIds3.no_name_specified)
            return
        }
        // The view model is scoped to the parent fragment rather than to this sheet.
        // requireParentFragment throws if the sheet was not added through a parent fragment's
        // child fragment manager.
        ViewModelProvider(requireParentFragment(), viewModelFactory)[SignatureViewModel::class.java].signatureValue = name
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val TAG = "ParameterNameSignatureBottomSheetFragment"

        /**
         * Pass the signature sheet's child fragment manager here, so the parent lookup in
         * submitName finds that sheet.
         */
        fun show(fragmentManager: FragmentManager) {
            ParameterNameSignatureBottomSheetFragment().show(fragmentManager, TAG)
        }
    }
}
