package offline

import app.storage.FileVault2
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.zennetec.sdk.rest.responces.EntityStoreObject

/**
 * The entity store of an offline payload: each entity's value is kept in the vault until the
 * placeholders of the stored documents have been replaced, then the store is cleared.
 */
class OfflineEntityRepository(
    private val gson: Gson,
    private val fileVault: FileVault2
) : EntityReferenceResolver.EntityStore {

    /**
     * Reads the members of the payload's EntityStore object, the reader standing inside it.
     */
    fun saveEntities(reader: JsonReader) {
        while (reader.hasNext()) {
            val key = reader.nextName()
            val entity = gson.fromJson<EntityStoreObject>(reader, EntityStoreObject::class.java)
            fileVault.openOutputStream(NAMESPACE, fileVault.encryptFileName(key)).writer().use {
                gson.toJson(entity?.value, it)
            }
        }
    }

    override fun get(key: String): JsonElement? {
        val name = fileVault.encryptFileName(key)
        if (!fileVault.exists(NAMESPACE, name)) {
            return null
        }
        return fileVault.openInputStream(NAMESPACE, name).reader().use { JsonParser.parseReader(it) }
    }

    fun clearEntities() {
        fileVault.listFiles2(NAMESPACE).forEach { it.delete() }
    }

    private companion object {
        const val NAMESPACE = "offline_entities"
    }
}
