package com.zennetec.sdk.rest

import java.io.IOException

/**
 * The errors a request fails with for lack of connectivity.
 */
object ConnectivityError {
    /**
     * Thrown when a request fails while the device has no network connection.
     */
    class NoNetworkConnectivityException(message: String?) : IOException(message)
}
