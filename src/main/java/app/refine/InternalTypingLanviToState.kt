/*
 * Holds the latest keyboard event, the latest typed text and the current input, if any.
 */
package app.refine

import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input

data class InternalTypingLanviToState(
    val mostRecentKeyboardEvent: RefineEvent.KeyboardEvent,
    val mostRecentlyTypedText: String,
    val input: Input?
)
