/*
 * Pairs a local image Uri with its optional remote UrlModel.
 */
package app.attachments2

import android.net.Uri
import com.zennetec.sdk.rest.models.general.UrlModel

data class ParameterActionAttachment(
    val imageUri: Uri,
    val parameterActionAttachmentUrlModel: UrlModel?
)
