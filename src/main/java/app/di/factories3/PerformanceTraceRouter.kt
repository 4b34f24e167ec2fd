package app.di.factories3

import app.core2.TrackingEvents
import app.trace.metadata.ApiProvider
import app.trace.metadata.AttributeKey
import app.trace.metadata.TelemetryClient
import app.trace.metadata.Trace2
import app.trace.metadata.TraceBundleFactory
import app.trace.metadata.TraceMetadataBundle
import dagger.Lazy

/**
 * Routes tracing events to the tracker selected for each trace and to the Debug Drawer repository.
 *
 * Responsible for interpreting the source of the trace (API or custom) and dispatching it
 * to the corresponding tracking mechanisms.
 *
 * @param performanceTrackerProvider Provides the [PerformanceTrackerSelector] used to pick a [TelemetryClient].
 * @param debugDrawerRepository Used to store and retrieve local debug traces.
 */
class PerformanceTraceRouter(
    private val performanceTrackerProvider: Lazy<PerformanceTrackerSelector>,
    private val debugDrawerRepository: DebugTraceManager
) : TrackingEvents {

    /**
     * Called when a trace needs to be stopped.
     * Builds an API or custom trace and stops it via the selected tracker,
     * and in the Debug Drawer when it is visible there.
     *
     * @param name The name of the trace.
     * @param isApi Whether the trace is from an API call.
     * @param isVisibleForDebugDrawer Whether the trace should also be shown in the Debug Drawer.
     */
    override fun trackStop(
        name: String, isApi: Boolean, isVisibleForDebugDrawer: Boolean
    ) {

        // Both branches only build the right Trace2 subtype; its apiType then decides which
        // tracker stops it.
        if (isApi) {
            val apiTrace = Trace2.ApiTrace(name, isVisibleForDebugDrawer)
            recordPerformanceTrace(apiTrace)
        } else {
            val customTrace = Trace2.NamedTrace(name, isVisibleForDebugDrawer)
            recordPerformanceTrace(customTrace)
        }
    }

    /**
     * Called when a trace needs to be started.
     * Builds API or custom trace metadata and starts it via the selected tracker,
     * and in the Debug Drawer when it is visible there.
     *
     * @param name The name of the trace (e.g., API name or screen).
     * @param attributes Custom attributes to associate with the trace.
     * @param isApi Whether the trace is from an API call.
     * @param isVisibleForDebugDrawer Whether to also display the trace in the Debug Drawer.
     */
    override fun trackStart(
        name: String,
        attributes: Map<AttributeKey, String>,
        isApi: Boolean,
        isVisibleForDebugDrawer: Boolean
    ) {
        // API traces go through the factory so their metadata is built the same way as the start
        // path; custom traces wrap the AttributeKey map directly.
        if (isApi) {
            val traceRequest = TraceBundleFactory.createApiMetadata(
                apiName = name,
                attributes = attributes,
                isVisibleForDebugDrawer = isVisibleForDebugDrawer
            )
            startTraceMetadata(traceRequest)
        } else {
            val customTrace = Trace2.NamedTrace(name, isVisibleForDebugDrawer)
            val request = TraceMetadataBundle(customTrace, attributes)
            startTraceMetadata(request)
        }
    }

    /**
     * Retrieves the [TelemetryClient] for Firebase Performance.
     *
     * @return The [TelemetryClient] instance, or null if not available.
     */
    fun firebaseTracker(): TelemetryClient? = performanceTrackerProvider.get().trackerForApi(ApiProvider.Firebase)

    /**
     * Processes a batch of trace metadata, sending each to the appropriate tracker.
     *
     * @param traceRequests A list of predefined trace metadata entries.
     */
    fun submitTraceRequests(traceRequests: List<TraceMetadataBundle>) {
        // Each request is handled on its own, so a missing tracker for one entry does not stop the
        // others; an empty list does nothing.
        traceRequests.forEach { traceRequest ->
            submitTraceRequest(traceRequest)
        }
    }

    /**
     * Starts tracing a single performance trace (API or custom) without attributes.
     * Forwards the trace to the selected tracker and optionally to the Debug Drawer.
     *
     * @param trace The trace metadata to start.
     */
    fun startPerformanceTrace(trace: Trace2) {
        // When the provider yields null, neither the tracker nor the Debug Drawer sees the trace,
        // even if it is marked visible there.
        if (performanceTrackerProvider.get() == null) {
            return
        }
        val trackerAttributes = mapOf<String, String>()
        // A null client (unknown, test or missing apiType) skips the tracker but the Debug Drawer
        // step below still runs.
        val selectedClient = performanceTrackerProvider.get().trackerForApi(trace.apiType)
        selectedClient?.startCustomTrace(trace.traceName, trackerAttributes)

        if (trace.isVisibleForDebugDrawer) {
            debugDrawerRepository.startTrace(trace.traceName, trackerAttributes)
        }
    }

    /**
     * Starts tracking a trace using a predefined trace metadata object.
     * Forwards the trace details to the selected tracker and optionally to the Debug Drawer.
     *
     * @param traceMetadataBundle The trace metadata to be tracked.
     */
    fun startTraceMetadata(traceMetadataBundle: TraceMetadataBundle) {
        if (performanceTrackerProvider.get() == null) {
            return
        }
        val performanceTrace = traceMetadataBundle.performanceTrace
        // AttributeKey keys become their name strings; two keys with the same name collapse to the
        // last value.
        val traceAttributes =
            traceMetadataBundle.traceAttributes.map { attribute -> attribute.key.name to attribute.value }
                .toMap()

        val selectedClient = performanceTrackerProvider.get().trackerForApi(performanceTrace.apiType)
        // Uses startCustomTrace, which returns nothing, unlike submitTraceRequest, which goes
        // through beginRequestTrace.
        selectedClient?.startCustomTrace(performanceTrace.traceName, traceAttributes)

        if (performanceTrace.isVisibleForDebugDrawer) {
            debugDrawerRepository.startTrace(performanceTrace.traceName, traceAttributes)
        }
    }

    /**
     * Begins tracing an API request.
     * Forwards the trace with its attributes to the selected tracker and optionally to the Debug Drawer.
     *
     * @param bundle The trace metadata containing attributes and request details.
     */
    fun submitTraceRequest(bundle: TraceMetadataBundle) {
        if (performanceTrackerProvider.get() == null) {
            return
        }
        val performanceTrace = bundle.performanceTrace
        val traceAttributes =
            bundle.traceAttributes.map { attribute -> attribute.key.name to attribute.value }
                .toMap()

        val selectedClient = performanceTrackerProvider.get().trackerForApi(performanceTrace.apiType)
        // The returned TraceHolder is not kept here.
        selectedClient?.beginRequestTrace(
            performanceTrace, traceAttributes
        )

        if (performanceTrace.isVisibleForDebugDrawer) {
            debugDrawerRepository.startTrace(performanceTrace.traceName, traceAttributes)
        }

    }

    /**
     * Ends tracing a performance trace.
     * Stops tracking in the selected tracker and optionally in the Debug Drawer.
     *
     * @param performanceTrace The trace metadata to be stopped.
     */
    fun recordPerformanceTrace(performanceTrace: Trace2) {
        if (performanceTrackerProvider.get() == null) {
            return
        }
        val selectedClient = performanceTrackerProvider.get().trackerForApi(performanceTrace.apiType)
        selectedClient?.recordTrace(performanceTrace)

        if (performanceTrace.isVisibleForDebugDrawer) {
            // The Debug Drawer stop is keyed by name only, so it must match the name used when the
            // trace was started.
            debugDrawerRepository.stopTrace(performanceTrace.traceName)
        }
    }
}
