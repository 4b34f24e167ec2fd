/*
 * bind turns an InputValue into a BarcodeItem and hands it to the row's data binding. Null text
 * fields become empty strings. Each row callback wraps its arguments in a ScanEvent and passes it
 * to viewModel.onViewAction. When viewModel is null, every callback does nothing and neither
 * button is shown.
 */
package app.barcode.multigroupscan

import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import app.barcode2.BarcodeItem
import app.databinding2.ParameterInputBinding8
import app.di.factories.InputValue
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

/*
 * Binds a template parameter input to an editable barcode field row and
 * forwards the row's user actions to the view model.
 */
class InputViewHolder(
    private val binding: ParameterInputBinding8,
    val viewModel: BarcodeMultiScanViewModel?,
    private val themeColors: ThemeColors
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(inputValue: InputValue<Input>) {
        val input: Input = inputValue.inputElement
        val name = input.name ?: ""
        // A value that is not a String becomes null. It is then shown as empty text and hides the
        // rescan button.
        val value = inputValue.value as? String
        val isMandatory = input.mandatory
        val isReadOnly = input.readOnly
        val label = input.label ?: ""
        val valueString: String = value ?: ""
        val description = input.description ?: ""
        val descriptionRenderType = input.attributes?.descriptionRenderType ?: ""
        val placeholder = input.placeholder ?: ""
        // The clear button appears only on the first row, and only when camera permission is
        // missing. Both checks are made at bind time.
        val isClearButtonVisible =
            absoluteAdapterPosition == 0 && viewModel != null && !viewModel.hasCameraPermission()
        // Requires group-scan mode and a non-blank value. For example, "  " hides the button and
        // "123" shows it.
        val isRescanButtonVisible =
            viewModel?.state?.value?.isFromGroupScan == true &&
                    !(value ?: "").isBlank()

        // The arguments are positional up to placeholder, so their order must match BarcodeItem's
        // constructor. The focus callback reads absoluteAdapterPosition when it fires, not at bind
        // time.
        val item  = BarcodeItem(
            name,
            isMandatory,
            isReadOnly,
            label,
            valueString,
            description,
            descriptionRenderType,
            placeholder,
            isDividerShow = true,
            isScanButtonShow = isRescanButtonVisible,
            isRemoveButtonShow = isClearButtonVisible,
            onTextChanged = { inputName, textChanged ->
                viewModel?.onViewAction(
                    ScanEvent.OnScanBarcodeTextChanged(
                        inputName,
                        textChanged,
                    )
                )
            },
            onRemoveButtonClicked = { inputName, isReadOnly ->
                if (!isReadOnly) {
                    // A remove click on an editable input sends a remove event; a read-only input
                    // sends nothing here.
                    viewModel?.onViewAction(
                        ScanEvent.OnScanRemoveButtonClicked(
                            inputName
                        )
                    )
                }
            },
            onRescanButtonClicked = { inputName ->
                viewModel?.onViewAction(
                    ScanEvent.OnScanRescanButtonClicked(inputName)
                )
            },
            onScanTextFieldFocusChanged = { hasFocus, inputName, label ->
                viewModel?.onViewAction(
                    ScanEvent.OnScanItemFocusedChanged(
                        inputName,
                        hasFocus,
                        absoluteAdapterPosition,
                        label
                    )
                )
            },
            onDoneButtonTapped = { inputStr, inputName ->
                viewModel?.onViewAction(
                    ScanEvent.OnScanDoneButtonClicked(
                        inputStr,
                        inputName
                    )
                )
            },
            onBluetoothExternalScannerTabButtonTapped = { inputName, inputStr ->
                viewModel?.onViewAction(
                    ScanEvent.OnBluetoothExternalScannerTabButtonTapped(
                        inputName,
                        inputStr
                    )
                )
            }
        )
        // The binding's item variable receives the theme colors, and its viewModel variable
        // receives the BarcodeItem.
        with(binding) {
            setItem(themeColors)
            setViewModel(
                item
            )
            // Makes the keyboard show a Done action, which the row can report through
            // onDoneButtonTapped.
            inputEdit.imeOptions = EditorInfo.IME_ACTION_DONE
            inputEdit.setCursorColor(color = themeColors.cursorColor)
            // Applies the bindings at once, so a recycled row does not briefly show the previous
            // item.
            executePendingBindings()
        }
    }

}
