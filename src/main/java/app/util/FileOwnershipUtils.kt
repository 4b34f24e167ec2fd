/*
 * Decides whether an open file, or the file behind a content URI, lies inside one of this app's
 * own storage directories. The URI overload opens a read-only descriptor and hands it to the
 * descriptor overload. That overload resolves the real path through /proc/self/fd and tests it
 * against the roots from packageRoots.
 */
package app.util

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths

@Throws(IOException::class)
fun isOwnedByPackage(context: Context, fileDescriptor: ParcelFileDescriptor): Boolean {
    val path = Paths.get("/proc/self/fd/${fileDescriptor.fd}")
    val absolutePath = Files.readSymbolicLink(path).toString()
    // Path.startsWith compares whole name elements, so a sibling such as "files2" does not match a
    // root ending in "files".
    val target = Paths.get(absolutePath).normalize()
    return packageRoots(context).any { target.startsWith(Paths.get(it)) }
}

private fun packageRoots(context: Context): Set<String> {
    val roots = mutableListOf<File>()
    context.applicationInfo.dataDir?.let { roots.add(File(it)) }
    context.applicationInfo.deviceProtectedDataDir?.let { roots.add(File(it)) }
    context.getExternalFilesDirs(null).filterNotNull().mapNotNullTo(roots) { it.parentFile }
    context.externalCacheDirs.filterNotNull().mapNotNullTo(roots) { it.parentFile }
    context.obbDirs.filterNotNull().mapTo(roots) { it }
    // Keeps both absolute and canonical forms, so targets reached through symlinked roots still
    // match.
    return roots.flatMap { listOf(it.absolutePath, it.canonicalPath) }.toSet()
}

@Throws(IOException::class)
fun isOwnedByPackage(context: Context, uri: Uri): Boolean {
    var isAccessible = false
    // A null descriptor yields false; the descriptor is closed even if the check throws.
    context.contentResolver.openFileDescriptor(uri, "r")?.let {
        try {
            isAccessible = isOwnedByPackage(context, it)
        } finally {
            it.close()
        }
    }
    return isAccessible
}
