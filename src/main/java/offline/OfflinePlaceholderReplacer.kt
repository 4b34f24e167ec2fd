package offline

import com.google.gson.Gson
import com.zennetec.sdk.offline.db.OfflineDatabase

/**
 * Replaces the entity placeholders ({"_EntityId_": id}) of the documents of a cache load with the
 * entities of the payload's entity store.
 */
class OfflinePlaceholderReplacer(
    private val offlineDatabase: OfflineDatabase,
    private val gson: Gson,
    private val entityReferenceResolver: EntityReferenceResolver,
    private val entityRepository: OfflineEntityRepository
) {

    /**
     * Blocking; runs over the pending documents, the ones the current load wrote.
     */
    fun replacePlaceholders() {
        val dao = offlineDatabase.offlineDao()
        dao.observeNames(true).blockingGet().forEach { id ->
            val document = dao.getDocumentJsonElement(id, gson, true) ?: return@forEach
            val resolved = entityReferenceResolver.resolveEntities(document, entityRepository)
            dao.updateDocument(id, resolved.toString(), true)
        }
    }
}
