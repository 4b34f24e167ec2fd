/*
 * Runs one-time startup housekeeping on the first activity creation after registration, then
 * unregisters itself. It replaces the stored last start time with the current time. It then hands
 * one task to a background executor, which notifies the version handler, empties the attachments
 * directory and removes the cached bundle whose id is the previous start time.
 */
package app.res

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.upload2.Clock
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.mobilesky.utils.BundleCache
import com.zennetec.mobilesky.utils.ThreadPools
import com.zennetec.mobilesky.utils.VersionCacheCleaner
import java.io.File

class AppStartCacheCleaner(
    private val application: Application,
    private val preferenceHelper: AppPreferences,
    private val appVersionChangeHandler: VersionCacheCleaner,
    private val attachmentsDir: File?,
    private val bundleCache: BundleCache,
    private val currentTimeMillisProvider: Clock
) : Application.ActivityLifecycleCallbacks {
    /**
     * Unregistering after the first call keeps later activity creations from repeating the
     * cleanup.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onAppStarted()
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
    private fun onAppStarted() {
        val now = currentTimeMillisProvider.currentTimeMillis()
        val lastSessionTime = preferenceHelper.lastAppStartTime
        // The old value is read before it is overwritten. For example, with 1000 stored and now
        // equal to 5000, 5000 is saved and bundle 1000 is removed later.
        preferenceHelper.setLastAppStartTime(now)
        timber.log.Timber.d(
            "App started at %d, last session time: %d, clearing cache",
            now,
            lastSessionTime
        )
        // The three steps run in this order inside one task, off the calling thread.
        ThreadPools.getSingleExecutor().execute {
            appVersionChangeHandler.onAppStart()
            deleteAttachments()
            saveSessionTime(lastSessionTime)
        }
    }

    private fun saveSessionTime(lastSessionTime: Long) {
        bundleCache.removeBundleById(lastSessionTime)
    }

    private fun deleteAttachments() {
        if (attachmentsDir == null) return

        // A missing directory is created rather than skipped. File.delete leaves non-empty
        // subdirectories in place.
        if (!attachmentsDir.exists()) attachmentsDir.mkdir()

        val files: Array<File> = attachmentsDir.listFiles()

        for (file in files) file.delete()
    }
}
