/*
 * Shows a bottom sheet where the user either draws a signature on a pad or receives a text value
 * from the signature view model, and then submits one of them. onAttach gets the injected
 * dependencies and the parent fragment's parameter view model, which this dialog shares with its
 * host; onCreateView binds the layout to that model's input. A drawn signature is saved through
 * the file vault as a .png path and sent base64-encoded as an IMAGE form, while any other value is
 * sent as a TEXT form. Every dismissal marks the shared model as dismissed.
 */
package signature

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import app.storage.FileVault2
import app.parameter.dialog.FormatUtils
import app.state.ThemeColors
import app.util.ColorUtils2
import app.res.R
import app.upload2.setVisible
import app.databinding2.SignatureInputBinding
import app.navigation3.ExpandedBottomSheetFragment
import logging.AppLogger
import javax.inject.Inject

class SignatureDialogFragment : ExpandedBottomSheetFragment() {
    @Inject
    lateinit var themeColors: ThemeColors
    @Inject
    lateinit var fileVault: FileVault2
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var parameterViewModel: ParameterViewModel
    private lateinit var viewModel: SignatureViewModel
    private lateinit var binding: SignatureInputBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as SkyNowApp).appComponent.inject(this)

        // The parameter model is scoped to the parent's store so host and dialog share one
        // instance. onCreateDialog and onCreateView read this lateinit field, so the fragment has
        // to be shown from a parent fragment.
        parentFragment?.viewModelStore?.let {
            parameterViewModel = ViewModelProvider(it, viewModelFactory)[ParameterViewModel::class.java]
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[SignatureViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner. LiveData delivers only once the fragment is
        // started, and by then onCreateView has set binding, which the callback uses.
        viewModel.signatureLiveData.observe(this, ::onCredentialsApplied)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignatureInputBinding.inflate(inflater, container, false)
        binding.setParam(themeColors)
        binding.input = parameterViewModel.input
        bindViews()
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // With fullHeight the sheet closes as soon as it is shown. Otherwise, in landscape only,
        // it is stretched to fill the window.
        if (parameterViewModel.fullHeight) {
            dialog.dismissDialog()
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog.setFullscreenOnShow()
        }
        return dialog
    }

    override fun dismiss() {
        // The flag is set before the real dismissal. Because onCancel routes through here, a back
        // press or an outside tap also sets it.
        parameterViewModel.setDismissed(true)
        super.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    private fun bindViews() {
        binding.signatureIcon.setOnClickListener { onSignatureFieldClicked(it) }
        binding.signatureView.setFileVault(fileVault)
        binding.clearButton.setOnClickListener { onCancelClicked(it) }
        if (parameterViewModel.parameterValues.isNotEmpty()) {
            restoreSignature()
        }
        binding.signatureView.setSignatureColor(themeColors.signatureColor)
        binding.signatureView.setSignatureViewListener { onSignatureChanged(it) }
        binding.clear.setOnClickListener { onClearClicked(it) }
        FormatUtils.applyEnabledState(binding.clear, false, themeColors)
        // A mandatory input starts with submit disabled and an optional one starts with it
        // enabled. If mandatory is null, the button keeps its layout default.
        binding.input?.mandatory?.let { setSubmitEnabled(!it, themeColors) }
        binding.submitBinding.button.text = getString(R.string.submit_button)
        binding.submitBinding.button.setOnClickListener { onSubmitClicked(it) }
    }

    private fun restoreSignature() {
        try {
            // getValue throws NoSuchElementException when the input's name has no entry, and that
            // exception is caught and logged below.
            val signatureValue = parameterViewModel.parameterValues.getValue(binding.input?.name) as String
            if (signatureValue.isNotEmpty()) {
                // A ".png" suffix marks a saved drawing path, which is reloaded into the pad. Any
                // other value is only kept on the view model and is not shown in the text field.
                if (signatureValue.endsWith(".png")) {
                    binding.signatureView.setSignature(signatureValue)
                    binding.text.visibility = View.GONE
                    binding.text.text = null
                } else {
                    viewModel.signatureValue = signatureValue
                }
            }
        } catch (e: NoSuchElementException) {
            AppLogger.error(e, "No signature for resume")
        }
    }

    private fun clearSignature() {
        binding.signatureView.clear()
        binding.text.text = null
        // Removing the stored value keeps a later reopening from restoring the cleared signature.
        parameterViewModel.parameterValues.remove(binding.input?.name)
        binding.input?.mandatory?.let { setSubmitEnabled(!it, themeColors) }
        viewModel.signatureValue = null
    }

    private fun onSignatureFieldClicked(view: View?) {
        ParameterNameSignatureBottomSheetFragment.show(childFragmentManager)
    }

    private fun onCancelClicked(view: View?) {
        dismiss()
    }

    private fun onSubmitClicked(view: View?) {
        submitSignature()
    }

    private fun onClearClicked(view: View?) {
        FormatUtils.applyEnabledState(binding.clear, false, themeColors)
        clearSignature()
    }

    private fun onSignatureChanged(signed: Boolean) {
        // For example, signed=false enables submit, drops any text value and enables the clear
        // button, because clear always gets the opposite of the flag.
        if (!signed) {
            setSubmitEnabled(true, themeColors)
            binding.text.visibility = View.GONE
            binding.text.text = null
            viewModel.signatureValue = null
        }
        FormatUtils.applyEnabledState(binding.clear, !signed, themeColors)
    }

    private fun onCredentialsApplied(credentials: String?) {
        // Null or blank credentials are ignored. A non-blank value replaces any drawing with the
        // text and enables both submit and clear.
        if (!credentials.isNullOrBlank()) {
            setSubmitEnabled(true, themeColors)
            binding.signatureView.clear()
            FormatUtils.applyEnabledState(binding.clear, true, themeColors)
            binding.text.setVisible()
            binding.text.text = credentials
        }
    }

    private fun submitSignature() {
        // Shown text takes priority over a drawing; onCredentialsApplied clears the pad whenever
        // it shows text.
        val value = binding.text.text
        when {
            !value.isNullOrEmpty() -> {
                // If the view model holds no value, nothing is saved and the dialog stays open.
                viewModel.signatureValue?.let { saveSignature(it) }
            }

            // A drawn signature is saved to a file first; the view reports the saved path, and
            // dismissal happens in saveSignature.
            !binding.signatureView.isEmpty() -> {
                binding.signatureView.saveSignature { signatureValue -> saveSignature(signatureValue) }
            }

            else -> {
                // Reached when the pad is empty, so finishing and dismissing go ahead without
                // saving a new value.
                parameterViewModel.finishSignature()
                dismiss()
            }
        }
    }

    private fun saveSignature(signatureValue: String) {
        // For example, "a.png" becomes an IMAGE form holding the file's bytes in base64, and "ABC"
        // becomes a TEXT form holding "ABC".
        val signatureInputForm: SignInputForm = if (signatureValue.endsWith(".png")) {
            SignInputForm(encodeSignatureImage(signatureValue), SignType.IMAGE)
        } else {
            SignInputForm(signatureValue, SignType.TEXT)
        }
        parameterViewModel.signInputForm = signatureInputForm
        // The raw path or text is stored, not the base64 string, so that restoreSignature can
        // later recognise and reload a .png path.
        parameterViewModel.saveSignatureValue(parameterViewModel.input, signatureValue)
        dismiss()
    }

    private fun encodeSignatureImage(path: String): String {
        // The whole file is read into memory, and use closes the stream even if reading fails.
        // Base64.DEFAULT inserts line breaks into the output.
        return Base64.encodeToString(fileVault.openInputStream(path).use { it.readBytes() }, Base64.DEFAULT)
    }

    /**
     * Disabled is shown as the primary color at 25% alpha for both fill and stroke; enabled uses
     * the full color.
     */
    private fun setSubmitEnabled(enabled: Boolean, themeColors: ThemeColors) {
        binding.submitBinding.button.isEnabled = enabled
        if (enabled) {
            binding.submitBinding.setFillColor(themeColors.primaryColor)
            binding.submitBinding.setStrokeColor(themeColors.primaryColor)
        } else if (!enabled) {
            binding.submitBinding.setFillColor(ColorUtils2.withAlpha(themeColors.primaryColor, 0.25f))
            binding.submitBinding.setStrokeColor(ColorUtils2.withAlpha(themeColors.primaryColor, 0.25f))
        }
    }

    // Closes the dialog as soon as it is shown with its bottom sheet present
    private fun BottomSheetDialog.dismissDialog() {
        // The listener runs after the window is shown. design_bottom_sheet is the Material
        // container id, and the sheet closes only once that container is found.
        setOnShowListener { thisDialog ->
            val bottomSheet =
                (thisDialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                this@dismissDialog.dismiss()
            }
        }
    }

    private fun BottomSheetDialog.setFullscreenOnShow() {
        setOnShowListener { thisDialog ->
            val bottomSheet =
                (thisDialog as BottomSheetDialog).findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // The existing params are changed and then assigned back, so the sheet is laid out
                // again at full width and height.
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the parent's shared view model.
         */
        fun newInstance() = SignatureDialogFragment()
    }
}
