package com.zennetec.sdk.rest.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import java.lang.reflect.Type

/**
 * Deserializer that supports the polymorphic nature of the homepage sections
 */
internal class HomepageSectionModelDeserializer : JsonDeserializer<AlpSectionModel> {
    /**
     * Parses the base section first to read its type, then re-parses the same JSON as the matching
     * concrete section class.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): AlpSectionModel {
        // A fresh Gson prevents recursion into this deserializer for the first pass.
        var section = Gson().fromJson(json, AlpSectionModel::class.java)

        if (section.type.classOf is AlpSectionModel) return section // can't do anything smarter with this then
        // The context routes the second pass through other registered adapters for the concrete
        // type.
        val any = context.deserialize<Any>(json, section.type.classOf.java)
        section = any as AlpSectionModel
        // must cast to AlpSectionModel as Gson() will try and return from the parsing alrgo that returns Object.java types
        return section
    }
}
