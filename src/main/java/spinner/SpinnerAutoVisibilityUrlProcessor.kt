/*
 * Reads the web_controlled_spinner query parameter of a request URL and maps it to a spinner
 * auto-hide state.
 */
package spinner

import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * This class processes request urls, and determines the visibility
 * state of a spinner for its corresponding page load.
 */
internal class SpinnerAutoVisibilityUrlProcessor {
    private val queryParameterName: String = "web_controlled_spinner"
    private val enabledValue: String = "on"

    private fun getQueryParameterValue(url: String): String? =
        url.toHttpUrl().queryParameter(queryParameterName)

    private fun defaultVisibility(): SpinnerAutoHideState =
        SpinnerAutoHideState.SpinnerCanBeAutoHidden

    /**
     * Only the value "on", in any letter case, gives DoNotAutoHideSpinner. A missing or other
     * value gives SpinnerCanBeAutoHidden. So does a URL that toHttpUrl cannot parse as http or
     * https, since the thrown exception is caught.
     */
    fun getVisibilityForUrl(url: String): SpinnerAutoHideState =
        try {
            val value = getQueryParameterValue(url)
            value
                ?.lowercase(Locale.ENGLISH)
                ?.run {
                    if(this == enabledValue)
                        SpinnerAutoHideState.DoNotAutoHideSpinner
                    else
                        SpinnerAutoHideState.SpinnerCanBeAutoHidden
                }
                ?: defaultVisibility()
        }
        catch (e: Exception) {
            defaultVisibility()
        }
}
