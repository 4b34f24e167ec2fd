package app.upload3

import com.zennetec.sdk.rest.models.general.UrlModel

// upload content for one file
data class UploadContent(val fileKeyInVault: String, val contentType: String, val urlModel: UrlModel)
