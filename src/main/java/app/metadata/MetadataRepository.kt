/*
 * Keeps metadata elements in memory, grouped first by type name and then by element id, and
 * answers lookups over them. loadMetadata merges a JSON object of type-to-elements objects into
 * the map, so a later load overwrites entries with the same id, and clear empties the map. A
 * template is found by document id and links to button instances by id.
 */
package app.metadata

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.PresentationStyle

class MetadataRepository(private val gson: Gson) {

    /**
     * The outer key is a type name such as a MetadataType value, and the inner key is an element
     * id.
     */
    private val elementsByType = HashMap<String, HashMap<String, JsonElement>>()
    /**
     * Ignores null or non-object input; each type's value must be a JSON object or the cast
     * throws.
     */
    fun loadMetadata(metadata: JsonElement?) {
        (metadata as? JsonObject)?.let { root ->
            root.keySet().forEach { type ->
                val elements = root[type] as JsonObject
                elements.keySet().forEach { elementId ->
                    val element = elements[elementId] as JsonElement
                    elementsByType.getOrPut(type) { HashMap() }[elementId] = element
                }
            }
        }
    }

    fun clear() {
        elementsByType.clear()
    }

    fun getElement(elementType: String, id: String): JsonElement? {
        return elementsByType[elementType]?.get(id)
    }

    fun getElementJson(elementType: String, id: String): String? {
        return elementsByType[elementType]?.get(id)?.toString()
    }

    fun getAllElementsJson(elementType: String): String = gson.toJson(elementsByType[elementType], Map::class.java)

    fun getTemplate(documentId: String): JsonObject? {
        return getElement(MetadataType.TEMPLATE.value, documentId)?.asJsonObject
    }

    fun getButtonInstances(documentId: String): MutableList<ButtonInstance> {
        val buttonInstances = mutableListOf<ButtonInstance>()
        // The template's "ButtonInstances" array holds ids, each resolved in order; a missing
        // template or array yields an empty list.
        getTemplate(documentId)?.getAsJsonArray("ButtonInstances")?.let { instances ->
            for (i in 0 until instances.size()) {
                val id = instances[i].asString
                buttonInstances.add(gson.fromJson(getElement(MetadataType.BUTTON_INSTANCE.value, id), ButtonInstance::class.java))
            }
        }
        return buttonInstances
    }

    fun getPresentationStyle(documentId: String): PresentationStyle? {
        return getTemplate(documentId)?.get("PresentationStyle")?.asString?.let {
            PresentationStyle.fromString(it)
        }
    }

    companion object

}
