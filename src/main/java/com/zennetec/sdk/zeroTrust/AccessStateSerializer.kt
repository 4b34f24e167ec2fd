/*
 * Writes each AccessState variant by passing it back to the Gson context. The AccessHash and
 * SessionAccessFeatureEnabled branches also require the result to be a JSON object.
 */
package com.zennetec.sdk.zeroTrust

import app.access.AccessState
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

internal class AccessStateSerializer : JsonSerializer<AccessState> {
  override fun serialize(
    src: AccessState,
    typeOfSrc: Type,
    context: JsonSerializationContext,
  ): JsonElement =
    when (src) {
      is AccessState.Empty -> context.serialize(src)!!
      is AccessState.AccessHash -> context.serialize(src).asJsonObject!!
      is AccessState.SessionAccessFeatureEnabled -> context.serialize(src).asJsonObject!!
      else -> context.serialize(src)!!
    }
}
