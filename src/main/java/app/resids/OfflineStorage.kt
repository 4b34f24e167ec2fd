/*
 * Measures the Mapbox resource cache on disk in megabytes and clears the ambient cache, suspending
 * the caller until the offline manager's callback answers.
 */
package app.resids

import android.content.Context
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.offline.OfflineManager
import com.mapbox.mapboxsdk.storage.FileSource
import java.io.File
import kotlin.coroutines.suspendCoroutine

class OfflineStorage(
    private val context: Context
) : CacheSizeProvider {

    /**
     * Runs during construction, so a Mapbox instance is created if absent before
     * OfflineManager.getInstance is called.
     */
    private val offlineManager: OfflineManager = run {
        if (!Mapbox.hasInstance()) {
            Mapbox.getInstance(context, "")
        }

        OfflineManager.getInstance(context)
    }

    /**
     * Sums file lengths recursively; a null listing adds 0, and entries that are neither files nor
     * directories are skipped.
     */
    private fun directorySize(dir: File): Long {
        var len: Long = 0

        val list = dir.listFiles()

        if (list != null) {
            for (file in list) {
                if (file != null && file.isDirectory()) {
                    len += directorySize(file)
                } else {
                    if (file == null || !file.isFile()) {
                        continue
                    }

                    len += file.length()
                }
            }
        }

        return len
    }

    // Size of the resource cache in megabytes.
    override fun getCacheSize(): Double {
        val size = directorySize(File(FileSource.getResourcesCachePath(context)))
        // Bytes divided by 1024 squared; for example 3,145,728 bytes gives 3.0.
        val M = Math.pow(1024.0, 2.0)
        return (size / M)
    }

    override suspend fun clearCache(): Result<Double> {
        // ClearCacheCallback resumes this continuation with the remaining size or the error
        // message.
        return suspendCoroutine { cont ->
            offlineManager.clearAmbientCache(ClearCacheCallback(cont, this))
        }
    }
}
