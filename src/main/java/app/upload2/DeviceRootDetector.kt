/*
 * Root check that throws GeneralSecurityException at the first sign it finds and returns normally
 * when it finds none. The checks run in a fixed order: the build tags for "test-keys", each fixed
 * su path, each superuser app path, then every PATH directory for a file named su. The exception
 * message names the check that fired and, for paths, the path itself.
 */
package app.upload2

import android.os.Build
import java.io.File
import java.security.GeneralSecurityException

/**
 * Looks for the usual signs of a rooted device: an su binary on the common paths, a build
 * signed with test keys, and the superuser apps' packages on disk.
 */
class DeviceRootDetector : RootDetector {

    @Throws(GeneralSecurityException::class)
    override fun checkRoot() {
        val buildTags = Build.TAGS
        // Build.TAGS can be null, and null counts as no test keys.
        if (buildTags != null && buildTags.contains("test-keys")) {
            throw GeneralSecurityException("Device build is signed with test-keys")
        }
        for (path in SU_PATHS) {
            if (File(path).exists()) {
                throw GeneralSecurityException("su binary found at $path")
            }
        }
        for (path in SUPERUSER_APKS) {
            if (File(path).exists()) {
                throw GeneralSecurityException("Superuser app found at $path")
            }
        }
        if (suOnSearchPath()) {
            throw GeneralSecurityException("su binary found on the search path")
        }
    }

    private fun suOnSearchPath(): Boolean {
        // With no PATH variable this check finds nothing. Empty entries, e.g. from a doubled
        // separator, are skipped.
        val path = System.getenv("PATH") ?: return false
        return path.split(File.pathSeparator).any { dir -> dir.isNotEmpty() && File(dir, "su").exists() }
    }

    private companion object {
        /**
         * Only existence is tested, so an entry matches whether it is a file or a directory,
         * whatever its permissions.
         */
        val SU_PATHS = listOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/system/usr/we-need-root/su-backup",
            "/system/xbin/mu",
            "/data/local/su",
            "/data/local/bin/su",
            "/data/local/xbin/su",
            "/su/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/cache/su",
            "/data/su",
            "/dev/su",
        )
        val SUPERUSER_APKS = listOf(
            "/system/app/Superuser.apk",
            "/system/app/SuperSU.apk",
            "/system/app/Superuser",
            "/system/app/SuperSU",
        )
    }
}
