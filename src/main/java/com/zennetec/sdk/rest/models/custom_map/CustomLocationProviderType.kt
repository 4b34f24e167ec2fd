/*
 * Gson maps the JSON value "atlas" to INDOOR_ATLAS, and "MOCK" to MOCK by its name.
 */
package com.zennetec.sdk.rest.models.custom_map

import com.google.gson.annotations.SerializedName

enum class CustomLocationProviderType {
    @SerializedName("atlas")
    INDOOR_ATLAS,
    MOCK
}
