/*
 * Validates numeric parameter input against the min and max attributes and pushes the outcome to a
 * view and a value listener. bind must be called first to supply the view, listener and context.
 * Until then the callbacks are skipped and built messages are empty. validate builds a range
 * message only when the range check fails, and it picks integer or decimal wording from the render
 * type.
 */
package app.di.providers

import android.annotation.SuppressLint
import android.content.Context
import app.di.factories.InputValueListener
import app.parameter.dialog.ParameterValidator
import app.parameter.inject.ParameterView
import app.res.R2
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.RenderType

/**
 * Binding helper class where common validation and update logic is implemented.
 */
class ParameterNumberItemHelper {
    private var actionsHandler: ParameterView? = null
    private var valueUpdater: InputValueListener? = null
    private var context: Context? = null

    @SuppressLint("StringFormatInvalid")
    private fun buildRangeErrorMessage(
        min: Double?,
        max: Double?,
        customErrorMsg: String?
    ): String {
        // A custom message from the attributes takes priority over any localized text. Without a
        // context, no other message can be built.
        if (customErrorMsg != null) {
            return customErrorMsg
        }
        val ctx = context ?: return ""
        // The missing bound picks the wording: no max gives the minimum message, no min gives the
        // maximum message, and both present give the range message.
        return when {
            max == null -> ctx.getString(R2.string.parameter_dialog_value_above_minimum, min)
            min == null -> ctx.getString(R2.string.parameter_dialog_value_must_be_less_than, max)
            else -> ctx.getString(R2.string.parameter_dialog_value_out_of_range, min, max)
        }
    }

    /**
     * @param  customErrorMsg returned by the REST API or null
     */
    @SuppressLint("StringFormatInvalid")
    private fun buildIntegerRangeErrorMessage(
        min: Int?,
        max: Int?,
        customErrorMsg: String?
    ): String {

        if (customErrorMsg != null) {
            return customErrorMsg
        }
        val ctx = context ?: return ""
        return when {
            max == null -> ctx.getString(R2.string.parameter_dialog_integer_above_minimum, min)
            min == null -> ctx.getString(R2.string.parameter_dialog_integer_must_be_less_than, max)
            else -> ctx.getString(R2.string.parameter_dialog_integer_out_of_range, min, max)
        }
    }

    /**
     * Max text that is absent or not numeric yields null, the same as a missing attribute.
     */
    private fun parseMax(input: Input): Double? {
        input.attributes?.max?.let {
            return it.toDoubleOrNull()
        }
        return null
    }

    private fun parseMin(input: Input): Double? {
        input.attributes?.min?.let {
            return it.toDoubleOrNull()
        }
        return null
    }

    fun bind(
        parameterActionsHandler: ParameterView?,
        adapterValueUpdater: InputValueListener?,
        context: Context?
    ) {
        actionsHandler = parameterActionsHandler
        valueUpdater = adapterValueUpdater
        this.context = context
    }

    // Validates the input and sets the appropriate message (if any) and validity status of the input.
    // Also, updates the input display with the new value and warns the user if validation fails.
    fun validate(input: Input, currentInput: String): Pair<Boolean, String?> {
        val currentInputDouble = currentInput.toDoubleOrNull()
        var isValid = ParameterValidator
            .isWithinRange(currentInputDouble, parseMin(input), parseMax(input))
        val message: String?
        if (isValid) {
            // Example: with min 1 and max 10, input 5.5 passes the range check but is marked
            // invalid here, with no message and nothing shown, while input 20 fails and gets a
            // message.
            if (currentInput.contains(".") ||
                currentInput.contains(
                    "-"
                )
            ) { // decimal and negative values are not accepted, without a message
                isValid = false
            }
            message = null
        } else {
            if (input.attributes?.renderType == RenderType.INTEGER) {
                // Integer bounds are truncated by toInt, so a min of 2.9 appears as 2.
                message = buildIntegerRangeErrorMessage(parseMin(input)?.toInt(), parseMax(input)?.toInt(), input.attributes?.customErrorMessage)
            } else {
                message = buildRangeErrorMessage(parseMin(input), parseMax(input), input.attributes?.customErrorMessage)
            }
            actionsHandler?.showMessage2(message)
        }
        // These three calls run for valid and invalid input alike, so a bound view and listener
        // get the raw text every time.
        actionsHandler?.setInputValid(input, isValid)
        valueUpdater?.onValueChanged(input, currentInput)
        actionsHandler?.setInputValue(input, currentInput)
        return Pair(isValid, message)
    }
}
