/*
 * An RxJava error consumer that passes each received Throwable to Logger2.e.
 */
package com.zennetec.mobilesky.ui.debug

import logging.Logger2

object ThrowableLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Logger2.e(e)
    }
}
