/*
 * Sends each touch event to the registered TouchDetector listeners and records which views already
 * have their touch listener wrapped. Creating a dispatcher attaches a ViewTreeWatcher at once, and
 * that watcher starts view hooking.
 */
package com.zennetec.analytics.internal.layers.detection.base

import android.view.MotionEvent
import android.view.View
import com.zennetec.analytics.internal.utils.ErrorReporter
import com.zennetec.analytics.internal.utils.observables.Observables
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

class TouchDispatcher(private val host: DetectionWrapper) {

  /**
   * Copy-on-write, so listeners can be added or removed while dispatchTouch is iterating.
   */
  protected var listeners = CopyOnWriteArrayList<TouchDetector>()
  /**
   * The set has weak keys, so a tracked view is not held in memory by this set.
   */
  internal val trackedViews: MutableSet<View> =
    Collections.newSetFromMap(WeakHashMap())

  private val viewWatcher: BaseWindowListener = ViewTreeWatcher(this, host)

  init {
    viewWatcher.attach()
  }

  fun addListener(listener: TouchDetector) {
    listeners.add(listener)
  }

  fun removeListener(listener: TouchDetector) {
    listeners.remove(listener)
  }

  fun dispatchTouch(view: View, event: MotionEvent) {
    try {
      for (d in listeners) {
        d.onTouchEvent(view, event)
      }
    } catch (ex: Exception) {
        ErrorReporter.logException(ex, Observables.decodeString(""))
    }
  }

  companion object {
    // Undoes the alternating per-character XOR (0x2c / 1) applied to encoded strings.
    @JvmStatic
    fun decodeString(value: Any): String {
      val s = value as String
      val length = s.length
      val chars = CharArray(length)
      // Walks backward two indices at a time: for "abc", indices 2 and 0 use 0x2c and index 1 uses
      // 1.
      var i = length - 1
      while (i >= 0) {
        chars[i] = (s[i].code xor 0x2c).toChar()
        val previous = i - 1
        if (previous < 0) {
          break
        }
        i -= 2
        chars[previous] = (s[previous].code xor 1).toChar()
      }
      return String(chars)
    }
  }
}
