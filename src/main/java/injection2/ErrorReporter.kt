/*
 * Turns failures from the device registration check into DetailedError values, records them as a
 * Firebase Analytics event and shows them through the snackbar presenter. reportAndShow is the
 * entry point: toDetailedError first logs any non-null throwable and then picks a message and
 * detail text by exception type. The theme colors are read from the provider at each call, so the
 * current value is used.
 */
package injection2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import app.error.ErrorSnackbarPresenter
import app.res.ResourceIds3
import app.state.ThemeColors
import com.google.firebase.analytics.FirebaseAnalytics
import com.zennetec.mobilesky.ui.error.DetailedError
import javax.inject.Provider
import net.openid.appauth.AuthorizationException
import retrofit2.HttpException
import java.util.Date

class ErrorReporter(
    private val detailedErrorHandler: ErrorSnackbarPresenter,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val themeColors: Provider<ThemeColors>
) {
    /**
     * A null throwable gives the generic message with the details flag off and is not logged. An
     * HTTP 400 gives the invalid-token message without details. Other HTTP errors and
     * AuthorizationException get a code-prefixed title. Anything else is titled by its class name
     * alone.
     */
    fun toDetailedError(throwable: Throwable?): DetailedError {
        if (throwable == null) {
            return DetailedError(ResourceIds3.settings_device_registration_check_fail_error, false)
        }
        // Logging happens before the type check, so a 400 is recorded even though the user sees no
        // details.
        logError(throwable.localizedMessage, throwable.stackTrace.contentToString())
        return when (throwable) {
            is HttpException -> {
                if (throwable.code() == 400) {
                    DetailedError(
                        ResourceIds3.settings_device_registration_check_fail_error_invalid_token,
                        false
                    )
                } else {
                    toDetailedErrorWithCode(throwable, throwable.code().toString())
                }
            }

            is AuthorizationException -> toDetailedErrorWithCode(throwable, throwable.code.toString())

            else -> DetailedError(
                ResourceIds3.settings_device_registration_check_fail_error,
                true,
                throwable.javaClass.simpleName,
                throwable.localizedMessage.orEmpty(),
                throwable.cause?.localizedMessage,
                throwable.stackTrace
            )
        }
    }

    /**
     * For example, an HttpException with code 503 gives the title "503 - HttpException", with the
     * message, the cause's message and the stack trace as details.
     */
    fun toDetailedErrorWithCode(throwable: Throwable, code: String): DetailedError {
        return DetailedError(
            ResourceIds3.settings_device_registration_check_fail_error,
            true,
            code + " - " + throwable.javaClass.simpleName,
            throwable.localizedMessage.orEmpty(),
            throwable.cause?.localizedMessage,
            throwable.stackTrace
        )
    }

    fun reportAndShow(view: View, fragmentManager: FragmentManager, throwable: Throwable?) {
        val detailedError = toDetailedError(throwable)
        detailedErrorHandler.show(
            detailedError = detailedError,
            view = view,
            fragmentManager = fragmentManager,
            themeColors = themeColors.get()
        )
    }

    fun showError(throwable: Throwable, view: View, fragmentManager: FragmentManager) {
        reportAndShow(view, fragmentManager, throwable)
    }

    /**
     * Null values are stored as the literal text "null", and error_time is the current epoch time
     * in milliseconds, as a string.
     */
    fun logError(errorMessage: String?, stackTrace: String?) {
        val bundle = Bundle()
        bundle.putString("error_message", errorMessage ?: "null")
        bundle.putString("stack_trace", stackTrace ?: "null")
        bundle.putString("error_time", Date().time.toString())
        firebaseAnalytics.logEvent("SettingsDeviceRegistrationCheckError", bundle)
    }
}
