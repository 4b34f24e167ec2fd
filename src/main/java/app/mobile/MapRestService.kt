/*
 * Retrofit GET of a venue map from an absolute URL given per call, emitted as a Single.
 */
package app.mobile

import com.dalrorix.sdk.models.MPIVenueResponse
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface MapRestService {

    @GET
    fun downloadCustomMap(@Url mapDownloadUrl: String): Single<MPIVenueResponse>

}
