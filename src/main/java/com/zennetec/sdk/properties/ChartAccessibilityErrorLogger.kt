/*
 * Error handler for Rx subscriptions that passes any throwable to Logger.e.
 */
package com.zennetec.sdk.properties

import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

internal object ChartAccessibilityErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger.e(throwable)
    }
}
