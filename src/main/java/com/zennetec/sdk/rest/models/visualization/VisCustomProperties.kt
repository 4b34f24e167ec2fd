package com.zennetec.sdk.rest.models.visualization

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Base of the data models that carry, besides their own fields, the other ("custom") properties
 * of their JSON object on to a request.
 */
open class VisCustomProperties {

    // Not part of the model's JSON: filled by setCustomProps.
    @Transient
    private var customProps: Map<String, JsonElement> = emptyMap()

    /**
     * Keeps every property of [source] except those named in [propertiesToOmit]; a null source
     * keeps none.
     */
    fun setCustomProps(source: JsonObject?, propertiesToOmit: List<String>) {
        customProps = source?.entrySet()
            ?.filter { it.key !in propertiesToOmit }
            ?.associate { it.key to it.value }
            ?: emptyMap()
    }

    /**
     * Copies the kept custom properties into [target], replacing properties of the same name.
     */
    fun copyCustomProperties(target: JsonObject) {
        customProps.forEach { (key, value) -> target.add(key, value.deepCopy()) }
    }
}
