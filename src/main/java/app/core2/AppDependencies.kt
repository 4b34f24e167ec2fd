/*
 * Declares one contract that hands out the app's shared collaborators, three plain string settings
 * and the Android Application, so a consumer can take a single object instead of each dependency
 * separately.
 */
package app.core2

import android.app.Application
import app.auth.IntentReceiver
import app.browser.CollectionPolicy
import app.browser.ConfigSource
import app.browser.CookieStore2
import app.browser.OkHttpConfigurer
import app.ids.QrScanner
import app.upload2.CrashReporter

interface AppDependencies {
    val config: OkHttpConfigurer
    val tracker: QrScanner
    val imageLoader: IntentReceiver
    val baseUrl: String
    val apiKey: String
    val locale: String
    val navigator: SearchNavigator
    val themeRepository: CollectionPolicy
    val authRepository: ConfigSource
    val analyticsRepository: CookieStore2
    val application: Application
    val dispatchers: CrashReporter
}
