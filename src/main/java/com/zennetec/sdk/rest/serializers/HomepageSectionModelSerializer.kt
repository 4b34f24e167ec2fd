/*
 * Serializes section models for Gson, skipping any section whose type is UNKNOWN and otherwise
 * handing the section back to the context under its runtime class.
 */
package com.zennetec.sdk.rest.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType
import java.lang.reflect.Type

internal class HomepageSectionModelSerializer : JsonSerializer<AlpSectionModel> {

    override fun serialize(src: AlpSectionModel, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        // Returning null gives Gson no element for this section, so none of its fields are
        // written.
        if (src.type == AlpSectionType.UNKNOWN) {
            return null
        }
        // Delegates to the context, using the section's runtime class as the target
        // type.
        return context.serialize(src, src.javaClass)
    }

}
