/*
 * Provides one shared CoroutineExceptionHandler that only logs an uncaught coroutine exception to
 * Timber at error level.
 */
package app.upload2

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Handles exceptions related to coroutines that should be tracked.
 */
internal object CoroutineErrorHandler {

    /**
     * Keyed by CoroutineExceptionHandler, so adding it to a coroutine context makes it the handler
     * that context uses.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }
}
