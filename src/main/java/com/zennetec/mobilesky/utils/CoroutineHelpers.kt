/*
 * Extensions for launching coroutines whose uncaught exceptions are logged through Timber, and for
 * combining plain Throwable callbacks. launchWithHandler adds a CoroutineExceptionHandler built
 * from loggingHandler to the caller's context. lazyCoroutine launches nothing itself and only
 * packs scope, context, start and block into a CoroutineJobBuilder. combineHandlers chains
 * callbacks, and createCoroutineExceptionHandler turns any callback into a handler.
 */
package com.zennetec.mobilesky.utils

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/* Helpers for launching coroutines whose uncaught exceptions are logged */

// Logs any exception that reaches it
val loggingHandler: (Throwable) -> Unit = { Timber.e(it) }

fun CoroutineScope.lazyCoroutine(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): CoroutineJobBuilder {
    return CoroutineJobBuilder(this, context, start, block)
}

fun CoroutineScope.launchWithHandler(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The handler is added last, so it replaces any CoroutineExceptionHandler already in context,
    // because a context holds one element per key.
    val coroutineContext = context + loggingHandler.createCoroutineExceptionHandler()
    return launch(coroutineContext, start, block)
}

fun ((Throwable) -> Unit).combineHandlers(
    other: ((Throwable) -> Unit)?
): (Throwable) -> Unit {
    return { throwable: Throwable ->
        this(throwable)
        // The receiver runs first, and other runs only when it is non-null and the receiver did
        // not throw.
        other?.invoke(throwable)
    }
}

fun ((Throwable) -> Unit).createCoroutineExceptionHandler(): CoroutineExceptionHandler {
    return CoroutineExceptionHandler { _, throwable ->
        this(throwable)
    }
}
