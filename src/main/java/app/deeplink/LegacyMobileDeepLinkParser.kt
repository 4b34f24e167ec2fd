/*
 * Parses older http(s) links whose first path segment is "deeplink" into a MobileDeepLink with a
 * custom-scheme URI. parseObservable first hands the URI to the injected AppDeepLinkHandler.
 * Whatever the handler reports back is then checked by isDeepLink and isLegacyDeepLink and
 * rewritten by toCustomSchemeUri: the resolved URI on success, or the original URI on failure or
 * empty. fromFirebase records whether the handler supplied the URI.
 */
package app.deeplink

import android.net.Uri
import app.barcode.sync.AppDeepLinkHandler
import logging.AppLogger
import app.upload2.UrlHostParser
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter

class LegacyMobileDeepLinkParser(
    private val deepLinkScheme: String,
    private val firebaseDynamicLinkRepository: AppDeepLinkHandler,
    private val urlUtils: UrlHostParser,
) {
    companion object {
        private val redirectSegments = setOf("redirect")
    }

    /**
     * True only for a hierarchical URI that UrlHostParser treats as http and whose first path
     * segment is "deeplink".
     */
    fun isDeepLink(deepLinkUri: Uri?): Boolean =
        deepLinkUri
            ?.takeIf { it.isHierarchical }
            ?.takeIf { urlUtils.isHttpUri(it) }
            ?.pathSegments
            ?.takeIf { it.isNotEmpty() }
            ?.run { "deeplink" == get(0) } ?: false

    fun isSupported(deepLinkUri: Uri): Boolean =
        isDeepLink(deepLinkUri) && isLegacyDeepLink(deepLinkUri)

    fun parseObservable(deepLinkUri: Uri?): Maybe<MobileDeepLink> = when {
        deepLinkUri == null -> Maybe.error(Throwable("Unable to parse null deep link"))
        !urlUtils.isValidUri(deepLinkUri) -> Maybe.error(Throwable("Uri $deepLinkUri is invalid"))
        else -> Maybe.create { emitter -> resolveFirebaseLink(deepLinkUri, emitter) }
    }

    private fun resolveFirebaseLink(uri: Uri, emitter: MaybeEmitter<MobileDeepLink>) {
        firebaseDynamicLinkRepository.handleDeepLink(uri, object : DeepLinkCallback {
            override fun onFailure() {
                AppLogger.log("Firebase failed to process $uri")
                emitDeepLink(emitter, uri, false)
            }

            override fun onEmpty() {
                emitDeepLink(emitter, uri, false)
            }

            override fun onSuccess(uri: Uri) {
                emitDeepLink(emitter, uri, true)
            }
        })
    }

    private fun emitDeepLink(
        emitter: MaybeEmitter<MobileDeepLink>,
        deepLinkUri: Uri,
        fromFirebase: Boolean,
    ) {
        try {
            // A URI that is not a deep link completes empty. A deep link in the wrong shape throws
            // from parse, and the throw becomes onError.
            parse(deepLinkUri, fromFirebase)?.let { emitter.onSuccess(it) } ?: emitter.onComplete()
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }

    private fun parse(deepLinkUri: Uri, fromFirebase: Boolean): MobileDeepLink? {
        if (!isDeepLink(deepLinkUri)) return null
        if (!isLegacyDeepLink(deepLinkUri)) throw Throwable("Invalid mobile deep link: $deepLinkUri")

        // Index 1 exists because isLegacyDeepLink needs at least two segments.
        val isScheme = deepLinkUri.pathSegments[1] == deepLinkScheme
        return MobileDeepLink(
            isFirebaseLink = fromFirebase,
            isCustomSchemeMatch = isScheme,
            customSchemeLink = deepLinkUri.toCustomSchemeUri(),
        )
    }

    /**
     * Accepts /deeplink/x with a non-empty params query, or /deeplink/x/redirect/y. Paths of three
     * segments or five or more fail, as does a third segment other than "redirect".
     */
    private fun isLegacyDeepLink(deepLinkUri: Uri): Boolean {
        val pathSegments = deepLinkUri.pathSegments
        if (pathSegments.size < 2) return false
        if (pathSegments[0] != "deeplink") return false

        if (pathSegments.size == 2) {
            return deepLinkUri.getQueryParameter("params").isNullOrEmpty().not()
        }

        if (pathSegments.size != 4) return false
        if (!redirectSegments.contains(pathSegments[2])) return false

        return true
    }

    /**
     * Segment 1 becomes the scheme, the host becomes the first path segment, the segments from
     * index 2 follow, and params is copied. For example, host h with path
     * /deeplink/app/redirect/go gives scheme app and path h, redirect, go.
     */
    private fun Uri.toCustomSchemeUri(): Uri = with(pathSegments) {
        val params = getQueryParameter("params")
        val builder = Uri.Builder().scheme(get(1)).appendPath(host)
        (2 until size).forEach { builder.appendPath(get(it)) }
        params?.let { builder.appendQueryParameter("params", it) }
        builder.build()
    }
}
