/*
 * Parses http(s) links whose first path segment is "mobileapplink" into a MobileDeepLink. The
 * target scheme comes from the "snapp" query value. Each built link has isFirebaseLink false and
 * isCustomSchemeMatch true.
 */
package app.deeplink

import android.net.Uri
import app.upload2.UrlHostParser
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter

class MobileAppLinkParser(private val urlUtils: UrlHostParser) : DeepLinkParser {

    override fun parseDeepLink(deepLinkUri : Uri?): Maybe<MobileDeepLink> = when {
        deepLinkUri == null -> Maybe.error(Throwable("Unable to parse null deep link"))
        !urlUtils.isValidUri(deepLinkUri) -> Maybe.error(Throwable("Uri $deepLinkUri is invalid"))
        else -> Maybe.create { emitter -> emitMobileAppLink(deepLinkUri, emitter) }
    }

    override fun isSupported(deepLinkUri: Uri): Boolean =
        matches(deepLinkUri) && hasSnappParam(deepLinkUri)

    override fun matches(deepLinkUri: Uri?): Boolean =
        deepLinkUri
            ?.takeIf { it.isHierarchical }
            ?.takeIf { urlUtils.isHttpUri(it) }
            ?.pathSegments
            ?.takeIf { it.isNotEmpty() }
            ?.run { "mobileapplink" == get(0) } ?: false

    private fun emitMobileAppLink(deepLinkUri: Uri, emitter: MaybeEmitter<MobileDeepLink>) {
        val mobileDeepLink = buildMobileAppLink(deepLinkUri)
        try {
            mobileDeepLink?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun buildMobileAppLink(deeplinkUri: Uri): MobileDeepLink? {
        // A URI that does not match gives null, so the Maybe completes empty. A matching URI with
        // a missing or empty snapp value throws.
        if (matches(deeplinkUri)) {
            return deeplinkUri
                .takeIf { hasSnappParam(it) }
                ?.run {
                    val customScheme = getQueryParameter("snapp")
                    val builder = Uri.Builder().scheme(customScheme).appendPath(host)
                    getQueryParameter("params")?.let { builder.appendQueryParameter("params", it) }
                    builder.build()
                }
                ?.let { MobileDeepLink(false, true, it) }
                ?: throw Throwable("Invalid mobile app link: $deeplinkUri")
        } else return null
    }

    /**
     * An empty value counts as missing.
     */
    private fun hasSnappParam(deepLinkUri: Uri): Boolean = deepLinkUri.getQueryParameter("snapp").isNullOrEmpty().not()

    companion object
}
