/*
 * Builds a copy of the request with the network token added as an extra header.
 */
package torvivex.domain

import okhttp3.Request

internal fun Request.withNetworkToken(networkToken: String): Request =
    newBuilder()
        .addHeader(NetworkTokenInterceptor.NETWORK_TOKEN_HEADER, networkToken)
        .build()
