package app.barcode.sync

import android.net.Uri
import app.deeplink.DeepLinkCallback
import app.dynamiclinks.DynamicLinks

/**
 * Resolves a URI through Firebase dynamic links and reports the target link, no link, or a
 * failure to the callback.
 */
class AppDeepLinkHandler {

    fun handleDeepLink(uri: Uri, callback: DeepLinkCallback) {
        DynamicLinks.getInstance().getDynamicLink(uri)
            .addOnSuccessListener { pending ->
                pending?.link?.let { callback.onSuccess(it) } ?: callback.onEmpty()
            }
            .addOnFailureListener { callback.onFailure() }
    }
}
