/*
 * Hooks a link handler calls with failure, no link, or a resolved URI.
 */
package app.deeplink

import android.net.Uri

interface DeepLinkCallback {
    fun onFailure()
    fun onEmpty()
    fun onSuccess(uri: Uri)
}
