package app.di.factories3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core2.AuthFlow
import app.core2.PerformanceTracker
import app.trace.metadata.AttributeKey
import app.trace.metadata.Trace2

/**
 * Collects debug traces for the drawer; every recording call is a no-op while the collection flag
 * is off.
 */
class DebugTraceManager(
    private var restClientProvider: javax.inject.Provider<AuthFlow>,
    private var shouldCollectDebugDrawerTraceProvider: javax.inject.Provider<Boolean>
) : PerformanceTracker {

    /** Holds a list of traces occurred so far. */
    private val traces = ArrayList<DebugTrace>()

    /** Exposes the traces to the listeners of this manager. */
    private val tracesLiveData = MutableLiveData<List<DebugTrace>>()

    /**
     * Resolves the display name for platform traces.
     */
    private fun resolveTraceName(traceName: String, traceAttribute: Map<String, String>): String {
        // Applet and web view traces get a label that includes one attribute, for example
        // "name=value".
        return when {
            traceName == Trace2.OpenAppletTrace.traceName ->
                buildTraceLabel(
                    Trace2.OpenAppletTrace,
                    AttributeKey.Name,
                    traceAttribute[AttributeKey.Name.attributeName]
                )
            traceName == Trace2.LoadWebViewTrace.traceName ->
                buildTraceLabel(
                    Trace2.LoadWebViewTrace,
                    AttributeKey.Title,
                    traceAttribute[AttributeKey.Title.attributeName],
                )
            else -> traceName
        }
    }

    private fun buildTraceLabel(
        performanceTrace: Trace2,
        traceAttribute: AttributeKey,
        traceAttributeValue: String?
    ): String {
        val builder = StringBuilder()
        builder.append(performanceTrace.traceName)
            .append(": ")
            .append(traceAttribute.attributeName)
            .append("=")
            .append(traceAttributeValue)
        return builder.toString()
    }

    /**
     * Records the duration for the given path in all in-progress traces.
     *
     * @param path path that was timed.
     * @param duration measured duration.
     */
    override fun reportScreen(path: String, duration: Long) {
        // Exit immediately if the condition is not met
        if (!shouldCollectDebugDrawerTraceProvider.get()) return

        // Every trace still in progress gets the timing, so overlapping traces all record it.
        val inProgressTraces = traces.filter { it.state == TraceState.IN_PROGRESS }
        inProgressTraces.forEach { it.recordPathTiming(path, duration) }
        // The same mutable list is posted each time, so observers see later changes to it as well.
        tracesLiveData.postValue(traces)
    }

    /**
     * Records a transaction in all in-progress traces.
     *
     * @param path path the transaction belongs to.
     * @param transactionId of the transaction.
     * @param duration measured duration of the transaction.
     */
    override fun reportTransaction(path: String, transactionId: String, duration: Long) {
        // Exit immediately if the condition is not met
        if (!shouldCollectDebugDrawerTraceProvider.get()) return

        val inProgressTraces = traces.filter { it.state == TraceState.IN_PROGRESS }
        inProgressTraces.forEach { it.recordTransaction(path, duration, transactionId) }
        tracesLiveData.postValue(traces)
    }

    fun clearTraces() {
        traces.forEach { it.dispose() }
        traces.clear()
        tracesLiveData.postValue(traces)
    }

    fun getCompletedTraces(): List<DebugTrace> {
        val completedTraces = traces.filter { it.state == TraceState.COMPLETE }
        return completedTraces.toList()
    }

    fun getTraceById(debugTraceId: Int): DebugTrace? {
        // The id is the list size at creation, so it only matches an index until the list is
        // cleared.
        return traces.getOrNull(debugTraceId)
    }

    fun getTraces(): ArrayList<DebugTrace> = traces
    fun getTracesLiveData(): LiveData<List<DebugTrace>> = tracesLiveData
    /**
     * The first trace in the list is the oldest, since new traces are appended.
     */
    fun getLatestTrace() = traces.lastOrNull()

    fun getLatestTraceLiveData(): LiveData<DebugTrace?> {
        return getTracesLiveData().map(FirstTraceMapper)
    }

    private object FirstTraceMapper : Function1<List<DebugTrace>, DebugTrace?> {
        override fun invoke(debugTraceList: List<DebugTrace>): DebugTrace? {
            return debugTraceList.lastOrNull()
        }
    }

    /**
     * Names do not need to be unique; several traces with the same name can run at once.
     */
    fun startTrace(traceName: String, attributes: Map<String, String>) {
        // Exit immediately if the condition is not met
        if (!shouldCollectDebugDrawerTraceProvider.get()) return

        val displayName = resolveTraceName(traceName, attributes)
        DebugTrace(
            traces.size,
            traceName,
            attributes,
            displayName,
            restClientProvider.get()
        ).also { trace ->
            trace.start()
            // Added only after starting, so it is already in progress when it becomes visible.
            traces.add(trace)
        }
        tracesLiveData.postValue(traces)
    }

    fun stopTrace(traceName: String) {
        // Exit immediately if the condition is not met
        if (!shouldCollectDebugDrawerTraceProvider.get()) return

        // Completes every in-progress trace with this name, and publishes only when one or more
        // matched.
        traces.filter { it.traceName == traceName && it.state == TraceState.IN_PROGRESS }
            .takeIf { it.isNotEmpty() }
            ?.forEach { it.complete() }
            ?.also { tracesLiveData.postValue(traces) }
    }
}
