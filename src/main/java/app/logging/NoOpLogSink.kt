/*
 * Implements every LogSink method with an empty body, so messages, exceptions, custom keys and
 * user identifiers are all discarded.
 */
package app.logging

/**
 * No-op implementation.
 */
object NoOpLogSink : LogSink {
  override fun log(message: String) {
    // no-op
  }

  override fun logException(throwable: Throwable) {
    // no-op
  }

  override fun setCustomKey(key: String, value: String) {
    // no-op
  }

  override fun setUserIdentifier(identifier: String) {
    // no-op
  }
}
