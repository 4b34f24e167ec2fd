/*
 * Builds the starting typing state: keyboard hidden, no typed text, no input.
 */
package app.refine

fun createInitialState() = InternalTypingLanviToState(
    mostRecentKeyboardEvent = RefineEvent.KeyboardEvent(
        isShowingKeyboard = false
    ),
    mostRecentlyTypedText = "",
    input = null
)
