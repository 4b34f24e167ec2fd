package com.zennetec.mobilesky.ui.debug

import reporting.Logger2

object ThrowableLogger : hw.f<Throwable> {
    /**
     * Sends the error to the reporting logger so failures stay visible.
     */
    override fun accept(e: Throwable) {
        Logger2.e(e)
    }
}
