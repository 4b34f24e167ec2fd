package app.trace.metadata

/**
 * Pairs one trace with the attributes reported alongside it; a bundle built with the trace alone
 * carries an empty attribute map.
 */
data class TraceMetadataBundle(
    val performanceTrace: PerformanceTrace,
    val traceAttributes: Map<AttributeKey, String> = emptyMap()
)
