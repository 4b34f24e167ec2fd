package com.zennetec.mobilesky.parameter

import logging.Logger2

/**
 * Logs that the URI is null.
 */
class LogNullUriAction : Function0<Unit> {

    /**
     * Logs a fixed message only; it receives no URI and returns nothing.
     */
    override fun invoke() {
        Logger2.log("URI is null")
    }

}
