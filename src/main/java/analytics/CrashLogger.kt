/*
 * Forwards log messages, exceptions, the user identifier and custom keys to Crashlytics, and also
 * writes messages and exceptions to Timber. The Crashlytics instance comes through dagger.Lazy, so
 * it is created on the first get() and reused after that.
 */
package analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.logging.LogSink

class CrashLogger(private val crashlytics: dagger.Lazy<FirebaseCrashlytics>) : LogSink {

    override fun setUserIdentifier(identifier: String) {
        crashlytics.get().setUserId(identifier)
    }

    override fun log(message: String) {
        // Each message goes both to Timber and to Crashlytics.
        timber.log.Timber.Forest.i(message)
        crashlytics.get().log(message)
    }

    override fun logException(throwable: Throwable) {
        timber.log.Timber.Forest.e(throwable)
        crashlytics.get().recordException(throwable)
    }

    override fun setCustomKey(key: String, value: String) {
        crashlytics.get().setCustomKey(key, value)
    }
}
