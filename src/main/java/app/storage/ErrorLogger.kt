/*
 * Rx error consumer that passes each throwable to the logger's error method.
 */
package app.storage

import logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer

internal class ErrorLogger(private val logger: AppLogger) : Consumer<Throwable>
{
    override fun accept(throwable: Throwable) {
        logger.error(throwable)
    }
}
