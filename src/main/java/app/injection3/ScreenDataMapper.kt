/*
 * Turns an item sections response into ScreenData by mapping each feed's list template items to
 * AlpItemModel under a (section id, document id) key. Parameter documents of every feed are
 * registered on the way.
 */
package app.injection3

import androidx.core.util.Pair
import app.barcode.sync.ParameterDocumentRepository
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse

/**
 * Mapper that converts ItemFeeds response to ScreenData.
 */
class ScreenDataMapper(
    private val documentRepository: DocumentRepository,
    private val parameterDocumentRepository: ParameterDocumentRepository
) : io.reactivex.rxjava3.functions.Function<GetItemSectionsItemsResponse, ScreenData> {
    override fun apply(
        response: GetItemSectionsItemsResponse
    ): ScreenData {
        // A LinkedHashMap keeps keys in feed order.
        val sectionItems: MutableMap<Pair<String, String>, List<AlpItemModel>> = LinkedHashMap()

        val itemFeeds = response.itemFeeds
        if (itemFeeds != null) {
            for (itemFeed in itemFeeds) {
                val fullDoc = itemFeed.fullDocumentNetworkModel
                // Registered before the list check, so feeds skipped below still add their
                // parameter documents.
                parameterDocumentRepository.addRawDocuments(
                    fullDoc?.content?.template?.parameterDocuments
                )

                val list =
                    fullDoc?.content?.template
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

                // Feeds without a list template or with no groups add no entry.
                list ?: continue

                // A missing document id becomes an empty string, matching the lookup in
                // ItemSectionsViewModel; a later feed with the same pair replaces the earlier
                // items.
                sectionItems[
                    Pair(
                        itemFeed.getSectionId(),
                        itemFeed.getDocumentId().orEmpty()
                    )
                ] = list
            }
        }

        return ScreenData(sectionItems, parameterDocumentRepository)
    }
}
