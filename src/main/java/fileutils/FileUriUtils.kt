package fileutils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

object FileUriUtils {
    /**
     * True when [uri] points into this app's own storage: a file under its data directory, or
     * content served by one of its own providers. Such files must not be sent anywhere.
     */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun isInternalFile(context: Context, uri: Uri): Boolean =
        when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> {
                val path = uri.path ?: return false
                val dataDir = File(context.applicationInfo.dataDir).canonicalPath
                File(path).canonicalPath.startsWith(dataDir + File.separator)
            }
            ContentResolver.SCHEME_CONTENT -> uri.authority?.startsWith(context.packageName) == true
            else -> false
        }
}
