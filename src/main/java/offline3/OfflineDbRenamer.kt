/*
 * Prefixes every file in the app's database directory whose name starts with offline-db with the
 * given hashed environment name and an underscore. For a hash h, offline-db becomes h_offline-db,
 * and any file sharing that prefix is renamed the same way.
 */
package offline3

import android.content.Context
import app.core2.AppComponent
import app.logging.LogSink
import app.upload2.Hashes
import java.io.File
import java.io.FileFilter

/**
 * Renames the database files that still carry the default name 'offline-db' by prefixing
 * them with the hashed environment name.
 */
class OfflineDbRenamer(private val context: Context, private val hashUtils: Hashes, private val environment: AppComponent, private val crashLogger: LogSink) {
    private fun isOfflineDbFile(pathname: File) = pathname.name.startsWith("offline-db")

    fun renameOfflineDbFiles(hashedEnvironmentName: String) {
        try {
            // Only the parent directory of this path is used, so the database file itself need not
            // exist.
            val realDbFile = context.getDatabasePath("offline-db")
            val directory = realDbFile.parentFile
            directory?.listFiles(FileFilter { file -> isOfflineDbFile(file) })?.forEach { file ->
                val newFile = File(directory, "${hashedEnvironmentName}_${file.name}")
                file.renameTo(newFile)
            }
        } catch (e: SecurityException) {
            crashLogger.logException(e)
        }
    }
}
