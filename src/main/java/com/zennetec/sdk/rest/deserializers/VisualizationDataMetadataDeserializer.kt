/*
 * Gson deserializer for BaseVisualizationDataMetadata: it asks CREATOR.getType which concrete type
 * the JSON element holds, then deserializes the same element again as that type.
 */
package com.zennetec.sdk.rest.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.zennetec.sdk.rest.models.visualization.BaseVisualizationDataMetadata
import java.lang.reflect.Type

class VisualizationDataMetadataDeserializer: JsonDeserializer<BaseVisualizationDataMetadata?> {

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BaseVisualizationDataMetadata? {
        // If getType returns null, nothing is deserialized and the result is null.
        return BaseVisualizationDataMetadata.CREATOR.getType(json)?.let {
            context.deserialize<BaseVisualizationDataMetadata>(json, it.type)
        }
    }
}
