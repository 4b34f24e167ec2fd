/*
 * Builds AppAuth objects from one shared browser configuration source. One method assembles an
 * AppAuthConfiguration from the given connection builder and the source's browser matcher, then
 * constructs an AuthorizationService. The other method selects a browser descriptor with that same
 * matcher.
 */
package app.di3

import app.browser.ConfigSource
import android.content.Context
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.AuthorizationService

class AuthClientFactory {
    fun createAuthorizationService(
        context: Context,
        browserMatcherProvider: ConfigSource,
        connectionBuilder: ConnectionBuilder,
    ): AuthorizationService? {
        val configuration =
            AppAuthConfiguration.Builder()
                .setConnectionBuilder(connectionBuilder)
                .setBrowserMatcher(browserMatcherProvider.authConfig)
                .build()

        // A NullPointerException while constructing the service becomes a null result, so callers
        // must check for null instead of catching.
        return try {
            AuthorizationService(context, configuration)
        } catch (e: NullPointerException) {
            null
        }
    }

    /**
     * Returns null when BrowserSelector finds no installed browser that the configured matcher
     * accepts.
     */
    fun createBrowserMatcher(
        context: Context,
        browserMatcherProvider: ConfigSource,
    ): BrowserDescriptor? = BrowserSelector.select(context, browserMatcherProvider.authConfig)
}
