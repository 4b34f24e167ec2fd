/*
 * Hooks a per-activity BundleSizeGuard into the activity lifecycle, so oversized saved state goes
 * to BundleCache and comes back when the activity is recreated.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import com.zennetec.mobilesky.utils.BundleCache

class BundleCacheCallbacks(
    private val bundleCache: BundleCache,
) : PerActivityCallbacks<BundleSizeGuard>() {

    override fun createState(activity: Activity): BundleSizeGuard = BundleSizeGuard(bundleCache)

    /**
     * This post callback runs after the activity and its fragments have written outState, so the
     * measured size covers everything they saved.
     */
    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        super.onActivityPostSaveInstanceState(activity, outState)
        getStateFor(activity)?.offloadLargeBundle(activity, outState)
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPreCreated(activity, savedInstanceState)
        getStateFor(activity)?.restoreBundle(activity, savedInstanceState)
    }

    /**
     * Once the activity has started again, any bundle this guard offloaded earlier is removed from
     * the cache.
     */
    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        getStateFor(activity)?.clearSavedKey(activity)
    }
}
