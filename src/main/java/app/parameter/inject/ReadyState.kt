package app.parameter.inject

/**
 * State once the document is available.
 */
object ReadyState : DocumentState()
