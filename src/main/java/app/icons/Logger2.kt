/*
 * Logging abstraction whose default writes the message, then any throwable's stack trace, through
 * android.util.Log at the same priority and tag.
 */
package app.icons

import android.util.Log

interface Logger2 {
  fun log(priority: Int, tag: String, msg: String, t: Throwable? = null)

  companion object {
    @JvmField
    val defaultLogger: Logger2 = object : Logger2 {
      override fun log(priority: Int, tag: String, msg: String, t: Throwable?) {
        Log.println(priority, tag, msg)
        if (t != null) {
          Log.println(priority, tag, Log.getStackTraceString(t))
        }
      }
    }
  }
}
