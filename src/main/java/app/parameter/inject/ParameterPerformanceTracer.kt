/*
 * Wraps PerformanceTraceRouter for the parameter screen. startDocumentTrace starts the open-screen
 * trace that stopTrace later records, while the other methods record fixed traces or pass
 * document-id metadata built by TraceBundleFactory.
 */
package app.parameter.inject

import app.di.factories3.PerformanceTraceRouter
import app.trace.metadata.ScreenTrace
import app.trace.metadata.Trace2
import app.trace.metadata.TraceBundleFactory

class ParameterPerformanceTracer constructor(
    private val performanceTraceRepository: PerformanceTraceRouter,
) {
    fun startDocumentTrace() {
        performanceTraceRepository.startPerformanceTrace(Trace2.OpenParameterScreenTrace)
    }

    fun stopDocumentTrace(documentId: String) {
        performanceTraceRepository.startTraceMetadata(TraceBundleFactory.createDocumentIdMetadata(documentId))
    }

    /**
     * Records two traces in one call. Neither is the open-screen trace started by
     * startDocumentTrace.
     */
    fun cancelTraces() {
        performanceTraceRepository.recordPerformanceTrace(ScreenTrace.InputFormScreenTrace)
        performanceTraceRepository.recordPerformanceTrace(Trace2.ScreenLoadTelemTrace)
    }

    fun stopTrace() {
        performanceTraceRepository.recordPerformanceTrace(Trace2.OpenParameterScreenTrace)
    }

    fun finishMetric() {
        performanceTraceRepository.recordPerformanceTrace(Trace2.FetchParameterScreenContentTrace)
    }
}
