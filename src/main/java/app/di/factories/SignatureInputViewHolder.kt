/*
 * Binds a page's first visible input to a signature widget and pushes the resulting signature into
 * ParameterViewModel. bind restores any saved value: a string ending in .png is drawn as an image,
 * and any other non-empty string is shown as text in hintView and submitted again. A finished
 * drawing goes through submitSignature, which prefers hint text and otherwise saves the drawing
 * and sends it Base64-encoded. Clearing resets the view-model value, the drawing, the cached entry
 * and the hint together.
 */
package app.di.factories

import android.graphics.PorterDuff
import android.util.Base64
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LiveData
import app.databinding2.SignatureInputBinding3
import app.parameter.dialog.FormatUtils
import app.parameter.inject.ParameterView
import app.state.ThemeColors
import app.storage.FileVault2
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType

class SignatureInputViewHolder(
    private val binding: SignatureInputBinding3,
    private val actionsHandler: ParameterView?,
    private val themeColors: ThemeColors,
    private val isDark: LiveData<Boolean>,
    private val fileVault: FileVault2,
    private val parameterViewModel: ParameterViewModel?
) : InputViewHolder(binding.root) {

    /**
     * Stays null until bind runs; clearSignature and submitSignature return early while it is
     * null.
     */
    private var input: Input? = null

    init {
        binding.setModel(themeColors)
    }

    /**
     * Tapping clearIcon asks the actions handler to remove this input; if the handler is null,
     * nothing happens.
     */
    private fun onAttachClick(input: Input, view: View) {
        actionsHandler?.removeInput(input)
    }

    /**
     * Applies the false enabled state to iconView before wiping the signature.
     */
    private fun onClearClick(ignored_view: View) {
        FormatUtils.applyEnabledState(binding.iconView, false, themeColors)
        clearSignature()
    }

    /**
     * Sets the view-model value to null, clears the drawing, drops the cached signature keyed by
     * the bound input's name and empties the hint text.
     */
    private fun clearSignature() {
        val currentInput = input ?: return
        parameterViewModel?.setInputValue(currentInput, null)
        binding.signatureView.clear()
        parameterViewModel?.signatureValues?.remove(binding.input?.name)

        binding.hintView.text = null
    }

    /**
     * The signature view calls this on drawing changes, and the flag is inverted: a present
     * signature passes false to applyEnabledState, while an absent one passes true and also hides
     * hintView.
     */
    private fun updateClearButton(hasSignature: Boolean) {
        if (!hasSignature) {
            binding.hintView.visibility = View.GONE
        }
        FormatUtils.applyEnabledState(binding.iconView, !hasSignature, themeColors)
    }

    /**
     * Only a true result triggers a submit; false is ignored.
     */
    private fun onSignatureFinished(signed: Boolean) {
        if (signed) {
            submitSignature()
        }
    }

    // Reads the stored signature image and returns its content Base64-encoded
    private fun encodeFileToBase64(imagePath: String): String {
        // The whole file is read into memory at once.
        val fileContent: ByteArray =
            fileVault.getFile(imagePath).readBytes()
        // Base64.DEFAULT wraps its output into lines, so the encoded string contains newlines.
        val data = Base64.encodeToString(fileContent, Base64.DEFAULT)
        return data
    }

    private fun submitSignature() {
        val currentInput = input ?: return

        // Text in hintView takes precedence over any drawing. For example, hint text "approved"
        // sends SignInputForm("approved", TEXT), with that same text as signatureFilePath.
        if (!binding.hintView.text.isNullOrEmpty()) {
            val text = binding.hintView.text.toString()

            parameterViewModel?.setSignatureValue(
                input = currentInput,
                value = SignInputForm(text, SignType.TEXT),
                signatureFilePath = text
            )
            return
        }

        // With neither text nor a drawing, nothing is submitted.
        if (binding.signatureView.isEmpty()) {
            return
        }

        // The image is sent from the save callback, using the file name that the callback reports.
        binding.signatureView.saveSignature { fileName ->
            submitImageSignature(currentInput, fileName)
        }
    }

    /**
     * Sends the file content as an IMAGE signature and keeps the raw path alongside it.
     */
    private fun submitImageSignature(input: Input, imagePath: String) {
        parameterViewModel?.setSignatureValue(
            input = input,
            value = SignInputForm(encodeFileToBase64(imagePath), SignType.IMAGE),
            signatureFilePath = imagePath
        )
    }


    fun bind(pageWithData: PageWithData) {

        // Assumes at least one visible input; only the first is bound, and first() throws on an
        // empty list.
        val input = pageWithData.page.allVisibleInputs.first()

        this.input = input

        binding.setInput(input)

        binding.setLoadingState(isDark)
        binding.signatureView.setFileVault(fileVault)
        binding.setLoadingState(isDark)
        binding.signatureView.setSignatureColor(themeColors.accentColor())
        // These lambdas call member functions that read the input field, so they act on whichever
        // input was bound last.
        binding.signatureView.setSignatureViewListener { hasSignature -> updateClearButton(hasSignature) }
        binding.signatureView.setSignatureFinishedViewListener { signed ->
            onSignatureFinished(
                signed
            )
        }
        // This click lambda captures the local input of this bind call, not the field.
        binding.clearIcon.setOnClickListener { view -> onAttachClick(input, view) }
        // Tints the action icon background with the accent color only if a background exists.
        binding.actionIcon.background?.let {
            DrawableCompat.setTint(it, themeColors.accentColor())
            DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC_IN)
        }

        binding.iconView.setOnClickListener { view -> onClearClick(view) }
        // Page value first, then the value cached in the view model
        val value =
            pageWithData.values[input.name] as? String ?: parameterViewModel?.signatureValues
                ?.get(input.name) as? String
        // A non-String page value also falls back to the cache. If both sources give null or
        // empty, the holder resets to a blank, hint-visible state without writing to the view
        // model.
        if (value.isNullOrEmpty()) {
            binding.signatureView.clear()
            binding.hintView.text = null
            FormatUtils.applyEnabledState(binding.iconView, false, themeColors)
            binding.hintView.visibility = View.VISIBLE
            return
        }

        // Example: "sig_3.png" is passed to the signature view as a stored image, the hint is
        // hidden, and nothing is resubmitted.
        if (value.endsWith(".png")) {
            binding.signatureView.setSignature(value)
            binding.hintView.visibility = View.GONE
        } else {
            // Any other string is treated as typed text and shown in hintView. Because the hint is
            // then non-empty, submitSignature sends it again as a TEXT signature.
            binding.signatureView.clear()
            binding.hintView.visibility = View.VISIBLE
            binding.hintView.text = value
            FormatUtils.applyEnabledState(binding.iconView, true, themeColors)
            submitSignature()
        }
    }
}
