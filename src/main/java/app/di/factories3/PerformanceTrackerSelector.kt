package app.di.factories3

import javax.inject.Provider
import app.trace.metadata.ApiProvider
import app.trace.metadata.TelemetryClient
import com.zennetec.sdk.analytics.AppseePerformanceTracker

/**
 * Selects and provides API-specific [TelemetryClient] instances.
 *
 * This class returns the appropriate [TelemetryClient] implementation
 * based on the given [ApiProvider]. It acts as a selector between performance
 * tracking providers (e.g., Firebase vs Appsee).
 *
 * @param firebasePerformanceAnalyticsTracker - Provides the Firebase-specific performance tracker.
 * @param appseePerformanceTracker - Provides the Appsee-specific performance tracker.
 */
class PerformanceTrackerSelector(
    private val firebasePerformanceAnalyticsTracker: Provider<FirebasePerformanceTracker>,
    private val appseePerformanceTracker: Provider<AppseePerformanceTracker>
) {

    /**
     * Returns the [TelemetryClient] corresponding to the provided [apiType].
     *
     * @param apiType - The [ApiProvider] indicating which performance provider to use.
     * @return - A [TelemetryClient] instance, or null for a null, test or unknown provider type.
     */
    fun trackerForApi(apiType: ApiProvider?): TelemetryClient? {
        // Exhaustive over ApiProvider plus null, so adding a provider value forces a decision here
        // at compile time.
        return when (apiType) {
            null -> null
            // The tracker comes from its provider on each call rather than being held here, so its
            // instance scope is set by that provider.
            ApiProvider.Firebase -> firebasePerformanceAnalyticsTracker.get()
            ApiProvider.Appsee -> appseePerformanceTracker.get()
            // Unknown and Test map to null so callers skip tracking for them.
            ApiProvider.Unknown, ApiProvider.Test -> null
        }
    }
}
