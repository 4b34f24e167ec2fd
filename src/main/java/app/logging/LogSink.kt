package app.logging

/**
 * Abstraction for the underlying logging backend.
 */
interface LogSink {
  /**
   * Plain message to the logging backend.
   */
  fun log(message: String)

  fun logException(throwable: Throwable)

  /**
   * Attaches a key/value pair to later reports.
   */
  fun setCustomKey(key: String, value: String)

  fun setUserIdentifier(identifier: String)
}
