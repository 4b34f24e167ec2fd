/*
 * Keeps one state object per live activity. The state is created in onActivityPreCreated unless
 * the activity's class is excluded, and removed in onActivityDestroyed. Subclasses look it up with
 * getStateFor.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.res.EmptyActivityLifecycleCallbacks

abstract class PerActivityCallbacks<T>(
  private val excludedActivities: List<Class<out Activity>> = emptyList()
) : EmptyActivityLifecycleCallbacks() {
  /**
   * Keyed by activity instance, so a recreated activity gets a fresh state.
   */
  private val activityStates = HashMap<Activity, T>()

  abstract fun createState(activity: Activity): T

  fun getStateFor(activity: Activity): T? {
    return activityStates[activity]
  }

  override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    super.onActivityPreCreated(activity, savedInstanceState)
    if (activity::class.java in excludedActivities) return
    activityStates[activity] = createState(activity)
  }

  override fun onActivityDestroyed(activity: Activity) {
    super.onActivityDestroyed(activity)
    activityStates.remove(activity)
  }
}
