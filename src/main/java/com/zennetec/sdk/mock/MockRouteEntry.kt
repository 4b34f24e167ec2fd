package com.zennetec.sdk.mock

/**
 * A mock user route: a request URL containing [pattern] is answered from the asset [fileName].
 */
data class MockRouteEntry(val pattern: String, val fileName: String)
