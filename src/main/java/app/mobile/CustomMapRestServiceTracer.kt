/*
 * Decorates a MapRestService so each custom map download is reported to the optional tracker: the
 * call is passed on unchanged, and the returned Single starts tracking on subscription and stops
 * it when it ends.
 */
package app.mobile

import app.core2.TrackingEvents
import app.trace.metadata.AttributeKey
import com.dalrorix.sdk.models.MPIVenueResponse
import io.reactivex.rxjava3.core.Single

class CustomMapRestServiceTracer(
    private val customMapRestService: MapRestService,
    private val performanceTracker: TrackingEvents?
) : MapRestService {

    override fun downloadCustomMap(mapDownloadUrl: String): Single<MPIVenueResponse> {
        return customMapRestService.downloadCustomMap(mapDownloadUrl)
            .traceDownload("downloadCustomMap")
    }

    /**
     * Tracks the single from subscription until it terminates or is disposed.
     */
    private fun <T : Any> Single<T>.traceDownload(
        name: String,
        attributes: Map<AttributeKey, String> = emptyMap()
    ): Single<T> = doOnSubscribe {
        performanceTracker?.trackStart(name, attributes)
    }.doFinally {
        // doFinally runs after success, error or disposal, so every started trace gets a matching
        // stop.
        performanceTracker?.trackStop(name)
    }
}
