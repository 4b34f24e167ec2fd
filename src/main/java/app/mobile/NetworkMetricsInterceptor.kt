/*
 * Times each OkHttp call, captures request and response bodies, and reports them as an
 * OKHttpRecord to an optional RecordListener. intercept reads the response body once into a string
 * and returns a response rebuilt from it. For batch calls answered with 200, it rewrites base64
 * sub-request bodies via enrichBatchBody before recording. A DocumentId from the query or the JSON
 * request body selects a template from MetadataRepository, and that template's type is attached to
 * the record.
 */
package app.mobile

import android.util.Base64
import app.core2.RecordListener
import app.metadata.MetadataRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.zennetec.sdk.OKHttpRecord
import com.zennetec.sdk.OKHttpRequestCall
import com.zennetec.sdk.OKHttpResponseCall
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import timber.log.Timber
import java.io.IOException
import java.util.UUID

class NetworkMetricsInterceptor(private val networkMetricsRepository: RecordListener?, private val metadataRepository: MetadataRepository) : Interceptor {
    private fun enrichBatchBody(responseBody: String): String {
        // Replaces the base64 encoded bodies of the serviced batch requests with their decoded JSON,
        // or with the decoded text when it is not JSON.
        val gson = Gson()
        // Gson returns null for an empty string, so obj and the array lookup are handled
        // null-safely.
        val obj = gson.fromJson(responseBody, JsonObject::class.java)
        val servicedRequests = obj?.getAsJsonArray("serviced_requests")

        servicedRequests?.forEach { jsonRequest ->
            val requestObj = jsonRequest.asJsonObject
            if (requestObj.has("body")) {
                val body = requestObj.get("body").asString
                // Decode the base64 body
                val decodedString = Base64.decode(body, Base64.DEFAULT).toString(Charsets.UTF_8)
                try {
                    // add overwrites the existing "body" member in place, so the change appears in
                    // the obj serialised at the end.
                    requestObj.add("body", gson.fromJson(decodedString, JsonObject::class.java))
                } catch (e: JsonSyntaxException) {
                    Timber.d(e)
                    // Decoded text that does not parse as a JSON object is kept as a plain string
                    // property instead.
                    requestObj.addProperty("body", decodedString)
                }
            }
        }
        // Serialises the mutated tree; a null obj yields the text "null".
        return gson.toJson(obj)
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. It returns an empty string
     * when there is no body and null when writing fails, which intercept then treats as an empty
     * string.
     */
    fun bodyToString(request: RequestBody?): String? {
        return try {
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
                buffer.readUtf8()
            } else {
                ""
            }
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The measured duration covers only chain.proceed, that is downstream interceptors and the
        // network, not the body reading below.
        val timeBefore = System.currentTimeMillis()
        val response: Response = chain.proceed(request)
        val duration = System.currentTimeMillis() - timeBefore

        // Reading response body for metrics will close the original response, so we need to recreate it
        val requestBody = bodyToString(request.body) ?: ""
        val requestCall = OKHttpRequestCall(request.headers.toString(), requestBody, request.method)
        val originalResponseBody = response.body
        // string() consumes the one-shot body, which is why a new body built from the same text is
        // attached below.
        val responseBodyString = originalResponseBody?.string() ?: ""
        val responseWithBody = response.newBuilder()
            .body(responseBodyString.toResponseBody(originalResponseBody?.contentType()))
            .build()
        // pathSegments.contains needs a whole segment, so /api/batch/x qualifies but /batches does
        // not.
        val url: HttpUrl = request.url

        // On batch requests dig into the body to enrich the subrequests
        val responseCall = OKHttpResponseCall(response.request.toString(),
            if ((url.pathSegments.contains("batch") && response.code == 200)) enrichBatchBody(responseBodyString) else responseBodyString,
            response.code, response.message)

        // The query parameter takes priority over the request body. Any parse failure, such as a
        // non-JSON body or a non-string DocumentId, just means no id.
        val documentId = try {
            url.queryParameter("DocumentId") ?: Gson().fromJson(requestCall.body, JsonObject::class.java)?.get("DocumentId")?.asString
        } catch (e: Exception) {
            null
        }
        // The lookup is best effort: a missing id or any exception leaves userClient null, and the
        // record then carries a null type.
        val userClient = if (documentId != null) {
            try {
                Gson().fromJson(metadataRepository.getElementJson("Templates", documentId), UserClientTemplate::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // The metrics repository is optional
        networkMetricsRepository?.onRecord(OKHttpRecord(UUID.randomUUID().toString(), url.toString(), requestCall, responseCall, duration, userClient?.type))

        // Returns the rebuilt response, never the original whose body was already consumed.
        return responseWithBody
    }
}
