/*
 * Keeps an activity's saved-state bundle under a size limit by moving an oversized bundle into
 * BundleCache and leaving only its cache key in outState. On recreation, restoreBundle reads that
 * key back and merges the cached contents into savedInstanceState. clearSavedKey then drops this
 * guard's cache entry once the activity has started.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.logging.Logger2
import com.zennetec.mobilesky.utils.BundleCache
import com.zennetec.mobilesky.utils.BundleSizeLogger

class BundleSizeGuard(
    private val bundleCache: BundleCache,
) {
    private var savedCacheKey: String? = null

    private fun logOversizedBundle(activity: Activity, outState: Bundle) {
        // Non-AppCompat activities return here, so nothing is logged for them, but offloading
        // still goes ahead.
        val fragmentManager = (activity as? AppCompatActivity)?.supportFragmentManager ?: return
        val fragments = fragmentManager.fragments.map { it::class.java.name }
        Logger2.log("Bundle size is too large: ${BundleCache.measureBundleSize(outState)}, saving to cache, activity: ${activity::class.java.name}")
        Logger2.log("Fragment stack: $fragments")
        Logger2.log("Bundle breakdown activity: ${BundleSizeLogger.describe(outState)}")
        outState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            ?.let { Logger2.log("Bundle breakdown SavedStateRegistry: ${BundleSizeLogger.describe(it)}") }
    }

    fun offloadLargeBundle(activity: Activity, outState: Bundle) {
        val bundleSizeBytes = BundleSizeLogger.measureParcelSize(outState)
        // Bundles above 400 KB are moved to the cache and replaced by their cache key
        if (bundleSizeBytes > 409600) {
            logOversizedBundle(activity, outState)
            val cacheKey = bundleCache.putBundleSync(outState)
            // Clearing first leaves the cache key as the only entry, so the framework parcels a
            // tiny bundle.
            outState.clear()
            outState.putString(CacheKey, cacheKey)
            savedCacheKey = cacheKey
        }
    }

    fun restoreBundle(activity: Activity, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) return
        if (savedInstanceState.containsKey(CacheKey)) {
            val cacheKey = savedInstanceState.getString(CacheKey)
            val bundle = bundleCache.getBundle(cacheKey)
            // The entry is removed before the null check, so each cached bundle can be restored
            // only once.
            bundleCache.removeBundle(cacheKey)
            if (bundle != null) {
                savedInstanceState.putAll(bundle)
            } else {
                // A key with no cached bundle leaves the saved state unrecoverable, and this is
                // reported to the restart tracker.
                ProcessRestartTracker.onSavedStateLost(activity)
            }
        }
    }

    fun clearSavedKey(activity: Activity) {
        savedCacheKey?.let {
            bundleCache.removeBundle(it)
            savedCacheKey = null
        }
    }

    companion object

    private val CacheKey = "TTLActivityComposition"
}
