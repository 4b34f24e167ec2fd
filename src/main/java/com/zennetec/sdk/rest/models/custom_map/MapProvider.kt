package com.zennetec.sdk.rest.models.custom_map

import com.google.gson.annotations.SerializedName

/**
 * JSON uses lowercase "servicenow" and "dalrorix"; parcels store the constant names instead.
 */
enum class MapProvider {
    @SerializedName("servicenow")
    ServiceNow,
    @SerializedName("dalrorix")
    DalroRix
}
