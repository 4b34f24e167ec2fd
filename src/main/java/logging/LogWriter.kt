/*
 * Formats a message, writes it to logcat under the writer's tag, then passes the same text to
 * app.logging.Logger2. Every level method, from v through f with its long-name aliases, only
 * forwards to write with its priority. A change to formatting or routing belongs in write.
 */
package logging

import android.util.Log
import java.util.Locale

/**
 * Writes the app's log lines under one tag. A message with arguments is filled in with
 * String.format. Each line goes to logcat and to the listeners of app.logging.Logger2; a line that
 * carries a throwable goes to their logException.
 */
open class LogWriter(private val tag: String) {

  /** A writer for the same outputs under another tag. */
  fun withTag(tag: String) = LogWriter(tag)

  fun v(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)
  fun verbose(message: String?, vararg args: Any?) = write(Log.VERBOSE, null, message, args)

  fun d(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
  /**
   * The Throwable overloads default message to null, so d(t) logs the throwable's own message as
   * the text.
   */
  fun d(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.DEBUG, t, message, args)
  fun debug(message: String?, vararg args: Any?) = write(Log.DEBUG, null, message, args)
  fun debug(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.DEBUG, t, message, args)

  fun i(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
  fun info(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
  fun info(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.INFO, t, message, args)
  fun log(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)
  fun log(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.INFO, t, message, args)
  fun logInfo(message: String?, vararg args: Any?) = write(Log.INFO, null, message, args)

  fun w(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
  fun w(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.WARN, t, message, args)
  fun warn(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
  fun warn(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.WARN, t, message, args)
  fun warning(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)
  fun warning(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.WARN, t, message, args)
  fun logWarning(message: String?, vararg args: Any?) = write(Log.WARN, null, message, args)

  fun e(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
  fun e(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
  fun error(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
  fun error(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
  fun logError(message: String?, vararg args: Any?) = write(Log.ERROR, null, message, args)
  fun logError(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)
  fun exception(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ERROR, t, message, args)

  /** Fatal: logged at the highest priority. */
  fun f(t: Throwable?, message: String? = null, vararg args: Any?) = write(Log.ASSERT, t, message, args)

  /**
   * The text is built in one of three ways. With no message, it takes t.message or an empty
   * string. With no args, the message is left unformatted, so a lone % is printed as is. Otherwise
   * it is formatted, so "%d items" with 3 gives "3 items".
   */
  fun write(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
    val text = when {
      message == null -> t?.message ?: ""
      args.isEmpty() -> message
      else -> try {
        // Locale.US keeps number formatting, such as the decimal point, the same whatever the
        // device locale.
        String.format(Locale.US, message, *args)
      } catch (e: java.util.IllegalFormatException) {
        message + " " + args.joinToString()
      }
    }
    // Only logcat gets the stack trace, appended after a newline. Logger2 receives the bare text,
    // together with the throwable when there is one.
    Log.println(priority, tag, if (t == null) text else text + "\n" + Log.getStackTraceString(t))
    if (t == null) {
      app.logging.Logger2.log(text)
    } else {
      app.logging.Logger2.logException(t, text)
    }
  }
}
