/*
 * Forwards messages to Logger2.log and errors with their throwable to Logger2.logException,
 * holding no state.
 */
package map.logging

import app.logging.Logger2

class MultiLogger() {

    fun logMessage(message: String) {
        Logger2.log(message)
    }

    fun logError(throwable: Throwable, message: String) {
        Logger2.logException(throwable, message)
    }

}
