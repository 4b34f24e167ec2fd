/*
 * Pairs one trace with its string attributes, which default to an empty map.
 */
package app.trace.metadata

import app.trace.metadata.Trace2 as PerformanceTrace

data class TraceMetadataBundle(
    val performanceTrace: PerformanceTrace,
    val traceAttributes: Map<AttributeKey, String> = emptyMap()
)
