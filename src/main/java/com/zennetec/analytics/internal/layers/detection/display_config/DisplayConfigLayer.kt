/*
 * Publishes ScreenStateBroadcast when the cached orientation changes. It publishes
 * ViewBoundsBroadcast when the window rect changes after the layout-no-limits or hide-navigation
 * flag toggles. A check runs once in onStart; later checks come through a debouncer fed by resumes
 * and configuration changes. Fields hold the last seen values, so only changes are published.
 */
package com.zennetec.analytics.internal.layers.detection.display_config

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks
import com.zennetec.analytics.internal.layers.detection.base.BaseDetectionLayer
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext
import com.zennetec.analytics.internal.layers.detection.base.ErrorMessages
import com.zennetec.analytics.internal.layers.detection.broadcasts.ScreenStateBroadcast
import com.zennetec.analytics.internal.layers.detection.broadcasts.ViewBoundsBroadcast
import com.zennetec.analytics.internal.layers.network.configs.NetworkConfig
import com.zennetec.analytics.internal.layers.network.configs.NetworkSettings
import com.zennetec.analytics.internal.utils.Clock
import com.zennetec.analytics.internal.utils.ErrorReporter
import com.zennetec.analytics.internal.utils.HandlerUtils
import com.zennetec.analytics.internal.utils.Orientation
import com.zennetec.analytics.internal.utils.ViewUtils
import com.zennetec.analytics.internal.utils.broadcasts.BroadcastBus
import java.lang.ref.WeakReference

// detects window bound layout changes and orientation changes
class DisplayConfigLayer(
  broadcasts: BroadcastBus,
  private val context: DetectionContext
) : BaseDetectionLayer(broadcasts), ComponentCallbacks {
  /**
   * Holds only a weak reference, so a pending check does not keep the activity alive. The check is
   * dropped if the activity was collected.
   */
  private val activityDebouncer = HandlerUtils.wrapConsumerWithLimit(
    { weakRef: WeakReference<Activity> ->
      val activity = weakRef.get() ?: return@wrapConsumerWithLimit
      checkDisplayState(activity)
    },
    HandlerUtils.mainHandler,
    false,
    300)

  private var currentDisplay: Orientation? = null
  private var lastFlags: Int? = null
  private var lastSystemUiVisibility: Int? = null
  private var lastRect: Rect? = null
  /**
   * Identity hash of the activity registered in onStart. DisplayActivityCallbacks reads it and
   * clears it when that activity pauses.
   */
  internal var trackedActivityHash: Int? = null

  override fun onStart() {
    super.onStart()
    val activity = context.currentActivity ?: return

    activity.registerComponentCallbacks(this)
    trackedActivityHash = System.identityHashCode(activity)
    checkDisplayState(activity)
  }

  override fun createCallbacks(): Array<ActivityCallbacks> {
    return arrayOf(DisplayActivityCallbacks(this, context))
  }

  internal fun notifyActivityResumed(activity: Activity) {
    scheduleCheck(activity)
  }

  override fun onConfigurationChanged(config: Configuration) {
    val activity = context.currentActivity ?: return
    scheduleCheck(activity)
  }

  override fun onLowMemory() {
  }

  private fun scheduleCheck(activity: Activity) {
    // Every request goes through the debouncer instead of running at once, so bursts of resumes
    // and configuration changes can be merged.
    activityDebouncer.complete(200L, WeakReference(activity))
  }

  private fun checkDisplayState(activity: Activity) {
    Clock.getInstance().refresh()
    val fa = Clock.getInstance().getCachedDisplayInfo()
    // Orientation is handled before the tracking gates below, so screen state is published even
    // when tracking or networking is off.
    if (currentDisplay == null || currentDisplay != fa) {
      currentDisplay = fa
      publish(ScreenStateBroadcast(fa))
    }

    if (!NetworkConfig.getInstance().isTrackingEnabled()) return
    if (!NetworkSettings.networkingEnabled.getValue()) return

    var flagsChanged = false
    val window = activity.window
    if (null != window.attributes) {
      val flags = window.attributes.flags
      val lastValue = lastFlags
      // check last flags to see if the flag has changed.
      if (lastValue == null || flags != lastValue) {
        // On the first reading lastValue is null, so diff is the whole flag set. For example,
        // flags 0x200 give diff 0x200, and flagsChanged is true because that is
        // FLAG_LAYOUT_NO_LIMITS.
        val diff = flags xor (lastValue ?: 0)
        lastFlags = flags
        flagsChanged = (diff and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0
      }
    }

    val newVisibility = activity.window.decorView.systemUiVisibility
    // The first check compares against 0, so a hide-navigation bit that is already set counts as a
    // change.
    val diff = newVisibility xor (lastSystemUiVisibility ?: 0)
    lastSystemUiVisibility = newVisibility

    if (diff and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != 0 || flagsChanged) {
      try {
        val recentWindowBounds = ViewUtils.getActivityRect(activity)
        // Publishes only when the bounds differ, so a flag toggle that leaves the rect unchanged
        // sends nothing.
        if (lastRect == null || recentWindowBounds != lastRect) {
          lastRect = recentWindowBounds
          publish(ViewBoundsBroadcast(recentWindowBounds))
        }
      } catch (ex: Exception) {
          ErrorReporter.logException(ex, com.zennetec.analytics.internal.utils.SetMultiMap.decodeString(""))
      }
    }
  }
}
