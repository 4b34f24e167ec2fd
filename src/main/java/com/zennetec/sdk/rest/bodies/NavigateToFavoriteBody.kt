/*
 * Nests optional query parameters in the serialized JSON as NavigateParameters, then
 * QueryParameters.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

/**
 * Body required to navigate to Favorite link.
 */
@Suppress("unused")
class NavigateToFavoriteBody(@SerializedName("NavigateParameters") private val navigateParameters: NavigateParameters) {

    /**
     * Lets callers pass query parameters directly, because the wrapper object is built here.
     */
    constructor(queryParameters: QueryParameters?) : this(NavigateParameters(queryParameters))

    class NavigateParameters(@SerializedName("QueryParameters") private val queryParameters: QueryParameters?)
}
