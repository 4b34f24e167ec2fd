/*
 * Gson model pairing an entity kind with its Value, kept as raw, unparsed JSON.
 */
package com.zennetec.sdk.rest.responces

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class EntityStoreObject(
    @SerializedName("Type")
    val type: EntityType? = EntityType.UNKNOWN,
    @SerializedName("Value")
    val value: JsonElement?
)
