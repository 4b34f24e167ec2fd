/*
 * Retrofit service that posts one multipart file part to a per-call URL with a caller-chosen
 * Content-Type header.
 */
package app.upload

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

interface UploadApi {
    @Multipart
    @Headers(
        "X-WantSessionNotificationMessages: true"
    )
    @POST
    suspend fun uploadFile(
        @Url url: String,
        @Header("Content-Type") contentType: String,
        @Part file: MultipartBody.Part
    ): ResponseBody?
}
