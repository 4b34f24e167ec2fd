package app.di.factories3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core2.AuthFlow
import com.zennetec.mobilesky.performance.TransactionDetail
import com.zennetec.sdk.rest.models.TransactionInformation
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One timed trace. Its state only moves from not started to in progress to complete.
 */
class DebugTrace(
    val id: Int,
    val traceName: String,
    private val additionalAttributes: Map<String, String>,
    val displayName: String,
    private val restClient: AuthFlow?,
) {

    /** Holds a list of transactions this trace is interested in. */
    private var transactions = CopyOnWriteArrayList<TransactionDetail>()

    /** Exposes the transactions to the listeners of this trace. */
    private val transactionsLiveData = MutableLiveData<List<TransactionDetail>>()

    /** Readonly form of observable transactions for the listeners of this trace. */
    val transactionsView: LiveData<List<TransactionDetail>> = transactionsLiveData

    /** Current state of this trace. */
    var state = TraceState.NOT_STARTED
        /**
         * Only start and complete change the state, and each checks the current state first, so
         * other transitions are ignored.
         */
        private set

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /** Epoch milliseconds representing the start time of this trace. */
    private var startTime: Long? = null

    /** Epoch milliseconds representing the end time of this trace. */
    private var endTime: Long? = null

    /**
     * Transactions look up is expensive, so ensures only one is submitted.
     * After its processing is done this is reset to false.
     */
    private var updatePending = false

    /**
     * Measures the duration of the trace in milliseconds.
     *
     * @return the duration of the trace in milliseconds, or null if the start or end times are null.
     */
    val durationMillis: Long?
        get() = if (startTime == null || endTime == null) {
            null
        } else {
            // The null check above guarantees both times, so the fallback to zero is never used.
            endTime?.minus(startTime ?: 0)
        }

    /** Number of transactions recorded by this trace. */
    val transactionCount: Int
        get() = transactions.size

    /** What the expanded trace shows: its name, its transactions and its duration. */
    val title: String
        get() = displayName

    val hierarchy: Int
        get() = transactionCount

    val executionTime: Long?
        get() = durationMillis

    /**
     * Adds transactionDetail to current state and publishes the observables.
     *
     * @param transactionDetail to be added to the trace
     */
    private fun addTransactionDetail(transactionDetail: TransactionDetail) {
        // Records that arrive before start or after complete are dropped.
        if (state != TraceState.IN_PROGRESS) return
        transactions.add(transactionDetail)
        publishTransactions()
    }

    /** Updates the view of the current state. */
    private fun publishTransactions() {
        // Copies are posted so observers never hold the entries that fetch results later change.
        transactionsLiveData.postValue(
            transactions.map { it.copy() }
        )
    }

    fun recordTransaction(path: String, duration: Long, transactionId: String) {
        val transactionDetail = TransactionDetail(path, duration, false, transactionId)
        addTransactionDetail(transactionDetail)
    }

    fun recordPathTiming(path: String, duration: Long) {
        // Path timings carry no transaction id, so they are skipped when ids are gathered for
        // lookup.
        val transactionDetail = TransactionDetail(path, duration, true)
        addTransactionDetail(transactionDetail)
    }

    /**
     * Ensures all the observable and listeners are removed to avoid leaks.
     */
    fun dispose() {
        disposables.dispose()
    }

    /** Fetches transaction information for this trace from the platform. */
    fun fetchTransactionInformation() {
        // if any is true means there is transaction that still do not have their information
        if (transactions.any { it.transactionInformation == null }) {
            // ignore is there is currently processing one
            if (!updatePending && restClient != null) {
                // Set before the request and cleared when it terminates, so only one lookup runs
                // at a time.
                updatePending = true
                // All ids are sent, including those that already have information.
                val transactionIds = transactions.mapNotNull { it.transactionId }
                val transactionsSingle = restClient.F1(transactionIds)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .doFinally { updatePending = false }
                val performanceForRestResultHandler = transactionsSingle.subscribe(
                    io.reactivex.rxjava3.functions.Consumer<List<TransactionInformation>> { transactionInformationList ->
                        transactionInformationList.forEach { transactionInfo ->
                            val transactionDetail = transactions.firstOrNull {
                                it.transactionId == transactionInfo.transactionId
                            }
                            // Results whose id matches no recorded transaction are ignored.
                            if (transactionDetail != null) {
                                transactionDetail.transactionInformation = transactionInfo
                            }
                        }
                        publishTransactions()
                    },
                    DebugTraceErrorHandler(timber.log.Timber.Forest)
                )
                // Kept so that dispose cancels the request while it is still in flight.
                disposables.add(performanceForRestResultHandler)
            }
        }
    }

    /**
     * Custom exception handler which logs the error instead of throwing it.
     */
    private class DebugTraceErrorHandler(private val appLogger: timber.log.Timber.Forest) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            appLogger.e(t)
        }
    }

    /** Starts the trace. */
    fun start() {
        if (state != TraceState.NOT_STARTED) return
        state = TraceState.IN_PROGRESS

        // Wall-clock epoch milliseconds; a start at 1000 and an end at 1250 give a duration of
        // 250.
        startTime = Date().time
    }

    /** Completes the trace. */
    fun complete() {
        if (state != TraceState.IN_PROGRESS) return
        state = TraceState.COMPLETE

        endTime = Date().time
    }
}
