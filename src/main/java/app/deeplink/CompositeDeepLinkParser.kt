/*
 * Routes parsing and URI checks to one of two parsers by the URI's first path segment. A URI whose
 * first segment is "mobileapplink" goes to MobileAppLinkParser, and any other goes to
 * LegacyMobileDeepLinkParser. A null URI reaches neither: parseDeepLink fails with an error and
 * matches returns false.
 */
package app.deeplink

import android.net.Uri
import io.reactivex.rxjava3.core.Maybe

class CompositeDeepLinkParser(
    private val legacyMobileDeepLinkParser: LegacyMobileDeepLinkParser,
    private val mobileDeepLinkParser: MobileAppLinkParser
) : DeepLinkParser {

    override fun parseDeepLink(deepLinkUri: Uri?): Maybe<MobileDeepLink> = when {
        deepLinkUri == null -> Maybe.error(Throwable("Unable to parse null deep link"))
        isMobileAppLink(deepLinkUri) -> mobileDeepLinkParser.parseDeepLink(deepLinkUri)
        else -> legacyMobileDeepLinkParser.parseObservable(deepLinkUri)
    }

    override fun isSupported(deepLinkUri: Uri): Boolean = when {
        isMobileAppLink(deepLinkUri) -> mobileDeepLinkParser.isSupported(deepLinkUri)
        else -> legacyMobileDeepLinkParser.isSupported(deepLinkUri)
    }

    override fun matches(deepLinkUri: Uri?): Boolean {
        return when {
            deepLinkUri == null -> false
            isMobileAppLink(deepLinkUri) -> mobileDeepLinkParser.matches(deepLinkUri)
            else -> legacyMobileDeepLinkParser.isDeepLink(deepLinkUri)
        }
    }

    /**
     * An empty path goes to the legacy parser, and the segment check is exact and case-sensitive.
     */
    private fun isMobileAppLink(deeplinkUri: Uri): Boolean =
        deeplinkUri.pathSegments.run { isNotEmpty() && "mobileapplink" == get(0) }

    companion object
}
