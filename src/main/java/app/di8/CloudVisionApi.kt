/*
 * Declares a Retrofit POST to images:annotate. The API key goes in the query string, the app
 * package and certificate hash go in headers, and the label request is the body.
 */
package app.di8

import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelRequest
import com.zennetec.mobilesky.ui.image_recognition.models.CloudVisionLabelResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudVisionApi {
    /**
     * Because it is a suspend Retrofit call, it must run in a coroutine, and a failed request is
     * thrown as an exception.
     */
    @POST("v1/images:annotate")
    suspend fun annotateImage(
            @Query("key") googleCloudKey: String,
            @Header("X-Android-Package") packageName: String,
            @Header("X-Android-Cert") signature: String,
            @Body request: CloudVisionLabelRequest
    ): CloudVisionLabelResponse
}
