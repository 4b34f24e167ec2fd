/*
 * Defines the two section orientations and their Gson deserializer. The deserializer maps a JSON
 * string to a constant by name, ignoring case, and returns DEFAULT otherwise.
 */
package com.zennetec.sdk.rest.models.clp.sections

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(SectionOrientation.SectionOrientationDeserializer::class)
enum class SectionOrientation {
    VERTICAL,
    HORIZONTAL;

    companion object {
        /**
         * HORIZONTAL is the fallback the deserializer returns when no constant matches.
         */
        val DEFAULT = HORIZONTAL
    }

    class SectionOrientationDeserializer : JsonDeserializer<SectionOrientation> {
        // Unknown or missing values fall back to DEFAULT
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SectionOrientation {
            // The comparison ignores case, so "Vertical" and "VERTICAL" both give VERTICAL. An
            // unrecognised string such as "diagonal" skips the loop's return and ends at DEFAULT.
            json?.asString?.lowercase()?.let { orientationStr ->
                SectionOrientation.values().forEach { orientation ->
                    if (orientation.name.equals(orientationStr, true)) {
                        return orientation
                    }
                }
            }

            return DEFAULT
        }
    }
}
