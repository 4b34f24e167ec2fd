package com.zennetec.mobilesky.parameter

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error handler for clients script: logs errors.
 */
internal object ClientsScriptErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Logs the failure with its stack trace; the error is not rethrown.
        timber.log.Timber.e(t, "Error running clients script")
    }
}
