/*
 * Turns each ErrorMessage into a localized string from the context's resources. The resources are
 * read on every call, so the string follows the context's current configuration.
 */
package errormessage

import android.content.Context
import app.res.R

internal class ResourceErrorMessageResolver(private val context: Context) : ErrorMessageResolver {
    override fun resolve(errorMessage: ErrorMessage): String {
        val resources = context.resources
        return when (errorMessage) {
            ErrorMessage.GeneralError -> resources.getString(R.string.general_error)
            ErrorMessage.FallbackError -> resources.getString(R.string.fallback_error)
        }
    }
}
