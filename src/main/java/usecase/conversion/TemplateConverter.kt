/*
 * Base for converters that fill an SgvItemCache from a custom map template before building their
 * own model.
 */
package usecase.conversion

import com.zennetec.sdk.rest.models.application.report.documents.custom_map.CustomMapTemplateModel
import com.zennetec.sdk.ui.sgv.views.SGVViewFactory.LayoutParamType
import sgv.cache.SgvItemCache

sealed class TemplateConverter(private val sgvItemRepository: SgvItemCache) {

    /**
     * Stores the first item under defaultProviderId, then each item with a coordinateId under that
     * id, all sharing the first item view's rootView.
     */
    protected fun convert(customMapTemplateModel: CustomMapTemplateModel): Result<Unit> {
        // Checks run in this order: rootView, then item, then provider. For example, a template
        // with neither itemViews nor items gives NoRootViewError.
        val rootView = customMapTemplateModel.itemViews.firstOrNull()?.rootView
            ?: return Result.failure(MapError.NoRootViewError)

        val item = customMapTemplateModel.items.firstOrNull()
            ?: return Result.failure(MapError.NoItemError)

        val providerId = customMapTemplateModel.defaultProviderId
            ?: return Result.failure(MapError.NoProviderError)

        val defaultModelResult = sgvItemRepository.putItem(
            modelId = providerId,
            sgvModel = rootView,
            sgvDecorationItem = item,
            sgvLayoutParamType = LayoutParamType.MATCH_BOTH
        )

        // If the default entry fails, that failure is returned and no per-coordinate entries are
        // written.
        if (defaultModelResult.isFailure)
            return defaultModelResult
        else
            return runCatching {
                // The first item is stored again if it has a coordinateId. A failing putItem stops
                // the loop, leaving earlier entries cached.
                customMapTemplateModel.items?.forEach { item ->
                    item?.coordinateId?.let { coordinateId ->
                        sgvItemRepository.putItem(
                            modelId = coordinateId,
                            sgvModel = rootView,
                            sgvDecorationItem = item,
                            sgvLayoutParamType = LayoutParamType.MATCH_BOTH
                        ).getOrThrow()
                    }
                }
            }
    }
}
