/*
 * Builds the server form of an image parameter by reading each stored image from the file vault
 * and Base64-encoding it. Each image becomes an ImageData entry holding its file key as filename,
 * its content type and its encoding. The collected list is wrapped as the sole element of value.
 * Byte reading and encoding go through ImageServerParamValueTestWrapper, and both it and
 * ServiceNowManager can be passed in, with defaults supplied through the JvmOverloads constructor.
 */
package com.zennetec.sdk.rest.models.application.report.params.values.server

import app.core2.ServiceNowManager
import app.storage.FileVault2
import com.zennetec.sdk.rest.models.application.report.params.field.ParamFieldModel
import com.zennetec.sdk.rest.models.application.report.params.values.ImageParamValue
import java.io.IOException
import java.io.InputStream
import timber.log.Timber
import com.google.gson.annotations.SerializedName

class ImageServerParamValue @JvmOverloads constructor(imageParamValue: ImageParamValue,
                                                      fileVault: FileVault2,
                                                      serviceNow: ServiceNowManager = ServiceNowManager.getInstance(),
                                                      wrapper: ImageServerParamValueTestWrapper = ImageServerParamValueTestWrapper()) : ServerParamValue<List<ArrayList<ImageServerParamValue.ImageData>>>(
        imageParamValue.id,
        ParamFieldModel.ParamType.IMAGE) {

    init {
        val imageData = imageParamValue.imageData
        val imageDataList = ArrayList<ImageData>()

        // Read once before the loop, so every image in this value sees the same setting.
        val isSimpleLogin = serviceNow.isSyncing
        for (image in imageData) {
            var encodedImage: String?
            val vaultInputStream: InputStream = fileVault.openInputStream(image.fileKey)
            try {
                encodedImage = wrapper.encodeToB64String(wrapper.toByteArray(vaultInputStream))
                // The image content is not sent when the flag is set
                encodedImage = if (isSimpleLogin) null else encodedImage
                imageDataList.add(ImageData(image.fileKey, image.contentType, encodedImage))
            } catch (ioException: IOException) {
                Timber.e(ioException)
            } finally {
                try {
                    // Closed in finally after success and failure alike; a failure to close is
                    // only logged.
                    vaultInputStream.close()
                } catch (closeException: IOException) {
                    Timber.e(closeException)
                }
            }

        }
        this.value = listOf(imageDataList)
    }

    class ImageData internal constructor(@field:SerializedName("Filename") internal var filename: String,
                                         @field:SerializedName("ContentType") internal var contentType: String,
                                         @field:SerializedName("Base64Image") var base64Image: String?) {

    }
}
