package app.upload

import com.zennetec.sdk.rest.models.general.UrlModel
import java.io.File

interface UploadClient {
    /**
     * Callers must handle a failed upload as a thrown exception rather than a return code.
     */
    @Throws(Exception::class)
    fun uploadFile(urlModel: UrlModel, file: File, filename: String, contentType: String, fileUploadId: String): String
    fun cancelUpload(uploadID: String?)
    fun clearUploads()
}
