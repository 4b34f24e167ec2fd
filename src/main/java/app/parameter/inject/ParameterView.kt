package app.parameter.inject

import app.di.factories.InputAdapterItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

/**
 * Screen contract for rendering the inputs of a parameter document and changing their visibility,
 * validity and values.
 */
interface ParameterView {

    fun showInputs(
        inputs: List<Input>,
        maxEntries: String,
        groupScanToolbarTitle: String
    )

    /**
     * The handler is itself a ParameterView, so actions from the input can be routed to another
     * view.
     */
    fun showInputWithHandler(
        input: Input,
        actionsHandler: ParameterView
    )

    fun setInputValid(
        input: Input,
        isValid: Boolean
    )

    fun showInputElement(input: InputElement)

    fun setInputReadOnly(
        name: String,
        isReadOnly: Boolean
    )

    fun showInput(input: Input)

    fun hideInput(input: Input)

    fun showAdapterItem(inputAdapterItem: InputAdapterItem)

    fun removeInput(input: Input)

    /**
     * Read-only and editable are set through separate calls, each with its own flag.
     */
    fun setFieldReadOnly(name: String, isReadOnly: Boolean)

    fun setFieldEditable(name: String, isReadOnly: Boolean)

    /**
     * Shows a plain text message to the user.
     */
    fun showMessage2(message: String)

    fun setInputValue(input: Input, value: Any?)

    /** Asks for the camera permission a barcode row needs to scan. */
    fun requestCameraPermissionForBarcode()

    /** Shows a barcode row's error message. */
    fun showErrorSnackBar(message: String)

    /** Shows a barcode row's message given as a string resource. */
    fun handleInfoSnackBar(resId: Int)
}
