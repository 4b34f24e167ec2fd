package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName as c

/**
 * Body required to navigate to Favorite link.
 */
@Suppress("unused")
class NavigateToFavoriteBody(@c("NavigateParameters") private val navigateParameters: NavigateParameters) {

    /**
     * Wraps the query parameters in the NavigateParameters object that the JSON body nests.
     */
    constructor(queryParameters: QueryParameters?) : this(NavigateParameters(queryParameters))

    class NavigateParameters(@c("QueryParameters") private val queryParameters: QueryParameters?)
}
