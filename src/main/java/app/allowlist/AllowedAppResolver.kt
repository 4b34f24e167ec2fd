package app.allowlist

import android.content.Context
import com.zennetec.custom_properties.CustomProperties

/**
 * Resolves whether this app is allowed to run, from an allow list of package names or from the
 * custom properties. It then returns a [AppIsAllowedState].
 */
class AllowedAppResolver(private val context: Context) {

    /**
     * Checks [allowedMobileApps] first; an empty or missing list allows the app. When
     * [customProperties] carry their own allow list, that result takes precedence and
     * [AppIsAllowedState.redirectUrl] is taken from them as well.
     */
    fun checkAppAllowed(
        allowedMobileApps: List<String>?,
        customProperties: CustomProperties?
    ): AppIsAllowedState {

        // A null or empty allow list allows every package.
        var isAllowed = if (allowedMobileApps.isNullOrEmpty()) {
            true
        } else {
            allowedMobileApps.contains(context.packageName)
        }

        // Custom properties with an allow list override the result above.
        var redirectUrl: String? = null
        // Custom properties with their own allow list replace the result above entirely, even when
        // the package was allowed by the list.
        if (customProperties != null && customProperties.hasAllowedMobileApps()) {
            isAllowed = customProperties.isPackageAllowed(context.packageName)
            // The redirect URL stays null unless the custom properties supplied the allow list.
            redirectUrl = customProperties.blockedAppRedirect
        }
        return AppIsAllowedState(isAllowed, redirectUrl)
    }
}
