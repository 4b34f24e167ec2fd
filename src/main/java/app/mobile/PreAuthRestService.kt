/*
 * Retrofit suspend call that GETs the pre-auth response from an absolute URL and may send a
 * network token header.
 */
package app.mobile

import com.zennetec.sdk.rest.responces.PreAuthResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface PreAuthRestService {
    /**
     * Retrofit leaves out a header whose value is null; the query defaults to preLoginLandingPage.
     */
    @GET
    suspend fun getSupportedClients(
        @Url url: String,
        @Header("glide_tdn_tkn") networkToken: String?,
        @Query("sn_mobile_properties") snMobileProperties: String = "preLoginLandingPage"
    ): PreAuthResponse
}
