/*
 * Wraps a single trace value of any type in a private, read-only property.
 */
package app.trace.metadata

class TraceHolder<PerformanceTraceItem>(private val trace: PerformanceTraceItem)
