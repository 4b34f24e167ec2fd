package com.zennetec.sdk.mock

import app.core2.ServerVersion

/**
 * Defaults used when running against mock hosts; no URL is mocked at present.
 */
object MockHosts {
    private val MOCK_HOSTS = listOf(
        "https://mock.mock.com",
        "https://mock1.mock.com"
    )

    /**
    * Mocking is switched off: no URL is routed to the mock responses.
    * @param url The full URL string of the request.
    * @return Always false.
    */
    @JvmStatic
    fun shouldMock(url: String): Boolean {
        return false
    }

    private val DEFAULT_LOCATION = ServerVersion.WASHINGTON_DC

    fun getLocation() = DEFAULT_LOCATION

    /**
     * The null defaults mean no network token and no mobile properties are sent.
     */
    private val DEFAULT_NETWORK_TOKEN: String? = null
    fun getDefaultNetworkToken() = DEFAULT_NETWORK_TOKEN

    private val DEFAULT_MOBILE_PROPERTIES: String? = null
    fun getDefaultMobileProperties() = DEFAULT_MOBILE_PROPERTIES
}
