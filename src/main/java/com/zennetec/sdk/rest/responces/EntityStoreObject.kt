package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName as c

/**
 * Value stays a raw Gson JsonElement; how to read it depends on type.
 */
data class EntityStoreObject(
    @c("Type")
    val type: EntityType? = EntityType.UNKNOWN,
    @c("Value")
    val value: JsonElement?
)
