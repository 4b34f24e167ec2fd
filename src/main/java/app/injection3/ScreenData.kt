package app.injection3

import androidx.core.util.Pair
import app.barcode.sync.ParameterDocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel

/**
 * Section items, keyed by section id and section document id.
 */
class ScreenData(
    map: MutableMap<Pair<String, String>, List<AlpItemModel>>,
    private val parameterDocumentRepository: ParameterDocumentRepository
) {
    /**
     * The map is used as passed in, not copied, so putSection writes into the caller's map.
     */
    var sectionItems: MutableMap<Pair<String, String>, List<AlpItemModel>> = map
        private set

    /**
     * Creates a list of items based on the full document model.
     *
     * @param fullDocumentNetworkModel The full document model containing the template information.
     * @return A list of AlpItemModel objects representing the items in the document.
     */
    private fun buildItems(fullDocumentNetworkModel: FullDocumentNetworkModel?): List<AlpItemModel> {
        val template = fullDocumentNetworkModel?.content?.template
        // As in the mapper, only the first group's items are used. Unlike the mapper, a missing
        // list gives an empty list instead of null.
        return template
            ?.let { it as? ListTemplateModel }
            ?.let { listTemplate ->
                listTemplate.groups
                    .takeIf { it.isNotEmpty() }
                    ?.let { listTemplate.groups[0].items }
                    ?.let { items ->
                        items.mapTo(ArrayList()) { AlpItemModel(it) }
                            .toMutableList()
                    }
            }
            ?: ArrayList()
    }

    fun getItems2(sectionId: String, sectionDocumentId: String): List<AlpItemModel>? {
        // Returns null when no feed matched both the section id and the document id.
        return sectionItems[Pair(sectionId, sectionDocumentId)]
    }

    fun putSection(
        key: Pair<String, String>,
        fullDocumentNetworkModel: FullDocumentNetworkModel?
    ) {
        val items = buildItems(fullDocumentNetworkModel)
        parameterDocumentRepository.addRawDocuments(
            fullDocumentNetworkModel?.content?.template?.parameterDocuments
        )
        // Always stores an entry, even an empty one, so this key no longer reads as missing.
        sectionItems[key] = items.toMutableList()
    }
}
