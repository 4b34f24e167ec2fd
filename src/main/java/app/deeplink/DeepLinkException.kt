/*
 * Throwable that carries a DeepLinkError for callers to read back.
 */
package app.deeplink

import com.zennetec.mobilesky.deeplink.DeepLinkError

class DeepLinkException(val deepLinkError: DeepLinkError) : Throwable()
