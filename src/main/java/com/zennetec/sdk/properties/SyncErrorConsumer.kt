/*
 * Rx error handler for saveUser that passes each failure to Logger2.
 */
package com.zennetec.sdk.properties

import logging.Logger2

object SyncErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger2.logError(t)
    }
}
