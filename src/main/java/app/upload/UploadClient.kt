package app.upload

import com.zennetec.sdk.rest.models.general.UrlModel
import java.io.File
import java.util.function.IntConsumer

interface UploadClient {
    /**
     * Callers must handle a failed upload as a thrown exception rather than a return code. [progress] hears the percent
     * of the file sent so far, on the thread that sends it.
     */
    @Throws(Exception::class)
    fun uploadFile(urlModel: UrlModel, file: File, filename: String, contentType: String, fileUploadId: String, progress: IntConsumer): String
    fun cancelUpload(uploadID: String?)
    fun clearUploads()
}
