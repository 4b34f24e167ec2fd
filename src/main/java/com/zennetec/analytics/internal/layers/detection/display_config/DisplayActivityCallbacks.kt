/*
 * Lifecycle hooks for DisplayConfigLayer. On resume they ask the layer for a display check and
 * register it for configuration callbacks; on pause they clear the tracked hash if it matches and
 * unregister.
 */
package com.zennetec.analytics.internal.layers.detection.display_config

import android.app.Activity
import com.zennetec.analytics.internal.layers.detection.base.ActivityCallbacks2
import com.zennetec.analytics.internal.layers.detection.base.DetectionContext

class DisplayActivityCallbacks(
  private val layer: DisplayConfigLayer,
  context: DetectionContext
) : ActivityCallbacks2(context) {

  override fun onActivityResumed(activity: Activity) {
    layer.notifyActivityResumed(activity)
    // Skips registering the activity that onStart already registered, so the layer is not added
    // twice.
    if (layer.trackedActivityHash != null &&
        System.identityHashCode(activity) == layer.trackedActivityHash) return

    activity.registerComponentCallbacks(layer)
  }

  override fun onActivityPaused(activity: Activity) {
    if (layer.trackedActivityHash != null && System.identityHashCode(activity) == layer.trackedActivityHash) {
      layer.trackedActivityHash = null
    }
    activity.unregisterComponentCallbacks(layer)
  }
}
