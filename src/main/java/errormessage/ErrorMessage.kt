/*
 * Closed set of singleton error kinds that ErrorMessageResolver turns into text.
 */
package errormessage

sealed class ErrorMessage {
    object GeneralError : ErrorMessage()
    object FallbackError : ErrorMessage()
}
