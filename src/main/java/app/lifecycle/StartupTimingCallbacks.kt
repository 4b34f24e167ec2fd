/*
 * Attaches a ProcessRestartTracker, created with the app start time, to each activity that is not
 * excluded. Before an activity is created, its tracker inspects the saved state to decide whether
 * a restart is needed. When the activity saves its state, the tracker writes the destruction time
 * into the outgoing bundle.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.deeplink.MobileDeepLinkActivity
import com.zennetec.mobilesky.ui.PushNotificationLaunchRedirectionActivity
import com.zennetec.mobilesky.ui.debug.NetworkMetricsActivity
import com.zennetec.mobilesky.ui.environments.EnvironmentManagementActivity
import com.zennetec.mobilesky.ui.environments.SSOReturnActivity
import com.zennetec.mobilesky.ui.pin.fragment.AuthPinActivity
import com.zennetec.sdk.auth.SSOLoginActivity
import net.openid.appauth.AuthorizationManagementActivity

/**
 * The listed start-up activities get no tracker, so their restarts and saves are ignored; every
 * other activity is tracked.
 */
class StartupTimingCallbacks(
    private val appStartTime: Long
) : PerActivityCallbacks<ProcessRestartTracker>(
    excludedActivities = listOf(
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
    override fun createState(activity: Activity) = ProcessRestartTracker(activity, appStartTime)

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        // This runs before the activity's own onCreate, so the tracker sees savedInstanceState
        // before the activity uses it.
        getStateFor(activity)?.restartIfNeeded(savedInstanceState)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivitySaveInstanceState(activity, outState)

        // This non-post save callback fires before onActivityPostSaveInstanceState. When
        // BundleCacheCallbacks is also registered, the timestamp is therefore already in outState
        // before BundleSizeGuard measures the bundle and possibly moves it into the cache.
        getStateFor(activity)?.saveDestroyedTime(outState)
    }
}
