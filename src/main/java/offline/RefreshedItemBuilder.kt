package offline

import app.request.WriteBackBodyBuilder
import com.zennetec.sdk.rest.models.application.report.documents.templates.RefreshedItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.SGVTemplateModel

/**
 * Rebuilds a refreshed item for servers before Utah, whose offline action results carry only the
 * ids: the item is looked up again in the stored document.
 */
class RefreshedItemBuilder(
    private val offlineDocumentRepository: OfflineDocumentRepository,
    private val writeBackBodyBuilder: WriteBackBodyBuilder
) {

    /**
     * Blocking. An item that the stored document no longer holds comes back as removed.
     */
    fun refresh(itemId: String?, documentId: String?): RefreshedItem {
        val document = documentId?.let { offlineDocumentRepository.fetchDocumentById(it).blockingGet() }
        val template = document?.template as? SGVTemplateModel<*, *>
        val group = template?.groups?.firstOrNull { group -> group?.items?.any { it?.id == itemId } == true }
        val item = group?.items?.firstOrNull { it?.id == itemId }
        return RefreshedItem(itemId, group?.id, documentId, item, item == null)
    }
}
