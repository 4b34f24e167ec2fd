/*
 * Decides whether the offline cache may be refreshed and measures how many bytes the database
 * files use on disk. Both dependencies are lazy, so the database and preferences are only obtained
 * when these methods run.
 */
package offline

import android.content.Context
import com.zennetec.sdk.offline.db.OfflineDatabase
import java.io.File
import dagger.Lazy

class DatabaseSizeCalculator(
        private val offlineDatabase: Lazy<OfflineDatabase>,
        private val offlinePreferences: Lazy<OfflinePreferences>,
        private val databaseFileName: String,
) {

    /**
     * Matches every file whose name starts with the database name, which includes longer names
     * that share it. Returns null when dir is null or cannot be listed.
     */
    private fun filterDatabaseFiles(dir: File?): Array<File>? {
        return dir?.listFiles { file -> file.name.startsWith(databaseFileName) }
    }

    fun shouldRefresh(): Boolean {
        val contentProviderDatabase = offlineDatabase.get()
        val localOfflineDatabase = contentProviderDatabase.offlineDao()
        // True only when the offline table holds data and the cache download has finished.
        return !localOfflineDatabase.isEmpty()
                && offlinePreferences.get().isCacheDownloadComplete()
    }

    fun getDatabaseSize(context: Context): Long {
        // A missing directory and a SecurityException both give 0.
        try {
            return filterDatabaseFiles(context.getDatabasePath(databaseFileName).parentFile)
                    ?.sumOf { it.length() } ?: 0L
        } catch (e: SecurityException) {
            // Return 0L if the database directory can't be accessed
        }
        return 0L
    }
}
