/*
 * Fans each log and exception call out, in list order, to the listeners last passed to setLoggers;
 * before any are set the list is empty and calls do nothing.
 */
package app.logging

/**
 * Causes log events to fan out to listeners.
 */
object Logger2 {
  private var loggers: List<LogListener> = emptyList()

  @JvmStatic
  fun setLoggers(loggers: List<LogListener>) { this.loggers = loggers }

  @JvmStatic
  fun log(message: String) {
    loggers.forEach {
      it.log(message)
    }
  }

  @JvmStatic
  fun logException(throwable: Throwable, message: String) {
    loggers.forEach {
      it.logException(throwable, message)
    }
  }
}
