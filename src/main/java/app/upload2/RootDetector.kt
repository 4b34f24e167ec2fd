package app.upload2

import java.security.GeneralSecurityException

/**
 * Checks the device for root access; called when the instance does not allow rooted devices.
 */
interface RootDetector {

    /** Throws when the device is rooted. */
    @Throws(GeneralSecurityException::class)
    fun checkRoot()
}
