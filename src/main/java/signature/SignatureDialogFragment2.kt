/*
 * Shows a full-screen, title-less dialog where the user either draws a signature or receives a
 * text value through SignatureViewModel, then writes the result into the parent's
 * ParameterViewModel. ParameterViewModel comes from the parent fragment's store in onAttach, so
 * onCreateView relies on the fragment having a parent, while SignatureViewModel is scoped to this
 * fragment and its LiveData drives onCredentialsApplied. On submit, a drawn signature is saved to
 * a ".png" file and sent Base64-encoded as IMAGE, while a text value is sent as TEXT; both raw
 * values are also stored as the input's value. Back, the close icon and a completed submit all go
 * through closeDialog.
 */
package signature

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import app.storage.FileVault
import app.parameter.dialog.FormatUtils
import app.state.ThemeColors
import app.safeargs.SafeArgsDaggerFragment
import app.databinding2.SignatureFormBinding
import resources.R
import app.upload2.setVisible
import logging.AppLogger
import java.util.NoSuchElementException
import javax.inject.Inject

class SignatureDialogFragment2 : SafeArgsDaggerFragment() {
    private lateinit var binding: SignatureFormBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var fileVault: FileVault
    @Inject
    public lateinit var themeColorsLiveData: LiveData<ThemeColors>

    private lateinit var viewModel: SignatureViewModel
    /**
     * Shared with the parent fragment, so values written here are visible to it after the dialog
     * closes.
     */
    private lateinit var parameterViewModel: ParameterViewModel

    companion object {
        fun create(): SignatureDialogFragment2 {
            return SignatureDialogFragment2()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set only when a parent fragment exists; every later use assumes it was set here.
        this.parentFragment?.viewModelStore?.let {
            this.parameterViewModel = ViewModelProvider(it, viewModelFactory)[ParameterViewModel::class.java]
        }
        this.viewModel = ViewModelProvider(this, viewModelFactory)[SignatureViewModel::class.java]

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment lifecycle, so values are delivered only once it is started,
        // after onCreateView has created the binding that onCredentialsApplied touches.
        viewModel.signatureLiveData.observe(this, ::onCredentialsApplied)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layout = RelativeLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Back is routed through closeDialog so the parent view model is told before the dialog
        // goes away.
        val dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                closeDialog()
            }
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)

        // The transparent background and match-parent layout make the dialog fill the screen with
        // the inflated view's own background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SignatureFormBinding.inflate(inflater, container, false)
        binding.input = parameterViewModel.currentInput()
        binding.liveData = themeColorsLiveData

        setupViews()
        setupCloseListener()

        return binding.root
    }

    private fun setupCloseListener() {
        binding.closeIcon.setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(button: View) {
        closeDialog()
    }

    private fun setupViews() {
        binding.addIcon.setOnClickListener { onSignatureClicked(it) }

        binding.signatureView.setFileVault(fileVault)
        // An entry missing for this input is still possible here and is caught inside
        // restoreSavedSignature.
        if (parameterViewModel.inputValues().isNotEmpty()) restoreSavedSignature()

        binding.thumbnail.background?.let {
            themeColorsLiveData.value?.titleTextColor?.let { color -> DrawableCompat.setTint(it, color) }
            // SRC_IN keeps the drawable's shape but replaces its colour with the tint.
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
        }

        themeColorsLiveData.value?.titleTextColor?.let {
            binding.signatureView.setSignatureColor(it)
        }
        binding.signatureView.setSignatureViewListener { onSignatureChanged(it) }
        binding.clear.setOnClickListener { onClearClicked(it) }

        binding.footerBinding.button.text = getString(R.string.submit)
        binding.footerBinding.button.setOnClickListener { onSubmitClicked(it) }

        // The clear button starts disabled until a signature or text value appears.
        themeColorsLiveData.value?.let { FormatUtils.applyEnabledState(binding.clear, false, it) }
    }

    private fun onSubmitClicked(button: View) {
        submit()
    }

    private fun onSignatureClicked(view: View) {
        ParameterNameSignatureBottomSheetFragment.show(childFragmentManager)
    }

    private fun onSignatureChanged(signatureDrawn: Boolean) {
        if (!signatureDrawn) {
            binding.text.visibility = View.GONE
            viewModel.signatureValue = null
            binding.text.text = null
        }
        // The clear button's enabled state is set to the inverse of signatureDrawn.
        themeColorsLiveData.value?.let { FormatUtils.applyEnabledState(binding.clear, !signatureDrawn, it) }
    }

    private fun onClearClicked(view: View) {
        themeColorsLiveData.value?.let { FormatUtils.applyEnabledState(binding.clear, false, it) }

        clearSignature()
    }

    private fun onCredentialsApplied(credentials: String?) {
        // Null or blank values are ignored, so the null posted by onSignatureChanged(false)
        // reaches here and changes nothing.
        if (credentials.isNullOrBlank().not()) {
            // Drawing and text are exclusive: an arriving text value wipes any drawn strokes.
            binding.signatureView.clear()
            themeColorsLiveData.value?.let { FormatUtils.applyEnabledState(binding.clear, true, it) }

            binding.text.setVisible()
            binding.text.text = credentials
        }
    }

    private fun restoreSavedSignature() {
        try {
            // getValue throws NoSuchElementException when nothing is stored for this input
            val inputValue: String? = parameterViewModel.inputValues().getValue(binding.input?.name) as? String
            if (inputValue.isNullOrEmpty().not()) {
                inputValue?.let {
                    // A ".png" suffix marks a saved drawing; any other string, such as "ABC", is
                    // posted to SignatureViewModel and comes back through onCredentialsApplied to
                    // be shown as text.
                    if (it.endsWith(".png")) {
                        binding.signatureView.setSignature(it)
                        binding.text.visibility = View.GONE
                    } else {
                        viewModel.signatureValue = it
                    }
                }
            }
        } catch (e: NoSuchElementException) {
            AppLogger.log(e, "No signature for resume")
        }
    }

    private fun submitSignature(signature: String) {
        when {
            // For example "a.png" is read and sent Base64-encoded as IMAGE, while "ABC" is sent
            // unchanged as TEXT.
            signature.endsWith(".png") -> parameterViewModel.updateSignInputForm(SignInputForm(encodeSignature(signature), SignType.IMAGE))
            else -> parameterViewModel.updateSignInputForm(SignInputForm(signature, SignType.TEXT))
        }
        // The raw path or text is stored, not the Base64 form, so restoreSavedSignature can reload
        // it later.
        parameterViewModel.setInputValue(parameterViewModel.currentInput(), signature)
        closeDialog()
    }

    private fun submit() {
        // Shown text takes priority over the drawing; with neither, the stored signature is
        // removed.
        if (binding.text.text.isNullOrEmpty()) {
            if (binding.signatureView.isEmpty()) {
                parameterViewModel.removeSignature()
                closeDialog()
            } else {
                binding.signatureView.saveSignature { submitSignature(it) }
            }
        } else {
            // Reads the last value dispatched to the LiveData; if it is null nothing is submitted
            // and the dialog stays open.
            val credentials = viewModel.signatureValue
            credentials?.let { submitSignature(it) }
        }
    }

    private fun clearSignature() {
        binding.signatureView.clear()
        // Drops the stored value for this input so a reopened dialog does not restore it.
        parameterViewModel.inputValues().remove(binding.input?.name)
        binding.text.text = null
        binding.clear.isEnabled = false
    }

    private fun closeDialog() {
        // The parent is notified before dismiss, the order every close path uses.
        parameterViewModel.onSignatureDialogClosed()
        dismiss()
    }

    private fun encodeSignature(signature: String): String {
        // The whole file is read into memory; Base64.DEFAULT inserts line breaks into the encoded
        // output.
        return Base64.encodeToString(fileVault.openInputStream(signature).use { it.readBytes() }, Base64.DEFAULT)
    }
}
