/*
 * Maps a list of feature exceptions to one DetailedError, but only when every one of them is a
 * database initialization failure. Their messages are joined into the detail text.
 */
package offline2

import android.view.View
import app.res.ResourceIds3
import com.zennetec.mobilesky.ui.error.DetailedError
import com.zennetec.sdk.storage.DatabaseInitializationException

internal class DetailedErrorFactory {

    /**
     * An empty list passes the check and gives the fallback message with the details flag off. Two
     * exceptions with messages "a" and "b" give "a\nb" with the flag on. Exceptions without a
     * message are left out.
     */
    fun mapFeatureErrors(featureErrors: List<Exception>, view: View): DetailedError? {
        // Only database initialization failures are turned into a detailed error.
        if (featureErrors.any { exception -> exception !is DatabaseInitializationException }) {
            return null
        }

        val filteredErrorMessages = mutableListOf<String>()
        featureErrors.forEach {
            val msg = it.message
            if (msg != null) {
                filteredErrorMessages.add(msg)
            }
        }

        val errorMessage = filteredErrorMessages.takeIf { it.isNotEmpty() }
            ?.joinToString(separator = "\n")
            ?: view.resources.getString(ResourceIds3.settings_download_cache_action_sync_fail_error_message2)

        return DetailedError(
            ResourceIds3.download_cache_sdk_error_main_message,
            filteredErrorMessages.isNotEmpty(),
            view.resources.getString(ResourceIds3.download_cache_sdk_error_s_subsection),
            view.resources.getString(ResourceIds3.download_cache_sdk_error_category),
            errorMessage,
        )
    }
}
