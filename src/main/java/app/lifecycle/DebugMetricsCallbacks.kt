/*
 * Attaches a NetworkMetricsActivityComposition to each activity whose class is not in the
 * exclusion list, and drives it through that activity's lifecycle. The base class creates the
 * composition in onActivityPreCreated. This class then subscribes it to metrics updates on create,
 * calls showOverlay on each start and calls hideOverlay on destroy. The repository's enabled flag
 * is set from the debug preferences once, when the callbacks object is built.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity
import com.zennetec.mobilesky.ui.debug.NetworkMetricsRepository
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.sdk.auth.SSOLoginActivity
import app.di.debug.DebugPreferences
import net.openid.appauth.AuthorizationManagementActivity

class DebugMetricsCallbacks(
  private val debugPreferences: DebugPreferences,
  private val networkMetricsRepository: NetworkMetricsRepository
) :
  PerActivityCallbacks<NetworkMetricsActivityComposition>(
    excludedActivities =
      listOf(
        NetworkMetricsActivity::class.java,
        LaunchActivity::class.java,
        EnvironmentManagementActivity::class.java,
        SSOLoginActivity::class.java,
        AuthPinActivity::class.java,
        AuthorizationManagementActivity::class.java,
        MobileDeepLinkActivity::class.java,
        PushNotificationLaunchRedirectionActivity::class.java,
        SSOReturnActivity::class.java
      )
  ) {
  /**
   * Runs once per callbacks instance, so this class reads the preference only at construction.
   */
  init {
    networkMetricsRepository.setEnabled(debugPreferences.isNetworkMetricEnabled())
  }

  override fun createState(activity: Activity): NetworkMetricsActivityComposition =
    NetworkMetricsActivityComposition(activity, debugPreferences, networkMetricsRepository)

  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    super.onActivityCreated(activity, savedInstanceState)
    // The state already exists here because the platform calls onActivityPreCreated before
    // onActivityCreated.
    getStateFor(activity)?.subscribeMetricsUpdates()
  }

  override fun onActivityStarted(activity: Activity) {
    super.onActivityStarted(activity)
    // Runs on every start, including each return to the foreground, not only the first.
    getStateFor(activity)?.showOverlay()
  }

  override fun onActivityDestroyed(activity: Activity) {
    // the state has to be read before the superclass drops it
    val state = getStateFor(activity)
    super.onActivityDestroyed(activity)
    // hideOverlay works on the reference kept above, after the base class has already removed the
    // map entry.
    state?.hideOverlay()
  }
}
