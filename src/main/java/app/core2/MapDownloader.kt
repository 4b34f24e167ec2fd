/*
 * Fetches a venue map from a URL through MapRestService and logs any download failure with Logger.
 */
package app.core2

import logging.Logger
import app.mobile.MapRestService
import com.dalrorix.sdk.models.MPIVenueResponse
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class MapDownloader(private val customMapRestService: MapRestService) {

    fun downloadMap(mapDownloadUrl: String): Single<MPIVenueResponse> {
        return customMapRestService.downloadCustomMap(mapDownloadUrl)
            .doOnError(MapDownloadErrorHandler())
    }

    /**
     * doOnError only observes, so after this consumer logs, the Single still fails and the
     * caller's subscriber gets the same error.
     */
    private class MapDownloadErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger.e(throwable)
        }
    }
}
