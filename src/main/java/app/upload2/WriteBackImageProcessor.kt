/*
 * Fills and clears the base64 image data held in the image parameters of write-back action bodies.
 * embedBase64Images reads each referenced file from FileVault2 and stores its encoded contents.
 * processOfflineBodies sets that data to null on every body of an offline batch. Both walk the
 * same path: form params filtered to ImageServerParamValue, then each inner list of image entries.
 */
package app.upload2

import app.storage.FileVault2
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValue
import com.zennetec.sdk.rest.models.application.report.params.values.server.ImageServerParamValueTestWrapper
import timber.log.Timber
import java.io.FileNotFoundException
import java.io.IOException

class WriteBackImageProcessor(
        private val fileVault: FileVault2,
        private val wrapper: ImageServerParamValueTestWrapper
){

    @Throws(FileNotFoundException::class)
    fun embedBase64Images(body: PostWriteBackActionBody?) {
        // A null body, form or params makes this a no-op, and a null parameter value is treated as
        // an empty list.
        body?.form?.params
                ?.filterIsInstance<ImageServerParamValue>()
                ?.forEach { imageServerParam ->
                    val imageData = imageServerParam.value ?: emptyList()

                    imageData.forEach {
                        // openInputStream is called outside the try, so its FileNotFoundException
                        // reaches the caller. Read or encode failures are logged and leave that
                        // entry's base64Image unchanged.
                        it.forEach { imageData ->
                            val inputStream = fileVault.openInputStream(imageData.filename)
                            try {
                                // use closes the stream even when toByteArray throws; encoding
                                // happens after the stream is closed.
                                imageData.base64Image = inputStream
                                        .use { wrapper.toByteArray(it) }
                                        .let { wrapper.encodeToB64String(it) }
                            } catch (e: IOException) {
                                Timber.e(e)
                            }
                        }
                    }
                }
    }

    fun processOfflineBodies(postBody: PostOfflineWriteBackActionsBody) {
        postBody.postWriteBackActionBodyList.forEach { postWriteBackActionBody ->
            clearBase64Images(postWriteBackActionBody)
        }
    }

    /**
     * Mirrors the traversal of embedBase64Images but sets every entry's base64Image to null, so an
     * offline body carries no embedded image data.
     */
    private fun clearBase64Images(body: PostWriteBackActionBody?) {
        body?.form?.params
                ?.filterIsInstance<ImageServerParamValue>()
                ?.forEach { imageServerParam ->
                    val imageData = imageServerParam.value ?: emptyList()

                    imageData.forEach {
                        it.forEach { imageData ->
                            imageData.base64Image = null
                        }
                    }
                }
    }
}
