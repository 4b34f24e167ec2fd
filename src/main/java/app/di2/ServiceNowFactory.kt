/*
 * Sets up the ServiceNowManager singleton and returns it with its listeners attached.
 * createServiceNow first passes ServiceNowManager.initialize an anonymous AppDependencies whose
 * properties just forward the collaborators given to the method. It then fetches the shared
 * instance and attaches the environment listener, the logout listener and the token store. The
 * class and method are open, so subclasses can change how the manager is built.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.auth.IntentReceiver
import app.browser.CollectionPolicy
import app.browser.ConfigSource
import app.browser.CookieStore2
import app.browser.OkHttpConfigurer
import app.core2.AppDependencies
import app.core2.PerformanceTracker
import app.core2.RecordListener
import app.core2.SearchNavigator
import app.core2.ServiceNowManager
import app.core2.TrackingEvents
import app.globalsearch.GlobalSearchFragment
import app.ids.QrScanner
import app.res.LayoutIds
import app.res.ResourceIds3
import app.upload2.CrashReporter
import com.zennetec.mobilesky.SkyNowApp
import com.zennetec.mobilesky.ui.SingleTabActivity
import dagger.Lazy

open class ServiceNowFactory {
    open fun createServiceNow(
        context: Context,
        performanceTracker: TrackingEvents,
        debugDrawerTransactionHandler: PerformanceTracker,
        appConfigManager: ConfigSource,
        mamAuthIntentDelegate: IntentReceiver,
        cookieDirector: CookieStore2,
        mamOkHttpClientBuilderSetter: OkHttpConfigurer,
        crashlyticsUtils: CrashReporter,
        mamPolicies: CollectionPolicy,
        skyNowApp: SkyNowApp,
        appAdaptiveAuthDelegates: Lazy<QrScanner>,
        networkMetricsHandler: RecordListener
    ): ServiceNowManager {
        // Initialize ServiceNow with the app's dependencies
        ServiceNowManager.initialize(context, object : AppDependencies {
            // Returns the same fixed string on every read, whatever the device settings.
            override val locale: String
                get() = "19.4.0"
            // Reads the integer resource on each access and turns it into its decimal string, for
            // example 42 becomes "42".
            override val apiKey: String
                get() = Integer.toString(
                    context.resources.getInteger(
                        LayoutIds.apiKeyResId
                    )
                )
            override val authRepository: ConfigSource
                get() = appConfigManager
            override val application: Application
                get() = skyNowApp
            override val baseUrl: String
                get() = context.getString(ResourceIds3.baseUrlResId)
            // Returns the launcher declared below; it is read only when the getter is called,
            // after the object is fully built.
            override val navigator: SearchNavigator
                get() = launcher
            override val imageLoader: IntentReceiver
                get() = mamAuthIntentDelegate
            override val config: OkHttpConfigurer
                get() = mamOkHttpClientBuilderSetter
            override val dispatchers: CrashReporter
                get() = crashlyticsUtils
            override val analyticsRepository: CookieStore2
                get() = cookieDirector
            override val themeRepository: CollectionPolicy
                get() = mamPolicies
            // Calls the Dagger Lazy on each read, so the QrScanner is created on first access
            // rather than during initialization.
            override val tracker: QrScanner
                get() = appAdaptiveAuthDelegates.get()
            private val launcher: SearchNavigator = object : SearchNavigator {
                override fun launchSearch(
                    context: Context,
                    arguments: Bundle,
                    searchText: String
                ) {
                    // Opens a single-tab screen whose destination is global search, built from the
                    // caller's arguments and search text.
                    SingleTabActivity.startDestination(
                        context,
                        GlobalSearchFragment.createSearchDestination(arguments, searchText)
                    )
                }
            }
        })

        // Runs after initialize, so the instance returned here is the one set up with the
        // dependencies above.
        val serviceNow: ServiceNowManager = ServiceNowManager.getInstance()
        serviceNow.setEnvListener(performanceTracker)
        serviceNow.setLogoutListener(debugDrawerTransactionHandler)
        serviceNow.tokenStore = networkMetricsHandler
        return serviceNow
    }
}
