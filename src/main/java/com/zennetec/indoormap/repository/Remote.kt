/*
 * Fetches indoor-map data over HTTP for one instance: initialization settings, single objects,
 * campuses, floors and routes between two points. Each request method builds a URL from
 * instanceUrl plus a fixed path, with icon sizing taken from density, and sends it through one
 * OkHttp client kept in the companion object. A private Callback class then parses the body with
 * the shared Gson. initialize reports through a plain function callback, while the other calls
 * suspend in suspendCoroutine until their Callback resumes them with a Result. The shared client
 * adds authorization headers to requests for the instance and, on a 401, fetches configuration and
 * authorization again before retrying.
 */
package com.zennetec.indoormap.repository

import app.indoormap.model.Campus
import app.indoormap.model.DirectionMode
import app.indoormap.model.Location2
import app.indoormap.model.MapCoordinate
import app.indoormap.model.MapItem
import app.map2.MapRepository
import app.map2.MapViewOptions
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.internal.typeadapters.RuntimeTypeAdapterFactory
import com.zennetec.indoormap.data.model.CampusResultEntity
import com.zennetec.indoormap.data.model.DirectionBody
import com.zennetec.indoormap.data.model.FloorBody
import com.zennetec.indoormap.data.model.GeojsonLayerEntity
import com.zennetec.indoormap.data.model.GetOneBody
import com.zennetec.indoormap.data.model.InitializationBody
import com.zennetec.indoormap.data.model.LayerEntity
import com.zennetec.indoormap.data.model.MapBuildingEntity
import com.zennetec.indoormap.data.model.MapCampusEntity
import com.zennetec.indoormap.data.model.MapFloorEntity
import com.zennetec.indoormap.data.model.MapObjectEntity
import com.zennetec.indoormap.data.model.MapPlaceEntity
import com.zennetec.indoormap.data.model.RasterLayerEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * instanceUrl is used in two ways: it prefixes every request path, and it decides which requests
 * get auth headers. authCallback supplies those headers, density sets icon_scale and icon_size on
 * every URL, and unit is written into each directions body.
 */
class Remote(
    val instanceUrl: String,
    val authCallback: MapRepository?,
    private val density: Float,
    private val unit: String
) : MapDataRepository {

    /**
     * These paths are joined to instanceUrl as plain strings before parsing; campus and floor
     * requests then add "/" and the id, giving for example instanceUrl +
     * "/api/sn_map_core/sdk/floor/F1".
     */
    private val initPath = "/api/sn_map_core/sdk/init"
    private val campusPath = "/api/sn_map_core/sdk/campus"
    private val floorPath = "/api/sn_map_core/sdk/floor"
    private val getOnePath = "/api/sn_map_core/sdk/get_one"
    private val directionsPath = "/api/sn_map_core/directions"

    /**
     * One Gson serves all five response callbacks, which reach it through their remote reference.
     * Each runtime type factory picks a concrete class from a discriminator field: an object whose
     * object_class is "Floor" becomes a MapFloorEntity, and a layer whose content_type is
     * "geojson" becomes a GeojsonLayerEntity. A label with no registered subtype makes parsing
     * throw, and the callbacks turn that exception into a failure.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(
            FeatureCollection::class.java,
            object : JsonDeserializer<FeatureCollection> {
                override fun deserialize(
                    json: JsonElement?,
                    typeOfT: Type?,
                    context: JsonDeserializationContext?
                ): FeatureCollection {
                    // The GeoJSON subtree is written back to text and parsed by Mapbox's
                    // FeatureCollection.fromJson, so the geometry types come from the Mapbox model
                    // and not from field-by-field Gson mapping.
                    val s = json.toString()
                    return FeatureCollection.fromJson(s)
                }
            })
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(
                MapObjectEntity::class.java,
                "object_class"
            ).registerSubtype(
                MapCampusEntity::class.java, "Campus"
            )
                .registerSubtype(MapBuildingEntity::class.java, "Building")
                .registerSubtype(MapPlaceEntity::class.java, "Place")
                .registerSubtype(MapFloorEntity::class.java, "Floor")
        )
        .registerTypeAdapterFactory(
            RuntimeTypeAdapterFactory.of(LayerEntity::class.java, "content_type")
                .registerSubtype(RasterLayerEntity::class.java, "raster_tiles")
                .registerSubtype(GeojsonLayerEntity::class.java, "geojson")
        )
        .serializeNulls()
        .create()

    /**
     * Unlike the other requests this one does not suspend. The outcome reaches callback from
     * InitializationCallback on OkHttp's callback thread, either as a parsed body with a null
     * error or as null with the exception.
     */
    override fun initialize(
        mapViewOptions: MapViewOptions,
        callback: (InitializationBody?, Exception?) -> Unit
    ) {
        val urlBuilder = buildUrlBuilder(instanceUrl + initPath)
        urlBuilder?.addQueryParameter("view_type_id", mapViewOptions.viewTypeId)
        mapViewOptions.centerOnCampusId?.let { id ->
            urlBuilder?.addQueryParameter("center_on_campus_id", id)
        }
        mapViewOptions.centerOnBuildingId?.let { id ->
            urlBuilder?.addQueryParameter("center_on_building_id", id)
        }
        mapViewOptions.centerOnFloorId?.let { id ->
            urlBuilder?.addQueryParameter("center_on_floor_id", id)
        }
        mapViewOptions.centerOnPlaceId?.let { id ->
            urlBuilder?.addQueryParameter("center_on_place_id", id)
        }
        // Each campus id becomes its own repeated parameter, so ids A and B give
        // campus_id=A&campus_id=B.
        mapViewOptions.campusesIds?.forEach { id ->
            urlBuilder?.addQueryParameter("campus_id", id)
        }

        // The instance URL is also sent as a query value; addQueryParameter percent-encodes it, so
        // its slashes and colon survive as one value.
        urlBuilder?.addQueryParameter("instance_url", instanceUrl)

        if (urlBuilder != null) {
            val request = Request.Builder()
                .url(urlBuilder.build())
                .build()

            // enqueue returns at once and the request runs on OkHttp's dispatcher threads, so
            // initialize itself never blocks.
            obtainClient(authCallback, instanceUrl).newCall(request)
                .enqueue(InitializationCallback(callback, this))
        }
    }

    override suspend fun getDirections(
        campus: MapItem.Campus,
        directionMode: DirectionMode,
        from: Location2,
        to: Location2
    ): Result<DirectionBody> {
        val urlBuilder = buildUrlBuilder(instanceUrl + directionsPath)
        val media = "application/json; charset=utf-8".toMediaType()
        // For a Place start and a coordinate end, the body looks like
        // {"campus":{"sys_id":C},"direction_mode":{"sys_id":M},"from":{"place":{"sys_id":P}},"to":{"coordinates":{"latitude":..,"longitude":..,"floor":{"sys_id":F}}},"unit":U}.
        val json = buildDirectionBody(
            campusSysId = campus.sysId,
            directionModeSysId = directionMode.sysId,
            from = directionPointToJson(from),
            to = directionPointToJson(to)
        )
        val body = json.toRequestBody(media)

        if (urlBuilder != null) {
            val requestBuilder = Request.Builder().url(urlBuilder.build())
            body.let {
                requestBuilder.post(body)
            }
            // suspendCoroutine parks this coroutine until DirectionCallback calls resume from
            // OkHttp's thread. The Result it resumes with becomes this function's return value.
            return suspendCoroutine { continuation ->
                obtainClient(authCallback, instanceUrl).newCall(requestBuilder.build())
                    .enqueue(DirectionCallback(continuation, this))
            }
        }
        // This is reached when instanceUrl plus the path does not parse as an http or https URL.
        return Result.failure(IllegalArgumentException("Invalid url given"))
    }

    override suspend fun getOne(
        viewTypeId: String,
        sysId: String,
        objectClass: String
    ): Result<GetOneBody> {
        // Because of the ?. chain, a URL that fails to parse leaves the whole chain null and no
        // parameters are added.
        val urlBuilder = buildUrlBuilder(instanceUrl + getOnePath)
            ?.addQueryParameter("view_type_id", viewTypeId)
            ?.addQueryParameter("sys_id", sysId)
            ?.addQueryParameter("object_class", objectClass)

        if (urlBuilder != null) {
            val request = Request.Builder()
                .url(urlBuilder.build())
                .build()

            return suspendCoroutine { continuation ->
                obtainClient(authCallback, instanceUrl).newCall(request).enqueue(
                    ObjectCallback(continuation, this)
                )
            }
        }
        return Result.failure(IllegalArgumentException("Invalid url given"))
    }

    override suspend fun getCampus(viewTypeId: String, campusId: String): Result<Campus> {
        val urlBuilder = buildUrlBuilder(instanceUrl + campusPath + "/" + campusId)
            ?.addQueryParameter("view_type_id", viewTypeId)

        if (urlBuilder != null) {
            val request = Request.Builder()
                .url(urlBuilder.build())
                .build()

            // mapCatching turns the raw entity into a Campus after the coroutine resumes. An
            // exception thrown by Campus.fromEntity becomes a failure instead of escaping, and a
            // failure from CampusCallback passes through unchanged.
            return suspendCoroutine<Result<CampusResultEntity>> { continuation ->
                obtainClient(authCallback, instanceUrl).newCall(request).enqueue(
                    CampusCallback(continuation, this)
                )
            }.mapCatching { Campus.fromEntity(it.result) }
        }
        return Result.failure(IllegalArgumentException("Invalid url given"))
    }

    override suspend fun getFloor(viewTypeId: String, floorId: String): Result<FloorBody> {
        val urlBuilder = buildUrlBuilder(instanceUrl + floorPath + "/" + floorId)
            ?.addQueryParameter("view_type_id", viewTypeId)

        if (urlBuilder != null) {
            val request = Request.Builder()
                .url(urlBuilder.build())
                .build()

            return suspendCoroutine { continuation ->
                obtainClient(authCallback, instanceUrl).newCall(request).enqueue(
                    FloorCallback(continuation, this)
                )
            }
        }
        return Result.failure(IllegalArgumentException("Failed to get UrlBuilder. UrlBuilder was null."))
    }

    /**
     * The body nests each sys_id inside its own object, and it adds the constructor's unit so
     * distances come back in that unit for every route request.
     */
    private fun buildDirectionBody(
        campusSysId: String,
        directionModeSysId: String,
        from: JsonObject?,
        to: JsonObject?,
    ): String {
        val jsonObject = JsonObject()

        val campus = JsonObject()
        campus.addProperty("sys_id", campusSysId)
        jsonObject.add("campus", campus)

        val directionMode = JsonObject()
        directionMode.addProperty("sys_id", directionModeSysId)
        jsonObject.add("direction_mode", directionMode)

        // JsonObject.add stores a null argument as JSON null, so a Location2 that
        // directionPointToJson cannot convert gives "from": null instead of dropping the key.
        jsonObject.add("from", from)
        jsonObject.add("to", to)

        jsonObject.addProperty("unit", unit)

        return jsonObject.toString()
    }

    /**
     * Every request URL gets the same two icon parameters. With density 2.0 they read
     * icon_scale=2.0 and icon_size=60.0; with density 1.5 they read 1.5 and 45.0, because the
     * Float is formatted by string templating. A string that is not a valid http or https URL
     * gives null.
     */
    private fun buildUrlBuilder(url: String): HttpUrl.Builder? {
        return url
            .toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("icon_scale", "$density")
            ?.addQueryParameter("icon_size", "${density * 30F}")
    }

    /**
     * A Place is sent by sys_id alone, and a MapCoordinate by latitude, longitude and optional
     * floor. Any other Location2 gives null.
     */
    private fun directionPointToJson(directionPoint: Location2): JsonObject? {
        return when (directionPoint) {
            is MapItem.Place -> {
                val root = JsonObject()
                val place = JsonObject().apply {
                    addProperty("sys_id", directionPoint.sysId)
                }
                root.add("place", place)
                root
            }
            is MapCoordinate -> {
                val root = JsonObject()
                val coordinates = JsonObject().apply {
                    addProperty("latitude", directionPoint.latitude)
                    addProperty("longitude", directionPoint.longitude)
                    // A coordinate without a floor is still sent with the key present, as "floor":
                    // null.
                    val floor = directionPoint.floor?.let { JsonObject().apply {
                        addProperty("sys_id", it.sysId)
                    } }
                    add("floor", floor)
                }
                root.add("coordinates", coordinates)
                root
            }
            else -> null
        }
    }

    /**
     * This is the initialize counterpart of the suspending callbacks below: the same checks, but
     * the outcome goes to a function instead of resuming a continuation.
     */
    private class InitializationCallback(
        private val callback: (InitializationBody?, Exception?) -> Unit, private val remote: Remote
    ) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            AppLogger.warn(e, "Failed")
            callback(null, e)
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                AppLogger.debug("Failed: %s", response.message)
                // For a non-2xx status the error body text becomes the IOException message.
                // runCatching stops a failure to read that body from throwing, and then the
                // message is null.
                callback(null, IOException(runCatching { response.body?.string() }.getOrNull()))
                return
            }
            try {
                // string() reads and closes the body, so it can be consumed only once. A null body
                // makes fromJson return null, and that null is passed on as the result with no
                // error.
                val result = remote.gson.fromJson(
                    response.body?.string(),
                    InitializationBody::class.java
                )
                callback(result, null)
            } catch (ex: java.lang.Exception) {
                AppLogger.debug("Failed: %s", ex.message)
                callback(null, ex)
            }
        }
    }

    /**
     * This resumes the coroutine suspended in getOne. Every path through onFailure and onResponse
     * calls resume once, with either a success or a failure.
     */
    private class ObjectCallback(
        private val continuation: Continuation<Result<GetOneBody>>, private val remote: Remote
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            AppLogger.warn(e, "Failed")
            continuation.resume(Result.failure(e))
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                AppLogger.debug("Failed: %s", response.message)
                continuation.resume(Result.failure(IOException(runCatching { response.body?.string() }.getOrNull())))
                return
            }
            // The body is read inside the try, so an IOException while reading it is turned
            // into a failure result here.
            try {
                // A null body makes Gson return null, which is wrapped as a success holding null.
                val json = response.body?.string()
                val result = remote.gson.fromJson(json, GetOneBody::class.java)
                continuation.resume(Result.success(result))
            } catch (e: Exception) {
                AppLogger.error(e)
                continuation.resume(Result.failure(e))
            }
        }

    }

    /**
     * This resumes getCampus with the raw CampusResultEntity; the conversion to Campus happens
     * back in getCampus after the resume.
     */
    private class CampusCallback(
        private val continuation: Continuation<Result<CampusResultEntity>>, private val remote: Remote
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            AppLogger.warn(e, "Failed")
            continuation.resume(Result.failure(e))
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                AppLogger.debug("Failed: %s", response.message)
                continuation.resume(Result.failure(IOException(runCatching { response.body?.string() }.getOrNull())))
                return
            }
            try {
                val json = response.body?.string()
                val result = remote.gson.fromJson(json, CampusResultEntity::class.java)
                continuation.resume(Result.success(result))
            } catch (e: Exception) {
                AppLogger.error(e)
                continuation.resume(Result.failure(e))
            }
        }
    }

    /**
     * This resumes getFloor. Network errors, non-2xx statuses and parse errors all arrive as
     * Result.failure rather than thrown exceptions.
     */
    private class FloorCallback(
        private val continuation: Continuation<Result<FloorBody>>, private val remote: Remote
    ) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            AppLogger.warn(e, "Failed")
            continuation.resume(Result.failure(e))
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                AppLogger.debug("Failed: %s", response.message)
                continuation.resume(Result.failure(IOException(runCatching { response.body?.string() }.getOrNull())))
                return
            }
            try {
                val json = response.body?.string()
                val result = remote.gson.fromJson(json, FloorBody::class.java)
                continuation.resume(Result.success(result))
            } catch (e: java.lang.Exception) {
                AppLogger.error(e)
                continuation.resume(Result.failure(e))
            }
        }

    }

    /**
     * This resumes getDirections with the parsed route, using the same failure mapping as the
     * other suspending callbacks.
     */
    private class DirectionCallback(
        private val continuation: Continuation<Result<DirectionBody>>, private val remote: Remote
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            AppLogger.warn(e, "Failed")
            continuation.resume(Result.failure(e))
        }

        override fun onResponse(call: Call, response: Response) {
            if (!response.isSuccessful) {
                AppLogger.debug("Failed: %s", response.message)
                continuation.resume(Result.failure(IOException(runCatching { response.body?.string() }.getOrNull())))
                return
            }
            try {
                val json = response.body?.string()
                val result = remote.gson.fromJson(json, DirectionBody::class.java)
                continuation.resume(Result.success(result))
            } catch (e: java.lang.Exception) {
                AppLogger.error(e)
                continuation.resume(Result.failure(e))
            }
        }
    }

    /**
     * These fields belong to the class, not to an instance, so every Remote in the process shares
     * one client as long as they use the same instanceUrl.
     */
    companion object {
        private var client: OkHttpClient? = null
        private var cachedUrl: String? = null

        fun obtainClient(authCallback: MapRepository?, instanceUrl: String): OkHttpClient {
            // The client is rebuilt only when none exists yet or the instanceUrl differs from the
            // last one used. The interceptor and authenticator keep the authCallback passed at
            // build time, so a later Remote with the same URL reuses the earlier authCallback.
            if (client == null || cachedUrl != instanceUrl) {
                cachedUrl = instanceUrl
                client = addAuthHeader(
                    OkHttpClient.Builder(),
                    authCallback,
                    instanceUrl
                )
                    .let {
                        refreshTokenIfAuthFails(it, authCallback, instanceUrl)
                    }
                    .let {
                        configureTimeouts(it)
                    }.build()
            }
            return client!!
        }

        private fun addAuthHeader(
            builder: OkHttpClient.Builder,
            authCallback: MapRepository?,
            instanceUrl: String,
        ): OkHttpClient.Builder {
            // Adds the authorization header, and the callback's extra header if it has one,
            // to requests for the instance.
            builder.addInterceptor(object : Interceptor {
                // OkHttp interceptors are synchronous, while the MapRepository fetch functions
                // suspend, so runBlocking bridges them. It blocks the OkHttp worker thread until
                // the header values arrive.
                override fun intercept(chain: Interceptor.Chain): Response {
                    return runBlocking {
                        val request = chain.request()

                        // The check is a substring match on the full URL text, so any URL that
                        // contains instanceUrl anywhere counts as a request for the instance.
                        if (!request.url.toString().contains(instanceUrl)) {
                            return@runBlocking chain.proceed(request)
                        }

                        // A failed or missing marker fetch is not an error here: getOrNull drops
                        // it and the request goes out with only the Authorization header.
                        val headerResult = authCallback?.fetchMarkers()
                        val authHeader = headerResult?.getOrNull()
                        // authorizationHeader throws an IOException when no authorization is
                        // available, and OkHttp then reports the call to the Callback's onFailure.
                        val authorization = authorizationHeader(authCallback)

                        // As an application interceptor this runs once per call. Retries made by
                        // the authenticator below do not pass through it again, so the header the
                        // authenticator sets is the one that is sent.
                        val newRequest = request.newBuilder()
                            .addHeader("Authorization", authorization)
                            .let {
                                if (authHeader != null)
                                    it.addHeader(authHeader.header, authHeader.token)
                                else it
                            }
                            .build()

                        chain.proceed(newRequest)
                    }
                }
            })
            return builder
        }

        private fun refreshTokenIfAuthFails(
            builder: OkHttpClient.Builder,
            authCallback: MapRepository?,
            instanceUrl: String,
        ): OkHttpClient.Builder {
            // OkHttp calls this when a response has status 401. Returning null stops retrying, and
            // the 401 response is then delivered to the Callback's onResponse as unsuccessful.
            builder.authenticator { _, response ->
                // Stop once the request has been sent 3 times.
                if (countPriorResponses(response) >= 3) {
                    return@authenticator null
                }

                // Only requests to the instance get a new authorization header.
                if (!response.request.url.toString().contains(instanceUrl)) {
                    return@authenticator null
                }

                // fetchConfig runs before the new authorization is read. header() replaces the old
                // Authorization value rather than adding a second one.
                runBlocking {
                    authCallback?.fetchConfig()
                    val authorization = authorizationHeader(authCallback)

                    response.request.newBuilder()
                        .header("Authorization", authorization).build()
                }
            }
            return builder
        }

        /**
         * This counts the response in hand plus each earlier response in the priorResponse chain.
         * The first 401 counts 1 and the 401 after one retry counts 2. The 401 after a second
         * retry counts 3, which stops the authenticator, so a request is retried at most twice.
         */
        private fun countPriorResponses(response: Response?): Int {
            var responseCount = 1
            var currentResponse: Response? = response
            while (null != currentResponse?.priorResponse) {
                responseCount++
                currentResponse = currentResponse.priorResponse
            }
            return responseCount
        }

        /**
         * Sends may take up to 30 seconds, while connecting and waiting to read each have 10
         * seconds. These limits apply to every request made through the shared client.
         */
        private fun configureTimeouts(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            builder.connectTimeout(10L, TimeUnit.SECONDS)
            builder.readTimeout(10L, TimeUnit.SECONDS)
            builder.writeTimeout(30L, TimeUnit.SECONDS)
            return builder
        }

        /**
         * This throws an IOException when there is no callback or the fetch failed, so the
         * interceptor and the authenticator fail the call instead of crashing OkHttp's thread.
         */
        private suspend fun authorizationHeader(authCallback: MapRepository?): String {
            val result = authCallback?.fetchAuthorization()
            if (result == null || result.isFailure) {
                throw IOException("AuthCallback and Authorization Token must not be null")
            }
            return result.getOrThrow().toHeaderValue()
        }
    }

}
