package app.di.factories3

import android.content.res.Resources
import javax.inject.Provider
import app.logging.Logger2
import com.google.firebase.perf.FirebasePerformance
import app.res.ResourceIds3
import app.trace.metadata.TelemetryClient
import app.trace.metadata.Trace2
import app.trace.metadata.TraceHolder
import app.core2.ServerVersion
import com.google.firebase.perf.metrics.Trace
import app.upload2.UrlHostParser

/**
 * Firebase-based performance tracker implementation.
 *
 * Implements [TelemetryClient] using Firebase Performance to create,
 * start, and stop traces with custom attributes.
 *
 * @property firebasePerformance - Factory used to create Firebase traces.
 * @property environmentUrlProvider - Provider for environment base URL (used to extract host name).
 * @property urlUtils - Utility to extract host from URL.
 * @property resources - Used for getting the app type attribute.
 * @property apiVersionProvider - Provides current API version (used in trace attributes).
 */
class FirebasePerformanceTracker(
    private val firebasePerformance: FirebasePerformance,
    private val environmentUrlProvider: Provider<String>,
    private val urlUtils: UrlHostParser,
    private val resources: Resources,
    private val apiVersionProvider: Provider<ServerVersion>
) : TelemetryClient {

    /** Tracks all active Firebase traces (trace name → trace object) */
    private val activeTraces = mutableMapOf<String, Trace>()

    /** Tracks time traces start exact time for milliseconds differences */
    private val traceStartTimes = mutableMapOf<String, Long>()

    /**
     * Builds common custom attributes for all traces.
     *
     * Includes host name (based on environment URL) with the API version, and app type.
     *
     * @return - Map of default trace attributes.
     */
    private fun buildTraceAttributes(): Map<String, String> {
        // An unparsable host yields "host:" with an empty name rather than dropping the attribute,
        // so every trace carries the same two keys.
        val instanceDetails =
            "host:${urlUtils.extractHost(environmentUrlProvider.get()) ?: ""}|v:${apiVersionProvider.get().performanceAttributeName}"
        val appType = resources.getString(ResourceIds3.tytan_app_type_check_api_value)
        return mapOf("instance_details" to instanceDetails,
                     "app_type" to appType)
    }

    /**
     * Records a trace by stopping the Firebase trace with the same name.
     *
     * @param trace - The [Trace2] object containing trace metadata.
     */
    override fun recordTrace(trace: Trace2) {
        // Despite the name, this stops the trace: startTrace here is the stop path, so an
        // unmatched recordTrace only clears timing state.
        startTrace(trace.traceName)
    }

    /**
     * Stops a Firebase trace by name, if it exists.
     * Logs the elapsed time, stops the trace, and removes it from the registry.
     *
     * @param name - The name of the Firebase trace to stop.
     */
    override fun startTrace(name: String) {
        try {
            // Elapsed time is logged only when a start time was recorded; a name that was never
            // started logs nothing.
            traceStartTimes[name]?.let { startTime ->
                val timeTookMs = System.currentTimeMillis() - startTime
                Logger2.log(
                    "FIREBASE PERFORMANCE TRACE TIME $name - time:$timeTookMs"
                )
            }
            // The start time is removed before the trace lookup so it is cleared even when no
            // Firebase trace exists and the method returns early.
            traceStartTimes
                .remove(name)
            // With no active trace under this name the method returns here, leaving nothing else
            // to clean; calling it twice for one name stops the trace once.
            activeTraces[name]?.let { trace ->
                trace.stop()
            } ?: return
            activeTraces.remove(name)
        } catch (exception: Exception) {
            // Any exception from stopping is logged and swallowed, so if stop() throws, the trace
            // stays in activeTraces.
            Logger2.logException(exception, "Failed to stop custom trace: $name")
        }
    }

    /**
     * Starts a Firebase trace and immediately returns a [TraceHolder] wrapping the trace request.
     *
     * @param traceRequest - The [Trace2] metadata to initialize.
     * @param attributes - Custom trace attributes to apply at start.
     * @return - A [TraceHolder] instance containing the trace request.
     */
    override fun beginRequestTrace(
        traceRequest: Trace2, attributes: Map<String, String>
    ): TraceHolder<Any> {
        startCustomTrace(
            name = traceRequest.traceName, attributes = attributes
        )
        return TraceHolder(traceRequest)
    }

    /**
     * Starts a custom Firebase trace with the given attributes plus the common ones.
     *
     * @param name - The name of the trace.
     * @param attributes - Custom attributes to set when starting.
     */
    override fun startCustomTrace(name: String, attributes: Map<String, String>) {
        // Copied to a mutable map so the caller's map is untouched; common attributes are added
        // after it and win on a duplicate key.
        val customTraceAttributes = attributes
            .toMutableMap()
        customTraceAttributes.putAll(
            buildTraceAttributes()
        )
        val trace = firebasePerformance.newTrace(name)
        customTraceAttributes.forEach { (beginAttributeName, beginAttributeValue) ->
            trace.putAttribute(
                beginAttributeName, beginAttributeValue
            )
        }
        // Starting a name already active replaces the earlier trace without stopping it, and
        // resets its start time below.
        activeTraces[name] = trace
        activeTraces[name]?.let { trace ->
            trace.start()
        }
        // Recorded after start() so the logged time covers the traced span, not attribute setup.
        traceStartTimes[name] = System.currentTimeMillis()
    }
}
