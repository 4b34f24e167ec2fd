/*
 * An RxJava error consumer that writes one fixed log line for any error it receives.
 */
package com.zennetec.mobilesky.ui.debug

import logging.AppLogger

object NoCrashLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        AppLogger.log("Didn't crash!")
    }
}
