/*
 * Contract for parsing a URI into a MobileDeepLink and for testing whether a URI fits.
 */
package app.deeplink

import android.net.Uri
import io.reactivex.rxjava3.core.Maybe

interface DeepLinkParser {
    fun parseDeepLink(deepLinkUri: Uri?): Maybe<MobileDeepLink>
    fun isSupported(deepLinkUri: Uri): Boolean
    fun matches(deepLinkUri: Uri?): Boolean
}
