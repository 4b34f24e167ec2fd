package app.logging

/**
 * Component that listens for events from Logger2
 */
interface LogListener {
  /**
   * Called once for each message Logger2 fans out.
   */
  fun log(message: String)

  fun logException(throwable: Throwable, message: String)
}
