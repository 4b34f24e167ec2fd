/*
 * Replaces entity references in a JSON tree with the elements an EntityStore returns for them. A
 * reference is an object whose only key is "_EntityId_" with a string value. Fetched elements are
 * resolved too, and arrays and objects are changed in place and then returned.
 */
package offline

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.IOException

class EntityReferenceResolver {
    interface EntityStore {
        @Throws(IOException::class)
        fun get(key: String): JsonElement?
    }

    /**
     * Requires exactly one key, so {"_EntityId_":"x","k":1} is not a reference and is walked as an
     * ordinary object.
     */
    private fun extractEntityId(jsonObject: JsonObject): String? {
        if (!jsonObject.has(ENTITY_ID_KEY)) {
            return null
        }
        if (jsonObject.keySet().size != 1) {
            return null
        }
        val entityElement = jsonObject[ENTITY_ID_KEY]
        if (!entityElement.isJsonPrimitive) {
            return null
        }
        val jsonPrimitive = entityElement.asJsonPrimitive
        return if (jsonPrimitive.isString) {
            jsonPrimitive.asString
        } else {
            null
        }
    }


    @Throws(IOException::class)
    fun resolveEntities(parentElement: JsonElement, entityStore: EntityStore): JsonElement {
        return when (parentElement) {
            is JsonArray -> {
                // Each array slot is overwritten with its resolved value.
                parentElement.forEachIndexed { index, item ->
                    parentElement[index] = resolveEntities(item, entityStore)
                }
                return parentElement
            }
            is JsonObject -> {
                extractEntityId(parentElement)?.let { entityId ->
                    entityStore.get(entityId)?.let { entity ->
                        return resolveEntities(entity, entityStore)
                    }
                }

                // Re-adding an existing key replaces its value in place.
                parentElement.entrySet().forEach { entry ->
                    parentElement.add(
                        entry.key,
                        resolveEntities(entry.value, entityStore)
                    )
                }
                return parentElement
            }
            else -> parentElement
        }
    }

}

private const val ENTITY_ID_KEY = "_EntityId_"
