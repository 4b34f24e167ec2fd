/*
 * Binds a signature parameter row and, on first bind, stores the signature carried by the input
 * value into the view model. Image signatures are Base64-decoded, written as a PNG to a file vault
 * under a timestamp name, and that name is stored. Text signatures are stored as they are. The
 * store step runs only while the view model has no value under the input's name, so later rebinds
 * leave it alone. After that the shared form container, placeholder, badge and click announcement
 * are bound.
 */
package app.parameter.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import app.di.factories.InputValue
import app.databinding2.ItemSettingsBinding
import app.parameter.dialog.ParameterDialogHelper
import app.res.R
import app.state.ThemeColors
import app.storage.FileVault2
import app.upload2.AccessibilityHelper
import app.upload2.setGone
import app.upload2.setVisible
import com.zennetec.mobilesky.parameter.ParameterViewModel
import com.zennetec.mobilesky.utils.ParameterViewBinder
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.general.signature.SignInputForm
import com.zennetec.sdk.rest.models.general.signature.SignType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SignatureInputHolder(
    private val binding: ItemSettingsBinding,
    private val isDarkLiveData: LiveData<Boolean>,
    private val viewModel: ParameterViewModel,
    private val parameterDialogHelper: ParameterDialogHelper,
    private val currentPositionInRecyclerView: Int
) : ParameterBarcodeBaseViewHolder(binding) {

    private fun applySignature(
        parameterItem: Input,
        signature: SignInputForm,
        fileVault: FileVault2?,
        parameterViewModel: ParameterViewModel?
    ) {
        // A null signature type, or any type other than IMAGE or TEXT, stores nothing.
        signature.signatureType?.let { type ->
            when (type) {
                SignType.IMAGE -> {
                    // The name is stored even when the vault is null and no file was written.
                    val imageName = saveSignatureImage(fileVault, signature)
                    parameterViewModel?.updateInputValue(parameterItem, imageName)
                }
                SignType.TEXT -> {
                    parameterViewModel?.updateInputValue(parameterItem, signature.signatureValue)
                }
                else -> Unit
            }
        }
    }

    private fun saveSignatureImage(fileVault: FileVault2?, signature: SignInputForm): String {
        // File name from the current time down to the second, e.g. "20240101123000.png".
        val encodedImagePrefix =
            SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()) + ".png"

        // The value is decoded from Base64 into raw bytes, and those bytes are decoded into a
        // bitmap.
        val decodedString = Base64.decode(signature.signatureValue, Base64.DEFAULT)
        val signatureImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        // A null vault or a null output stream skips the write but still returns the name. PNG is
        // lossless, so the quality of 100 has no effect.
        fileVault?.openOutputStream(encodedImagePrefix)?.let {
            signatureImage.compress(Bitmap.CompressFormat.PNG, 100, it)
            it.close()
        }
        return encodedImagePrefix
    }

    override fun bind(
        inputValue: InputValue<Input>,
        isInputAloneInPage: Boolean,
        isInputFirstInPage: Boolean,
        themeColorsLiveData: LiveData<ThemeColors>
    ) {
        binding.setLiveItem(themeColorsLiveData)
        binding.setLiveEnabled(isDarkLiveData)
        binding.setShowDivider(viewModel.hasParameterActions(inputValue.inputElement.parameterActions))

        val input = inputValue.inputElement
        binding.setInput(input)
        binding.setShowIcon(isInputAloneInPage)

        // Checking the view model first stops a rebind of the same row from saving and storing the
        // signature again.
        if (viewModel.getInputValues()[input.name] == null && inputValue.value is SignInputForm) {
            val value = inputValue.value as? SignInputForm
            value?.let {
                // The file vault and view model used here are read from the binding's variables,
                // not from this holder's fields.
                applySignature(
                    input,
                    it,
                    binding.getSummary(),
                    binding.getParameter()
                )
            }
        }
        ParameterViewBinder.bindParameterView(
            binding.inputFormContainer,
            inputValue.inputElement,
            inputValue.inputElement.label,
            viewModel,
            parameterDialogHelper,
            currentPositionInRecyclerView
        )
        // The placeholder is shown only when it has text; otherwise it is hidden.
        if (!input.placeholder.isNullOrEmpty()) binding.tvPlaceholder.setVisible()
        else binding.tvPlaceholder.setGone()
        // This reads the visibility set by bindParameterView, so it must follow that call.
        binding.setShowBadge(binding.inputFormContainer.content.isVisible)
        binding.executePendingBindings()
        // The announcement is set after pending bindings run, on the value layout the user taps.
        AccessibilityHelper.setClickAnnouncement(
            binding.valueLayout,
            binding.root.resources.getString(R.string.recognize_sign_again)
        )
    }
}
