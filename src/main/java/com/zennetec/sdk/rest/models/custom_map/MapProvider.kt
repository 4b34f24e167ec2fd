package com.zennetec.sdk.rest.models.custom_map

import com.google.gson.annotations.SerializedName as c

/**
 * JSON uses lowercase "servicenow" and "dalrorix"; parcels store the constant names instead.
 */
enum class MapProvider {
    @c("servicenow")
    ServiceNow,
    @c("dalrorix")
    DalroRix
}
