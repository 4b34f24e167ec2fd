package app.globalsearch

import app.barcode.sync.GlobalSearchService
import com.zennetec.sdk.rest.bodies.PollData
import timber.log.Timber
import java.util.Queue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Manages a thread-pool of [Runnable] jobs for polling Genius results from the backend.
 *
 * Each [PollData] item in the queue represents a separate poll request.
 *
 * @property searchRepository Repository used to poll Genius results from the server
 */
class GeniusResultsPoller(
    private val searchRepository: GlobalSearchService
) {
    private var pollDataQueue: Queue<PollData>? = null
    private var pendingPollCount = 0
    private var executor: ExecutorService? = null
    internal var listener: GeniusResultsListener? = null
        private set

    companion object

    /**
     * @return number of polling attempts that fit in the poll timeout, or 0 when either value is missing
     */
    private fun computeRetryCount(pollData: PollData?): Int {
        val interval = pollData?.pollingInterval ?: 0L
        val timeout = pollData?.pollTimeout ?: 0L
        return if (timeout != 0L && interval != 0L) (timeout / interval).toInt() else 0
    }

    /**
     * Creates a thread pool of fixed size.
     *
     * @return new thread pool of fixed size 2
     */
    fun createExecutor(): ExecutorService = Executors.newFixedThreadPool(2)

    /**
     * Starts the polling routine by:
     * 1. Preparing the polling task queue and listener.
     * 2. Taking every item off the queue and executing a task for it in a thread pool if retryCount is greater than 0.
     *
     * @param geniusResultsPollDataQueueParam a queue containing polling jobs' polling interval, ID, and total execution time
     * @param geniusResultPollingSubscriber A callback object to notify of results and once polling routines complete
     */
    fun startPolling(
        geniusResultsPollDataQueueParam: Queue<PollData>,
        geniusResultPollingSubscriber: GeniusResultsListener
    ) {
        Timber.Forest.d("start genius results polling")
        pollDataQueue = geniusResultsPollDataQueueParam
        listener = geniusResultPollingSubscriber
        executor = createExecutor()
        // The count is taken before polling drains the queue, and only includes items that
        // will actually be polled.
        pendingPollCount = pollDataQueue?.count { computeRetryCount(it) > 0 && it.pollId != null } ?: 0
        if (pendingPollCount == 0) {
            listener?.onPollingComplete()
        }
        // The size is read once, so each queued item is polled exactly once even as the queue
        // shrinks.
        repeat(geniusResultsPollDataQueueParam.size) {
            val pollData = geniusResultsPollDataQueueParam.poll()
            val pollingInterval = pollData?.pollingInterval ?: 0L
            val retryCount = computeRetryCount(pollData)
            // Items with a missing or zero interval or timeout are skipped, and they are not
            // counted in pendingPollCount.
            if (retryCount > 0) {
                val pollTask =
                    PollTask(
                        this.searchRepository,
                        pollData,
                        retryCount,
                        pollingInterval
                    )
                // A new executor is created on each start, so this check only fails if a stop
                // happens while tasks are being submitted.
                if (executor?.isShutdown == false) {
                    executor?.execute(pollTask)
                }
            }
        }
    }

    /**
     * Stops the polling routine by:
     * 1. Terminating all running threads in the thread pool.
     * 2. Clearing all poll subscriptions.
     * 3. Clearing the queue to which polling tasks are added.
     */
    fun stopPolling() {
        Timber.Forest.d("stop genius results polling")
        // shutdownNow interrupts running tasks, and the subscriptions are then cleared so late
        // results do not reach the listener.
        if (this.executor?.isTerminated == false) {
            this.executor?.shutdownNow()
        }
        disposables.clear()
        pollDataQueue?.clear()
    }

    val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * A [Runnable] that executes Genius results polling for a given [PollData] item.
     */
    private inner class PollTask(
        private val searchRepository: GlobalSearchService,
        private val pollData: PollData?,
        private val retryCount: Int,
        private val pollingInterval: Long
    ) : Runnable {
        /**
         * Executes the polling call and subscribes to the result.
         * Handles:
         * - Decrementing [pendingPollCount]
         * - Notifying the listener when all polling is complete
         * - Forwarding results to the listener and logging errors
         */
        override fun run() {
            pollData?.pollId
                ?.let {
                    searchRepository.pollGeniusResults(
                        it,
                        retryCount,
                        pollingInterval
                    )
                }
                ?.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                ?.doFinally {
                    // Runs on termination of each stream. The listener hears completion once the
                    // last counted poll finishes.
                    val allDone = synchronized(this@GeniusResultsPoller) {
                        pendingPollCount -= 1
                        pendingPollCount == 0
                    }
                    if (allDone) {
                        listener?.onPollingComplete()
                    }
                }
                ?.doOnError { PollErrorLogger.logError(it) }
                ?.subscribe(
                    GeniusResultsConsumer(this@GeniusResultsPoller)::handleTemplate,
                    PollErrorReporter::logPollError
                )
                ?.let { disposables.add(it) }
        }
    }
}
