/*
 * Forwards log messages, exceptions and diagnostic key-value pairs to a LogSink. An
 * IllegalStateException from the sink is caught and logged to Timber instead of reaching the
 * caller. The offline flag, release name, session context and instance name are each stored under
 * a fixed key through setCustomKey, which also catches IllegalArgumentException.
 */
package app.upload2

import app.logging.LogListener
import app.logging.LogSink
import timber.log.Timber

class CrashReporter(private val crashLogger: LogSink) : LogListener {

    private val instanceNameKey = "instanceName"
    private val sessionContextKey = "sessionContext"
    private val releaseKey = "release"
    private val isOfflineKey = "isOffline"

    override fun logException(throwable: Throwable, message: String) {
        try {
            // The message is recorded before the throwable, so if log throws, the exception itself
            // is never passed to the sink.
            crashLogger.log(message)
            crashLogger.logException(throwable)
        } catch (e: IllegalStateException) {
            logSilently(e)
        }
    }

    fun setCustomKey(key: String, value: String) {
        try {
            crashLogger.setCustomKey(key, value)
        } catch (e: IllegalStateException) {
            logSilently(e)
        } catch (e: IllegalArgumentException) {
            Timber.e(e)
        }
    }

    fun setOffline(isOffline: Boolean) {
        setCustomKey(isOfflineKey, isOffline.toString())
    }

    fun setReleaseName(releaseName: String) {
        setCustomKey(releaseKey, releaseName)
    }

    fun setSessionContext(token: String) {
        setCustomKey(sessionContextKey, token)
    }

    fun setInstanceName(instanceName: String) {
        try {
            // If setUserIdentifier throws, the instanceName custom key is not set either.
            crashLogger.setUserIdentifier(instanceName)
            setCustomKey(instanceNameKey, instanceName)
        } catch (e: IllegalStateException) {
            logSilently(e)
        }
    }

    override fun log(message: String) {
        try {
            crashLogger.log(message)
        } catch (e: IllegalStateException) {
            logSilently(e)
        }
    }

    private fun logSilently(e: IllegalStateException) =
            Timber.e(e)
}
