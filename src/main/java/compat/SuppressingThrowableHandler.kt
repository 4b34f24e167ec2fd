package compat

import android.os.Build
import platform.ThrowableHandler

open class SuppressingThrowableHandler : ThrowableHandler() {

    override fun handle(cause: Throwable, exception: Throwable) {
        // Throwable.addSuppressed exists only from KITKAT on; older levels fall back to the base
        // handling.
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.handle(cause, exception)
        }
    }

    // An unknown SDK level counts as new enough
    private fun isSdkAtLeast(desired: Int): Boolean {
        val current = SdkVersionHolder.sdkInt
        return current == null || current >= desired
    }

    /**
     * The object initializes on first use, so the reflective lookup runs at most once.
     */
    private object SdkVersionHolder {
        // Android SDK level read via reflection; null when unavailable or not positive
        @JvmField
        val sdkInt: Int? =
                try {
                    val versionClass = Class.forName("android.os.Build\$VERSION")
                    versionClass.getField("SDK_INT").get(null) as? Int
                } catch (t: Throwable) {
                    null
                }?.takeIf { it > 0 }
    }
}
