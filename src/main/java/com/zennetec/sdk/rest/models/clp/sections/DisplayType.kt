/*
 * Names how a section is displayed; the JsonAdapter annotation routes every Gson read of this type
 * through the custom deserializer.
 */
package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type
import java.util.Locale

@JsonAdapter(DisplayType.SectionDisplayTypeDeserializer::class)
/**
 * Display type, read by [SectionDisplayTypeDeserializer] ignoring case and falling back to [DEFAULT].
 */
enum class DisplayType {
    ICON, IMAGE, BASIC;
    companion object {
        val DEFAULT = DisplayType.ICON
    }
    class SectionDisplayTypeDeserializer : JsonDeserializer<DisplayType> {
        /**
         * The JSON string is matched against the constant names; for example, "image" gives IMAGE,
         * while "tile" or a missing value gives ICON.
         */
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): DisplayType = DisplayType.values().find { it.name.equals(json?.asString?.lowercase(Locale.ROOT).orEmpty(), ignoreCase = true) } ?: DEFAULT
    }
}
