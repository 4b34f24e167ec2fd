package com.zennetec.sdk.workmanager

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import logging.AppLogger
import progress.ProgressReporter

/**
 * @suppress
 * A proxy worker class used to handle progression between a Work Request and it's delegate Workers instantiations
 * Allow work requests delegate workers to be instantiated by a registered factory
 * Progress of a delegate worker implementing ProgressReporter is relayed to this worker.
 */
internal class NowProxyWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {
    private val delegateWorkerClassName =
        params.inputData.getString("delegate_worker_class_name") ?: ""
    private val delegateWorkerFactoryClassName =
        params.inputData.getString("delegate_worker_factory_class_name") ?: ""
    private val delegateWorkerId =
        params.inputData.getString("delegate_worker_id")

    /**
     * SupervisorJob keeps one failed relay coroutine from cancelling the rest of the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineName("NowProxyCoroutine"))


    private fun relayProgress(
        work: ProgressReporter
    ) {
        scope.launch {
            work.uploadProgress.collect(ProgressEmitter(this@NowProxyWorker))
        }
    }

    /**
     * The scope is cancelled first, which stops any progress relay, and then the stop is passed on
     * to the delegate.
     */
    override fun onStopped() {
        super.onStopped()
        scope.cancel("Worker has called onStopped()")
        delegateWorker?.onStopped()
    }

    /**
     * Inner class that hold the logic for delegate worker progress propagation
     * @param worker Parent [ListenableWorker] so that this class can call [ListenableWorker.setProgressAsync]
     */
    private class ProgressEmitter<T: Any>(private val worker: NowProxyWorker) :
        FlowCollector<T> {
        private suspend fun emit(progress: Long) {
            val progressData = workDataOf(
                "delegate_progress_value" to progress
            )
            worker.setProgressAsync(progressData)
        }

        /**
         * Each flow value is cast to Long and published under "delegate_progress_value"; a value
         * that is not a Long throws ClassCastException.
         */
        override suspend fun emit(value: T) {
            emit(value as Long)
        }
    }

    /**
     * The factory and the delegate are resolved while the proxy is constructed; an unknown factory
     * name leaves both null.
     */
    private val workerFactory: WorkerFactory? =
        WorkerFactoryRegistry.findFactory(delegateWorkerFactoryClassName)

    private val delegateWorker: ListenableWorker? = workerFactory?.createWorker(
        appContext,
        delegateWorkerClassName,
        params
    )
    override fun startWork(): ListenableFuture<Result> {
        // Progress is relayed only when the delegate implements ProgressReporter, and the
        // collection starts before the delegate's own work begins.
        if(delegateWorker is ProgressReporter)
            relayProgress(delegateWorker)
        // A missing delegate fails here with an exception that carries the id and the class name,
        // rather than returning a result.
        return delegateWorker?.startWork()?:throw IllegalArgumentException(
            "Worker $delegateWorkerId with associated class $delegateWorkerClassName was not found in in WorkerFactoryRegistry"
        )
    }
    companion object {
        val logger: AppLogger = AppLogger
    }
}
