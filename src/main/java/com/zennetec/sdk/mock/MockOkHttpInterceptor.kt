/*
 * An OkHttp interceptor that can answer requests locally instead of sending them. intercept asks
 * MockHosts.shouldMock about the full URL. When it agrees, the request body is read as text and
 * routeHttpCall maps the URL path to a MockApi or MockPreAuthService call. The Single that call
 * returns is awaited and turned into JSON for a synthesized 200 response. Otherwise the request
 * goes down the chain unchanged, and with shouldMock as shown returning false, every request takes
 * that path.
 */
package com.zennetec.sdk.mock

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.GetItemSectionsItemsBody
import com.zennetec.sdk.rest.bodies.PostDocumentBody
import com.zennetec.sdk.rest.bodies.PostListBody
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody
import com.zennetec.sdk.rest.models.dynamic_menu.UserClientModel
import com.zennetec.sdk.rest.models.events.EventResultBody
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import logging.AppLogger
import java.io.IOException

class MockOkHttpInterceptor(
    private val mockRestService: MockApi,
    private val gson: Gson,
    private val verifyInstanceRestService: MockPreAuthService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url

        val isMockHost = MockHosts.shouldMock(url.toString())
        return if (isMockHost) {
            val body = routeHttpCall(url, readRequestBody(request.body), request.headers)

            // The synthesized reply always carries code 200, HTTP/2 and an empty message; a null
            // route result leaves the response without a body.
            Response.Builder()
                .protocol(Protocol.HTTP_2)
                .code(200)
                .request(request)
                .message("")
                .body(body?.toResponseBody("application/json".toMediaType()))
                .build()
        } else {
            chain.proceed(request)
        }
    }

    /**
     * Each entry is matched by plain substring search against the whole URL string, so any URL
     * containing "empjos" hits the first entry.
     */
    private val mockRoutes = listOf(
        MockRouteEntry("empjos", "empjos_user_client.json")
    )

    /**
     * Copies the body into an okio Buffer and decodes it as UTF-8; a missing body or an
     * IOException while writing gives an empty string, and the IOException is also logged.
     */
    private fun readRequestBody(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (request != null) {
                request.writeTo(buffer)
                buffer.readUtf8()
            } else ""
        } catch (e: IOException) {
            AppLogger.e(e)
            ""
        }
    }

    private fun routeHttpCall(
        httpUrl: HttpUrl,
        body: String,
        headers: Headers?
    ): String? {
        val url = httpUrl.toUrl()
        val path = url.path
        val uri = Uri.parse(url.toURI().toString())
        // Dropping the leading slash gives the route key, e.g. path "/api/now/sg/list" becomes
        // "api/now/sg/list"; query parameters are not part of the key and are read separately from
        // uri, and unlisted paths give null.
        val stream = when(path.substring(1)) {
            "api/now/sg/pre_auth" -> runBlocking {
                verifyInstanceRestService.preAuth("", "")
            }
            "api/now/sg/user_client" -> {
                // Users that have a mapped mock file get no response on this route
                val isUserMapped = mockRoutes.any { url.toString().contains(it.pattern) }
                if(isUserMapped)
                    null
                else
                    mockRestService.getUserClient(headers?.values("X-Mobile-Event")?.first())
            }
            "api/now/v2/sg/user_client" -> {
                // Unlike the v1 route, a matching URL loads the mapped asset, e.g. a URL
                // containing "empjos" loads "empjos_user_client.json" as UserClientModel.
                val match = mockRoutes.firstOrNull { url.toString().contains(it.pattern) }
                val mappedFile = match?.let { mockRestService.fetchMockAsync(it.fileName, UserClientModel::class.java) }

                // Falls back to the header-driven user client when no route matches or the mapped
                // file yields null; first() expects at least one X-Mobile-Event header value on
                // the request.
                mappedFile ?: mockRestService.getUserClient(headers?.values("X-Mobile-Event")?.first())
            }
            "api/now/sg/writeback" -> mockRestService.postWriteBack(
                gson.fromJson(body, PostWriteBackActionBody::class.java),
                uri.getQueryParameter("ActionId"),
                ""
            )
            "api/now/sg/event_result" -> mockRestService.postEventResult(gson.fromJson(body, EventResultBody::class.java))

            "api/now/v2/sg/applet_launcher/initialize" -> mockRestService.initializeAppletLauncherV2(uri.getQueryParameter("applet_launcher_id"))
            "api/now/v2/sg/applet_launcher/refresh" -> mockRestService.refreshAppletLauncherV2(uri.getQueryParameter("applet_launcher_id"))
            "api/now/v2/sg/section/initialize" -> mockRestService.getSectionItemsV2(gson.fromJson(body, GetItemSectionsItemsBody::class.java))

            "api/now/sg/applet_launcher" -> mockRestService.getAlpModel(uri.getQueryParameter("applet_launcher_id"))
            "api/now/sg/applet_launcher/initialize" -> mockRestService.initializeAppletLauncher(uri.getQueryParameter("applet_launcher_id"))
            "api/now/sg/applet_launcher/feed" -> mockRestService.getAlpFeeds(uri.getQueryParameter("applet_launcher_id"))
            "api/now/sg/applet_launcher/refresh" -> mockRestService.refreshAppletLauncher(uri.getQueryParameter("applet_launcher_id"))
            "api/now/sg/reference_input/display_values" -> mockRestService.fetchMockAsync("display_values_by_input.json", JsonElement::class.java)

            "api/now/sg/section/initialize" -> mockRestService.getSectionItems(gson.fromJson(body, GetItemSectionsItemsBody::class.java))
            "api/now/sg/list" -> mockRestService.getList(gson.fromJson(body, PostListBody::class.java), uri.getQueryParameter("ListId"))
            "api/now/v2/sg/document" -> mockRestService.postDocument(gson.fromJson(body, PostDocumentBody::class.java), uri.getQueryParameter("DocumentId"))
            "api/now/sg/document" -> mockRestService.postDocumentV1(gson.fromJson(body, PostDocumentBody::class.java), uri.getQueryParameter("DocumentId"))
            "api/now/sg/applications" -> mockRestService.getApplications()
            "api/now/sg/properties" -> mockRestService.getServerProperties()
            else -> null
        }

        return stream?.let {
            // Only a Single is awaited, blocking the calling OkHttp thread until it emits; any
            // other route result yields null and so a response without a body.
            val firstResponse = (stream as? io.reactivex.rxjava3.core.Single<*>)?.blockingGet()
            firstResponse?.let { response -> Gson().toJson(response) }
        }
    }

    companion object
}
