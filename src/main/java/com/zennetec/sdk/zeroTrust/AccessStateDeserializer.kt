/*
 * Builds an AccessState from a JSON object by checking which key is present, and returns the Empty
 * state when no known key is found.
 */
package com.zennetec.sdk.zeroTrust

import app.access.AccessState
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

// Custom deserializer
internal class AccessStateDeserializer : JsonDeserializer<AccessState> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type,
    context: JsonDeserializationContext,
  ): AccessState {
    // Gson throws here if the element is not a JSON object.
    val jsonObject = json.asJsonObject

    // If the object has both keys, accessHash is checked first and wins.
    return when {
      jsonObject.has("accessHash") -> {
        AccessState.AccessHash(jsonObject.get("accessHash")?.asString ?: "")
      }
      jsonObject.has("sessionAccessFeatureEnabled") -> {
        AccessState.SessionAccessFeatureEnabled(
          jsonObject.get("sessionAccessFeatureEnabled")?.asBoolean ?: false,
        )
      }
      else -> AccessState.Empty
    }
  }
}
