/*
 * Sealed base type for the parameter document's state. InitialState and ReadyState are its
 * singleton subtypes.
 */
package app.parameter.inject

sealed class DocumentState
