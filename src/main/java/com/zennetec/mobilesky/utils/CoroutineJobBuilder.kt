/*
 * Launches a coroutine in the given scope, context and start mode, with an exception handler built
 * from loggingHandler and an optional callback set through onError. onError returns the builder
 * for chaining and has to be called before launch, because launch reads errorHandler only once.
 */
package com.zennetec.mobilesky.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoroutineJobBuilder(
    private val coroutineScope: CoroutineScope,
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> Unit
) {
    /**
     * Null until onError is called; a second onError call replaces the first callback.
     */
    private var errorHandler: ((Throwable) -> Unit)? = null

    fun launch(): Job {
        val handler = loggingHandler
        val combinedHandlers = handler.combineHandlers(errorHandler)
        val coroutineExceptionHandler =
            combinedHandlers.createCoroutineExceptionHandler()
        // CoroutineContext plus replaces elements by key, so any exception handler already in
        // context is overridden by the combined one.
        val newContext = context + coroutineExceptionHandler
        return coroutineScope.launch(newContext, start, block)
    }

    /**
     * Sets a handler that is called when the coroutine fails.
     */
    fun onError(onErrorBlock: (Throwable) -> Unit): CoroutineJobBuilder {
        errorHandler = onErrorBlock
        return this
    }
}
