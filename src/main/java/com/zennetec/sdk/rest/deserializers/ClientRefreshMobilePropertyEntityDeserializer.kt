/*
 * Deserializes ClientRefreshMobilePropertyEntity with a new Gson instance that has none of the
 * caller's registered adapters. Any exception during parsing is caught and replaced by an entity
 * built with three null arguments, so a malformed property does not abort the enclosing parse.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.properties.mobileProperties.ClientRefreshMobilePropertyEntity
import java.lang.reflect.Type

internal class ClientRefreshMobilePropertyEntityDeserializer : JsonDeserializer<ClientRefreshMobilePropertyEntity> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ClientRefreshMobilePropertyEntity? {
        return try {
            Gson().fromJson(json, ClientRefreshMobilePropertyEntity::class.java)
        } catch (e: Exception) {
            ClientRefreshMobilePropertyEntity(null, null, null)
        }
    }
}
