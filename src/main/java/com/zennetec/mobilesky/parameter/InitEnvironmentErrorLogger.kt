package com.zennetec.mobilesky.parameter

import logging.Logger

/**
 * Error handler for initEnvironment: logs the error message via [Logger].
 */
internal object InitEnvironmentErrorLogger : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        // Only the message is logged; the stack trace is lost and a null message prints as "null".
        Logger.log("Error initEnvironment in ParameterViewModel: ${t.message}")
    }
}
