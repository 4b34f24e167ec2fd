package com.zennetec.mobilesky.parameter

import timber.log.Timber

/**
 * Logs the errors passed to it.
 */
object ThrowableLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * The error is only logged, not rethrown, and a null throwable is passed on as is.
     */
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
