/*
 * Couples one InputElement with its mutable current value, comment text and attachment flag.
 */
package app.di.factories

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.InputElement

/**
 * The out variance lets an InputValue of any InputElement subtype stand in as
 * InputValue<InputElement>.
 */
data class InputValue<out T : InputElement>(
    val inputElement: T,
    var value: Any?,
    var commentValue: String? = null,
    var hasAttachments: Boolean = false
)
