/*
 * Receives Rx errors as a Consumer and sends each Throwable to Logger2.e, through one shared
 * companion instance.
 */
package com.zennetec.mobilesky.ui.offline

import logging.Logger2

internal class ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    companion object {
        val instance = ErrorLogger()
    }

    override fun accept(e: Throwable) = logError(e)

    private fun logError(e: Throwable) {
        Logger2.e(e)
    }
}
