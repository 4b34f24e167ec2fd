package app.trace.metadata

/**
 * Entry points that report traces to a telemetry backend.
 */
interface TelemetryClient {
    /**
     * Log the specified [trace].
     */
    fun recordTrace(trace: Trace2)


    /**
     * Starts a trace known only by its name, without a Trace2 instance.
     */
    fun startTrace(name: String)

    /**
     * Start a trace specified by the [traceRequest].
     */
    fun beginRequestTrace(traceRequest: Trace2, attributes: Map<String, String>): TraceHolder<Any>?

    /**
     * Attributes default to an empty map, so a caller may pass only a name.
     */
    fun startCustomTrace(name: String, attributes: Map<String, String> = mapOf<String, String>())
}
