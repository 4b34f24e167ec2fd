/*
 * Builds the sections a screen shows by merging a layout (the body of an AlpModel) with feed data
 * (AlpData) held in a private AlpScreenData cache. updateAlpModel and updateAlpData each load
 * their input into the cache on the Default dispatcher and then rebuild the sections. A rebuild
 * clones every section of the body and fills each clone by type with cached entries looked up by
 * id. Item sections may also read a fetched response or a document template through
 * DocumentRepository. Until a body has been stored, a rebuild yields an empty list.
 */
package app.homepage

import app.visualization.AlpData
import app.visualization.AlpVisualizationUiItem
import com.zennetec.mobilesky.repository.DocumentRepository
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem
import com.zennetec.sdk.rest.models.application.report.documents.templates.list.ListTemplateModel
import com.zennetec.sdk.rest.models.clp.AlpBodyModel
import com.zennetec.sdk.rest.models.clp.AlpCardModel
import com.zennetec.sdk.rest.models.clp.AlpItemModel
import com.zennetec.sdk.rest.models.clp.AlpModel
import com.zennetec.sdk.rest.models.clp.AlpNavigationModel
import com.zennetec.sdk.rest.models.clp.IconFeed
import com.zennetec.sdk.rest.models.clp.ItemFeed
import com.zennetec.sdk.rest.models.clp.chart.ChartItem
import com.zennetec.sdk.rest.models.clp.sections.AlpCardSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpCarouselSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpChartSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpMediaSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpNavigationSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionModel
import com.zennetec.sdk.rest.models.clp.sections.AlpSectionType
import com.zennetec.sdk.rest.models.clp.sections.AlpVisualizationSectionModel
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.general.Redirection
import com.zennetec.sdk.rest.responces.GetItemSectionsItemsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public data class AlpScreenModel(
    private val documentRepository: DocumentRepository,
) {
    // MARK: - Properties

    private var sections: List<AlpSectionModel> = emptyList()

    /**
     * Recomputed on every read, so hiding follows each section's current shouldHide result.
     */
    public val visibleSections: List<AlpSectionModel>
        get() = sections.filterNot { it.shouldHide() }

    /**
     * Stays 0 until updateAlpData has run.
     */
    public val headerBadgeCount: Int
        get() = screenData.headerBadgeCount

    private var body: AlpBodyModel? = null
    private val screenData = AlpScreenData()

    // MARK: - Public Methods

    public suspend fun updateAlpModel(alpModel: AlpModel?) = withContext(Dispatchers.Default) {
        alpModel ?: return@withContext
        // A model without a body returns here, before the cache load, so the previous body and
        // cache stay as they were and no rebuild happens.
        body = alpModel.alpBodyModel ?: return@withContext
        screenData.loadAlpModel(alpModel)
        setSections()
    }

    public suspend fun updateAlpData(alpData: AlpData?) = withContext(Dispatchers.Default) {
        // Data arriving before any body is still cached; the rebuild then gives an empty list, and
        // a later updateAlpModel applies the cached data.
        alpData ?: return@withContext
        screenData.loadAlpData(alpData)
        setSections()
    }

    // Rebuilds the sections from the current body and screen data.
    public suspend fun setSections() {
        // Unlike the two update methods, this does not switch dispatchers, so it runs wherever it
        // is called from.
        sections = applySectionsData(body?.getSections() ?: emptyList())
    }

    // MARK: - Private Methods

    private suspend fun applySectionsData(
        sections: List<AlpSectionModel>
    ): List<AlpSectionModel> {
        return sections.map { section ->
            section.clone().apply {
                applySection(this, screenData)
            }
        }
    }

    // MARK: - Section Handling

    private suspend fun applySection(section: AlpSectionModel, alpScreenData: AlpScreenData) {
        // Each cast relies on the section type matching its model subclass; UNKNOWN sections stay
        // as cloned.
        when (section.type) {
            AlpSectionType.CARD -> applyCardSection(section as AlpCardSectionModel, alpScreenData)
            // ICON and NAVIGATION share one handler; the flag chooses the id source and whether
            // images are filled.
            AlpSectionType.ICON -> applyNavigationSection(
                section as AlpNavigationSectionModel,
                alpScreenData
            )

            AlpSectionType.NAVIGATION -> applyNavigationSection(
                section as AlpNavigationSectionModel,
                alpScreenData,
                true
            )

            AlpSectionType.ITEM -> applyItemSection(section as AlpItemSectionModel, alpScreenData)
            AlpSectionType.CHART -> applyChartSection(section as AlpChartSectionModel, alpScreenData)
            AlpSectionType.DATA_VISUALIZATION -> applyVisualizationSection(
                section as AlpVisualizationSectionModel,
                alpScreenData
            )

            AlpSectionType.CONTENT -> applyCarouselSection(
                section as AlpCarouselSectionModel,
                alpScreenData
            )

            AlpSectionType.MEDIA -> applyMediaSection(section as AlpMediaSectionModel, alpScreenData)
            AlpSectionType.UNKNOWN -> Unit
        }
    }

    private fun applyCardSection(section: AlpCardSectionModel, alpScreenData: AlpScreenData) {
        // Order follows cardIds, and ids with no cached card are dropped.
        section.cards = section.cardIds.mapNotNull { alpScreenData.cards[it] }
    }

    private fun applyCarouselSection(
        section: AlpCarouselSectionModel,
        alpScreenData: AlpScreenData
    ) {
        // Before any AlpData, itemFeeds is null and items keep their cloned value; after that, a
        // section with no feed gets an empty list.
        alpScreenData.itemFeeds?.let { itemFeeds ->
            section.items = itemFeeds[section.id]?.items.orEmpty()
        }
    }

    private fun applyChartSection(section: AlpChartSectionModel, alpScreenData: AlpScreenData) {
        // A null charts map sets chartItems to null rather than to an empty list.
        section.chartItems = alpScreenData.charts?.let { charts ->
            section.chartIds.mapNotNull { charts[it] }
        }
    }

    private fun applyMediaSection(section: AlpMediaSectionModel, alpScreenData: AlpScreenData) {
        // Null when mediaId has no cached media.
        section.media = alpScreenData.media[section.mediaId]
    }

    private fun applyNavigationSection(
        section: AlpNavigationSectionModel,
        alpScreenData: AlpScreenData,
        forNavigation: Boolean = false
    ) {
        // Only navigations are filtered by the hidden ids; icons use getIconIds unfiltered.
        val navigationIds = if (forNavigation) {
            section.getNavigationIds(
                hiddenNavigationsIds = alpScreenData.hiddenNavigationIds
            )
        } else {
            section.getIconIds()
        }

        section.navigations = navigationIds.mapNotNull { id ->
            alpScreenData.navigations[id]?.copy()?.apply {
                // The count is overwritten only when an icon feed has the same id.
                alpScreenData.iconFeeds[id]?.let { this.count = it.count }
                // Only navigations carry an image; icons keep theirs untouched
                if (forNavigation) {
                    // This also sets imageUrl to null when the media is not cached.
                    imageUrl = alpScreenData.media[this.getImageModel()?.mediaId]?.url
                }
            }
        }
    }

    private fun applyVisualizationSection(
        section: AlpVisualizationSectionModel,
        alpScreenData: AlpScreenData
    ) {
        section.visualizations = alpScreenData.visualizations?.let { visualizations ->
            section.visualizationIds.mapNotNull { visualizations[it] }
        }
    }

    private suspend fun applyItemSection(section: AlpItemSectionModel, alpScreenData: AlpScreenData) {
        // Without loaded AlpData the section is left untouched, even if the repository holds a
        // response.
        val itemFeeds = alpScreenData.itemFeeds ?: return

        // A fetched response takes precedence over the cached feeds, even without a feed for this section
        val response = section.fetchItemSections()
        val itemFeed: ItemFeed? = if (response != null) {
            // If the response only has feeds for other sections, itemFeed becomes null here.
            response.itemFeeds?.find { it.getSectionId() == section.id }
        } else {
            itemFeeds[section.id]
        }

        section.itemFeed = itemFeed
        // sectionItems keeps its cloned value when the feed has none.
        itemFeed?.sectionItems?.let { section.sectionItems = it }
        // Views are merged by id: with existing ids a,b and feed ids b,c, the old b is removed and
        // b,c appended, giving a,b,c. With no feed, nothing is removed.
        section.itemViews.removeIf { view ->
            itemFeed?.itemViews?.any { it.id == view.id } == true
        }
        itemFeed?.itemViews?.let { section.itemViews.addAll(it) }
        section.setItems(section.resolveItems())
    }

    private suspend fun AlpItemSectionModel.resolveItems(): List<AlpItemModel> {
        val feedItems = itemFeed?.items
        // Feed items win; the document is consulted only when they are null or empty.
        if (!feedItems.isNullOrEmpty()) return feedItems
        return buildItemsFromDocument()
    }

    private suspend fun AlpItemSectionModel.buildItemsFromDocument(): List<AlpItemModel> {
        val listTemplate = getDocument() ?: return emptyList()
        // With maxItemsDisplayCount 3 and 10 template items, 3 models are built.
        return listTemplate.items
            .limit(maxItemsDisplayCount)
            .map { AlpItemModel(it) }
    }

    private fun AlpItemSectionModel.fetchItemSections(): GetItemSectionsItemsResponse? {
        return documentRepository.getSectionsResponse(id)
    }

    private fun List<ListTemplateItem>.limit(limit: Int): List<ListTemplateItem> {
        // A limit of 0 or less means no cap.
        return if (limit > 0) take(limit) else this
    }

    private suspend fun AlpItemSectionModel.getDocument(): ListTemplateModel? {
        // The full document model is mapped and waited on first. The redirection is used only when
        // that model is absent or has no template. Any template that is not a ListTemplateModel
        // gives null and so no items.
        return (fullDocumentNetworkModel?.let {
            val networkModel = documentRepository.mapDocumentModel(it).blockingGet()
            networkModel.content?.template
        } ?: getTemplateModel(
            documentRepository,
            seeAllRedirection
        )) as? ListTemplateModel
    }

    // MARK: - Repository Methods

    private suspend fun getTemplateModel(
        documentRepository: DocumentRepository,
        redirection: Redirection?,
    ): TemplateModel? = withContext(Dispatchers.IO) {
        // A missing redirection, destination id or metadata each yields null; the metadata is
        // needed to build the request params.
        redirection ?: return@withContext null

        val metadata = redirection.destinationDocumentId?.let {
            documentRepository.getDocumentMetadata(it)
        } ?: return@withContext null

        // Runs on the IO dispatcher because blockingGet blocks the thread until the template
        // arrives.
        documentRepository.getTemplateModel(
            redirection.destinationDocumentId,
            redirection.getParams(metadata),
            redirection.requestContext,
            redirection.cacheKey
        ).blockingGet()
    }

    /**
     * Replaces the generated equality, which would compare only documentRepository, with a
     * comparison of built sections and cached data; body is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlpScreenModel

        if (sections != other.sections) return false
        if (screenData != other.screenData) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal models hash alike.
        var result = sections.hashCode()
        result = 31 * result + screenData.hashCode()
        return result
    }

    // MARK: - Data Class

    private data class AlpScreenData(
        public val cards: MutableMap<String, AlpCardModel> = mutableMapOf(),
        public val navigations: MutableMap<String, AlpNavigationModel> = mutableMapOf(),
        public val media: MutableMap<String, MediaModel> = mutableMapOf(),
        public var charts: MutableMap<String, ChartItem>? = null,
        public var visualizations: MutableMap<String, AlpVisualizationUiItem>? = null,
        public var itemFeeds: MutableMap<String, ItemFeed>? = null,
        public val iconFeeds: MutableMap<String, IconFeed> = mutableMapOf(),
        public var headerBadgeCount: Int = 0,
        public var hiddenNavigationIds: MutableList<String> = mutableListOf()
    ) {
        /**
         * Cards, charts, visualizations and icon feeds accumulate across calls, with later entries
         * overwriting the same id. Item feeds and hidden ids are replaced on each call. The
         * nullable maps become non-null on the first load, which is how the apply methods tell no
         * data yet from empty data.
         */
        public fun loadAlpData(alpData: AlpData) {
            cards.putAll(alpData.cards.associateBy { it.id })
            if (charts == null) {
                charts = mutableMapOf()
            }
            alpData.chartItems?.let { charts?.putAll(it) }
            if (visualizations == null) {
                visualizations = mutableMapOf()
            }
            alpData.copyVisualizationUiItems()?.let { visualizations?.putAll(it) }
            if (itemFeeds == null) {
                itemFeeds = mutableMapOf()
            }
            itemFeeds?.clear()
            itemFeeds?.putAll(alpData.itemFeeds.associateBy { it.getSectionId() })
            iconFeeds.putAll(alpData.iconFeeds.associateBy { it.getId() })
            headerBadgeCount = alpData.badgeCountFeeds
                .find { it.location == "header_function" }?.count ?: 0
            hiddenNavigationIds.clear()
            hiddenNavigationIds.addAll(alpData.hiddenNavigationIds)
        }

        /**
         * Navigations are cleared and rebuilt from icons, then navigations, so a navigation
         * replaces an icon with the same id. Cards and media accumulate, and cards share one map
         * with AlpData, where the later load wins for a shared id.
         */
        public fun loadAlpModel(alpModel: AlpModel) {
            val body = alpModel.alpBodyModel ?: return
            navigations.clear()
            cards.putAll(body.getCards().associateBy { it.id })
            navigations.putAll(body.getIcons().associateBy { it.id })
            navigations.putAll(body.getNavigations().associateBy { it.id })
            media.putAll(body.getMedia().associateBy { it.getId() })
        }
    }
}
