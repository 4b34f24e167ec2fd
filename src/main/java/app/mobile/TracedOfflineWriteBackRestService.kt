/*
 * Decorator over OfflineWriteBackRestService that passes both sync calls on unchanged and wraps
 * each returned Single with TrackingBaseService tracing under its own name, so a start and a stop
 * are reported around each subscription.
 */
package app.mobile

import app.core2.TrackingEvents
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.bodies.PostOfflineWriteBackActionsBody
import com.zennetec.sdk.rest.responces.OfflineWriteBackActionsSynchronizeResponse
import io.reactivex.rxjava3.core.Single

class TracedOfflineWriteBackRestService(
    private val restService: OfflineWriteBackRestService,
    performanceTracker: TrackingEvents?
) : TrackingBaseService(performanceTracker),
    OfflineWriteBackRestService {
    /**
     * Each endpoint has its own trace name, so v2 and older syncs are tracked apart.
     */
    override fun synchronizeV2(body: PostOfflineWriteBackActionsBody): Single<JsonElement> =
        restService.synchronizeV2(body).addFirebaseTracing("v2/sg/offline/synchronize");

    override fun synchronize(body: PostOfflineWriteBackActionsBody): Single<OfflineWriteBackActionsSynchronizeResponse> =
        restService.synchronize(body).addFirebaseTracing("offline/synchronize");
}
