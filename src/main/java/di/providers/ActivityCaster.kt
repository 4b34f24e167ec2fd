package di.providers

import androidx.appcompat.app.AppCompatActivity
import environment.EnvironmentLauncherHost

/**
 * Casts the activity to [EnvironmentLauncherHost] and returns it.
 * The activity is expected to implement [EnvironmentLauncherHost].
 */
class ActivityCaster {

  /**
   * The cast is unchecked by any test, so an activity that does not implement the host throws
   * ClassCastException here.
   */
  fun toHost(activity: AppCompatActivity): EnvironmentLauncherHost =
    activity as EnvironmentLauncherHost
}
