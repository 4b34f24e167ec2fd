/*
 * Fetches a video's JSON through VideoApi.getVideo and reads one string field from the first
 * object of the top-level array. The return type is Any because the outcomes differ. Success gives
 * the field's string, and an empty body, array or first object gives an empty string. Unit comes
 * back when the HTTP status is not successful or when reading or parsing throws.
 */
package app.upload2

import kotlin.jvm.internal.Ref
import org.json.JSONArray

// Returns the value read under jsonKey and also stores it in result
suspend fun VimeoJsonParseCoroutine(
    videoApi: VideoApi,
    videoUrl: String,
    jsonKey: String,
    result: Ref.ObjectRef<String>,
): Any {
    val response: retrofit2.Response<okhttp3.ResponseBody> = videoApi.getVideo(
        videoUrl,
    )

    if (response.isSuccessful) {
        try {
            val responseBody = response.body()
            if (responseBody != null) {
                // string() consumes the body, so it can be read only once.
                val jsonResponse = responseBody.string()
                val jsonArray = JSONArray(jsonResponse)
                if (jsonArray.length() > 0) {
                    val jsonObject = jsonArray.getJSONObject(0)
                    if (jsonObject != null && jsonObject.length() > 0) {
                        // getString throws JSONException when jsonKey is absent. The catch below
                        // handles it, and the call ends up returning Unit.
                        val value = jsonObject.getString(jsonKey)
                        result.element = value
                        return value
                    } else {
                        timber.log.Timber.Forest.d("getVimeoJsonFile() jsonObject is empty")
                    }

                    return ""
                } else {
                    timber.log.Timber.Forest.d("getVimeoJsonFile() jsonArray is empty")
                }

                return ""
            } else {
                timber.log.Timber.Forest.d("getVimeoJsonFile() responseBody is null")
                return ""
            }
        } catch (e: Exception) {
            // Caught errors fall through to the Unit return, so callers cannot tell them from a
            // failed HTTP status by the value alone.
            timber.log.Timber.Forest.d("RETROFIT_ERROR %s", e.message)
        }
    } else {
        timber.log.Timber.Forest.d("RETROFIT_ERROR %s", response.code().toString())
    }

    return Unit
}
