/*
 * Singleton DocumentState with no data, marking the document's initial state.
 */
package app.parameter.inject

object InitialState : DocumentState()
