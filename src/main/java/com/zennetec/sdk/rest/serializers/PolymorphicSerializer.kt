package com.zennetec.sdk.rest.serializers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a model registered under its base type with the fields of its concrete class, the
 * counterpart of the deserializers that pick the concrete class when reading. An instance of the
 * base class itself is written by a plain Gson, so the serializer does not call itself.
 */
open class PolymorphicSerializer<T : Any>(private val baseType: Class<T>) : JsonSerializer<T> {

    override fun serialize(src: T?, typeOfSrc: Type?, context: JsonSerializationContext): JsonElement? {
        if (src == null) return null
        return if (src.javaClass == baseType) {
            Gson().toJsonTree(src)
        } else {
            context.serialize(src, src.javaClass)
        }
    }
}
