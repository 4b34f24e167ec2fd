/*
 * Request filter holding an optional TimeSpanCondition, which defaults to null.
 */
package com.zennetec.sdk.rest.bodies

import com.google.gson.annotations.SerializedName

data class QueryParameters(
    @SerializedName("TimeSpanCondition") val timeSpanCondition: TimeSpanCondition? = null,
)
