package app.auth

import android.content.RestrictionsManager
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.browser.BrowserMatcher

/**
 * Sign-in settings read from the managed app restrictions: which browser the authorization flow may
 * use, the external browser package and the app's redirect scheme.
 */
object AuthConfigs {

    private const val EXTERNAL_BROWSER_KEY = "SNExternalBrowserAndroid"
    private const val SCHEME_NAME = "com.zennetec.mobilesky"

    /**
     * With a managed external browser only that browser's package matches; otherwise any browser does.
     */
    @JvmStatic
    fun authConfig(restrictionsManager: RestrictionsManager?): BrowserMatcher {
        val browser = browserPackage(restrictionsManager?.applicationRestrictions?.getString(EXTERNAL_BROWSER_KEY))
            ?: return AnyBrowserMatcher.INSTANCE
        return BrowserMatcher { descriptor -> descriptor.packageName == browser }
    }

    /**
     * A blank value means no browser is configured.
     */
    @JvmStatic
    fun browserPackage(value: String?): String? = value?.trim()?.takeIf { it.isNotEmpty() }

    @JvmStatic
    fun schemeName(): String = SCHEME_NAME
}
