/*
 * Maps an ErrorMessage kind to the string to display.
 */
package errormessage

interface ErrorMessageResolver {
    fun resolve(errorMessage: ErrorMessage): String
}
