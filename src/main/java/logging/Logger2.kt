/*
 * Every call forwards to one shared LogWriter, passing an android.util.Log priority and the
 * arguments unchanged. Each level has three overloads: a message with format arguments, a
 * throwable alone, or a throwable with a message. Several names share one level. d and debug write
 * DEBUG, and info and log write INFO. warn and logWarning write WARN, while e, error, logError,
 * logException and logThrowable all write ERROR. verbose writes VERBOSE and f writes ASSERT.
 */
package logging

import android.util.Log

/**
 * Static log calls for Java and Kotlin callers, written by LogWriter under the tag "Logger2".
 */
object Logger2 {
  /**
   * Created once, when the object is first used, and shared by every method below, so all output
   * goes through this single writer.
   */
  private val writer = LogWriter("Logger2")

  /**
   * Java callers read this as the static field Logger2.AppLogger.
   */
  @JvmField val AppLogger: logging.AppLogger = logging.AppLogger

  /**
   * Same object as AppLogger above, under a lower-case name, so callers using either spelling get
   * the same instance.
   */
  @JvmField val appLogger: logging.AppLogger = logging.AppLogger

  /**
   * Inside the method, args is already an array, so it is handed to write as one array and not
   * spread again.
   */
  @JvmStatic fun verbose(message: String?, vararg args: Any?) = writer.write(Log.VERBOSE, null, message, args)
  /**
   * The throwable-only form sends a null message and an empty argument array, so write gets no
   * format arguments.
   */
  @JvmStatic fun verbose(t: Throwable?) = writer.write(Log.VERBOSE, t, null, emptyArray())
  @JvmStatic fun verbose(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.VERBOSE, t, message, args)

  /**
   * d and debug below are identical: both write at DEBUG with the same arguments.
   */
  @JvmStatic fun d(message: String?, vararg args: Any?) = writer.write(Log.DEBUG, null, message, args)
  @JvmStatic fun d(t: Throwable?) = writer.write(Log.DEBUG, t, null, emptyArray())
  @JvmStatic fun d(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.DEBUG, t, message, args)

  @JvmStatic fun debug(message: String?, vararg args: Any?) = writer.write(Log.DEBUG, null, message, args)
  @JvmStatic fun debug(t: Throwable?) = writer.write(Log.DEBUG, t, null, emptyArray())
  @JvmStatic fun debug(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.DEBUG, t, message, args)

  /**
   * info and log below are identical: both write at INFO.
   */
  @JvmStatic fun info(message: String?, vararg args: Any?) = writer.write(Log.INFO, null, message, args)
  @JvmStatic fun info(t: Throwable?) = writer.write(Log.INFO, t, null, emptyArray())
  @JvmStatic fun info(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.INFO, t, message, args)

  @JvmStatic fun log(message: String?, vararg args: Any?) = writer.write(Log.INFO, null, message, args)
  @JvmStatic fun log(t: Throwable?) = writer.write(Log.INFO, t, null, emptyArray())
  @JvmStatic fun log(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.INFO, t, message, args)

  /**
   * warn and logWarning below are identical: both write at WARN.
   */
  @JvmStatic fun warn(message: String?, vararg args: Any?) = writer.write(Log.WARN, null, message, args)
  @JvmStatic fun warn(t: Throwable?) = writer.write(Log.WARN, t, null, emptyArray())
  @JvmStatic fun warn(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.WARN, t, message, args)

  @JvmStatic fun logWarning(message: String?, vararg args: Any?) = writer.write(Log.WARN, null, message, args)
  @JvmStatic fun logWarning(t: Throwable?) = writer.write(Log.WARN, t, null, emptyArray())
  @JvmStatic fun logWarning(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.WARN, t, message, args)

  /**
   * e, error, logError, logException and logThrowable all write at ERROR, so picking one of them
   * over another changes nothing in the output.
   */
  @JvmStatic fun e(message: String?, vararg args: Any?) = writer.write(Log.ERROR, null, message, args)
  @JvmStatic fun e(t: Throwable?) = writer.write(Log.ERROR, t, null, emptyArray())
  @JvmStatic fun e(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.ERROR, t, message, args)

  @JvmStatic fun error(message: String?, vararg args: Any?) = writer.write(Log.ERROR, null, message, args)
  @JvmStatic fun error(t: Throwable?) = writer.write(Log.ERROR, t, null, emptyArray())
  @JvmStatic fun error(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.ERROR, t, message, args)

  @JvmStatic fun logError(message: String?, vararg args: Any?) = writer.write(Log.ERROR, null, message, args)
  @JvmStatic fun logError(t: Throwable?) = writer.write(Log.ERROR, t, null, emptyArray())
  @JvmStatic fun logError(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.ERROR, t, message, args)

  @JvmStatic fun logException(message: String?, vararg args: Any?) = writer.write(Log.ERROR, null, message, args)
  @JvmStatic fun logException(t: Throwable?) = writer.write(Log.ERROR, t, null, emptyArray())
  @JvmStatic fun logException(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.ERROR, t, message, args)

  @JvmStatic fun logThrowable(message: String?, vararg args: Any?) = writer.write(Log.ERROR, null, message, args)
  @JvmStatic fun logThrowable(t: Throwable?) = writer.write(Log.ERROR, t, null, emptyArray())
  @JvmStatic fun logThrowable(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.ERROR, t, message, args)

  /**
   * f writes at ASSERT, the highest priority in android.util.Log.
   */
  @JvmStatic fun f(message: String?, vararg args: Any?) = writer.write(Log.ASSERT, null, message, args)
  @JvmStatic fun f(t: Throwable?) = writer.write(Log.ASSERT, t, null, emptyArray())
  @JvmStatic fun f(t: Throwable?, message: String?, vararg args: Any?) = writer.write(Log.ASSERT, t, message, args)
}
