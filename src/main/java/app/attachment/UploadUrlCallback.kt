/*
 * Callback that receives the upload URL model, which may be null.
 */
package app.attachment

import com.zennetec.sdk.rest.models.general.UrlModel

interface UploadUrlCallback {
    fun onUrlReceived(urlModel: UrlModel?)
}
