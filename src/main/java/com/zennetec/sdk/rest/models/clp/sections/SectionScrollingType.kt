/*
 * Defines the two scrolling behaviours of a section and their Gson deserializer. The deserializer
 * matches a JSON string against constant names, ignoring case, and falls back to FREE.
 */
package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(SectionScrollingType.SectionScrollingTypeDeserializer::class)
enum class SectionScrollingType {
    SNAP_TO_START,
    FREE;

    companion object {
        val DEFAULT = FREE
    }

    class SectionScrollingTypeDeserializer : JsonDeserializer<SectionScrollingType> {
        // Unknown or missing values fall back to DEFAULT
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SectionScrollingType {
            // Underscores must match, so "snap_to_start" gives SNAP_TO_START, but "snapToStart"
            // falls through to DEFAULT.
            json?.asString?.lowercase()?.let { scrollingStr ->
                values().forEach { scrolling ->
                    if (scrolling.name.equals(scrollingStr, true)) {
                        return scrolling;
                    }
                }
            }

            return DEFAULT
        }
    }
}
