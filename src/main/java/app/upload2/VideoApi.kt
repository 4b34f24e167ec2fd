/*
 * Declares a Retrofit suspend call that fetches a video's JSON by id as a raw response body.
 */
package app.upload2

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface VideoApi {
    @GET("api/v2/video/{videoId}.json")
    suspend fun getVideo(@Path("videoId") videoId: String): Response<ResponseBody>
}
