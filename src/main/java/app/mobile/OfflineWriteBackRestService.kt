/*
 * Retrofit endpoints that post offline write-back actions for synchronization, resolved against
 * the Retrofit base URL.
 */
package app.mobile

import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface OfflineWriteBackRestService {
    /**
     * The v2 endpoint returns raw JSON as a JsonElement, and the caller parses it.
     */
    @POST("api/now/v2/sg/offline/synchronize")
    fun synchronizeV2(@Body body: PostOfflineWriteBackActionsBody): Single<JsonElement>

    /**
     * This older path decodes straight into a typed response.
     */
    @POST("api/now/sg/offline/synchronize")
    fun synchronize(@Body body: PostOfflineWriteBackActionsBody): Single<OfflineWriteBackActionsSynchronizeResponse>
}
