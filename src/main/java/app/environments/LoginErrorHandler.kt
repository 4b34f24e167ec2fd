/*
 * Turns login failures into DetailedError values and shows them through the snackbar presenter
 * with the current theme colors. It also records each failure that has a throwable as a Firebase
 * Analytics event. handleError and handleUnknownError both go through showError, which maps the
 * throwable with toDetailedError. The unknown case passes null, so it gets only the default
 * summary and logs nothing. A redirect dialog can also be shown on its own.
 */
package app.environments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.allowlist.RedirectDialogFragment
import app.error.ErrorSnackbarPresenter
import app.res.R
import app.state.ThemeColors
import javax.inject.Provider
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennetec.mobilesky.ui.environments.UiError
import com.zennetec.mobilesky.ui.error.DetailedError
import java.net.HttpURLConnection
import java.util.Date
import net.openid.appauth.AuthorizationException
import retrofit2.HttpException

class LoginErrorHandler(
    private val detailedErrorHandler: ErrorSnackbarPresenter,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val themeColors: Provider<ThemeColors>
) {

    private fun Throwable?.toDetailedError(): DetailedError {
        // A UiError is unwrapped to its cause when it has one and is otherwise kept; its
        // errorResource replaces the default summary text.
        var cause = if (this is UiError) this.cause ?: this else this
        var errorResource = (this as? UiError)?.errorResource ?: R.string.error_queryLoginSettings_description

        // With no throwable at all, nothing is logged and only a summary is shown.
        val throwable = cause ?: return DetailedError(summaryResId = errorResource)
        logLoginError(throwable.localizedMessage, throwable.stackTrace.joinToString("\n"))

        return when (throwable) {
            is HttpException -> if (throwable.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                DetailedError(summaryResId = R.string.error_queryLoginSettings_description_400)
            } else {
                throwable.buildDetailedError(throwable.code().toString(), errorResource)
            }
            is AuthorizationException -> throwable.buildDetailedError(throwable.code.toString(), errorResource)
            else -> {
                // Other errors use the class name alone as the detail title, with no code.
                val errorType = throwable::class.java.simpleName
                val message = throwable.localizedMessage.orEmpty()
                val cause = throwable.cause?.localizedMessage
                DetailedError(
                    summaryResId = errorResource,
                    true,
                    detailTitle = errorType,
                    detailMessage = message,
                    detailCause = cause,
                    stackTrace = throwable.stackTrace)
            }
        }
    }

    private fun Throwable.buildDetailedError(id: String, errorStringRes: Int): DetailedError {
        return DetailedError(
            summaryResId = errorStringRes,
            hasAdditionalDetails = true,
            detailTitle = "$id - ${this::class.java.simpleName}",
            detailMessage = this.localizedMessage.orEmpty(),
            detailCause = this.cause?.localizedMessage,
            stackTrace = this.stackTrace)
    }

    private fun showError(view: View, fragmentManager: FragmentManager, throwable: Throwable? = null) {
        // The Provider is read on each call, so the colors current at that moment are used.
        detailedErrorHandler.show(throwable.toDetailedError(), view, fragmentManager, themeColors.get())
    }

    // Log the login error in Firebase Analytics
    private fun logLoginError(errorMessage: String?, stackTrace: String?) {
        val bundle = Bundle().apply {
            putString("error_message", errorMessage ?: "null")
            putString("stack_trace", stackTrace ?: "null")
            // The time is stored as epoch milliseconds in text form.
            putString("error_time", Date().time.toString())
        }
        firebaseAnalytics.logEvent("LoginError", bundle)
    }

    fun showRedirectDialog(fragmentManager: FragmentManager, redirectUrl: String?) {
        // redirectUrl is passed through as given, including null.
        RedirectDialogFragment.newInstance(redirectUrl).let {
            it.show(fragmentManager, RedirectDialogFragment.logTag)
        }
    }

    fun handleError(throwable: Throwable, view: View, fragmentManager: FragmentManager) {
        showError(view, fragmentManager, throwable)
    }

    fun handleUnknownError(view: View, fragmentManager: FragmentManager) {
        showError(view, fragmentManager)
    }

    companion object
}
